/*
 * Shows the outcome of a face liveness check for login checks (-5), face enrollment (-6) and
 * account deletion (-7, -8), and drives the next step. initDataBeforeView copies the intent extras
 * into fields and derives checkStatus from the detector's errorCode. initView then either shows a
 * failure view at once or calls the server request chosen by resultType. Each server reply is
 * turned into a numeric view code for showResultView, which sets the icon, texts, button labels
 * and allowExit. onClick reads those labels to retry detection, confirm account deletion, contact
 * support or close. Login-side successes end in logout(), which posts LoginSuccessEvent2 and
 * closes the page.
 */
package duia.duiaapp.login.ui.facecheck;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import broadcast.LocalBroadcastHelper;
import deleteaccount.DeleteUserCallback;
import deleteaccount.LogoutCallback;
import deleteaccount.LogoutHelper;
import loginevent.ConsultEvent;
import loginevent.LoginSuccessEvent2;
import loginsdk.LoginSdkManager;
import logoutevent.LogoutSuccessEvent;
import permission.PermissionCallback;
import permission.PermissionRequester;
import session.UserSession;
import stats.LogoutRecorder;

import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.megvii.livenesslib.FaceIdHelper;
import com.megvii.livenesslib.StartDetectCallBack;
import com.tencent.mars.xlog.Log;

import duia.duiaapp.login.R;
import duia.duiaapp.login.api.LoginApi;
import duia.duiaapp.login.core.helper.DeviceInfoHelper;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.helper.LoginManager;
import duia.duiaapp.login.core.helper.LogoutFlowHelper;
import duia.duiaapp.login.core.model.BizToken;
import duia.duiaapp.login.core.model.DelUserModeEntity;
import duia.duiaapp.login.core.model.FaceCheckResult;
import duia.duiaapp.login.core.view.LogoutTwiceDialog;
import duia.duiaapp.login.core.view.OutOfPermissionDialog;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.logout.LogoutActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：人脸认证结果页面
 */
public class FaceCheckResultActivity extends DActivity implements DeleteUserCallback {


    private ImageView iconView;
    private TextView titleText;
    private TextView contentText;
    private TextView confirmButton;
    private TextView overButton;
    private Bundle extras;
    private int resultType; //页面类型：-5 人脸检验，-6 人脸录入，-7 注销检验，-8 直接显示注销结果
    /**
     * Remaining attempts shown in the retry views. It is seeded from the "count" extra and
     * overwritten by each server checkNum above zero. The onError and onException paths carry no
     * number, so they reuse the last value.
     */
    private int count;
    private MediaPlayer mediaPlayer = null;
    private ProgressFrameLayout stateLayout;
    /**
     * Every showResultView call resets this to true, and failure views 13, 14, 16 and 17 set it to
     * false. onBackPressed clears login state only while it is false.
     */
    boolean allowExit = true;
    long userId;
    String loginToken,bizToken;
    /**
     * errorCode comes from the liveness detector through the extras; checkStatus is 1 only when
     * errorCode is 1000, otherwise 0, and is sent with the check requests.
     */
    int checkStatus,errorCode;
    String myPhone;
    /**
     * Code passed to deleteUser; taken from the "vcode" extra or replaced by the code in a passed
     * checkFaceForLogout reply.
     */
    String vCode;
    TitleView titleBar;
    View titleLine;
    /**
     * Created with this activity, whose onDeleteUserResult and onDeleteUserError receive the
     * deleteUser outcomes.
     */
    LogoutHelper presenter;

    /**
     * Opens a fresh result page carrying the bundle as extras; initDataBeforeView reads the keys
     * back. startLiveness uses it to relaunch after each new detection.
     */
    public static void start3(Context act, Bundle bundle) {
        Intent intent = new Intent(act, FaceCheckResultActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    public void findView(View contentView, Bundle savedInstanceState) {
        iconView = (ImageView) FBIA(R.id.iv_face_result_icon);
        titleText = (TextView) FBIA(R.id.tv_face_check_title);
        contentText = (TextView) FBIA(R.id.tv_face_content);
        confirmButton = (TextView) FBIA(R.id.tv_confirm_login);
        overButton = (TextView) FBIA(R.id.tv_over_login);
        stateLayout = (ProgressFrameLayout) FBIA(R.id.state_layout);
        titleLine = FBIA(R.id.title_line);
        titleBar = (TitleView) FBIA(R.id.logout_result_title);
        // showResultView hides this bar except for views 15 and -8. Its back arrow opens
        // LogoutActivity with the session user id and phone, then closes this page.
        titleBar.setBgColorRes(R.color.white)
                .setMiddleText("",R.color.cl_333333)
                .setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FaceCheckResultActivity.this, LogoutActivity.class)
                                .putExtra("userId", UserSession.getUserId())
                                .putExtra("myphone",myPhone));
                        FaceCheckResultActivity.this.finish();
                    }
                });
    }

    /**
     * Closes the page whenever a ConsultEvent is posted, delivered on the main thread; the
     * isFinishing check avoids finishing twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFaceZixun(ConsultEvent event) {
        if (!this.isFinishing()) {
            this.finish();
        }
    }



    /**
     * 人脸识别结果
     */
    private void checkFace() {
        try {
            // Login-side check for type -5. It sends the login token, device id, checkStatus and
            // biz token, then maps the reply to a view code.
            LoginApi.checkFace(loginToken, DeviceInfoHelper.getDeviceId(), checkStatus, bizToken, new MVPModelCallbacks<FaceCheckResult>() {

                @Override
                public void onSuccess(FaceCheckResult data) {
                    if (data != null) {
                        Log.e("login newCheckFaceAuth", "data.getCheckStatus ()" + data.toString());
                        // A passed check goes to logout(), which closes the page when its flow
                        // completes; the loading view is not hidden on this path.
                        if (data.getCheckStatus()) {
                            if (resultType == -7) {
                                showResultView(15, data.getCheckNum());
                                return;
                            }
                            logout();
                            Log.e("", "");
                        } else {
                            stateLayout.showContent();
                            // A failed check with attempts left stores them and shows retry view
                            // 13, e.g. checkNum 2 gives count 2 and the "2 attempts" text. Zero
                            // shows view 17 with the contact option.
                            if (data.getCheckNum() > 0) {
                                count = data.getCheckNum();
                                showResultView(13, data.getCheckNum());
                                Log.e("", "" + data.getCheckNum());
                            } else {
                                showResultView(17, 0);
                                Log.e("", "");
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stateLayout.showContent();
                    // No reply data reaches here, so retry view 13 shows the stored count and a
                    // generic error toast appears.
                    showResultView(13, count);
                    Log.e("", "登录-->人脸检验-->FaceCheckResultActivity-->checkFace-->onError-->: status 0、失败，1、成功-->当前" + checkStatus +"-->"+ e.toString());
                    ToastHelper.showToast(getResources().getString(R.string.str_duia_d_erroinfo));
                }

                @Override
                public void onException(BaseModel<FaceCheckResult> bm) {
                    stateLayout.showContent();
                    // States -1, -2 and -3, or a missing payload, are handled like a network error
                    // with the stored count. Otherwise the payload's checkNum chooses between
                    // views 13 and 17, as in onSuccess.
                    if (bm.getState() == -1 || bm.getState() == -2 || bm.getState() == -3 || bm.getResInfo() == null) {
                        showResultView(13, count);
                    } else {
                        FaceCheckResult data = bm.getResInfo();
                        if (data.getCheckNum() > 0) {
                            count = data.getCheckNum();
                            showResultView(13, data.getCheckNum());
                        } else {
                            showResultView(17, 0);
                        }
                    }
                    Log.e("", "登录-->人脸检验-->FaceCheckResultActivity-->checkFace-->onException--> status 0、失败，1、成功-->" + checkStatus + bm.toString());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built are only printed.
            e.printStackTrace();
        }

    }

    /**
     * 人脸识别结果
     */
    private void checkFaceForLogout() {
        try {
            Log.e("login checkFaceForLogout", "loginToken" + loginToken+"status:"+this.checkStatus);
            // Deletion-side check for type -7. It uses the same parameters as checkFace, but
            // failures map to views 16 and 14 instead of 13 and 17.
            LoginApi.checkFaceForLogout(loginToken, DeviceInfoHelper.getDeviceId(), checkStatus, bizToken, new MVPModelCallbacks<FaceCheckResult>() {

                @Override
                public void onSuccess(FaceCheckResult data) {
                    stateLayout.showContent();
                    // A pass shows the deletion-confirm view 15 and keeps the server's code in
                    // vCode for the later deleteUser call.
                    if (data.getCheckStatus()) {
                        showResultView(15, data.getCheckNum());
                        vCode = data.getCode();
                    } else {
                        // For example, checkNum 1 stores count 1 and shows retry view 16, while
                        // checkNum 0 shows view 14 with the contact option.
                        if (data.getCheckNum() > 0) {
                            count = data.getCheckNum();
                            showResultView(16, data.getCheckNum());
                            Log.e("", "" + data.getCheckNum());
                        } else {
                            showResultView(14, 0);
                            Log.e("", "");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stateLayout.showContent();
                    // The network failure path has no reply data, so retry view 16 reuses the
                    // stored count.
                    showResultView(16, count);
                    Log.e("", "登录-->人脸检验-->FaceCheckResultActivity-->checkFace-->onError-->: status 0、失败，1、成功-->当前" + checkStatus +"-->"+ e.toString());
                    ToastHelper.showToast(getResources().getString(R.string.str_duia_d_erroinfo));
                }

                @Override
                public void onException(BaseModel<FaceCheckResult> bm) {
                    stateLayout.showContent();
                    // The same state and payload rules as in checkFace apply, mapped onto views 16
                    // and 14.
                    if (bm.getState() == -1 || bm.getState() == -2 || bm.getState() == -3 || bm.getResInfo() == null) {
                        showResultView(16, count);
                    } else {
                        FaceCheckResult data = bm.getResInfo();
                        if (data.getCheckNum() > 0) {
                            count = data.getCheckNum();
                            showResultView(16, data.getCheckNum());
                        } else {
                            showResultView(14, 0);
                        }
                    }
                    Log.e("", "登录-->人脸检验-->FaceCheckResultActivity-->checkFace-->onException--> status 0、失败，1、成功-->" + checkStatus + bm.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDeleteUserResult(DelUserModeEntity result) {
        // On successful deletion, a local broadcast and a LogoutSuccessEvent are sent before the
        // page closes, so listeners hear of it while this activity still exists.
        if (result.getDeleteStatus()) {
            ToastHelper.showToast("");

            Intent localIntent = new Intent();
            localIntent.setAction("duia.login.outside.logout.success");//注销成功发广播
            LocalBroadcastHelper.getInstance(AppContextHelper.getContext()).sendBroadcast(localIntent);
            EventBusHelper.post(new LogoutSuccessEvent());
            FaceCheckResultActivity.this.finish();
        } else {
            ToastHelper.showToast("");
        }
    }

    @Override
    public void onDeleteUserError(String erroInfo) {
        // Deletion errors are only logged; the view is left unchanged.
        Log.e("FaceCheckResultActivity", "(deleteUserError:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->" + erroInfo);
    }

    /**
     * A new biz token is fetched first, then the FaceIdHelper detection runs with it. The
     * detection's result is handed to a fresh instance of this activity.
     */
    private void startLiveness() {
        FaceIdHelper faceIdHelper = new FaceIdHelper(this);
        LoginApi.getBizToken(new MVPModelCallbacks<BizToken>() {
            @Override
            public void onSuccess(BizToken data) {
                if (data != null) {
                    String token = data.getToken();
                    Log.e("login result 里 getBizToken", "token" + token);
                    faceIdHelper.startDetect(token, new StartDetectCallBack() {
                                @Override
                                public void onDetectFinish(int errorCode, @NonNull String message, @NonNull String bizToken) {
                                    Log.e("login result 里 onDetectFinish", "errorCode" + errorCode + "errorMessage=" + message);
                                    // For any errorCode other than 1011 a new result page starts
                                    // with the new biz token and errorCode. In both cases the
                                    // current page finishes. The new page gets no count, myphone
                                    // or vcode, so it reads them as 0 or null.
                                    if (errorCode != 1011) {
                                        // This local bundle shadows the extras field, so the
                                        // current page's extras stay untouched.
                                        Bundle extras = new Bundle();
                                        extras.putInt("type", resultType);
                                        extras.putString("loginToken", loginToken);
                                        extras.putLong("userId", userId);
                                        extras.putString("bizToken", bizToken);
                                        extras.putInt("errorCode", errorCode);
                                        FaceCheckResultActivity.start3(FaceCheckResultActivity.this, extras);
                                    }
                                    FaceCheckResultActivity.this.finish();
                                }

                                @Override
                                public void onPreDetectFinish(int errorCode, @NonNull String errorMessage) {
                                    Log.e("login result 里 onPreDetectFinish", "errorCode" + errorCode + "errorMessage=" + errorMessage);
                                }

                                /**
                                 * 活体数据文件回调
                                 * @param livenessFilePath 活体数据文件的文件路径
                                 */
                                @Override
                                public void onLivenessFileCallback(@NonNull String livenessFilePath) {
                                    Log.e("login result 里 onLivenessFileCallback", "livenessFilePath" + livenessFilePath);
                                }

                            }
                    );
                } else {
                    // Without token data detection never starts, and the page stays on its current
                    // view.
                    ToastHelper.showToast("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A token request failure only shows a toast; the retry button stays available.
                ToastHelper.showToast("");
            }

            @Override
            public void onException(BaseModel<BizToken> bm) {
                // A server-side token error is handled the same way as onError.
                ToastHelper.showToast("");
            }
        });
    }
    @Override
    public void initDataBeforeView() {
        // The presenter is created before the extras are read, so it exists even when the intent
        // carries no bundle.
        presenter = new LogoutHelper(this);
        extras = this.getIntent().getExtras();
        if (extras != null) {
            resultType = extras.getInt("type");
            count = extras.getInt("count");
            this.userId = extras.getLong("userId");
            this.loginToken = extras.getString("loginToken");
            this.bizToken = extras.getString("bizToken");
            this.errorCode = extras.getInt("errorCode");
            this.myPhone = extras.getString("myphone");
            this.vCode = extras.getString("vcode");
            // Example: errorCode 1000 gives checkStatus 1. Any other value, including the default
            // 0 when the key is absent, gives 0. Without extras every field keeps its default, so
            // checkStatus is 0.
            checkStatus = (errorCode==1000?1:0);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // A failed detection skips the server and shows view 13 with -1, which selects the fixed
        // "cannot log in" text. Type -8 shows the deletion view directly, and other types request
        // the server.
        if (checkStatus == 0) {
            showResultView(13, -1);
        } else {
            if (resultType == -8){
                showResultView(-8, 0);
            } else {
                dispatchFaceAction();
            }
        }
    }

    /**
     * 显示各种状态的界面
     *
     * @param type 结果类型
     * @param errtype   次数，-1 表示认证失败无法登录
     */
    @SuppressLint("StringFormatMatches")
    private void showResultView(int type, int errtype) {
        // Each call first hides the title bar and line and re-allows exit. Only views 15 and -8
        // show the bar again, and only failure views block exit.
        titleBar.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        allowExit = true;
        switch (type) {
            case 12://人脸录入成功
                iconView.setImageResource(R.drawable.v4_2_face_check_ok);
                titleText.setText(getResources().getString(R.string.str_face_success_title));
                contentText.setText(getResources().getString(R.string.str_face_success_content));
                confirmButton.setText("");
                overButton.setVisibility(View.GONE);
                break;
            case 13://人脸识别失败，还可以尝试
                iconView.setImageResource(R.drawable.v4_2_face_check_error);
                titleText.setText(getResources().getString(R.string.str_face_error_title));
                // errtype -1 selects the fixed message; any other value is formatted into the
                // attempts string.
                contentText.setText(errtype == -1 ? "认证失败无法登录" : String.format(getResources().getString(R.string.str_face_error_count, errtype)));
                confirmButton.setText(getResources().getString(R.string.str_face_again_check));
                overButton.setVisibility(View.VISIBLE);
                overButton.setText(getResources().getString(R.string.str_face_end_check));
                allowExit = false;
                break;
            // Type -8 shares the success layout with 15, which hides the icon and shows the title
            // bar for back navigation.
            case -8:
            case 15://人脸识别成功
                iconView.setImageResource(R.drawable.v4_2_face_check_ok);
                iconView.setVisibility(View.GONE);
                titleText.setText(getResources().getString(R.string.str_face_successLogout_title));
                contentText.setText(getResources().getString(R.string.str_face_successLogout_content));
                confirmButton.setText("");
                titleLine.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
                overButton.setVisibility(View.GONE);
                break;
            case 14://人脸识别失败，次数用尽了
                iconView.setImageResource(R.drawable.v4_2_face_check_error);
                titleText.setText(getResources().getString(R.string.str_face_error_title));
                contentText.setText(getResources().getString(R.string.str_face_count_over));
                confirmButton.setText(getResources().getString(R.string.str_face_end_check));
                overButton.setVisibility(View.VISIBLE);
                overButton.setText(getResources().getString(R.string.str_face_contact));
                allowExit = false;
                break;
            case 16://人脸验证失败，还可以重试
                iconView.setImageResource(R.drawable.v4_2_face_check_error);
                titleText.setText(getResources().getString(R.string.str_face_error_title));
                contentText.setText(String.format(getResources().getString(R.string.str_face_error_count, errtype)));
                confirmButton.setText(getResources().getString(R.string.str_face_again_check));
                overButton.setVisibility(View.VISIBLE);
                overButton.setText(getResources().getString(R.string.str_face_end_check));
                allowExit = false;
                break;
            case 17://人脸识别失败，次数用尽了
                iconView.setImageResource(R.drawable.v4_2_face_check_error);
                titleText.setText(getResources().getString(R.string.str_face_error_title));
                contentText.setText(getResources().getString(R.string.str_face_count_over));
                confirmButton.setText(getResources().getString(R.string.str_face_end_check));
                overButton.setVisibility(View.VISIBLE);
                overButton.setText(getResources().getString(R.string.str_face_contact));
                allowExit = false;
                break;
            // An unknown type changes only the title visibility and allowExit, leaving the texts
            // and buttons as they were.
            default:
                break;
        }
        Log.e("FaceCheckResultActivity", type + "");
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_certification_result;
    }

    @Override
    public void initListener() {
        // Both buttons report to this activity's onClick, which tells them apart by view id.
        ViewClickHelper.setClickListener(confirmButton, this);
        ViewClickHelper.setClickListener(overButton, this);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void onClick(View v) {
        // The action depends on the button and on the label that showResultView last gave it.
        int id = v.getId();
        if (R.id.tv_confirm_login == id) {
            if (confirmButton.getText().toString().contains("")) {
                //先判断网络，再弹出二次确认
                if (!CommonUtils2.hasNetwork()) {
                    ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.str_duia_d_net_error_tip));
                    return;
                } else {
                    // Cancel closes the page. Confirm first asks for the account's deletion status
                    // before any delete request is sent.
                    LogoutTwiceDialog dialog = LogoutTwiceDialog.newInstance();
                    dialog.setLogoutListener(new LogoutTwiceDialog.LogoutListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void confirm() {
                            presenter.checkDeleteStatus(UserSession.getUserId(), new LogoutCallback() {
                                @Override
                                public void onFailure(String mess) {
                                    // If the status query fails, deletion still proceeds. The mode
                                    // argument is 0 for type -8 and 1 for type -7, and other types
                                    // send no request.
                                    if (resultType == -8) {
                                        presenter.deleteUser(vCode, 0);
                                    } else if (resultType == -7) {
                                        presenter.deleteUser(vCode, 1);
                                    }
                                }

                                @Override
                                public void onResult(Boolean isReturn) {
                                    // true means a deletion is already under review, so only a
                                    // notice is shown and no new request is sent.
                                    if (isReturn) {
                                        ToastHelper.showToast("账号注销审核中，预计5-7个工作日");
                                    } else {
                                        if (resultType == -8) {
                                            presenter.deleteUser(vCode, 0);
                                        } else if (resultType == -7) {
                                            presenter.deleteUser(vCode, 1);
                                        }
                                    }
                                }
                            });
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                    // Returning keeps the page open behind the dialog, and the dialog decides
                    // whether it closes.
                    return;
                }
            } else if (confirmButton.getText().toString().contains("")) {
                LoginSdkManager.exitLoginFlow();
            } else if (confirmButton.getText().toString().contains(getResources().getString(R.string.str_face_again_check))) {
                // The retry path requests the camera permission and returns; the page closes only
                // after detection finishes in startLiveness.
                requestCameraPermission();
                return;
            } else if (confirmButton.getText().toString().contains(getResources().getString(R.string.str_face_end_check))) {
            } else {
                return;
            }
            // Branches that fall through to here close the page; the final else returns and leaves
            // it open.
            this.finish();
        } else if (R.id.tv_over_login == id) {
            // The over button closes the page for the end-check label and starts a consultation
            // for the contact label.
            if (overButton.getText().toString().contains(getResources().getString(R.string.str_face_end_check))) {
                this.finish();
            } else if (overButton.getText().toString().contains(getResources().getString(R.string.str_face_contact))) {
                LoginManager.getInstance().startConsult();
            }
        }
    }

    /**
     * Granting the camera permission starts a new liveness run. Denial shows OutOfPermissionDialog
     * bound to this activity, and the page stays open.
     */
    private void requestCameraPermission() {
        //申请相机权限，授权后开始活体检测
        PermissionRequester.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new PermissionCallback() {
                    @Override
                    public void onAction(Object data) {
                        startLiveness();
                    }
                })
                .onDenied(new PermissionCallback() {
                    @Override
                    public void onAction(Object data) {
                        OutOfPermissionDialog dialog = OutOfPermissionDialog.newInstance();
                        dialog.setActivity(FaceCheckResultActivity.this);
                        dialog.show(getSupportFragmentManager(),null);
                    }
                })
                .start();
    }

    /**
     * 根据跳转来的不同类型调用不同的请求接口，录入-检验，注销-检验
     */
    private void dispatchFaceAction() {
        // The loading view stays up until a callback calls showContent. For a type other than -7,
        // -6 or -5, no request is made.
        stateLayout.showLoading();
        if (resultType == -7) {//注销人脸检验
            checkFaceForLogout();
        } else if (resultType == -6) {
            registerFace();
            Log.e("", "");
        } else if (resultType == -5) {
            checkFace();
            Log.e("", "");
        }
    }

    /**
     * 校验通过后直接退出当前登录，发送事件并关闭页面
     */
    private void logout() {
        // The logout is recorded for the current user before LogoutFlowHelper runs.
        LogoutRecorder.getInstance().record(FaceCheckResultActivity.this, duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo());
        LogoutFlowHelper.start(new LogoutFlowHelper.LogoutFlowCallback() {
            @Override
            public void onComplete() {
                // Exit is re-allowed before finishing, so no view state blocks the close. The
                // stored mobile is read from LoginHelper after the flow completes.
                allowExit = true;
                UserInfoHelper.saveMobile(LoginHelper.getInstance().getUserInfo().getMobile());
                LoginSdkManager.exitLoginFlow();
                LoginSuccessEvent2 event = new LoginSuccessEvent2();
                EventBusHelper.post(event);
                FaceCheckResultActivity.this.finish();
            }
        });
    }

    /**
     * 注册人脸
     */
    private void registerFace() {
        try {
            // Enrollment for type -6 sends the login token and biz token. Success leads straight
            // to logout(), just like a passed login check.
            LoginApi.registerFace(loginToken, bizToken, new MVPModelCallbacks<String>() {

                @Override
                public void onSuccess(String data) {
                    logout();
                }

                @Override
                public void onError(Throwable e) {
                    stateLayout.showContent();
                    showResultView(13, count);
                    Log.e("", "登录-->人脸录入-->FaceCheckResultActivity-->registerFace-->onError-->:" + e.toString());
                    ToastHelper.showToast(getResources().getString(R.string.str_duia_d_erroinfo));
                }

                @Override
                public void onException(BaseModel<String> bm) {
                    stateLayout.showContent();
                    // Server state -7 shows exhausted view 14. Any other state shows retry view 13
                    // with the stored count and toasts the server's message.
                    if (bm.getState() == -7) {
                        showResultView(14, 0);
                    } else {
                        showResultView(13, count);
                    }
                    Log.e("", "登录-->人脸录入-->FaceCheckResultActivity-->registerFace-->onException-->:" + bm.toString());
                    ToastHelper.showToast(bm.getStateInfo());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. After it, a blocked exit (allowExit false)
        // additionally clears the stored login state.
        super.onBackPressed();
        if (!allowExit) {
            LoginHelper.getInstance().clearLoginState();
        }
        if (confirmButton != null && confirmButton.getText().toString().contains("")) {
            LoginSdkManager.exitLoginFlow();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("FaceCheckResultActivity", "");
        // The player is released only if one was created; reset comes before release.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

}

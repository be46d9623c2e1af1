/*
 * Runs the face liveness step of the login flow. A tap on the start button first checks the
 * network, then asks the server how many checks remain. If any remain, it requests camera and
 * storage permissions, fetches a biz token and starts detection on it. When detection finishes,
 * the result screen is opened with the intent extras, the remaining count and the detector's error
 * code, and this screen closes. Leaving by the title arrow or the back key clears the login
 * session, and a posted ConsultEvent also closes the screen.
 */
package duia.duiaapp.login.ui.facecheck;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import permission.PermissionCallback;
import permission.PermissionRequester;

import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.megvii.livenesslib.FaceIdHelper;
import com.megvii.livenesslib.StartDetectCallBack;
import com.tencent.mars.xlog.Log;

import duia.duiaapp.login.R;
import duia.duiaapp.login.api.LoginApi;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.BizToken;
import duia.duiaapp.login.core.model.FaceEntity;
import duia.duiaapp.login.core.view.FaceCountOverDialog;
import duia.duiaapp.login.core.view.OutOfPermissionDialog;
import duia.duiaapp.login.core.view.TitleView;

import loginevent.ConsultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartFaceCheckActivity extends DActivity {
    TextView startButton;
    /**
     * Read from the "type" extra, default 0; it picks the hint text in initView and is forwarded
     * unchanged as "type" to the result screen.
     */
    private int checkType;
    TitleView titleView;
    private String loginToken;
    /**
     * Taken from the "userId" int extra, default 0, and put into the result bundle as a long.
     */
    private int userId;
    TextView hintView;
    /**
     * Remaining attempts reported by the server; assigned only when that count is above zero, then
     * forwarded as "count".
     */
    private int checkCount;
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_start_face_check;
    }

    /**
     * Runs on the main thread when a ConsultEvent is posted and closes this screen unless it is
     * already finishing; the event bus only delivers it while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFaceZixun(ConsultEvent event) {
        if (!this.isFinishing())
            finish();
    }


    @Override
    public void initDataBeforeView() {
        // The extras are read before views exist, so initView can already branch on checkType;
        // missing extras give 0, 0 and null.
        checkType = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("userId", 0);
        loginToken = getIntent().getStringExtra("loginToken");
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.setClick(startButton,this);
    }

    @Override
    public void findView(View parentView, Bundle savedInstanceState) {
        startButton = (TextView) FBIA(R.id.tv_start_face);
        titleView = (TitleView) FBIA(R.id.start_face_title);
        hintView = (TextView) FBIA(R.id.tv_face_hint);
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // The title back arrow clears the login session and closes the screen, the same effect as
        // onBackPressed, so both exit paths drop the session.
        titleView.setBgColorRes(R.color.cl_00000000).setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                LoginHelper.getInstance().clearSession();
                finish();
            }
        });
        // Only -5 and -6 replace the hint; any other type keeps the layout's default text.
        if (checkType == -5) {
            hintView.setText(getResources().getString(R.string.str_face_newphone));
        } else if (checkType == -6) {
            hintView.setText(getResources().getString(R.string.str_first_face));
        }


        setupDefaults();
    }

    /**
     * 开始人脸识别，初始化成功后，才会开始检测
     */
    private void startFaceLiveness() {
        // The detector is created before the token request so the success callback can start
        // detection on it; this whole method runs only from the permission-granted callback.
        final FaceIdHelper faceIdHelper = new FaceIdHelper(this);
        LoginApi.getBizToken(new MVPModelCallbacks<BizToken>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToast("请求失败，请重新尝试");
            }

            @Override
            public void onSuccess(final BizToken model) {
                if (model != null) {
                    final String bizToken = model.getToken();
                    Log.e("login onPreDetectFinish","token received");
                    // The server token is handed to the detector; of its three callbacks only
                    // onDetectFinish moves the flow on, while the other two only log.
                    faceIdHelper.startDetect(bizToken,  new StartDetectCallBack() {
                        @Override
                        public void onDetectFinish(int errorCode, @NonNull String errorMessage, @NonNull String bizToken) {
                            // Any code other than 1011 opens the result screen with type, count,
                            // user id, login token, biz token and code; with 1011 nothing is
                            // opened, and in both cases this screen finishes.
                            if (errorCode != 1011) {
                                Log.e("login onDetectFinish","errorCode" + errorCode + "errorMessage=" + errorMessage);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", checkType);
                                bundle.putInt("count", checkCount);
                                bundle.putLong("userId", userId);
                                bundle.putString("loginToken", loginToken);
                                bundle.putString("bizToken", bizToken);
                                bundle.putInt("errorCode", errorCode);
                                FaceCheckResultActivity.start3(StartFaceCheckActivity.this, bundle);
                            }

                            finish();
                        }

                        @Override
                        public void onLivenessFileCallback(@NonNull String livenessFilePath) {
                            Log.e("login onLivenessFileCallback","livenessFilePath" + livenessFilePath);
                        }

                        @Override
                        public void onPreDetectFinish(int errorCode, @NonNull String errorMessage) {
                            Log.e("login onPreDetectFinish","errorCode" + errorCode + "errorMessage=" + errorMessage);
                        }
                    });
                } else {
                    ToastHelper.showToast("请求失败，请重新尝试");
                }
            }

            @Override
            public void onException(BaseModel model) {
                ToastHelper.showToast("请求失败，请重新尝试");
            }
        });
    }

    private void setupDefaults() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the start button checks connectivity first; with no network only a toast is
        // shown and no request is made.
        if (R.id.tv_start_face == id) {
            if (!CommonUtils2.isNetworkConnected()) {
                ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.str_duia_d_net_error_tip));
                return;
            }

            fetchCheckCount();

        }

    }

    private void fetchCheckCount() {
        // The count is requested for the user held by LoginHelper, not for the userId extra.
        LoginApi.getCheckNum(LoginHelper.getInstance().getUser().getId(), new MVPModelCallbacks<FaceEntity.checkNumEntity>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToast(getResources().getString(R.string.str_duia_d_erroinfo));
                Log.e("login模块", "登录-->人脸识别获取验证次数-->StartFaceCheckActivity-->getCheckCount-->onError-->:" + e.toString());
            }

            @Override
            public void onSuccess(FaceEntity.checkNumEntity checkNumEntity) {
                // With checkNum 3 the permission request starts and checkCount becomes 3; with 0
                // or less the count-exhausted dialog is shown and nothing else happens.
                if (checkNumEntity.checkNum > 0) {
                    requestPermissions();
                    checkCount = checkNumEntity.checkNum;

                } else {
                    FaceCountOverDialog.newInstance().show(getSupportFragmentManager(), null);
                }

            }

            @Override
            public void onException(BaseModel baseModel) {
                ToastHelper.showToast(baseModel.getStateInfo());
                Log.e("login模块", "登录-->人脸识别获取验证次数-->StartFaceCheckActivity-->getCheckCount-->onException-->:" + baseModel.toString());
            }
        });

    }

    private void requestPermissions() {
        // Camera and both storage permissions are requested together; liveness starts only when
        // they are granted, otherwise the out-of-permission dialog is shown bound to this
        // activity.
        PermissionRequester.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new PermissionCallback() {
                    @Override
                    public void onAction(Object data) {
                        startFaceLiveness();
                    }
                })
                .onDenied(new PermissionCallback() {
                    @Override
                    public void onAction(Object data) {
                        OutOfPermissionDialog dialog = OutOfPermissionDialog.newInstance();
                        dialog.setActivity(StartFaceCheckActivity.this);
                        dialog.show(getSupportFragmentManager(), null);
                    }
                })
                .start();

    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the login session is cleared.
        super.onBackPressed();
        Log.e("StartFaceCheckActivity","登录 - 返回");
        LoginHelper.getInstance().clearSession();

    }


}

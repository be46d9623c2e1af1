/*
 * Drives the account deletion screen. The logout button passes the logged-in user's id to
 * LogoutHelper, and the loaded deletion mode arrives in onDelUserModeLoaded. Mode 1 takes the face
 * path: permission check, biz token, liveness detection, then the result screen with type -7. Any
 * other non-negative mode sends an SMS code through the presenter and moves to the code entry
 * screen, whether the send succeeded or failed. The notice link opens a web view whose address
 * depends on the build environment, and a result for request 101 is forwarded to the result
 * screen.
 */
package duia.duiaapp.login.ui.logout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import deleteaccount.LogoutHelper;
import logoutcore.LogoutPresenter;
import logoutcore.LogoutView;

import permission.PermissionCallback;
import permission.PermissionRequester;

import verify.LogoutVerifyView;

import com.evdanix.tool_core.base.basemvp.MvpActivity;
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
import duia.duiaapp.login.core.helper.EnvConfig;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.BizToken;
import duia.duiaapp.login.core.model.DelUserModeEntity;
import duia.duiaapp.login.core.view.FaceCountOverDialog;
import duia.duiaapp.login.core.view.NormalWebViewActivity;
import duia.duiaapp.login.core.view.OutOfPermissionDialog;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.facecheck.FaceCheckResultActivity;

import lifecycle.ActivityLifecycleProvider;

import com.gyf.immersionbar.BarHide;

/**
 * 账号注销页面
 */

public class LogoutActivity extends MvpActivity<LogoutPresenter> implements LogoutVerifyView,LogoutView{
    TitleView titleView;
    TextView actLogoutButton;
    TextView accountNoticeView;
    TextView descView;
    /**
     * Set from the "myphone" extra when present; it is validated before a code is sent and
     * forwarded to the next screens.
     */
    public String phoneNumber;
    LogoutHelper logoutHelper;
    /**
     * -1 until the deletion mode is loaded, then the server's remaining face-check count.
     */
    int checkNum=-1;
    /**
     * -1 until loaded; a negative value after loading means failure, 1 selects face verification
     * and any other value selects SMS code.
     */
    int logoutMode=-1;
    /**
     * Copied from checkNum only when a face check starts, and forwarded as "count".
     */
    private int checkCount;

    /**
     * Same token-then-detect flow as the login face check, but the result bundle always carries
     * type -7 and takes user id and login token from LoginHelper rather than from intent extras.
     */
    private void startFaceDetect() {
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
                    faceIdHelper.startDetect(bizToken, new StartDetectCallBack() {
                        @Override
                        public void onDetectFinish(int errorCode, @NonNull String errorMessage, @NonNull String bizToken) {
                            // Code 1011 opens no result screen; every outcome finishes this
                            // activity.
                            if (errorCode != 1011) {
                                Log.e("login onDetectFinish", "errorCode" + errorCode + "errorMessage=" + errorMessage);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", -7);
                                bundle.putInt("count", checkCount);
                                bundle.putLong("userId", LoginHelper.getInstance().getUserId());
                                bundle.putString("loginToken", LoginHelper.getInstance().getLoginToken());
                                bundle.putString("bizToken", bizToken);
                                bundle.putInt("errorCode", errorCode);
                                FaceCheckResultActivity.start3(LogoutActivity.this, bundle);
                            }

                            finish();
                        }

                        @Override
                        public void onLivenessFileCallback(@NonNull String livenessFilePath) {
                            Log.e("login onLivenessFileCallback", "livenessFilePath" + livenessFilePath);
                        }

                        @Override
                        public void onPreDetectFinish(int errorCode, @NonNull String errorMessage) {
                            Log.e("login onPreDetectFinish", "errorCode" + errorCode + "errorMessage=" + errorMessage);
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

    private void checkCameraPermission() {
        //特殊处理魅族mx5
        if (Build.BRAND.equals("Meizu") && Build.MODEL.equals("MX5")) {
            startFaceDetect();
        } else {
            PermissionRequester.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(new PermissionCallback() {
                        @Override
                        public void onAction(Object data) {
                            startFaceDetect();
                        }
                    })
                    .onDenied(new PermissionCallback() {
                        @Override
                        public void onAction(Object data) {
                            OutOfPermissionDialog dialog = OutOfPermissionDialog.newInstance();
                            dialog.setActivity(LogoutActivity.this);
                            dialog.show(getSupportFragmentManager(), null);
                        }
                    })
                    .start();
        }
    }

    @Override
    protected LogoutPresenter createPresenter(ActivityLifecycleProvider activityLifecycleProvider) {
        return new LogoutPresenter(this);
    }


    @Override
    public String getInputPhone() {
        return phoneNumber;
    }


    /**
     * No code is typed on this screen, so null is returned.
     */
    @Override
    public String getInputCode() {
        return null;
    }

    @Override
    public void navigateToFaceCheck(String code, String phone,String checkPhoneCodeToken) {
    }


    public void sendVerifyCode(int sendCase) {
        // An invalid phone number only shows a toast, and no code is sent.
        if (!CommonUtils2.isPhoneNumber(phoneNumber)){
            ToastHelper.showToast(AppContextHelper.getContext().getResources().getString(R.string.str_duia_d_errophone));
            return;
        }
        getPresenter().sendCode(1);
    }
    @Override
    public void onLogoutFinished() {
        
    }

    @Override
    public void onDelUserModeLoaded(DelUserModeEntity entity) {
        // Mode 1 with checkNum 2 starts the camera check and sets checkCount to 2; mode 1 with 0
        // shows the exhausted dialog; mode 0 sends an SMS code; mode -1 shows a failure toast and
        // stops.
        checkNum=entity.getCheckNum();
        logoutMode=entity.getLogoutMode();
       if (logoutMode<0){
           ToastHelper.showToast("请求失败");
           return;
       }

        if (logoutMode==1){
            if (checkNum>0) {
                checkCameraPermission();
                checkCount=checkNum;
            }else {
                FaceCountOverDialog.newInstance().show(getSupportFragmentManager(), null);
            }

        }else {
            sendVerifyCode(8);
        }

    }

    @Override
    public void onDelUserModeError(String error) {
        // Logs the error tagged with a line number read from the current thread's stack trace,
        // then shows a failure toast.
        android.util.Log.e("LogoutActivity", "(delUserModeError:"+Thread.currentThread().getStackTrace()[2].getLineNumber()+") --->" + error); ToastHelper.showToast("请求失败");
    }

    @Override
    public void findView(View parentView, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.logout_title);
        actLogoutButton = (TextView) FBIA(R.id.act_logout);
        accountNoticeView = (TextView) FBIA(R.id.logoutAccountNotice);
        descView = (TextView) FBIA(R.id.xq1);
        // The description string takes the app name as its format argument.
        descView.setText(getResources().getString(R.string.logout_des_content1,getResources().getString(R.string.app_name)));
    }

    @Override
    public void initDataBeforeView() {
        // The helper is built before listeners are attached, so the logout button has it by the
        // time a click can arrive.
        logoutHelper= new LogoutHelper(this);
        Intent intent=getIntent();
        if (intent.getStringExtra("myphone")!=null){
            phoneNumber=intent.getStringExtra("myphone");
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        titleView.setBgColorRes(R.color.cl_00000000).setMiddleText("账号注销", R.color.cl_333333).setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClick(actLogoutButton,this);
        ViewClickHelper.setClick(accountNoticeView,this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled; the returned extras get type -7, the
        // check count, user id and phone added and go to the result screen, then this screen
        // closes.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){

            Bundle bundle=data.getExtras();
            bundle.putInt("type",-7);
            bundle.putInt("count",checkCount);
            bundle.putLong("userId", LoginHelper.getInstance().getUserId());
            bundle.putString("myphone",phoneNumber);
            Intent intent = new Intent(LogoutActivity.this, FaceCheckResultActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both clickable views require network; without it only a toast is shown.
        if (!CommonUtils2.isNetworkConnected()) {
            ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.str_duia_d_net_error_tip));
            return;
        }

        if(R.id.act_logout==id){
            logoutHelper.logout(LoginHelper.getInstance().getUserId());
        }else if(R.id.logoutAccountNotice==id){//账号注销须知
            String url = "";
            // The notice address depends on EnvConfig.env, compared case-insensitively; any value
            // other than the three listed leaves the URL empty.
            if (EnvConfig.env.equalsIgnoreCase("rdtest")) {
                url = "https://list.rd.edu-platform.example/cancellation";
            }else if (EnvConfig.env.equalsIgnoreCase("test")){
                url = "https://list.test.edu-platform.example/cancellation";
            }else if (EnvConfig.env.equalsIgnoreCase("release")){
                url = "https://list.edu-platform.example/cancellation";
            }
            Intent intent = new Intent(LogoutActivity.this, NormalWebViewActivity.class);
            intent.putExtra("title", "《账号注销须知》");
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void sendCodeSucess(int sendCase) {
        //发送验证码成功
        Intent intent =new Intent(LogoutActivity.this,LogoutVerifyCodeActivity.class);
        // After a successful send, the phone, user id and a "sendCodeSuccess" marker go to the
        // code entry screen, and this screen closes.
        intent.putExtra("myphone",phoneNumber);
        intent.putExtra("userId",LoginHelper.getInstance().getUserId());
        intent.putExtra("sendCodeType","sendCodeSuccess");
        startActivity(intent);
        finish();
    }

    @Override
    public void sendCodeError() {
        //发送验证码失败
        Intent intent =new Intent(LogoutActivity.this,LogoutVerifyCodeActivity.class);
        // A failed send still opens the code entry screen; only the "sendCodeError" marker differs
        // from the success path.
        intent.putExtra("myphone",phoneNumber);
        intent.putExtra("userId",LoginHelper.getInstance().getUserId());
        intent.putExtra("sendCodeType","sendCodeError");
        startActivity(intent);
        finish();
    }
}

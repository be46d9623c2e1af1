/*
 * Shows the logged-in user's account page and handles taps on the avatar, nickname, password,
 * school, logout and work-identity rows. The MVP base hooks look up the views, wire every row to
 * onClick, set the title, fill the user fields from LoginHelper's cached user and build the
 * PhotoHelper. An avatar change goes from PhotoChoiceDialog through a permission request to
 * PhotoHelper. The finished file goes to the presenter's uploadAvatar, and the presenter's
 * onAvatarUpdated callback stores the new URL and redraws. The wauthBound flag is shared by the
 * bind lookup, bind and unbind callbacks, and it decides whether a tap on that row starts binding
 * or offers to unbind.
 */
package duia.duiaapp.login.ui.userinfo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.dialog.TwoBtTitleDialog;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.PermissionHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.PhotoHelper;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import appconfig.AppConfig;
import duia.duiaapp.login.R;
import duia.duiaapp.login.api.WauthLoginApi;
import duia.duiaapp.login.core.helper.EnvConfig;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import duia.duiaapp.login.core.util.WAuthLoginHelper;
import duia.duiaapp.login.core.view.PhotoChoiceDialog;
import duia.duiaapp.login.core.view.TitleView;
import duia.duiaapp.login.ui.getpw.LoginUpdatePwdActivity;
import duia.duiaapp.login.ui.logout.LogoutActivity;
import lifecycle.ActivityLifecycleProvider;
import presenter.UserInfoPresenter;
import session.UserSession;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 用户信息
 */

public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView {

    private TitleView titleView;
    //下面修改后的头像
    private SimpleDraweeView photoView;
    private TextView centerUsernameView;//头像下面的姓名
    private TextView infoUsernameView;//手机号码
    private TextView nicknameView;//昵称

    private RelativeLayout editNameLayout;//修改昵称
    private RelativeLayout passwordLayout;//修改密码
    private RelativeLayout schoolLayout;//编辑学校信息

    private RelativeLayout logoutLayout;//退出登录


    //work authority
    //是否绑定工作身份s
    private boolean wauthBound = false;
    private RelativeLayout wauthLayout;
    private TextView wauthStateView;

    /**
     * Compared with the value PhotoChoiceDialog passes to its choice listener: 0 leads to the
     * camera path and 1 to the album path.
     */
    public static  int CAMERA_CHOICE = 0;
    public static int PICS_CHOICE = 1;

    /**
     * Built in initLQRPhoto during initView; the camera and album entry points null-check it
     * before use.
     */
    private PhotoHelper photoHelper;

    @Override
    protected UserInfoPresenter createPresenter(ActivityLifecycleProvider activityLifecycleProvider) {
        // The presenter is given this view so it can call onAvatarUpdated back after an upload.
        return new UserInfoPresenter(this);
    }

    @Override
    public void initDataBeforeView() {

    }

    /**
     * 初始化view之后的操作
     */
    @Override
    public void initDataAfterView() {
        // The server is asked only when a user is logged in; otherwise wauthBound stays false and
        // the state text keeps its layout value.
        if (LoginHelper.getInstance().isLogin()){
            WauthLoginApi.Companion.findBind(new WAuthLoginHelper.WauthLoginFindBind() {
                @Override
                public void okFindBind(boolean isBind) {
                    // The shared flag is set before the text, so a later tap on the row picks bind
                    // or unbind from the server's answer.
                    wauthBound = isBind;
                    wauthStateView.setText(wauthBound ? "已认证" : "未认证");
                }

                @Override
                public void faileFindBind(int code) {
                    // Any failure code counts as unbound, so a tap then starts the bind flow
                    // instead of offering to unbind.
                    wauthBound = false;
                    wauthStateView.setText("未认证");
                }
            });
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.userinfo_title);

        photoView = (SimpleDraweeView) FBIA(R.id.act_user_center_photo);

        centerUsernameView = (TextView) FBIA(R.id.act_user_center_username);
        infoUsernameView = (TextView) FBIA(R.id.user_info_username);
        nicknameView = (TextView) FBIA(R.id.user_info_view_username_nickname);

        editNameLayout = (RelativeLayout) FBIA(R.id.user_infor_edit_user_name);
        passwordLayout = (RelativeLayout) FBIA(R.id.act_user_info_password_edit);
        logoutLayout = (RelativeLayout) FBIA(R.id.act_user_info_logout);
        schoolLayout = (RelativeLayout) FBIA(R.id.act_user_school_edit);

        // EnvConfig.showLogout decides whether the logout row appears; GONE also frees the row's
        // space in the layout.
        if (EnvConfig.showLogout){
            logoutLayout.setVisibility(View.VISIBLE);
        }else {
            logoutLayout.setVisibility(View.GONE);
        }

        // The school row is shown only when AppConfig.getAppType() returns 1.
        if (AppConfig.getAppType() == 1){
            schoolLayout.setVisibility(View.VISIBLE);
        }else {
            schoolLayout.setVisibility(View.GONE);
        }

        wauthLayout = (RelativeLayout)FBIA(R.id.act_wauth);
        wauthStateView = (TextView)FBIA(R.id.user_wauthBind_state);
    }

    @Override
    public void initListener() {
        // All six rows share this activity's onClick, which picks the action by view id.
        ViewClickHelper.setOnClickListener(editNameLayout, this);
        ViewClickHelper.setOnClickListener(passwordLayout, this);
        ViewClickHelper.setOnClickListener(photoView, this);
        ViewClickHelper.setOnClickListener(schoolLayout, this);
        ViewClickHelper.setOnClickListener(logoutLayout, this);
        ViewClickHelper.setOnClickListener(wauthLayout, this);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The transparent title with white text and back arrow matches the transparent status bar
        // and light icons set in initImmersionBar; the back arrow just finishes the screen.
        titleView.setBgColorRes(R.color.cl_00000000)
                .setMiddleText("我的账户", R.color.cl_ffffff)
                .setLeftImage(R.drawable.v3_0_title_back_img_white, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        refreshUserInfo();
        initLQRPhoto();
    }

    /**
     * 刷新 个人信息
     */
    private void refreshUserInfo(){
        // Both a login and a cached entity are required; if either is missing the fields keep
        // whatever they last showed.
        if (LoginHelper.getInstance().isLogin() && LoginHelper.getInstance().getUserInfo() != null){
            //头像
            UserInfoEntity entity = LoginHelper.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(entity.getPicUrl())){
                String picUrl = entity.getPicUrl();
                // Every doubled slash before r is collapsed, e.g. "img//r1.jpg" becomes
                // "img/r1.jpg", before the path goes through UrlUtils.getFullUrl; the empty-user
                // drawable is the placeholder for the load.
                picUrl = picUrl.replace("//r","/r");
                ImageHelper.loadImage(photoView, UrlUtils.getFullUrl(picUrl),R.drawable.duiaapp_wode_empty_user_pic);
            }else {
                // With no URL, the placeholder is drawn as the view's background and stretched
                // with FIT_XY.
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                photoView.setBackgroundResource(R.drawable.duiaapp_wode_empty_user_pic);
            }
            //名字
            centerUsernameView.setText(entity.getUsername());
            // The header name and the nickname row both show the username; the phone row shows the
            // mobile as reshaped by CommonUtils2.formatMobile.
            infoUsernameView.setText(CommonUtils2.formatMobile(entity.getMobile()));
            nicknameView.setText(entity.getUsername());
        }
    }

    private void initLQRPhoto() {
        // When a camera or album flow finishes, only the output file is used and is sent straight
        // to the presenter for upload; the Uri is ignored.
        photoHelper = new PhotoHelper(this, new PhotoHelper.OnPhotoFinishListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                getPresenter().uploadAvatar(outputFile);
            }
        },true);
    }


    @Override
    public void onAvatarUpdated(String urlPic) {
        // The returned path is expanded before it is stored, so the cached user holds the expanded
        // URL, and refreshUserInfo passes it through getFullUrl again when reading.
        urlPic = UrlUtils.getFullUrl(urlPic);
        ToastHelper.showSuccess("修改成功");
        LoginHelper.getInstance().updatePicUrl(urlPic);
        // saveUserInfo comes after updatePicUrl so the stored copy includes the new URL.
        LoginHelper.getInstance().saveUserInfo();
        refreshUserInfo();
        try {
            // completeTasks is found by reflection with a (long, int, int) signature and called
            // with the user id, 7 and 0. Any failure, such as the method not existing, is caught
            // and printed, so the avatar update already made is kept.
            Method startAlarmMarkTaskCompleteMethod =  ReuseCoreApi.class.getDeclaredMethod("completeTasks",new Class[]{long.class,int.class,int.class});
            Object[] objects = new Object[]{LoginHelper.getInstance().getUserId(), 7,0};

            startAlarmMarkTaskCompleteMethod.invoke(ReuseCoreApi.class, objects);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 选择图片后，裁剪、上传相关
     */
    public void clickCameraBt() {
        // Does nothing if initLQRPhoto has not run yet.
        if (photoHelper != null) {
            photoHelper.openCamera();
        }
    }


    public void clickPicsBt() {
       if (photoHelper != null) {
           photoHelper.openAlbum();
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed on to photoHelper.
        super.onActivityResult(requestCode, resultCode, data);
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // A network check gates every tap, even rows that only open another screen; offline,
        // nothing opens and a toast explains why.
        if (!CommonUtils2.isNetworkConnected()){
            ToastHelper.showShort(AppContextHelper.getContext().getString(R.string.str_duia_d_net_error_tip));
            return;
        }

        Intent intent;
        if (viewId == R.id.user_infor_edit_user_name) {
            intent = new Intent(this, ChangeNickActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.act_user_info_password_edit) {
            intent = new Intent(this, LoginUpdatePwdActivity.class);
            // The password screen receives the phone from UserSession under the key "phone".
            intent.putExtra("phone", UserSession.getPhone());
            startActivity(intent);
        } else if (viewId == R.id.act_user_center_photo){
            // Each choice first requests its own permission, camera for the camera and storage for
            // the album, and opens PhotoHelper only on success; a denial just shows a toast.
            PhotoChoiceDialog choiceDialog = new PhotoChoiceDialog(this, R.style.UIKit_Dialog_Fixed);
            choiceDialog.setOnChoiceClickListener(new PhotoChoiceDialog.OnChoiceClickListener() {
                @Override
                public void onClick(int choice) {
                    if (choice == CAMERA_CHOICE) {
                        PermissionHelper.requestCameraPermission(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void fail(List<String> list) {
                               ToastHelper.showShort("权限获取失败");
                            }

                            @Override
                            public void success() {
                                clickCameraBt();
                            }
                        });
                    } else if (choice == PICS_CHOICE) {
                        PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void fail(List<String> list) {
                                ToastHelper.showShort("权限获取失败");
                            }

                            @Override
                            public void success() {
                                clickPicsBt();
                            }
                        });
                    }
                }
            });
            choiceDialog.showDialog();
        }else if (viewId == R.id.act_user_school_edit){
            try {
                // The school screen is loaded by class name at run time, so if that class is
                // absent the tap only prints the exception.
                Class clazz = Class.forName("com.evdanix.duiaapp.school_roll.school.view.SchoolInfoActivity");
                intent = new Intent(this, clazz);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }else if ( viewId == R.id.act_user_info_logout){
            intent = new Intent(this, LogoutActivity.class);
            // The user id and mobile go to LogoutActivity, and this screen then finishes so Back
            // does not return to it.
            intent.putExtra("userId", LoginHelper.getInstance().getUserId());
            intent.putExtra("myphone", LoginHelper.getInstance().getUserInfo().mobile);
            startActivity(intent);
            finish();
        }else if (viewId == R.id.act_wauth){
            // When unbound, the bind flow starts and only its okBind callback flips the flag; when
            // bound, a confirm dialog offers to unbind.
            if (!wauthBound) {
                new WAuthLoginHelper().doAuthResult(this, 2, new WAuthLoginHelper.WauthLoginBind() {
                    @Override
                    public void okBind() {
                        wauthBound = true;
                        wauthStateView.setText(wauthBound ? "已认证" : "未认证");
                    }
                });
            } else {
                TwoBtTitleDialog
                        .getInstance(false, false, Gravity.CENTER)
                        .setActionType(2)
                        .setActionLeftTv("解除绑定")
                        .setActionRightTv("取消")
                        .setTitleTv("是否确认该解除身份信息与当前\n示例网账号绑定?")
                        .setOnLeftClickListener(new BaseClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The network is checked again here because the dialog can stay
                                // open while connectivity changes.
                                if (!CommonUtils2.isNetworkConnected()){
                                    ToastHelper.showShort("世界上最遥远的距离就是没有网,检查设置!");
                                    return;
                                }
                                WauthLoginApi.Companion.cancelBind(new WAuthLoginHelper.WauthLoginUnBind() {
                                    @Override
                                    public void okUnBind() {
                                        // A successful unbind resets the flag and the text; a
                                        // failed unbind leaves both as they were.
                                        wauthBound = false;
                                        wauthStateView.setText("未认证");
                                    }

                                    @Override
                                    public void faileUnBind(int code) {

                                    }
                                });
                            }
                        })
                        .setOnRightClickListener(new BaseClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(getSupportFragmentManager(), null);
            }
        }

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Content is drawn under a transparent status bar with light icons, since
        // fitsSystemWindows is off.
        mImmersionBar.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are re-read from the cached user each time the screen comes to the front, so
        // on first start they are filled again right after initView.
        refreshUserInfo();
    }
}

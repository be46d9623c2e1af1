/*
 * Lets a logged-in user edit the nickname, the email or mobile field and the password, and replace
 * the avatar by taking or picking a photo followed by a system crop. Each resume reloads the
 * avatar from its URL, or from a local file when offline, while initOpration fills the form from
 * stored preferences. The save button validates the fields, compares them with the stored values
 * and calls the update service only on a change; success logs the returned user in and closes the
 * screen. Avatar replacement runs takePhoto or pickFromGallery, then startCrop, then
 * onActivityResult, handleCropResult and uploadHeadPic, passing tempUri, photoPath and photoBitmap
 * between steps through fields.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LogintoPersonBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.BitmapFileUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.FileUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.BitmapDownloader;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImagePaths;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.garvador.app.Tiiku.Duia.KJZ.view.EmailAutoCompleteTextView;
import com.garvador.app.Tiiku.Duia.KJZ.view.LoadingDialog;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息编辑
 */
@NBSInstrumented
public class EditInfoActivity extends BaseActivity implements TraceFieldInterface {

    private Button quitButton;
    private TextView titleText;
    private TextView backTitle;
    private TextView rightText;
    private ImageView rightIcon;
    private LinearLayout backButton;
    private CircleImageView headImage;
    private LinearLayout loadingLayout;

    private ClearEditText usernameEdit;
    private ClearEditText passwordEdit;
    private EmailAutoCompleteTextView emailEdit;
    private TextView confirmUpText;

    private LoadingDialog loadingDialog;
    private boolean isLoggedIn;
    private User user;
    private int userId;
    private RelativeLayout rootLayout;

    /**
     * Only read and written by onSaveInstanceState and onRestoreInstanceState under the key
     * "finalfile"; nothing else in this class assigns it.
     */
    private File finalFile;
    /**获取图片之后的Bitmap对象**/
    private Bitmap photoBitmap;

    /**
     * Only written to the log when the camera returns; nothing in this class changes it from 0.
     */
    private int createNum = 0;
    private String tempPath;//拍照后存储的路径
    private PopupWindow popupWindow = null;
    /**
     * Camera shots are written into this directory. takePhoto creates it on demand, and it is
     * shared by every instance because it is static.
     */
    private	static final File photoDir = new File(ImagePaths.getPicDir()+"/");
    /**
     * Target file for the current camera shot. takePhoto creates a new one on each call, so the
     * previous shot's file is no longer referenced.
     */
    private	File tempFile;
    /**
     * Uri form of tempFile. It is given to the camera as EXTRA_OUTPUT and later passed to
     * startCrop when the camera returns.
     */
    private Uri tempUri;
    /**
     * Absolute path the crop activity is told to write to. startCrop sets it, and handleCropResult
     * decodes the image from it.
     */
    private String photoPath;
    //用来记录用户从哪个Fragment进入的个人信息页面
    private int currentIndex;

    /**
     * Common end of a successful profile update: sets the is_login flag, hides the progress dialog
     * and the loading layout, then finishes, which leads to the event posted in onDestroy.
     */
    private void onSaveSuccess() {
        UiToastUtils.showToastOnUiThread(EditInfoActivity.this, "修改成功");
        ConfigPrefs.setBoolean(this,"is_login",true);
        dismissProgressDialog();
        loadingLayout.setVisibility(View.GONE);
        finish();
    }
    /**
     * Message-based callback. Only what == 1 together with state 0 counts as success; any other
     * code or state passes through without effect here.
     */
    private Handler saveHandler = new CallbackHandler(){
        @Override
        public void onSuccess(int what,Bundle data){
            super.onSuccess(what, data);
            int state = data.getInt("state");
            switch (what) {
                case 1:
                    if(state == 0){
                        onSaveSuccess();
                    }
                    break;
            }
        }
        @Override
        public void onFailure(String error) {
            // Shows the error text and hides the progress dialog before the base handler's own
            // failure handling runs.
            UiToastUtils.showToastOnUiThread(EditInfoActivity.this, error);
            dismissProgressDialog();
            super.onFailure(error);
        }
    };
    /**
     * Writes the chosen bitmap as p<userId>.jpg in the picture directory, the same name
     * handleLoaded uses after a network load. For userId 42 the file is p42.jpg. The view is
     * updated only when photoBitmap is set, but the loading layout is hidden in every case.
     */
    private void onUploadSuccess() {
        UiToastUtils.showToastOnUiThread(this, "---头像上传成功---");
        if(photoBitmap!=null) {
            BitmapFileUtils.saveBitmapToFile(photoBitmap, ImagePaths.getPicDir(), "p" + userId + ".jpg");
            headImage.setImageBitmap(photoBitmap);
        }
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Only what == 1 reaches onUploadSuccess. A failure just hides the loading layout and defers
     * to the base handler.
     */
    private Handler uploadHandler = new CallbackHandler(){
        @Override
        public void onSuccess(int what,Bundle data){
            super.onSuccess(what, data);
            switch (what) {
                case 1:
                    onUploadSuccess();
                    break;
            }
        }

        @Override
        public void onFailure(String error) {
            loadingLayout.setVisibility(View.GONE);
            super.onFailure(error);
        }
    };


    /***
     * 从文件路径解码得到Bitmap对象
     */
    public static Bitmap decodeFile(String patch) {
        // Starts as null, so an IOException from opening or reading leaves null as the result,
        // which handleCropResult treats as no image.
        Bitmap bmp = null;
        try (FileInputStream fis = new FileInputStream(patch)) {
            // The stream is closed on return; a missing file is logged and null is returned.
            bmp = NBSBitmapFactoryInstrumentation.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_edit_info);
    }

    @Override
    public void initResources() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is paired with the end call in onPause, so the page is
        // timed across each visible period.
        MobclickAgent.onPageStart("编辑用户信息");
        MobclickAgent.onResume(this);
        // Runs on every resume, including the return from the camera, gallery or crop screens, so
        // the avatar is reloaded after each of them.
        loadUserInfo();
        Intent intent = getIntent();
        // -1 means the caller supplied no index. The value is only passed on through the event
        // posted in onDestroy.
        currentIndex = intent.getIntExtra("index",-1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("编辑用户信息");
        MobclickAgent.onPause(this);

    }

    @Override
    public void initView() {
        quitButton = (Button) findViewById(R.id.quit_bt);
        titleText = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        rightText = (TextView) findViewById(R.id.tv_bar_right);
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        backButton = (LinearLayout) findViewById(R.id.action_bar_back);
        headImage = (CircleImageView) findViewById(R.id.ed_up_headtu);
        loadingLayout = (LinearLayout)findViewById(R.id.going);
        // The dialog is created here, so onBackPressed can query loadingDialog once initView has
        // run.
        loadingDialog = new LoadingDialog(this);

        usernameEdit = (ClearEditText) findViewById(R.id.username);
        emailEdit = (EmailAutoCompleteTextView) findViewById(R.id.email);
        passwordEdit = (ClearEditText) findViewById(R.id.passwd);
        confirmUpText = (TextView) findViewById(R.id.edit_queren_up);
        rootLayout = (RelativeLayout)findViewById(R.id.rl_all);

    }

    @Override
    public void initOpration() {
        titleText.setText("个人信息");
        backTitle.setText("个人中心");
        rightText.setText("确定");
        rightIcon.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.VISIBLE);

        // Every field is filled from preferences, so the save check in onClick can compare the
        // form directly against these stored strings.
        usernameEdit.setText(ConfigPrefs.getString(this, "User_username", ""));
        String email =  ConfigPrefs.getString(this, "User_email", "");
        // When a mobile number is bound, it replaces the email in the second field, and the field
        // is locked against focus and input. Otherwise the stored email is shown only if it
        // contains @, so a stored value without @ leaves the field empty.
        if(UserSessionUtils.hasMobile()){
            emailEdit.setText(ConfigPrefs.getString(this, "User_mobile", ""));
            emailEdit.setFocusable(false);//用户名栏不可编辑
            emailEdit.setEnabled(false);
        }else{
            emailEdit.setText(email.contains("@")? ConfigPrefs.getString(this, "User_email", ""):"");
        }


        // The stored password is placed as plain text in the field, so an untouched field equals
        // the stored value in the change check.
        passwordEdit.setText(ConfigPrefs.getString(this, "User_password", ""));
    }

    @Override
    public void initListener() {
        // All five views route to this activity's single onClick switch, which dispatches by view
        // id.
        quitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        confirmUpText.setOnClickListener(this);
        headImage.setOnClickListener(this);

    }

    /**
     * Inflates a full-screen popup over rootLayout. The confirm text only closes it, while the
     * cancel text closes it, logs the user out and finishes the activity.
     */
    private void showQuitDialog(){
        View view = LayoutInflater.from(EditInfoActivity.this).inflate(
                R.layout.dialog_quit, null);
        TextView confirmText = (TextView) view
                .findViewById(R.id.pop_confirm_tv);
        TextView cancelText = (TextView) view
                .findViewById(R.id.pop_concel_tv);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Shown at offset 0,0 with gravity 0 against rootLayout. The popupWindow field keeps the
        // reference so onBackPressed can dismiss it.
        VdsAgent.showAtLocation(popupWindow,rootLayout, 0, 0, 0);
        confirmText.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                popupWindow.dismiss();
                UserSessionUtils.logout();
                EditInfoActivity.this.finish();
                NBSEventTraceEngine.onClickEventExit();
            }

        });
    }

    @Override
    public void onBackPressed(){

        // Back is handled in a fixed order: an open quit popup closes first, then a showing
        // loading dialog, and only when neither is open does the activity go back.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }else if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }else{
            super.onBackPressed();
        }
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // The tracking enter and exit calls wrap the switch. Every case ends with break rather
        // than return, so the exit call runs on every path.
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.action_bar_back:
                this.finish();
                break;
            case R.id.quit_bt://退出dialog框
                showQuitDialog();
                break;
            case R.id.ed_up_headtu:
                showPhotoDialog();
            break;
            case R.id.edit_queren_up:
                // Only moves the cursor to the end of the nickname. Nothing is validated or sent
                // from this button.
                String username = usernameEdit.getText().toString();
                usernameEdit.setSelection(username.length());
                break;

            case R.id.tv_bar_right:
                // Without a network connection, nothing is validated or sent; only the no-network
                // toast appears.
                if(!AppUtils.isNetworkAvailable(this)){
                    UiToastUtils.showToastOnUiThread(this, getResources().getString(R.string.ssx_no_net));
                    break;
                }else {
                    String usernameTemp = usernameEdit.getText().toString();
                    String emailTemp = emailEdit.getText().toString();
                    String passwordTemp = passwordEdit.getText().toString();
                    // The checks run in order and stop at the first failure: empty nickname,
                    // nickname longer than 14 characters, password shorter than 6 characters, then
                    // a password made only of spaces. For example, "abc" fails the length check,
                    // while six spaces pass it and are caught by the blank check.
                    if(usernameTemp.equals("")){
                        UiToastUtils.showToastOnUiThread(this, "昵称不能为空");
                        break;
                    }else if(usernameTemp.length() >14){
                        UiToastUtils.showToastOnUiThread(this, "新昵称长度过长");
                        break;
                    }else if(passwordTemp.length()<6){
                        UiToastUtils.showToastOnUiThread(this,"请输入6位以上密码");
                        break;
                    }else if(passwordTemp.trim().equals("")||passwordTemp.trim()==null){
                        UiToastUtils.showToastOnUiThread(this,"密码不能为空格");
                        passwordEdit.setText(passwordTemp);
                        break;
                    }
                    // Compares the form with the stored values to skip a request when nothing
                    // changed. When the stored email lacks @, initOpration showed an empty field,
                    // so unchanged then means emailTemp is empty.
                    String usernames = ConfigPrefs.getString(this, "User_username", "");
                    String password = ConfigPrefs.getString(this, "User_password", "");
                    String email = ConfigPrefs.getString(this, "User_email", "");
                    boolean isNeedUp =true;
                    if(email.contains("@")){
                        if(usernameTemp.equals(usernames)&&passwordTemp.equals(password)&&emailTemp.equals(email)){
                            isNeedUp =false;
                        }
                    }else{
                        if(usernameTemp.equals(usernames)&&passwordTemp.equals(password)&&emailTemp.equals("")){
                            isNeedUp =false;
                        }
                    }
                    if(isNeedUp){
                        showLoadingDialog("修改中");
                        AppUtils.hideKeyboard(this);
                        user = UserSessionUtils.getSavedUser();
                        // The id is parsed from the stored User_id string, with "0" as the
                        // default. Integer.valueOf throws NumberFormatException if that string is
                        // not numeric.
                        updateUserInfo(Integer.valueOf(ConfigPrefs.getString(SSXApplicationLike.ssxApplication,"User_id","0")), emailTemp, usernameTemp, passwordTemp,user.getPicUrl());
                    }else{
                        AppUtils.hideKeyboard(this);
                        this.finish();
                    }
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * 修改用户信息
     * @param id
     * @param email
     * @param username
     * @param password
     */
    private void updateUserInfo(int id,String email,String username,String password,String PicUrl){
        // The service takes id, email, password, nickname and picture URL in that order. The URL
        // is read from the user field assigned just before the call, so the current avatar URL is
        // sent along.
        Observable<BaseModle<User>> observable = RxRetrofitClients.getUsersService().updateUser(String.valueOf(id),
                email,password,username,user.getPicUrl());
        Subscriber subscriber = new Subscriber<BaseModle<User>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                // Network or parsing errors are only logged and hide the progress dialog. No
                // message is shown to the user.
                Log.e("LoginActivity","otherUpUser error msg :"+e.toString());
                dismissProgressDialog();
            }
            @Override
            public void onNext(BaseModle<User> userBaseModle) {
                handleResult(userBaseModle);
            }

            private void handleResult(BaseModle<User> modle) {
                // State -1 shows the server's message and hides the dialog. State 0 stores the
                // returned user in the session and runs onSaveSuccess.
                switch (modle.getState()){
                    case -1:
                        dismissProgressDialog();
                        ToastUtils.show(getApplicationContext(),modle.getStateInfo(),Toast.LENGTH_LONG);
                        break;
                    case 0:
                        User user = modle.getResInfo();
                        // The returned user gets the typed password and the second field's value
                        // before login stores it, so the session holds what the user entered.
                        user.setPassword(password);
                        user.setMobile(email);
                        UserSessionUtils.login(user);
                        onSaveSuccess();
                        break;
                }
            }
        };
        // The request runs on a new thread and results arrive on the main thread. bindToLifecycle
        // ends the subscription at the matching lifecycle event, so callbacks stop reaching this
        // screen's views afterwards.
        observable.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModle<User>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(subscriber);
    }

    private void uploadHeadPic(int id,File file){
        // The part's content type comes from the file name through getMimeType. The user id
        // travels separately in the string map as "id".
        RequestBody photoBody = RequestBody.create(MediaType.parse(getMimeType(file.getName())), file);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        Observable<BaseModle<User>> modleObservable = RxRetrofitClients.getUsersService().uploadPic(params,photoBody);
        Subscriber<BaseModle<User>> subscriber = new Subscriber<BaseModle<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("EditInfoActivity","uploadPic error msg :"+e.toString());
                dismissProgressDialog();
            }

            @Override
            public void onNext(BaseModle<User> userBaseModle) {
                handleUploadResult(userBaseModle);
            }

            private void handleUploadResult(BaseModle<User> modle) {
                Log.e("EditInfoActivity", "************上传用户头像***************" + modle.getState() + " " + modle.getStateInfo());

                // State 0 with a user saves the picture URLs in three sizes to preferences and the
                // application object, then updates the view. State 1 shows the server message. Any
                // other state produces no visible change.
                switch (modle.getState()) {
                    case 0://0 上传成功
                        User user = modle.getResInfo();
                        if (user != null) {
                            Log.e("EditInfoActivity", "************上传用户头像***************" + user.toString());
                            SSXApplicationLike.ssxApplicationLike.setUserInfo(user);
                            ConfigPrefs.setString(SSXApplicationLike.ssxApplication,"User_uri_head_pic",user.getPicUrl());
                            ConfigPrefs.setString(SSXApplicationLike.ssxApplication,"User_uri_head_mid",user.getPicUrlMid());
                            ConfigPrefs.setString(SSXApplicationLike.ssxApplication,"User_uri_head_min",user.getPicUrlMin());
                            onUploadSuccess();
                        }
                        break;
                    case 1:
                        dismissProgressDialog();
                        ToastUtils.show(getApplicationContext(),modle.getStateInfo(),Toast.LENGTH_SHORT);
                        break;
                }
            }
        };
        modleObservable.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModle<User>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(subscriber);
    }
    /**
     * 获取文件MimeType
     */
    public static String getMimeType(String filename) {
        // Looks the name up in the platform's extension table. A name with no known extension,
        // including one without a dot, falls back to application/octet-stream.
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    /**
     * 加载用户信息和头像
     */
    private void loadUserInfo() {
        // Logged-out users get the bundled default avatar. Logged-in users also set userId here,
        // and handleCropResult later uses that value to decide whether to upload.
        isLoggedIn = UserSessionUtils.isLoggedIn();
        if (isLoggedIn) {
            user = UserSessionUtils.getSavedUser();
            String username = user.getUsername();
            String registdate= user.getRegistDate();
            userId = user.getId();
            UserSessionUtils.refreshUserInfo();
            String path = ImagePaths.getPicPath(userId);
            // Offline, the file at ImagePaths.getPicPath(userId) is decoded. If it cannot be
            // loaded, the default drawable is shown instead.
            if(!AppUtils.isNetworkAvailable(this)){
                Bitmap bitmapHead = BitmapFileUtils.loadBitmap(path);
                if(bitmapHead==null){
                    headImage.setImageResource(R.drawable.touxiang2);
                }else{
                    headImage.setImageBitmap(bitmapHead);
                }
            }else{
                // Online, the picture URL is loaded into headImage through the xUtils bitmap
                // loader. The callbacks below either show and save the bitmap or fall back to the
                // default drawable.
                String url = user.getPicUrl();
                //在网络上加载图片，并显示出来
                BitmapUtils bitmapUtils = BitmapFileUtils.getBitmapUtils(this);
                bitmapUtils.closeCache();
                bitmapUtils.display(headImage,url, new BitmapLoadCallBack() {
                    @Override
                    public void onLoadCompleted(View view, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                        handleLoaded( (ImageView)view, s, bitmap, bitmapDisplayConfig, bitmapLoadFrom);
                    }
                    @Override
                    public void onLoadFailed(View view, String s, Drawable drawable) {
                        handleFailed((ImageView)view ,s,drawable);
                    }

                    public void handleLoaded(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                        container.setImageBitmap(bitmap);
                        // Each successful network load is also written as p<userId>.jpg, keeping a
                        // disk copy of the latest avatar.
                        BitmapFileUtils.saveBitmapToFile(bitmap, ImagePaths.getPicDir(), "p" + userId + ".jpg");
                    }

                    public void handleFailed(ImageView container, String uri, Drawable drawable) {
                        container.setImageResource(R.drawable.touxiang2);
                    }
                });

            }
        } else {
            Bitmap src = NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(),
                    R.drawable.touxiang2);
            headImage.setImageBitmap(src);
        }
    }

    /**
     * Builds a bottom dialog with gallery, camera and cancel buttons. Each button dismisses the
     * dialog before starting its own flow, so the dialog never stays open behind the picker or
     * camera.
     */
    private void showPhotoDialog() {
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View mView = inflaterDl.inflate(R.layout.photo_choose_dialog, null);
        TextView datuTv =(TextView)mView.findViewById(R.id.tv_cancle);
        TextPaint tp=datuTv.getPaint();
        tp.setFakeBoldText(true);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();

        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        int x = 0;
        // y is set to the full display height, which pushes the window as far down as its gravity
        // allows, and the width spans the screen.
        int y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.x = x;
        wl.y = y;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Hands the edited attributes to the dialog before it is shown.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        VdsAgent.showDialog(dialog);
        // 从相册获取图片
        Button btnPics = (Button) mView.findViewById(R.id.btn_pics);
        btnPics.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                pickFromGallery();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 拍照获取图片
        Button btnPaizhao = (Button) mView.findViewById(R.id.btn_paizhao);
        btnPaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                takePhoto();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        Button btnCancle = (Button) mView.findViewById(R.id.btn_cancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    /**
     * Request codes 70, 60 and 50 tell onActivityResult which step returned. They only need to
     * differ from each other and from other codes this activity uses.
     */
    private static final int CUT_PHOTO = 70;
    /**从相册选择图片获取图片**/
    private static final int FROM_GALLERY = 60;

    private void pickFromGallery() {
        Intent intent00 = new Intent(Intent.ACTION_PICK, null);//ACTION_PICK从数据集中返回一个Uri，由于返回一个图片，所以用ACTION_PICK
        intent00.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(intent00, FROM_GALLERY);

    }

    /**拍照获取图片**/
    private static final int TAKE_PHOTO = 50;
    /**
     * Each call creates a new file named IMG_ plus the time in yyyyMMdd_HHmmss form, so two shots
     * within the same second get the same name.
     */
    private void takePhoto() {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        if (!photoDir.exists()) {
            photoDir.mkdirs();// 创建照片的存储目录
        }
        tempFile = new File(photoDir, createImageName());
        tempPath = tempFile.getAbsolutePath();
        tempUri = Uri.fromFile(tempFile);						// 生成Uri
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);// 指定存储路径，这样就可以保存原图了
        startActivityForResult(cameraIntent, TAKE_PHOTO);
    }
    /**
     * Reads the crop from photoPath rather than from the intent, because startCrop requests
     * return-data false. On success it keeps the bitmap, writes a copy as photos.jpg, checks that
     * the copy loads back through BitmapDownloader, and only then uploads it.
     */
    private void handleCropResult(Intent data) {
        Bundle bundle = data.getExtras();
        Bitmap bitmap = decodeFile(photoPath);
        if (null == bitmap) {
            // 拿到时空数据
            photoBitmap = null;
        } else {
            photoBitmap = bitmap;
            //将bitmap保存到指定的路径
            BitmapFileUtils.saveBitmapToFile(bitmap, ImagePaths.getPicDir(), "photos.jpg");
            File pictureFile = new File(ImagePaths.getPicDir(), "photos.jpg");
            // userId is still 0 when loadUserInfo found no login; that case, like being offline,
            // ends with the failure toast instead of an upload.
            if (userId != 0&&AppUtils.isNetworkAvailable(this)) {
                bitmap = BitmapDownloader.downloadBitmap("file://" + ImagePaths.getPicDir() + "/photos.jpg");
                if (bitmap == null) {
                    UiToastUtils.showToastOnUiThread(this, "--头像上传失败--");
                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                    uploadHeadPic(userId,pictureFile);
                }
            } else {
                UiToastUtils.showToastOnUiThread(this, "--头像上传失败--");
            }
        }
    }
    /**
     * Starts the system crop intent for a 1:1 crop scaled to 480 by 480 pixels and saved as PNG.
     * It also sets photoPath to the matching photo.png, so handleCropResult knows where to read
     * the result.
     */
    private void startCrop(Uri uri) {

        String temp = "photo";
        // The output directory is created first so the crop activity has somewhere to write.
        FileUtils2.createDirIfAbsent(Environment.getExternalStorageDirectory().getAbsolutePath() + "/studyApp/photo/");
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/studyApp/photo/photo.png";
        Uri outuri = Uri.parse("file:///sdcard//studyApp/photo/"+temp+".png");
        Intent intent = new Intent("com.android.camera.action.CROP");
        //可以选择图片类型，如果是*表示所有类型的图片
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,outuri);//将切剪好的图保存到新的Uri路径中
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());//返回格式
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CUT_PHOTO);
    }
    /**
     * 处理拍照、相册选取和裁剪的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chains the steps: TAKE_PHOTO and FROM_GALLERY both lead into startCrop, and CUT_PHOTO
        // hands the result to handleCropResult.
        switch (requestCode) {
            case TAKE_PHOTO://相机拍照
                if (resultCode != RESULT_CANCELED) {
                    android.util.Log.i("createnum", "" + createNum);
                    // The camera returns no data when EXTRA_OUTPUT is set, so the crop starts from
                    // tempUri kept in the field.
                    startCrop(tempUri);//将拍摄的原图Uri传过去，通过方法转换得到裁剪后的指定的Uri，然后跳转到裁剪页面
                } else {
                    return;
                }
                break;
            case FROM_GALLERY://相册选取
                // A cancelled gallery pick returns null data and is ignored, so no crop starts.
                if (data != null && data.getData() != null) {
                    LogUtils.e("从相册获取图像----data.getData():" + data.getData());
                    startCrop(data.getData());
                }
                //带上原始图片的Uri跳转到裁剪界面
            break;
            case CUT_PHOTO:
                android.util.Log.i("CUT_PHOTO", "" + resultCode);
                // The image itself is read from photoPath, but a null intent or a cancelled crop
                // still ends the flow here.
                if (data != null && resultCode != RESULT_CANCELED) {
                    handleCropResult(data);
                }
                break;
            default:
                break;
        }
        // The base class receives every result, including the ones handled above, after this
        // switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 创建图片名
     */
    private String createImageName() {
        // Formats the current time with the literal IMG prefix and appends .jpg, giving names of
        // the form IMG_yyyyMMdd_HHmmss.jpg.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        String strTime = dateFormat.format(date);
        return strTime+".jpg";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        System.out.println("onSaveInstanceState");
        // Keeps the camera path and finalFile in case the activity is recreated while another app,
        // such as the camera, is in front.
        outState.putString("temppath", tempPath);
        outState.putSerializable("finalfile", finalFile);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        System.out.println("onRestoreInstanceState");
        // Restores the two values saved in onSaveInstanceState under the same keys.
        tempPath = savedInstanceState.getString("temppath");
        finalFile = (File) savedInstanceState.getSerializable("finalfile");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On every destroy, whether after saving, back or logout, posts an event with islogin true
        // and the index read on resume, so subscribers learn which fragment the user entered from.
        LogintoPersonBean bean = new LogintoPersonBean();
        bean.setIslogin(true);
        bean.setCurrentindex(currentIndex);
        EventBus.getDefault().post(bean);

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Performance-trace hooks report the simple class name before each lifecycle callback
        // calls its super method.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the base class
        // handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}

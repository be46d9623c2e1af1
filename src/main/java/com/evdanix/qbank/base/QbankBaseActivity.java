/*
 * Sets up each screen of the question bank and lets its view model drive the screen. The night
 * mode is fixed in attachBaseContext. In onCreate the order is: window features, theme, status bar
 * and orientation, then the content view. The layout from getLayoutId is inflated and, by default,
 * wrapped in a StatusManager that adds empty-data and network-error layouts. Observers are then
 * attached to the view model's status and toast LiveData, so status codes open or close one shared
 * loading dialog or switch the status layout. After that the speech SDK is initialised and the
 * subclass hooks run in a fixed order.
 */
package com.evdanix.qbank.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.evdanix.qbank.R;
import com.evdanix.qbank.utils.DayNightHelper;
import com.evdanix.qbank.view.QbankLoadingDialog;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.SpeechUtility;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.cytavel.kace.AndroidExtensions;
import com.cytavel.kace.AndroidExtensionsImpl;
import com.cytavel.kace.ViewContainer;
import com.ui.state.OnRetryListener;
import com.ui.state.StatusManager;

/**
 * Implements OnRetryListener so that the retry view inside the status layouts calls onRetry on
 * this activity.
 */
public abstract class QbankBaseActivity extends RxAppCompatActivity implements LoginUtils, OnRetryListener, AndroidExtensions {
    /**
     * Each activity owns its own helper instance, and findViewByIdCached only forwards to it.
     */
    private final AndroidExtensionsImpl androidExtensions = new AndroidExtensionsImpl();
    protected String                 mTag;
    /**
     * Comes from initViewModel(); when that returns null, initStateLiveData attaches no observers
     * and status codes have no effect.
     */
    private   QbankBaseViewModel     viewModel;
    /**
     * 上下文
     */
    protected Context                mContext;
    /**
     * 状态栏变更帮助类
     */
    protected ImmersionBar           mImmersionBar;
    /**
     * 是否设置沉浸式状态栏
     */
    protected boolean                isStatusBar             = true;
    /**
     * 是否允许全屏
     */
    protected boolean                isFullScreen            = false;
    /**
     * 是否允许屏幕旋转
     */
    protected boolean                isAllowScreenRoate      = false;
    /**
     * 当键盘弹出的时候,是否需要重新调整布局
     */
    protected  boolean               mKeyboardEnable         = true;

    /**
     * Holds at most one loading dialog; it is replaced in showProgressDialog and cleared in
     * dismissProgressDialog and onDestroy.
     */
    private Dialog progressDialog;

    public QbankBaseActivity() {
        // getSimpleName returns an empty string for anonymous classes, hence the fallback; a
        // subclass named LoginActivity gets the tag "LoginActivity".
        String clazzName = getClass().getSimpleName();
        mTag = TextUtils.isEmpty(clazzName) ? "QbankBaseActivity" : clazzName;
    }

    private void ScreenSetting() {
        // The orientation call below always runs: true locks landscape and false locks portrait,
        // so rotation is never left free.
        if (isStatusBar) {
            // steepStatusBar reads mKeyboardEnable, so onCreate must assign it before calling this
            // method.
            steepStatusBar();
        }
        //设置是否全屏

        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //是否允许横屏
        setRequestedOrientation(isAllowScreenRoate ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** The screen opens in the bank's day or night mode (DayNightHelper): its colours from values or values-night. */
    @Override
    protected void attachBaseContext(Context newBase) {
        // This is done on the delegate before super.attachBaseContext. Only mode 1 selects night;
        // any other value gives day.
        getDelegate().setLocalNightMode(DayNightHelper.getInstance(newBase).getMode() == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉标题栏
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before any content is set, so these calls precede
        // setContentView; requesting a feature afterwards throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the inflated views pick up
        // qbank_Theme.
        this.setTheme(R.style.qbank_Theme);
        // Stored before ScreenSetting because the ImmersionBar setup reads it only once, here.
        mKeyboardEnable = setKeyBroadResize();
        mContext = this;
        ScreenSetting();
        // This may be the StatusManager root rather than the inflated layout; initView receives
        // the same object.
        View childView = getContentView();
        setContentView(childView  , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // Must be assigned before initStateLiveData, which checks it for null.
        viewModel = initViewModel();
        initStateLiveData();
        // The speech utility is created on every activity creation, with the app id taken from
        // QbankInitHelper. That helper must already hold its init callback.
        SpeechUtility.createUtility(this, "appid=" + QbankInitHelper.Companion.getInstance().getQbankInitCallBack().getSpeechAppId());
        // The hooks run after the observers exist, so statuses set inside them are delivered once
        // the activity is started.
        initBeforeView(savedInstanceState);
        initView(childView);
        initListener();
        initAfterView();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window; the reference is
        // then dropped.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private  View getContentView() {
        // A layout id of 0 means no layout was given, so creation fails at once.
        if (getLayoutId() == 0) {
            throw new IllegalStateException("getLayoutId() 必须调用,且返回正常的布局ID");
        }
        // The view is inflated without a parent, so the root's own layout params are dropped;
        // onCreate supplies MATCH_PARENT in both directions.
        View childView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        // Overriding this to false keeps the raw layout. statusManager then stays null, and codes
        // 4 to 6 do nothing.
        if (isEnabledStatusManager()){
            return initStatusManager(childView);
        }
        else {
            childView.setVisibility(View.VISIBLE);
            return childView;
        }
    }

    private void initStateLiveData(){
        if (viewModel!=null){
            // LiveData hands its last value to an observer that becomes active again. Writing -1
            // after handling keeps a handled status from being delivered twice. That write
            // re-enters this observer with -1, which the check skips. Codes outside the switch are
            // ignored but still reset.
            viewModel.mViewStatusLiveData.observe(this, integer -> {
                // -1 表示状态已处理
                if (integer!=-1) {
                    switch (integer){
                        case QbankBaseViewModel.VIEW_STATUS_LOADING_SHOW :
                            showProgressDialog();
                            break;
                        case QbankBaseViewModel.VIEW_STATUS_LOADING_SHOW_ALLOW_CANCEL :
                            showProgressDialogAllowCancel();
                            break;
                        case QbankBaseViewModel.VIEW_STATUS_LOADING_HIDE:
                            dismissProgressDialog();
                            break;
                        case QbankBaseViewModel.VIEW_STATUS_CONTENT_SHOW:
                            if (statusManager!=null)statusManager.showContent();
                            break;
                        case QbankBaseViewModel.VIEW_STATUS_NET_ERROR_SHOW:
                            if (statusManager!=null)statusManager.showNetWorkError();
                            break;
                        case QbankBaseViewModel.VIEW_STATUS_EMPTY_SHOW:
                            if (statusManager!=null)statusManager.showEmptyData();
                            break;
                    }
                    // setValue runs synchronously on the main thread, so a status posted later is
                    // applied after this -1 and is still observed.
                    viewModel.mViewStatusLiveData.setValue(-1);
                }
            });
            // The toast text is reset to null after it is shown, so it is not shown again. Null
            // and empty texts are skipped, which includes that reset.
            viewModel.mToastLiveData.observe(this, s -> {
                if (!TextUtils.isEmpty(s)){
                    showToast(s);
                    viewModel.mToastLiveData.setValue(null);
                }
            });
        }
    }

    /**
     * Assigned only in initStatusManager, hence the null checks before each use.
     */
    protected StatusManager statusManager;

    private View initStatusManager(View childView) {
        // A getter returning 0 selects the default layout; for example, getEmptyDataLayout()
        // returning 0 uses nqbank_fragment_not_data. A tap on the view qbank_status_retry calls
        // onRetry.
        statusManager = StatusManager.Companion.newBuilder(this).contentView(childView).emptyDataView(getEmptyDataLayout() == 0 ? R.layout.nqbank_fragment_not_data : getEmptyDataLayout()).
                netWorkErrorView(getNetErrorLayout() == 0 ? R.layout.nqbank_fragment_net_error_data : getNetErrorLayout()).retryViewId(R.id.qbank_status_retry).onRetryListener(this).build();
        return statusManager.getRootLayout();
    }

    /**
     * Does nothing by default; subclasses override it to reload after an error or empty state.
     */
    @Override
    public void onRetry() {

    }

    /**
     * 返回 无数据 布局
     * @return
     */
    protected int getEmptyDataLayout() {
        // Return a nonzero layout id to replace the default empty-data layout.
        return 0;
    }

    /**
     * 返回 网络错误 布局
     * @return
     */
    protected int getNetErrorLayout() {
        return 0;
    }
    /**
     * 是否启用 状态布局管理器
     * true--启用,false--不启用
     */
    public boolean isEnabledStatusManager(){
        return true;
    }

    /**
     * Return false to turn off ImmersionBar's keyboard handling; the value is read once in
     * onCreate.
     */
    protected boolean setKeyBroadResize(){
        return true;
    }

    /**
     * type true lets the back key cancel the dialog; a touch outside never cancels it.
     */
    private void showProgressDialog(boolean type) {
        DialogInterface.OnKeyListener onKey = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // HOME and SEARCH are consumed by returning true. BACK and all other keys return
                // false, so the dialog's default handling applies and BACK cancels only when the
                // dialog is cancelable.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HOME:{
                        return true;
                    }
                    case KeyEvent.KEYCODE_SEARCH:{
                        return true;
                    }
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        };
        // Any visible dialog is dismissed first, so only one loading dialog shows at a time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new QbankLoadingDialog(this, R.style.qbank_LoadingDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(onKey);
        progressDialog.setCancelable(type);
        progressDialog.show();
    }

    /**
     * 设置 状态栏 的字体颜色 <br/>
     *
     * @return true 黑色字体  false 白色字体
     */
    public boolean isDarkFont() {
        // Read once in steepStatusBar during onCreate; a different result later has no effect.
        return true;
    }

    /**
     * Returns a colour resource id, not a colour value.
     */
    public int getStatusBarColor() {
        return R.color.qbank_c_ffffff;
    }

    public void showProgressDialog() {
        showProgressDialog(false);
    }

    public void dismissProgressDialog() {
        // Only a showing dialog is dismissed and cleared; with no dialog shown the call does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressDialogAllowCancel() {
        showProgressDialog(true);
    }

    public void showToast(String text) {
        Toast.makeText( this , text, Toast.LENGTH_SHORT).show();
    }

    private void steepStatusBar() {
        // Reads isDarkFont, getStatusBarColor and mKeyboardEnable, so overrides of these must not
        // depend on state set later in onCreate.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(isDarkFont(), 0.2f).statusBarColor(getStatusBarColor()).navigationBarEnable(false).navigationBarWithKitkatEnable(false).keyboardEnable(mKeyboardEnable).keyboardMode(16).init();
    }

    /**
     * 初始化视图
     * @param childView
     */
    @Override
    public abstract void initView(View childView);


    @Override
    public <T extends android.view.View> T findViewByIdCached(ViewContainer owner, int id, Class<T> viewClass) {
        return androidExtensions.findViewByIdCached(owner, id, viewClass);
    }
}

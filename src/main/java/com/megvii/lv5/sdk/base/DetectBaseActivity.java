/*
 * Abstract base activity for a liveness detection screen that works with a presenter. Its onCreate
 * fixes the screen to portrait, sets full brightness, inflates the subclass layout and hides the
 * system bars. It fills the shared static ScreenInfo if any of its values is still zero, then
 * loads skin colors, sizes and drawables into public fields. Last, it creates and attaches the
 * presenter: on failure it tracks the event and finishes, otherwise it runs initData, initViews
 * and presenter.start in that order. The font scale is held at 1 for this activity, and onDestroy
 * hands brightness back to the system.
 */
package com.megvii.lv5.sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import duia.duiaapp.login.R;

import mvp.BaseView;
import mvp.BasePresenter;

import g.LivenessUtils;

import tracking.Tracker;

import common.QuitDialogBuilder;
import common.LivenessEvent;
import common.Logger;
import common.SkinResources;
import common.ScreenInfo;

/**
 * MVP模式的View的基类
 *
 * @param <P> 泛型Presenter
 */
public abstract class DetectBaseActivity<P extends BasePresenter> extends Activity implements BaseView {
	/**
	 * Set to Tracker.Factory.DEFAULT in onCreate, so it is null until then.
	 */
	public Tracker tracker;
	/**
	 * Filled once by createPresenter in onCreate; getPresenter returns null before that.
	 */
	private P presenter;// 根据泛型，在创建presenter的时候创建出与view对应的Presenter

	/**
	 * Built by LivenessUtils.toColorArray from the single failure progress color resource.
	 */
	public int      failureColors[];

	/**
	 * These color fields, like the sizes and ids below, are filled by initColorsAndSizes during
	 * onCreate, so subclasses should read them in initData, initViews or later.
	 */
	public int contourLineColor;
	public int failContourLineColor;//活体检测框（错误）的颜色
	public int flashContourLineColor;//检测框的边线（正确）的颜色
	public int progressBarColor;//圆环的正常颜色
	public int flashProgressBarColor;//圆环的高亮的颜色
	public int loadingLineColor;//上传线

	public int flashRemindTextColor;//活体检测时的提示文字的颜色
	public int normalRemindTextColor;//常规提示文字的颜色
	public int failedRemindTextColor;//失败时候的提示文字的颜色

	public int actionRemindTextColor;//动作规范时的提示文字颜色

	public int loadingTextColor;//上传的动画下面文案的颜色（如：校验中）

	public int deviceVerticalRemindColor;//例如：请拿稳手机
	public int normalContourLineColor;//正常的人脸检测框的颜色
	public int beforeLookMirrorRemindTextColor;//例如：请拿稳手机、准备好了、多人脸禁止检测等颜色
	public int actionTimeTextColor;//动作读秒颜色

	//初始化字体大小
	public int remindSize;
	/**
	 * Sizes come from SkinResources.getSize, keyed by the string resources in initColorsAndSizes.
	 */
	public int actionRemindSize;
	public int loadingTextSize;
	public int deviceVerticalRemindSize;
	public int actionTimeTextSize;

	/**
	 * Drawable ids resolved through the skin, not fixed R ids.
	 */
	public int        logoIconResId;
	public int        verticalRemindResId;
	public int        closeResId;
	public int        closeWhiteResId;

	public int backgroundColor1;
	public int backgroundColor2;

	/**
	 * Built from backgroundColor1 and backgroundColor2 at the end of initColorsAndSizes.
	 */
	public Bitmap  backgroundBitmap1;
	public Bitmap  backgroundBitmap2;
	/**
	 * Created first in onCreate, before the layout is set.
	 */
	public QuitDialogBuilder quitDialogBuilder;
	public int flags;

	public AlertDialog alertDialog;
	public AudioManager audioManager;
	/**
	 * Takes 0–255, or -1 to give brightness back to the system; has no effect unless displayMode
	 * is 1. For example, 255 becomes 1.0f, 0 is raised to 1 and becomes about 0.0039f, and -1
	 * becomes -1.0f.
	 */
	private void applyScreenBrightness(int brightness) {
        if (LivenessUtils.get(this).displayMode == 1) {
			int currBrightness = brightness;
            if (currBrightness != -1) { // -1 means "back to system brightness"
                // Values of 0 or below, other than -1, are raised to 1 so the window is never set
                // fully dark.
                if (currBrightness <= 0) {
                    currBrightness = 1;
                }
            }

            Window wnd = getWindow();
            WindowManager.LayoutParams lp = wnd.getAttributes();
            lp.screenBrightness = currBrightness == -1 ? -1.0f : currBrightness / 255.0f;
            wnd.setAttributes(lp);
        }
    }

	/**
	 * 初始化颜色大小和SDK返回的样式
	 */
	private void initColorsAndSizes() {
		failureColors = LivenessUtils.toColorArray(getResources().getColor(R.color.megvii_liveness_progress_failure));
		// Each key comes from a string resource, and SkinResources turns it into the value for the
		// current skin.
		contourLineColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_contour_line_color));
		failContourLineColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_fail_contour_line_color));
		flashContourLineColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_flash_contour_line_color));
		progressBarColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_progressbar_color));
		flashProgressBarColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_flash_progressbar_color));
		loadingLineColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_loading_line_color));
		flashRemindTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_flash_remind_text_color));
		normalRemindTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_normal_remind_text_color));
		failedRemindTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_failed_remind_text_color));
		actionRemindTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_action_remind_text_color));
		loadingTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_loading_text_color));
		backgroundColor1 = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_background_color1));
		backgroundColor2 = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_background_color2));

		deviceVerticalRemindColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_device_vertical_remind_color));
		normalContourLineColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_normal_contour_line_color));
		beforeLookMirrorRemindTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_before_lookmirror_remindtext_color));
		actionTimeTextColor = SkinResources.get(this).getColor(getResources().getString(R.string.key_liveness_home_action_time_text_color));

		// Prompt text size, resolved the same way as the colors.
		remindSize = SkinResources.get(this).getSize(getResources().getString(R.string.key_liveness_home_remind_size));//提示语句
		actionRemindSize = SkinResources.get(this).getSize(getResources().getString(R.string.key_liveness_home_action_remind_size));
		loadingTextSize = SkinResources.get(this).getSize(getResources().getString(R.string.key_liveness_home_loading_text_size));
		deviceVerticalRemindSize = SkinResources.get(this).getSize(getResources().getString(R.string.key_liveness_home_device_vertical_remind_size));
		actionTimeTextSize = SkinResources.get(this).getSize(getResources().getString(R.string.key_liveness_home_action_time_text_size));

		// Logo, vertical remind and close icons resolved by skin key into drawable ids.
		logoIconResId = SkinResources.get(this).getResId(getResources().getString(R.string.key_liveness_logo_icon));
		verticalRemindResId = SkinResources.get(this).getResId(getResources().getString(R.string.key_liveness_home_vertical_remind));
		closeResId = SkinResources.get(this).getResId(getResources().getString(R.string.key_liveness_home_close));
		closeWhiteResId = SkinResources.get(this).getResId(getResources().getString(R.string.key_liveness_home_close_white));
		// Depends on backgroundColor1 and backgroundColor2 from above, so these two lines must
		// stay after those assignments.
		backgroundBitmap1 = LivenessUtils.createBitmap(getResources().getColor(backgroundColor1));
		backgroundBitmap2 = LivenessUtils.createBitmap(getResources().getColor(backgroundColor2));
	}

	/**
	 * Holds fontScale at 1 so the skin text sizes are not enlarged by the system font setting.
	 * applyOverrideConfiguration runs before super.attachBaseContext because ContextThemeWrapper
	 * rejects it once resources exist.
	 */
	@Override
	public void attachBaseContext(Context baseContext) {
		if (baseContext.getResources().getConfiguration().fontScale != 1) {//非默认值
			// Works on a copy so the base context's own configuration is left unchanged.
			Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
			configuration.fontScale = 1; //设置默认
			applyOverrideConfiguration(configuration);
		}
		super.attachBaseContext(baseContext);
	}



	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Returns the application context rather than this activity, so holders of it do not keep the
	 * activity alive.
	 */
	@Override
	public Context getContext() {
		return this.getApplicationContext();
	}

	/**
	 * 获取布局文件ID
	 *
	 * @return 布局文件ID
	 */
	public abstract int getLayoutId();

    /**
     * Called in onCreate only after the presenter attached, and before initViews.
     */
    public abstract void initData();

    /**
     * 创建Presenter
     *
     * @return Presenter
     */
    public abstract P createPresenter();

    // 逻辑上取初始化值，兜底
    public String getPromptText(int curr) {
        // Maps a prompt code to a key string. Codes 1, 0, negatives and anything above 16 get the
        // frontal-face prompt; 2, 3 and 4 share the right-pose prompt. For example, curr = 9 picks
        // the "further" key.
        int val = R.string.key_liveness_home_promptFrontalFace_text;
        if (1 == curr) {
            val = R.string.key_liveness_home_promptFrontalFace_text;
        } else if (2 == curr || 3 == curr || 4 == curr) {
            val = R.string.key_liveness_home_promptRightPose_text;
        } else if (5 == curr) {
            val = R.string.key_liveness_home_promptFaceErea_text;
        } else if (6 == curr) {
            val = R.string.key_liveness_home_promptBrighter_text;
        } else if (7 == curr) {
            val = R.string.key_liveness_home_promptDarker_text;
        } else if (8 == curr) {
            val = R.string.key_liveness_home_promptCloser_text;
        } else if (9 == curr) {
            val = R.string.key_liveness_home_promptFurther_text;
        } else if (10 == curr) {
            val = R.string.key_liveness_home_promptNoBacklighting_text;
        } else if (11 == curr) {
            val = R.string.key_liveness_home_promptFrontalFaceInBoundingBox_text;
        } else if (12 == curr) {
            val = R.string.key_liveness_home_promptNoEyesOcclusion_text;
        } else if (13 == curr) {
            val = R.string.key_liveness_home_promptNoMouthOcclusion_text;
        } else if (14 == curr) {
            val = R.string.key_liveness_home_promptStayStill_text;
        } else if (15 == curr) {
            // Code 15 returns a single space directly and skips the skin lookup.
            return " ";
        } else if (16 == curr) {
            val = R.string.key_livenessHomePromptMultiplayerText;
        }

        // The key resource's text is resolved to the skin's string id by SkinResources, and that id
        // is then loaded.
        return getResources().getString(SkinResources.get(this).getStringId(getString(val)));
    }

    /**
     * Null until onCreate has run createPresenter.
     */
    public P getPresenter() {
        return presenter;
    }

    /**
     * 加载viewdata
     */
    public abstract void initViews();

    /**
     * Gives code in this package the platform's default dialog creation, which the onCreateDialog
     * override below otherwise hides.
     */
    final Dialog onCreateDialogSuper(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // DisplayCutout and getDisplayCutout exist only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                // getRootWindowInsets may return null, so the cutout is read only when insets
                // exist.
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
                e.toString();
            }
            if (displayCutout != null) {
                displayCutout.toString();
            }
        }
    }

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    quitDialogBuilder = new QuitDialogBuilder(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prepareWindow();

		// set initial brightness
        applyScreenBrightness(255);

		// The subclass layout is set before initViews, which needs the inflated views.
		setContentView(getLayoutId());
		LivenessUtils.init(this);
        //隐藏虚拟导航栏
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // ScreenInfo is static and shared, so this block runs only while any of these values is
        // zero, normally on the first detection screen. For example, a 1080×2340 display at
        // density 3 gets margins of 90, 90, 150 and 120 px, a usable area of 900×2070, and a
        // notification bar height of 105.
        if (ScreenInfo.usableWidth == 0 || ScreenInfo.usableHeight == 0 || ScreenInfo.width == 0 || ScreenInfo.height == 0 || ScreenInfo.density == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            DisplayMetrics dm2 = new DisplayMetrics();
            // getRealMetrics includes the system bars, so width and height are the full panel;
            // screenWidth and screenHeight below come from the app's own display metrics.
            getWindowManager().getDefaultDisplay().getRealMetrics(dm2);
            ScreenInfo.width = dm2.widthPixels;
            ScreenInfo.height = dm2.heightPixels;
            ScreenInfo.density = dm.density;

            ScreenInfo.notificationBarHeight = (int) (35 * ScreenInfo.density);
            Logger.log("screen","mNotificationBarHeight =" + ScreenInfo.notificationBarHeight);

            Logger.log("screen","mWidth =" + ScreenInfo.width);
            Logger.log("screen","mHeight =" + ScreenInfo.height);

            ScreenInfo.screenWidth = dm.widthPixels;
            ScreenInfo.screenHeight = dm.heightPixels;
            Logger.log("screen","mScreenWidth =" + ScreenInfo.screenWidth);
            Logger.log("screen","mScreenHeight =" + ScreenInfo.screenHeight);


            ScreenInfo.marginLeft = 30 * ScreenInfo.density;
            ScreenInfo.marginRight = 30 * ScreenInfo.density;
            ScreenInfo.marginTop = 50 * ScreenInfo.density;
            ScreenInfo.marginBottom = 40 * ScreenInfo.density;

            // Usable area is taken from the full panel size minus the density-scaled margins.
            ScreenInfo.usableWidth = ScreenInfo.width - ScreenInfo.marginLeft - ScreenInfo.marginRight;
            ScreenInfo.usableHeight = ScreenInfo.height - ScreenInfo.marginTop - ScreenInfo.marginBottom;
        }

        //针对不同的皮肤加入样式不同，设置默认的
        initColorsAndSizes();

        // 日志埋点
        tracker = Tracker.Factory.DEFAULT;
        // 创建presenter
        presenter = createPresenter();
        // If attach fails, a failure event is tracked with empty strings and the activity
        // finishes. The return keeps initData, initViews and start from running.
        if (!presenter.attach(this)) {
            tracker.track(LivenessEvent.LIVENESS_FAILURE, "", "");
            finish();
            return;
        }
        initData();
        // 初始化view
        initViews();
        // Started last, after data and views are ready.
        presenter.start();
    }

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Dialog creation for this activity is handed to DialogHelper along with its id and
		// arguments.
		return DialogHelper.createDialog(this, id, args);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passing -1 gives brightness back to the system, again only in display mode 1.
		applyScreenBrightness(-1);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

    private void prepareWindow() {
    }
}

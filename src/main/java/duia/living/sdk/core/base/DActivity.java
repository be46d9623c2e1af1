/*
 * Abstract base activity that fixes the window setup, analytics reporting and logging shared by
 * its subclasses, which supply the layout id, click handling and the init hooks declared abstract
 * below. resetWindowTheme drops the title bar and enables content transitions, and onCreate makes
 * the status and navigation bars translucent. Once the window is attached, each regain of focus
 * hides the navigation bar in sticky immersive mode. Resume and pause report page start and end to
 * MobclickAgent under tag, and the log helpers forward to xlog with that tag.
 */
package duia.living.sdk.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.evdanix.tool_core.base.BaseActivity;
import com.evdanix.tool_core.base.BaseClickListener;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import duia.living.sdk.core.utils.NotchUtils;

public abstract class DActivity extends BaseActivity implements BaseClickListener {


    /**
     * 是否已经Attach到Window
     */
    public boolean ifAttachWindow = false;
    /**
     * 如果有刘海屏 oppo小米等
     */
    public boolean ifhasNotchScreen;
    private int flags;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void resetWindowTheme(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, otherwise
        // Android throws, so this has to run ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttachedToWindow runs after onCreate, so the notch result and the attach flag are only
        // available to later callbacks such as focus changes.
        ifhasNotchScreen = NotchUtils.hasNotchScreen(this);
        ifAttachWindow = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ifAttachWindow) {
            if (ifhasNotchScreen) {
            }
        }
        // These flags let the layout extend under the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can reset these UI visibility flags, for example when another window takes
        // focus, so they are reapplied on every focus gain. The attach check skips calls that
        // arrive before the window is attached.
        if (ifAttachWindow) {
            if (hasFocus) {
                //需要隐藏的View
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    @Override
    public abstract void onClick(View v);


    @Override
    @LayoutRes
    public abstract int getCreateViewLayoutId();

    @Override
    public abstract void initDataBeforeView();

    @Override
    public abstract void initView(View inflateView, Bundle savedInstanceState);

    @Override
    public abstract void findView(View inflateView, Bundle savedInstanceState);

    @Override
    public abstract void initListener();

    @Override
    public abstract void initDataAfterView();

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPause: it starts here after super.onResume and ends there
        // before MobclickAgent.onPause, both keyed by tag.
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    /**
     * Each log helper writes a null message as an empty string, so no null reaches xlog.
     */
    @Override
    protected void v(Object msg) {
        Log.v(tag, msg != null ? msg.toString() : "");
    }

    @Override
    protected void d(Object msg) {
        Log.d(tag, msg != null ? msg.toString() : "");
    }

    @Override
    protected void i(Object msg) {
        Log.i(tag, msg != null ? msg.toString() : "");
    }

    @Override
    protected void w(Object msg) {
        Log.w(tag, msg != null ? msg.toString() : "");

    }

    @Override
    protected void e(Object msg) {
        Log.e(tag, msg != null ? msg.toString() : "");

    }
}

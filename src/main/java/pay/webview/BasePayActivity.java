package pay.webview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evdanix.tool_core.helper.EventBusHelper;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the pay screens: the screen sets itself up in init(), gets a white status bar with dark
 * text, and hears the pay events while it lives.
 */
public abstract class BasePayActivity extends AppCompatActivity {

    protected ImmersionBar immersionBar;

    public abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initImmersionBar();
        EventBusHelper.register(this);
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}

package com.evdanix.ssx.lib_common.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavel.kace.AndroidExtensions;
import com.cytavel.kace.AndroidExtensionsImpl;
import com.cytavel.kace.ViewContainer;
import com.evdanix.ssx.lib_common.R;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity base of the SSX screens: sets the layout from getLayoutId, tints the status bar unless a
 * screen turns that off, then lets the screen make its view models and bind its views. Its lifecycle
 * is observable (RxAppCompatActivity), as the forum's fragments it hosts bind their requests to it.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements AndroidExtensions {
    private final AndroidExtensionsImpl androidExtensions = new AndroidExtensionsImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (isImmersionBarEnabled()) {
            initImmersionBar(R.color.white);
        }
        initViewModel();
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * Screens that draw under the status bar (splash, full-screen pages) return false.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar(@ColorRes int statusBarColor) {
        ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public void initViewModel() {
    }

    public void initView() {
    }

    @NonNull
    @Override
    public <T extends View> T findViewByIdCached(@NonNull ViewContainer owner, int id, @NonNull Class<T> viewClass) {
        return androidExtensions.findViewByIdCached(owner, id, viewClass);
    }
}

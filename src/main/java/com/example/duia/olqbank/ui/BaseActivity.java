/*
 * Base screen for the question bank. onCreate applies the theme id from ThemeHelper, and onResume
 * and onPause report page and session start and end to MobclickAgent under the local class name.
 * Helpers tint the status bar, show short toasts and manage a single progress dialog. Both dialog
 * methods and dismissProgressDialog share the progressDialog field: opening a new dialog first
 * closes the one being tracked, and dismissing clears the reference. showProgressDialog_SSX also
 * fills a text view with a caller message or a default text.
 */
package com.example.duia.olqbank.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.res.AppResources;
import com.example.duia.olqbank.prefs.StatusBarHelper;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {
    private InputMethodManager inputMethodManager;
    private ProgressDialog progressDialog;
    /**
     * Theme resource id chosen in onCreate; it stays 0 until onCreate has run.
     */
    public int themes;

    /**
     * Tinting is applied only when Build.BRAND is not exactly "Meizu" and the color string is
     * non-empty. Color.parseColor accepts forms such as "#RRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse. Status and navigation bar tinting are
     * both enabled, but only the status bar color is set.
     */
    protected void setStateBarBac(String bacColorHex) {
        if (!android.os.Build.BRAND.equals("Meizu")) {
            if (!TextUtils.isEmpty(bacColorHex)) {
                StatusBarHelper sbh = new StatusBarHelper(this);
                sbh.setStatusBarTintEnabled(true);
                sbh.setNavigationBarTintEnabled(true);
                sbh.setStatusBarTintColor(Color.parseColor(bacColorHex));
            }
        }

    }

    /**
     * 带进度的加载
     */
    protected void showProgressDialog() {
        // HOME and SEARCH events are consumed by returning true so the dialog ignores them. BACK
        // still falls through and closes the dialog, because the dialog is cancelable.
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        };
        // The dialog from an earlier call is closed first, so only one dialog is tracked and none
        // stays on screen without a reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this,
                AppResources.StyleRes.ActionSheetDialogStyle);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(keyListener);
        progressDialog.setCancelable(true);
        ProgressDialog numPro;
        if(!(progressDialog instanceof ProgressDialog)){
            progressDialog.show();
        }else {
            VdsAgent.showDialog(numPro=progressDialog);
        }
        // The custom layout is set after showing, so it replaces the layout the ProgressDialog
        // installs when it is first shown.
        progressDialog.setContentView(AppResources.LayoutIds.olqbank_progress_dialog);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showToast(String text) {
        Toast toast;
        if(!((toast = Toast.makeText(this, text, Toast.LENGTH_SHORT))instanceof Toast)){
            toast.show();
        }else {
            VdsAgent.showToast(toast);
        }
    }

    /**
     * The title bar is removed only when isShow is false. requestWindowFeature must run before any
     * content view is set, so call this early in a subclass's onCreate.
     */
    protected void setFullScreen(boolean isShow) {
        if (!isShow) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //判断当前的主题
        themes = new ThemeHelper(this).getThemeResId();
        // The theme is set before super.onCreate so the window and every view inflated later use
        // it.
        setTheme(themes);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
       super.onResume();
        // Each page start here pairs with the onPageEnd in onPause under the same local class
        // name.
        MobclickAgent.onPageStart(this.getLocalClassName());
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getLocalClassName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
    /**
     * 带进度的加载
     */
    public void showProgressDialog_SSX(String str) {
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        };
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Uses the MyDialog1 style and a different loading layout from showProgressDialog, but
        // manages the shared field the same way.
        progressDialog = new ProgressDialog(this,
                AppResources.StyleRes.MyDialog1);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(keyListener);
        progressDialog.setCancelable(true);
        ProgressDialog numPro;
        if(!(progressDialog instanceof ProgressDialog)){
            progressDialog.show();
        }else {
            VdsAgent.showDialog(numPro=progressDialog);
        }
        View view = View.inflate(this, AppResources.LayoutIds.dialog_loading_process, null);
        progressDialog.setContentView(view);
        // A null or empty message falls back to the default "加载中..." text in the tv_show view.
        if (str != null && !str.equals("")) {
            ((TextView) view.findViewById(AppResources.IdRes.tv_show)).setText(str);
        } else {
            ((TextView) view.findViewById(AppResources.IdRes.tv_show)).setText("加载中...");
        }

    }
}

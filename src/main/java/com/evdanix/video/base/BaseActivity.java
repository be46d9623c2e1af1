/*
 * Gives the app's activities a fixed start-up sequence, screen-size helpers, toast helpers and one
 * tracked loading dialog. onCreate first applies the window mode, then calls the five abstract
 * init hooks in a fixed order, logging the milliseconds each hook takes under the tag "videolog".
 * The progressDialog field holds at most one loading dialog. Each show method dismisses a dialog
 * that is still showing before creating a new one, and dismissProgressDialog and onDestroy close
 * whatever the field holds. Dialogs from createProgressDialog are not stored in the field, so the
 * caller must manage them.
 */
package com.evdanix.video.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.video.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

public abstract class BaseActivity extends RxFragmentActivity implements View.OnClickListener {
    /**
     * Set from getResources() in onCreate, so it is null until then.
     */
    protected Resources resources;
    public boolean isAllowFullScreen;
    /**
     * The single dialog shared by all the show methods, dismissProgressDialog and onDestroy; it is
     * null when no tracked dialog exists.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = this.getResources();
        // isAllowFullScreen 需在 onCreate 之前赋值，默认不全屏
        if (isAllowFullScreen) {
            // Window features must be requested before any content view is set, so this runs ahead
            // of setContentLayout.
            setFullScreen(true);
        } else {
            setFullScreen(false);
        }
        // Each hook is timed by reading the clock before it and logging the difference after it;
        // for example, a layout that takes 12 ms logs "layout12".
        long t = System.currentTimeMillis();
        // The hooks run in this order because views can only be found after the layout exists, and
        // listeners are attached to views created in initView.
        setContentLayout();
        Log.e("videolog", "layout" + String.valueOf(System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        initResources();
        Log.e("videolog", "res" + String.valueOf(System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        initView();
        Log.e("videolog", "view" + String.valueOf(System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        initOpration();
        Log.e("videolog", "op" + String.valueOf(System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        initListener();

    }

    /**
     * 设置Activity的内容布局文件
     */
    public abstract void setContentLayout();

    /**
     * 初始化资源
     */
    public abstract void initResources();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化操作方法
     */
    public abstract void initOpration();

    /**
     * 初始化控件监听事件
     */
    public abstract void initListener();

    /**
     * 获取屏幕宽度(单位像素px)
     */
    public int getScreenWidth() {
        // The metrics come from the default display at call time, so the width follows the current
        // orientation.
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        return dMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度(单位像素px)
     */
    public int getScreenHeight() {
        // As with the width, the value is in pixels and changes when the screen rotates.
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        return dMetrics.heightPixels;
    }

    /**
     * 设置全屏
     *
     * @param isFullScreen 是否全屏
     */
    public void setFullScreen(boolean isFullScreen) {
        //判断当前activity是否全屏显示
        if (isFullScreen) {
            // Both modes remove the title bar. Only the full-screen mode also hides the status bar
            // with FLAG_FULLSCREEN.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * 展示Toast
     *
     * @param content 提示内容
     */
    public void showToast(String content) {
        // Every toast helper builds a toast and shows it through VdsAgent rather than calling show
        // directly.
        VdsAgent.showToast(Toast.makeText(this, content, Toast.LENGTH_SHORT));
    }

    public void showToastLong(String content) {
        VdsAgent.showToast(Toast.makeText(this, content, Toast.LENGTH_LONG));
    }

    /**
     * 展示Toast
     *
     * @param resId 提示内容的资源id
     */
    public void showToast(int resId) {
        VdsAgent.showToast(Toast.makeText(this, resId, Toast.LENGTH_SHORT));
    }

    public void showToastLong(int resId) {
        VdsAgent.showToast(Toast.makeText(this, resId, Toast.LENGTH_LONG));
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity is torn down, so its
        // window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();

    }

    /**
     * 加载数据转圈
     */
    public void showProgressDialog() {
        // A dialog that is still showing is closed first, so the field never loses track of a
        // visible dialog it replaces.
        if (progressDialog != null && progressDialog.isShowing() && !(isFinishing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        try {
            // No dialog is shown once the activity is finishing. BadTokenException, raised when
            // the activity's window is no longer valid, is printed and the dialog stays hidden.
            if (progressDialog != null && !(isFinishing())) {
                VdsAgent.showDialog(progressDialog);

            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入加载提示语
     *
     * @param message 提示内容
     */
    public void showProgressDialog(String message) {
        // Same flow as the no-argument version, with the caller's message in place of the default
        // one.
        if (progressDialog != null && progressDialog.isShowing() && !(isFinishing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        try {
            if (progressDialog != null && !(isFinishing())) {
                VdsAgent.showDialog(progressDialog);

            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog_SSX(String message) {
        //拦截Home键和搜索键
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes HOME and SEARCH, so the dialog ignores them. Other keys
                // pass through, so BACK still cancels because the dialog is cancelable.
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        };
        if (progressDialog != null && progressDialog.isShowing() && !(isFinishing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // MyDialog styles the dialog. A touch outside does not cancel it, but the back key does.
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(keyListener);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !(isFinishing())) {
            VdsAgent.showDialog(progressDialog);
        }
        // The custom layout is set after the dialog is shown, because a ProgressDialog builds its
        // own layout when first shown and would replace an earlier content view.
        View view = View.inflate(this, R.layout.dialog_loading_process, null);
        progressDialog.setContentView(view);
        // A null or empty message falls back to the default loading text; any other message is
        // shown as given.
        if (message == null || message.equals("")) {
            TextView ssxID = (TextView) view.findViewById(R.id.tv_show);
            ssxID.setText("加载中...");
        } else {
            TextView ssxID = (TextView) view.findViewById(R.id.tv_show);
            ssxID.setText(message);
        }
    }

    /**
     * 加载数据转圈
     */
    public void showProgressDialog2() {
        //拦截Home键和搜索键
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        };
        if (progressDialog != null && progressDialog.isShowing() && !(isFinishing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(keyListener);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !(isFinishing())) {
            VdsAgent.showDialog(progressDialog);
        }
        // Same as showProgressDialog_SSX, but the text in the layout is left as the layout defines
        // it.
        View view = View.inflate(this, R.layout.dialog_loading_process, null);
        progressDialog.setContentView(view);
    }

    /**
     * 获取progressDialog
     *
     * @param message 提示内容
     * @return progressDialog
     */
    public ProgressDialog createProgressDialog(String message) {
        // This local variable hides the field, so the new dialog is neither shown nor tracked; the
        // caller owns it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * 结束加载数据转圈
     */
    public void dismissProgressDialog() {
        // The field is cleared only when its dialog is dismissed. A dialog that is hidden, or any
        // dialog while the activity is finishing, stays referenced.
        if (progressDialog != null && progressDialog.isShowing() && !(isFinishing())) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}

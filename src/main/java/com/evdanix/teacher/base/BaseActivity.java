/*
 * Serves as a base for activities: it fixes the order of setup and owns a single loading dialog.
 * onCreate caches resources, requests the no-title window feature, adds fullscreen flags when
 * fullScreen is set, and then calls the five abstract init hooks in a fixed order. progressDialog
 * is the one dialog they share. Both show methods dismiss a dialog that is showing before they
 * create a new one, and onDestroy dismisses it. The screen size helpers read the default display
 * metrics.
 */
package com.evdanix.teacher.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * BaseActivity 封装Activity的一些常用属性和方法
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	protected Resources resources;
	private ProgressDialog progressDialog;
    /**
     * onCreate reads this value, so a subclass must set it before super.onCreate runs, for example
     * in a field initializer.
     */
    public boolean fullScreen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 resources = getResources();
		// Window features must be requested before any content is set, which is why this comes
		// before initView.
		if (this.fullScreen) {
			applyFullScreen(true);
		} else {
			applyFullScreen(false);
		}
		//初始化UI
		initView();
		//初始化数据
		initData();
		//事件监听
		initListeners();
		//presenter
		initPresenter();
		//开始下一步操作
		initExtras();

	}


    /**
     * Returns the pixel width the default display reports through getMetrics; getScreenHeight does
     * the same for the height.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Both branches remove the title bar, and only true adds FLAG_FULLSCREEN.
     */
    public void applyFullScreen(boolean state) {
        if (state) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still showing when the activity ends.
        dismissLoadingDialog();
    }

    /**
	 * 展示模糊 dialog
	 */
	public void showLoadingDialog() {
		// A dialog that exists but is no longer showing is not dismissed; it is simply replaced by
		// the new one.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(BaseActivity.this);
		progressDialog.setMessage("加载中...");
		// If showing fails with BadTokenException, the trace is printed and the dialog remains
		// unshown.
		try {
			VdsAgent.showDialog(progressDialog);
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
    /**
     * 展示带文字的dialog
     * @param str
     */
    public void showLoadingDialogWithMessage(String str){
        /*dialog按键监听*/
        DialogInterface.OnKeyListener dialogDismissListener = new DialogInterface.OnKeyListener() {
            // Only Home and Search are consumed. Back passes through, and setCancelable(true) lets
            // it cancel the dialog.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截Home和Search按键
                return keyCode==KeyEvent.KEYCODE_HOME || keyCode==KeyEvent.KEYCODE_SEARCH;
            }
        };

        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this,R.style.MyDialog1);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(dialogDismissListener);
        progressDialog.setCancelable(true);
        VdsAgent.showDialog(progressDialog);
        View inflate = View.inflate(this,R.layout.dialog_loading_process,null);
        progressDialog.setContentView(inflate);
        // A null or empty message falls back to "加载中..." in the tv_show text of the custom layout.
        if (str==null||str.equals("")) {
            ((TextView)inflate.findViewById(R.id.tv_show)).setText("加载中...");
        }else {

            ((TextView)inflate.findViewById(R.id.tv_show)).setText(str);
        }

    }

    /**
     * 取消弹窗
     */
    public void dismissLoadingDialog(){
        // The field is cleared only when the dialog was showing, so a dialog that was already
        // closed stays referenced until it is replaced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


	/**
	 * 初始化View
	 */
	public abstract void initView();

	/**
	 * 初始化Data
	 */
	public abstract void initData();

	/**
	 * 初始化Listeners
	 */
	public abstract void initListeners();
	/**
	 * 初始化Presenter
	 */
	public abstract void initPresenter();
	/**
	 * 初始化Extras
	 */
	public abstract void initExtras();

}

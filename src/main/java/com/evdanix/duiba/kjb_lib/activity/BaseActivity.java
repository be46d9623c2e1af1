/*
 * Supplies the shared base for the library's activities. On creation it refuses to start when
 * KjbHelper.isOtherApp is true and no init info is stored. It also offers helpers for a reusable
 * loading dialog, toasts, title removal and screen size. Subclasses register xUtils HttpHandlers
 * and Retrofit Calls as they start requests, and onDestroy cancels each registered one still
 * running and dismisses the loading dialog. A touch that reaches the activity itself hides the
 * soft keyboard.
 */
package com.evdanix.duiba.kjb_lib.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.db.InitInfoDao;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Holds the application context, not the activity, so a Dialog cannot be built from it;
     * showProgressDialog uses BaseActivity.this instead.
     */
    protected Context context;
    /**
     * Created on the first showProgressDialog and then reused for the activity's lifetime.
     */
    private Dialog progressDialog;
    protected List<HttpHandler> httpHandlers;
    protected List<Call> retrofitCall;

    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // The check runs after super.onCreate, so the exception aborts the launch before any
        // subclass code after its own super call runs.
        if(KjbHelper.isOtherApp(context) && InitInfoDao.findInitInfo(context) == null)
            throw new IllegalStateException("kjb is not init!");
    }

    /**
     * 仅在魅族设备上输出日志
     */
    protected void setStateBarBac(String color) {
        if (android.os.Build.BRAND.equals("Meizu")) {
            Log.e("android.os.Build.BRAND", "Meizu");
        }
    }

    /**
     * onTouch隐藏软件盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The manager is fetched on the first touch and cached for later ones.
        if(inputMethodManager==null){
            inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the keyboard while taps on an input field keep it open.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // With nothing focused there is no window token to hide from, so the keyboard is left
            // alone.
            if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    /***
     * loading
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the search and home keys inside the dialog; back is
                    // not consumed and, since the dialog is cancelable, closes it.
                    if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    }
                    return false;
                }
            };
            // A Dialog needs an activity window, hence BaseActivity.this rather than the context
            // field.
            progressDialog = new Dialog(BaseActivity.this, KjbLibResource.StyleRes.KjbLibActionSheetDialogStyle);
            // Touches outside the dialog do not close it, but the back key does because
            // setCancelable is true.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnKeyListener(keyListener);
            progressDialog.setCancelable(true);
            progressDialog.setContentView(KjbLibResource.LayoutRes2.kjb_lib_dialog_loading_process);
        }
        // Showing can fail once the activity is finishing; the exception is printed and ignored,
        // and a dialog already visible is not shown again.
        try {
            if (!progressDialog.isShowing()) {
                VdsAgent.showDialog(progressDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden; errors from dismiss
        // are printed and ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示toast
     *
     */
    protected void showToast(String text) {
        // Uses the application context so the toast holds no reference to the activity.
        VdsAgent.showToast(Toast.makeText(getApplicationContext(), text,
                Toast.LENGTH_SHORT));

    }

    /**
     * enable 为 false 时去掉标题栏
     *
     * @param enable
     */
    protected void setFullScreen(boolean enable) {
        // requestWindowFeature must run before setContentView, so this belongs early in onCreate;
        // passing true does nothing.
        if (!enable) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

    }

    /**
     * 获取屏幕 宽度
     *
     * @return width
     */
    protected int getScreenWidth()
    {
        // Reads the default display's metrics in pixels on every call with nothing cached, so a
        // rotation is reflected on the next call.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;

    }
    /**
     * 获取屏幕 高度
     *
     * @return height
     */
    protected int getScreenHeight()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public void addHttpHandler(HttpHandler httpHandler){
        // The list is created on the first registration, and handlers stay registered until
        // onDestroy.
        if(httpHandlers == null){
            httpHandlers = new ArrayList<HttpHandler>();
        }
        httpHandlers.add(httpHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Retrofit calls are cancelled first, then the dialog is dismissed, then each xUtils
        // handler that is neither null nor already cancelled is cancelled; the lists themselves
        // are not emptied.
        cancelRetrofitCall();
        dismissProgressDialog();
        if(httpHandlers != null && httpHandlers.size() > 0){
            for (HttpHandler httpHandler : httpHandlers){
                if(httpHandler != null && !httpHandler.isCancelled()){
                    httpHandler.cancel();
                }
            }
        }
    }

    public void addRetrofitCall(Call call){
        // Null calls are dropped here, whereas addHttpHandler stores nulls and relies on the null
        // check in onDestroy.
        if(call != null){
            if(retrofitCall == null){
                retrofitCall = new ArrayList<>();
            }
            retrofitCall.add(call);
        }
    }

    protected void cancelRetrofitCall(){
        // An unset or empty list does nothing, and calls already cancelled are skipped.
        if(retrofitCall != null && retrofitCall.size() > 0){
            for (Call call : retrofitCall){
                if(call != null && !call.isCanceled()){
                    call.cancel();
                }
            }
        }
    }
}

/*
 * Common base for the library's fragments. On attach it keeps the application context and the host
 * as a BaseActivity. It collects in-flight xUtils HttpHandler and Retrofit Call requests and
 * cancels them all in onDestroy. It also offers screen-size and toast helpers that use the stored
 * context, and forwards hidden, pause, resume and visibility changes to the GrowingIO VdsAgent.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.http.HttpHandler;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Instrumented
@NBSInstrumented
public class BaseFragmentObject extends Fragment {

    public Context context;

    protected List<HttpHandler> httpHandlers;

    protected List<Call> retrofitCall;

    /**
     * Set in onAttach by casting the host, so every hosting activity must extend BaseActivity.
     */
    public BaseActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is kept rather than the activity. The screen-size and toast
        // helpers depend on it, so they work only after this has run.
        this.context = activity.getApplicationContext();
        this.activity= (BaseActivity) activity;
        Log.e("Fragment","BaseFragmentObject onAttach");
    }

    /**
     * The list is created on first use. A handler added twice is cancelled only once, because
     * handlers that are already cancelled are skipped.
     */
    public void addHttpHandler(HttpHandler httpHandler){
        if(httpHandlers == null){
            httpHandlers = new ArrayList<HttpHandler>();
        }
        httpHandlers.add(httpHandler);
    }
    public void addRetrofitCall(Call call){
        if(retrofitCall==null){
            retrofitCall = new ArrayList<>();
        }
        retrofitCall.add(call);
    }

    /**
     * retrofit call cancel
     */
    protected void cancelRetrofitCall(){
        if(retrofitCall!=null){
            if(retrofitCall.size()>0){
                for (Call call:retrofitCall) {
                    if(call!=null&&!call.isCanceled()){
                        call.cancel();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both request lists are cancelled here, after the base class's destroy. Handlers follow
        // the same skip-if-cancelled rule as calls.
        cancelRetrofitCall();
        if(httpHandlers != null) {
            if(httpHandlers.size() > 0) {
                for(HttpHandler httpHandler:httpHandlers) {
                    if(httpHandler != null) {
                        if(!httpHandler.isCancelled()) {
                            httpHandler.cancel();
                        }
                    }
                }
            }
        }
    }

    protected int getScreenWidth(){
        DisplayMetrics outMetrics = new DisplayMetrics();;
        // Reads the default display's metrics through the stored context and returns widthPixels,
        // for example 1080 when the metrics report 1080x1920.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    protected int getScreenHeight(){
        DisplayMetrics outMetrics = new DisplayMetrics();;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    protected void showToast(String msg){
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is passed to VdsAgent after the framework call. The pause, resume and
        // visibility-hint overrides below do the same.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }




}

/*
 * Loading overlay with a spinning image and a close button; pressing close posts an
 * EventShuttingSDKMsg(true) on the default EventBus and then finishes the hosting activity. Only
 * the attribute constructor inflates the layout and starts the rotation, which is cancelled on
 * detach.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.EventShuttingSDKMsg;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * 类描述：直播页面关闭控件
 */
public class DuiaSDKLoadingView extends RelativeLayout{
    private ImageView loadinganim,close_loading;
    private Animation mZlAnim;

    public DuiaSDKLoadingView(Context context) {
        super(context);
    }

    public DuiaSDKLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_loading_view,this);
        loadinganim = (ImageView) findViewById(LivingRes.Id2.loadinganim);
        close_loading = (ImageView) findViewById(LivingRes.Id2.close_loading);
        // The rotation animation is loaded and started during construction, not on attach, so it
        // runs from the moment the view is inflated.
        mZlAnim = AnimationUtils.loadAnimation(context,LivingRes.Anim.loading_rotate);
        close_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Hooks for the two tracking agents wrap the click body, entering before it and
                // exiting after it.
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Posting before finish lets subscribers react to the close while the activity is
                // still alive.
                EventBus.getDefault().post(new EventShuttingSDKMsg(true));
                ((Activity)context).finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        loadinganim.setAnimation(mZlAnim);
        mZlAnim.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation once the view leaves the window.
        mZlAnim.cancel();
    }

}

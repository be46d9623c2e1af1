/*
 * A horizontal bar shown while the mic is connected: it inflates a layout with a wave image, a mic
 * icon and a chronometer, starts the timer on creation and forwards clicks on the mic icon to a
 * listener. Only the one-argument constructor inflates the layout and finds the children. The
 * setStartCount, setWaveAnim and visibility methods therefore need a view built that way. The host
 * must set DuiaSDKMackBarInterface before the icon can be clicked.
 */
package com.evdanix.living_sdk.living.ui.living.component.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/******
 * 带有麦克风的横向布局
 */

public class DuiaSDKMackBarView extends RelativeLayout implements View.OnClickListener {


    public DuiaSDKMackBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LivingRes.Layout2.living_audio_wave, this);
        initView();

    }

    public DuiaSDKMackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DuiaSDKMackBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private LinearLayout living_wave;
    private ImageView ic_mic;
    private ImageView iv_wave;
    private Chronometer tv_mic_time;


    private void initView() {
        living_wave = (LinearLayout) findViewById(LivingRes.Id2.living_wave);
        ic_mic = (ImageView) findViewById(LivingRes.Id2.ic_mic);
        iv_wave = (ImageView) findViewById(LivingRes.Id2.iv_wave);
        tv_mic_time = (Chronometer) findViewById(LivingRes.Id2.tv_mic_time);
        ic_mic.setOnClickListener(this);
        setStartCount();
    }

    public void setStartCount() {
        living_wave.setVisibility(VISIBLE);
        // Setting the base to the current elapsed time makes the display count up from zero on
        // each call; "%s" shows the bare elapsed time.
        tv_mic_time.setBase(SystemClock.elapsedRealtime());
        tv_mic_time.setFormat("%s");
        tv_mic_time.start();
    }

    /**
     * A positive tag starts the living_waving frame animation; zero or negative stops it and swaps
     * in the still living_volume_0 image. The animation background is set first on every call so
     * that the cast to AnimationDrawable holds even after a previous call left the still image.
     */
    public void setWaveAnim(int tag) {
        iv_wave.setBackgroundResource(LivingRes.Drawable2.living_waving);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_wave.getBackground();
        if (tag > 0) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            iv_wave.setBackgroundResource(LivingRes.Drawable2.living_volume_0);
        }

    }

    public interface DuiaSDKMackBarInterface {
        void btnMackBar(View view);
    }

    public void setDuiaSDKMackBarInterface(DuiaSDKMackBarInterface duiaSDKMackBarInterface1) {
        mackBarInterface = duiaSDKMackBarInterface1;
    }

    public DuiaSDKMackBarInterface mackBarInterface;

    public ImageView getIv_wave() {
        return iv_wave;
    }

    public void setIv_wave(ImageView iv_wave) {
        this.iv_wave = iv_wave;
    }

    public Chronometer getTv_mic_time() {
        return tv_mic_time;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Both tracing hooks run before dispatch, and onClickEventExit closes the trace after it.
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == LivingRes.Id2.ic_mic) {
            // The icon view itself is passed on; CmackCommand takes the dialog's Activity from its
            // context.
            mackBarInterface.btnMackBar(ic_mic);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void visibleLiving_wave() {
        living_wave.setVisibility(VISIBLE);
    }

    public void goneLiving_wave() {
        living_wave.setVisibility(GONE);
    }


}

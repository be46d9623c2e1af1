/*
 * Loading screen shown on first entry to a live session. The background drawable is set only while
 * the view is attached and cleared on detach, so the view holds no reference to it while not
 * shown. Only the one-argument constructor inflates the layout and finds the background container.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;

/**
 * 类描述：直播第一次进入的 加载界面
 */
public class DuiaSDKPlayLoadingView extends RelativeLayout {
    private RelativeLayout rl_loading_bg;
    private View tempView;
    private AnimationDrawable animationDrawable;
    private Context context;


    public DuiaSDKPlayLoadingView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_load_view, this);
        rl_loading_bg = (RelativeLayout) findViewById(LivingRes.Id2.rl_loading_bg);
    }

    public DuiaSDKPlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rl_loading_bg.setBackgroundResource(LivingRes.Drawable2.duia_ppt_loading);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resource id 0 removes the background, releasing the drawable.
        rl_loading_bg.setBackgroundResource(0);
    }
}

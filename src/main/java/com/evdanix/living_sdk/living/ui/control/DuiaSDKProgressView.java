/*
 * Central progress indicator whose style comes from the action string given at construction. On
 * attach it registers with the default EventBus and shows either the pen frame animation or the
 * circle progress layout, remembering the shown one in tempView. Type-12 bus messages then hide or
 * show tempView. Detach stops the animation, unregisters and drops the view references.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;

import de.greenrobot.event.EventBus;

/**
 * 类描述：直播中间进度条类
 */
public class DuiaSDKProgressView extends RelativeLayout{
    private RelativeLayout living_loading_bg;
    private View tempView;
    private AnimationDrawable animationDrawable;
    private EventBus eventBus;
    private ImageView chat_loading;
    private Context context;
    private LinearLayout progressBar_Duia;
    private String action;


    /**
     * The action is only stored here and is read in onAttachedToWindow.
     */
    public DuiaSDKProgressView(Context context,String progressAction) {
        super(context);
        this.context = context;
        this.action = progressAction;
        LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_other_view,this);
        living_loading_bg = (RelativeLayout)findViewById(LivingRes.Id2.living_loading_bg);
        chat_loading = (ImageView)findViewById(LivingRes.Id2.chat_loading);
        progressBar_Duia = (LinearLayout)findViewById(LivingRes.Id2.progressBar_Duia);
    }

    public DuiaSDKProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Looked up again because onDetachedFromWindow nulls these fields, so a re-attached view
        // still finds them.
        living_loading_bg = (RelativeLayout)findViewById(LivingRes.Id2.living_loading_bg);
        progressBar_Duia = (LinearLayout)findViewById(LivingRes.Id2.progressBar_Duia);

        // "PEN" is checked first, so an action containing both words shows the pen style. An empty
        // action or one with neither word shows nothing and leaves tempView null, so bus messages
        // are then ignored.
        if(!TextUtils.isEmpty(action)){
            if(action.contains("PEN")){
                living_loading_bg.setVisibility(VISIBLE);
                // Assumes the image's drawable is an AnimationDrawable; otherwise the cast throws.
                animationDrawable = (AnimationDrawable) chat_loading.getDrawable();
                animationDrawable.start();
                tempView = living_loading_bg;
            }else if(action.contains("CIRCLE")){
              progressBar_Duia.setVisibility(VISIBLE);
                tempView = progressBar_Duia;
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        if (eventBus != null) {
            eventBus.unregister(this);
        }
        animationDrawable = null;
        living_loading_bg = null;
        tempView = null;
        progressBar_Duia = null;
    }

    public void onEventMainThread(EventDuiaSDKMsg eventMsg){
        // Only String payloads of type 12 act, and only once attach has chosen a view to toggle.
        if(eventMsg.getType() == 12 && eventMsg.getNeed() instanceof String && tempView != null){
            if(((String) eventMsg.getNeed()).equals("gone")){
                tempView.setVisibility(GONE);
            }else if(((String) eventMsg.getNeed()).equals("visible")){
                tempView.setVisibility(VISIBLE);
            }
        }
    }
}

/*
 * Shows the live online-people row and the floating-heart animation, driven by bus messages and
 * network changes. On attach it registers with the default EventBus and a connectivity broadcast
 * receiver, then starts the PeriscopeLayout with the people-count text. Type-11 bus messages add
 * hearts, end playback or change visibility. Connectivity broadcasts pause or resume the
 * animation. On detach the same registrations are undone and the PeriscopeLayout is destroyed.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.LivingUtils;
import com.evdanix.living_sdk.living.View.PeriscopeLayout;

import de.greenrobot.event.EventBus;

/**
 * 类描述：在线人数与飘心控件
 */
public class DuiaSDKCountView extends RelativeLayout {
    /**
     * Kept because the broadcast receiver is registered and unregistered through this activity, so
     * both calls use the same context.
     */
    Activity activity;

    /** 广播 */
    private NetRecevier myReceiver;

    /** 事件 */
    private EventBus eventBus;

    /**飘心主控件*/
    private PeriscopeLayout mPeriscopeLayout;

    private RelativeLayout rl_renshu;
    private TextView li_renshu_txt;


    public DuiaSDKCountView(Activity context) {
        super(context);
        activity = context;

        // Inflating with this as parent makes the lookups below search the inflated children.
        LayoutInflater.from(context).inflate(LivingRes.Layout2.count_people_view_layout,this);
        mPeriscopeLayout = (PeriscopeLayout) findViewById(LivingRes.Id2.periscope);
        li_renshu_txt = (TextView) findViewById(LivingRes.Id2.li_renshu_txt);
        rl_renshu = (RelativeLayout) findViewById(LivingRes.Id2.li_renshu);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        eventBus = EventBus.getDefault();
        // Paired with the unregister in onDetachedFromWindow, so a view that is detached and
        // attached again is registered once each time.
        eventBus.register(this);

        //开启广播收集网络情况
        init();

        //开始播放
        mPeriscopeLayout.startPlay(li_renshu_txt,false);
    }


    private void init() {
        ConnectivityManager cwjManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        cwjManager.getActiveNetworkInfo();

        // The receiver fires on each connectivity change; a new receiver is made on every attach
        // and is unregistered through the same activity on detach.
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new NetRecevier();
        activity.registerReceiver(myReceiver, mFilter);
    }



    /**
     * Same call the network receiver makes when the connection drops.
     */
    public void pause(){
        mPeriscopeLayout.pausePlay();
    }

    public void resume(){
        mPeriscopeLayout.resumePlay();
    }
    @Deprecated
    public void end(){
        mPeriscopeLayout.stopPlay(li_renshu_txt);
    }

    /**
     * Also reached when a type-11 message carries a Boolean, whatever its value.
     */
    public void endVideo(){
        mPeriscopeLayout.reduce2over(true);
    }

    public void addHeart(int heart){
        mPeriscopeLayout.addHeart(heart);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (eventBus != null) {
            eventBus.unregister(this);
        }

        // Must use the activity the receiver was registered on, or unregistering fails.
        if (myReceiver != null){
            activity.unregisterReceiver(myReceiver);
        }

        if(mPeriscopeLayout != null){
            mPeriscopeLayout.destroyPlay();
        }
    }


    /**
     * Only type 11 is handled, and the payload's class picks the action. An Integer is passed to
     * addHeart, and a Boolean of either value calls endVideo. The String "gone" or "visible"
     * toggles the whole view, "hidePeople" hides only the people row, and any other string is
     * ignored.
     */
    public void onEventMainThread(EventDuiaSDKMsg eventMsg){
        if(eventMsg.getType() == 11){

            if(eventMsg.getNeed() instanceof Integer){
                addHeart((Integer) eventMsg.getNeed());
            }

         if(eventMsg.getNeed() instanceof Boolean){
                endVideo();
            }

            if(eventMsg.getNeed() instanceof String){
                if(((String) eventMsg.getNeed()).equals("gone")){
                    setVisibility(GONE);
                }else if(((String) eventMsg.getNeed()).equals("visible")){
                    setVisibility(VISIBLE);
                }else if(((String) eventMsg.getNeed()).equals("hidePeople")){
                    rl_renshu.setVisibility(GONE);
                }
            }
        }
    }


    /**
     * 网络变化的广播
     */
    private class NetRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the actual state instead of reading the intent extras, so any connectivity
            // broadcast maps to resume or pause.
            boolean isConnected = LivingUtils.hasNetWorkConection(context);
            if(isConnected){
                mPeriscopeLayout.resumePlay();
            }else{
                mPeriscopeLayout.pausePlay();
            }
        }
    }
}

/*
 * Adds the main-component behaviour on top of DuiaCastPlayerKit: a mic bar shown while the mic is
 * open, audio levels drawn on that bar, invite answers that open or close the mic, and swapping
 * the doc and video between containers. The constructor registers the kit as its own component
 * interface, so base playerAudioLevel calls land in playerAudioWave. Because it overrides
 * itsTimeToDo, both its own 3 s timer and the base class's PPT timer end in the buffer-cover
 * removal defined here.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKBufferView;
import com.evdanix.living_sdk.living.ui.control.click.ClickExport;
import com.evdanix.living_sdk.living.ui.living.component.CmackCommand;
import com.evdanix.living_sdk.living.ui.living.component.view.DuiaSDKMackBarView;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.util.TimeCount;

/**
 * 功能描述： 对内部播放类功能封装
 */

public class DuiaCastPlayerKitExpand extends DuiaCastPlayerKit
        implements
        DuiaPlayerInterface.IPlayerMainComponentInterface,
        TimeCount.onTimeListener
{

    /**
     * Non-null only while the bar is attached to MainContainer's parent; playerAudioWave relies on
     * this.
     */
    private DuiaSDKMackBarView mackBarView;


    public DuiaCastPlayerKitExpand(Context context) {
        super(context);
        setIPlayerComponentInterface(this);
    }

    /**
     * 申请举手
     */
    @Override
    public void playerHandup(boolean isHand,boolean isCancel) {
        // With isCancel true the request is also answered with playerInviteAck(1,false). Through
        // the override below, that call also closes the mic and removes the bar.
        super.playerHandup(isHand);
        if(isCancel)playerInviteAck(1,false);
    }


    /**
     * 申请开麦
     */
    @Override
    public void playerOpenMic(boolean isOpen) {
        super.playerOpenMic(isOpen);
        // Opening the mic builds a new bar on the UI thread, switches the control view's mike icon
        // to js_status2 and adds the bar to MainContainer's parent at the bottom. The rule
        // argument is child 0's id, or RelativeLayout.TRUE when MainContainer is empty.
        if(isOpen)
        {
            ((Activity)MainContainer.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mackBarView = new DuiaSDKMackBarView(MainContainer.getContext());
                    mackBarView.setDuiaSDKMackBarInterface(CmackCommand.cmackCommand);
                    ClickExport.getInstance(CmackCommand.cmackCommand);
                    ClickExport.changeViewKit(controlView.getLiving_mike(),LivingRes.Drawable2.js_status2);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,MainContainer.getChildCount() > 0 ? MainContainer.getChildAt(0).getId() : RelativeLayout.TRUE);
                    ((ViewGroup)MainContainer.getParent()).addView(mackBarView,layoutParams);
                }
            });

        }else {
                ((Activity)MainContainer.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removal happens only when a bar exists and the parent has at least three
                        // children; the bar is taken to be at index 2. The mike icon then goes
                        // back to js_status0.
                        if(mackBarView!=null && ((ViewGroup)MainContainer.getParent()).getChildCount()>=3){

                            ClickExport.getInstance(CmackCommand.cmackCommand);
                            ClickExport.changeViewKit(controlView.getLiving_mike(),LivingRes.Drawable2.js_status0);
                            ((ViewGroup)MainContainer.getParent()).removeViewAt(2);
                            mackBarView = null;
                        }
                    }
                });
        }
    }
    /**
     * 音频波形图
     *
     * @param talkerVolume
     */

    @Override
    public void playerAudioWave(final int talkerVolume) {


        // Levels that arrive while no bar is shown are dropped.
        if(mackBarView!=null){
                    mackBarView.setWaveAnim(talkerVolume);


        }
    }

    /**
     * 邀请回应
     *
     * @param id
     * @param isAck
     */
    @Override
    public void playerInviteAck(int id, boolean isAck) {
        // The answer is sent to the SDK first, and then the mic is opened when accepted or closed
        // when declined, using the same flag.
        super.playerInviteAck(id, isAck);
        //同意回应后开麦
        playerOpenMic(isAck);
    }
    //计时启动关闭事件
    private void countHiden(int finishType){
        // The cover stays for 3000 ms, one second longer than in the base class.
        timeCount = new TimeCount(3*1000,1000);
        timeCount.setOnTimeFinish(this,finishType);
        timeCount.start();
    }

    @Override
    public void itsTimeToDo(final int type) {
        //清理显示view
        if(MainContainer.getChildCount() > 0 && MainContainer.getChildAt(MainContainer.getChildCount() - 1) instanceof DuiaSDKBufferView)MainContainer.removeViewAt(MainContainer.getChildCount() - 1);
        timeCount = null;

    }
    @Override
    public void playerMainDoc(){
        // Clears both containers, then puts docView in MainContainer with a fresh cover over it
        // that is hidden after 3 s, and moves videoCasting into AuxiliaryContainer.
        super.playerChange();
        if (docView != null)
        {
            MainContainer.addView(docView);
        }
        //添加遮盖view
        MainContainer.addView(new DuiaSDKBufferView(context));
        //隐藏遮盖
        countHiden(2);

        if (videoCasting != null)
            AuxiliaryContainer.addView(videoCasting);
    }
    @Override
    public void playerMainVideo(){
        // The reverse swap puts video in MainContainer and doc in AuxiliaryContainer, with no
        // cover and no timer.
        super.playerChange();
        if (videoCasting != null)
            MainContainer.addView(videoCasting);
        if (docView != null)
            AuxiliaryContainer.addView(docView);
    }
}

/*
 * Decides which control implementation a live player uses and sizes the player's root view.
 * produceImpl checks the action string for "removePPT" and "removeMack" and returns one of four
 * implementations. configureImpl makes the root view full screen when skinModle is 2, and
 * otherwise shows and resets the PPT view and gives the root a 16:10 height.
 */
package com.evdanix.living_sdk.living.ui.control.click;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.living_sdk.living.LivingUtils;
import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.impl.DuiaSDKAllImpl;
import com.evdanix.living_sdk.living.ui.control.impl.DuiaSDKBaseImpl;
import com.evdanix.living_sdk.living.ui.control.impl.DuiaSDKCommonImpl;
import com.evdanix.living_sdk.living.ui.control.impl.DuiaSDKNoPPTImpl;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

/**
 * 类描述：选择显示
 */
public class DuiaChooseInterface implements DuiaLivingInterface.IDuiaChooseProvider {
    private String decisionAction;

    public DuiaChooseInterface(String action) {
        this.decisionAction = action;
    }

    @Override
    public DuiaSDKControlView.DuiaSDKControlInterface produceImpl(Activity activity,
                                               DuiaPlayerInterface.IPlayerComponentInterface mPlayerComponent,
                                               CustomGSPPT mGsppt,int skinModle) {
        // Both flags are tested before either alone, because each single-flag branch below would
        // also match. Both gives the base implementation built from only the activity and PPT,
        // removePPT alone gives NoPPT, removeMack alone gives Common, and neither gives All.
        if(decisionAction.contains("removePPT") && decisionAction.contains("removeMack")){
            return new DuiaSDKBaseImpl(activity,mGsppt);
        }else if(decisionAction.contains("removePPT")){
            return new DuiaSDKNoPPTImpl(activity, mPlayerComponent,skinModle,mGsppt);
        }else if(decisionAction.contains("removeMack")){
            return new DuiaSDKCommonImpl(activity, mPlayerComponent,mGsppt);
        }else{
            return new DuiaSDKAllImpl(activity, mPlayerComponent,mGsppt,skinModle);
        }
    }

    /**
     * The decisionAction parameter hides the field, so this method uses the caller's string, not
     * the one given to the constructor.
     */
    public void configureImpl(Activity activity, int skinModle, ViewGroup rootview, CustomGSPPT mGsppt,String decisionAction,int initPptModle) {
        ViewGroup.LayoutParams maxLayoutParams = null;
        ViewGroup.LayoutParams minLayoutParams = null;
        if(skinModle == 2){
            //全屏
            if(maxLayoutParams == null) {
                String giveName = Build.BRAND;
                // For two device brands, matched case-insensitively, the width comes from
                // LivingUtils.getDpi(activity, 0) instead of the display width.
                int gScreenWidth = !giveName.equalsIgnoreCase("Meizu") && !giveName.equalsIgnoreCase("oppo") ?
                        activity.getWindow().getWindowManager().getDefaultDisplay().getWidth():
                        LivingUtils.getDpi(activity, 0);
                int gScreenHeight = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
                // Edits the root view's existing LayoutParams in place and then reapplies them, so
                // the root must already have LayoutParams.
                maxLayoutParams = rootview.getLayoutParams();
                maxLayoutParams.width = gScreenWidth;
                maxLayoutParams.height = gScreenHeight;
            }
            rootview.setLayoutParams(maxLayoutParams);
        }else{
            // The PPT view is shown and reset to initPptModle only when it exists and the action
            // is non-null and lacks "zmgx".
            if (mGsppt != null && decisionAction != null && !decisionAction.contains("zmgx")) {
                mGsppt.getGsviewgroup_small().setVisibility(View.VISIBLE);
                mGsppt.setVisibility(View.VISIBLE);
                mGsppt.reset(initPptModle);
            }

            //竖屏
            if(minLayoutParams == null) {
                int gScreenWidth = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
                minLayoutParams = rootview.getLayoutParams();
                minLayoutParams.width = gScreenWidth;
                // For a width of 1080, 1080 * 10 / 16 gives a height of 675; the integer division
                // runs before Math.ceil.
                minLayoutParams.height = (int) Math.ceil(gScreenWidth * 10 / 16);
            }
            rootview.setLayoutParams(minLayoutParams);
        }
    }
}

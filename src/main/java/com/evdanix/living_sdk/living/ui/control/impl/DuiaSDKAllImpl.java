/*
 * Adds the mic button to the PPT switch controls it inherits, so one object answers back, full
 * screen, the PPT switch and the mic.
 */
package com.evdanix.living_sdk.living.ui.control.impl;

import android.app.Activity;
import android.view.View;

import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.living.component.CmackCommand;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

/**
 * All controls: the PPT switch and the mic.
 */
public class DuiaSDKAllImpl extends DuiaSDKCommonImpl implements DuiaSDKControlView.DuiaSDKAllInterface {
    protected int skinModle;

    public DuiaSDKAllImpl(Activity activity, DuiaPlayerInterface.IPlayerComponentInterface playerComponent, CustomGSPPT gsppt, int skinModle) {
        super(activity, playerComponent, gsppt);
        this.skinModle = skinModle;
    }

    @Override
    public void btnMack(View view) {
        // Passes this activity and player component to CmackCommand.getInstance and calls
        // clickStatusInit with the tapped view. The mic state logic therefore lives in that
        // command, not in this class.
        CmackCommand.getInstance(activity, playerComponent).clickStatusInit(view);
    }
}

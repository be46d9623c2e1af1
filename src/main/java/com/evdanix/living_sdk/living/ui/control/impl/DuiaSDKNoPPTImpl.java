/*
 * A mic-only control set. Back and full screen come from DuiaSDKBaseImpl, and the mic button is
 * handed to CmackCommand together with this activity and player component.
 */
package com.evdanix.living_sdk.living.ui.control.impl;

import android.app.Activity;
import android.view.View;

import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.living.component.CmackCommand;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

/**
 * Controls with the mic and no PPT switch: the mic button goes through the mic command.
 */
public class DuiaSDKNoPPTImpl extends DuiaSDKBaseImpl implements DuiaSDKControlView.DuiaSDKPPTControlInterface {
    /**
     * Held here rather than inherited, because DuiaSDKBaseImpl keeps no player component.
     * DuiaSDKCommonImpl holds its own copy for the PPT switch.
     */
    protected DuiaPlayerInterface.IPlayerComponentInterface playerComponent;
    protected int skinModle;

    public DuiaSDKNoPPTImpl(Activity activity, DuiaPlayerInterface.IPlayerComponentInterface playerComponent, int skinModle, CustomGSPPT gsppt) {
        super(activity, gsppt);
        this.playerComponent = playerComponent;
        this.skinModle = skinModle;
    }

    @Override
    public void btnMack(View view) {
        CmackCommand.getInstance(activity, playerComponent).clickStatusInit(view);
    }
}

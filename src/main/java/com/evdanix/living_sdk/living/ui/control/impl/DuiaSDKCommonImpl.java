/*
 * Adds the PPT switch to the base controls. It toggles a local flag and tells the player component
 * which picture, document or video, becomes the main one.
 */
package com.evdanix.living_sdk.living.ui.control.impl;

import android.app.Activity;
import android.view.View;

import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

/**
 * Controls with the PPT switch and no mic: the switch swaps which of video and document is the
 * main picture.
 */
public class DuiaSDKCommonImpl extends DuiaSDKBaseImpl implements DuiaSDKControlView.DuiaSDKMackInterface {
    protected DuiaPlayerInterface.IPlayerComponentInterface playerComponent;
    /**
     * Starts false, meaning video is the main picture. The first tap flips it to true and calls
     * playerMainDoc, and the second tap flips it back and calls playerMainVideo.
     */
    protected boolean docMain;

    public DuiaSDKCommonImpl(Activity activity, DuiaPlayerInterface.IPlayerComponentInterface playerComponent, CustomGSPPT gsppt) {
        super(activity, gsppt);
        this.playerComponent = playerComponent;
    }

    @Override
    public void btnChangeStatus(View v) {
        docMain = !docMain;
        if (docMain) {
            playerComponent.playerMainDoc();
        } else {
            playerComponent.playerMainVideo();
        }
    }
}

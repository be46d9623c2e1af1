/*
 * Maps phone-state broadcasts onto a phone listener's two callbacks. An EXTRA_STATE of IDLE calls
 * receiverPhoneIdle, and any other state calls receiverPhoneBussy.
 */
package com.evdanix.living_sdk.living.ui.living.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

/**
 * A call ringing or taken pauses the room's sound; back to idle, it resumes.
 */
public class BroadcastReceiverMgr extends BroadcastReceiver {
    private DuiaLivingInterface.IPhoneReceiverInterface phoneInterface;

    public BroadcastReceiverMgr(DuiaLivingInterface.IPhoneReceiverInterface phoneInterface) {
        this.phoneInterface = phoneInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // A broadcast without a state extra is ignored, and so is every broadcast when the
        // receiver was built with a null listener.
        if (state == null || phoneInterface == null) {
            return;
        }
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            phoneInterface.receiverPhoneIdle();
        } else {
            // RINGING and OFFHOOK both land here, so a ringing call and an answered call trigger
            // the same callback.
            phoneInterface.receiverPhoneBussy();
        }
    }
}

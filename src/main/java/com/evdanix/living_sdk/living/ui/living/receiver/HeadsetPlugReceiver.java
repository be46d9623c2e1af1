/*
 * Turns wired headset plug broadcasts and Bluetooth headset connection broadcasts into a single
 * plugged flag. It calls receiverBussy when plugged and receiverIdle when not, and it ignores any
 * other action.
 */
package com.evdanix.living_sdk.living.ui.living.receiver;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

/**
 * A headset (wired or bluetooth) plugged in makes the mic usable; pulled out, it isn't.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    private DuiaLivingInterface.IPluginReceiverInterface receiverInterface;

    public HeadsetPlugReceiver(DuiaLivingInterface.IPluginReceiverInterface receiverInterface) {
        this.receiverInterface = receiverInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean plugged;
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // A wired plug reports state 1 when it goes in. A missing extra defaults to 0, which
            // is read as unplugged.
            plugged = intent.getIntExtra("state", 0) == 1;
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            // Only STATE_CONNECTED counts as plugged, so CONNECTING and DISCONNECTING are both
            // read as unplugged and also fire receiverIdle.
            plugged = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
        } else {
            return;
        }
        if (plugged) {
            // No null check is made here, so receiverInterface must be non-null for any wired or
            // Bluetooth headset broadcast.
            receiverInterface.receiverBussy();
        } else {
            receiverInterface.receiverIdle();
        }
    }
}

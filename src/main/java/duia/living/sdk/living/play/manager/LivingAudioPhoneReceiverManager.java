/*
 * Listens for wired headset plugging, bluetooth connection changes and phone state changes through
 * one receiver registered on the application context. Each broadcast becomes a call on the room's
 * player kit proxy. init() registers the receiver and onDestroy() removes it. The registered flag
 * pairs the two, so a second onDestroy, or one without init, does nothing.
 */
package duia.living.sdk.living.play.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;
import duia.living.sdk.living.play.playerkit.ViewBuilder;

/**
 * Tells the room's player about the headset, bluetooth headset and phone calls: plugged in or out,
 * connected or not, a call ringing or over.
 */
public class LivingAudioPhoneReceiverManager {
    private final DuiaLivingKitProxy proxy;
    private boolean registered;

    /**
     * Runs for each broadcast; a missing proxy, intent or action drops it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (proxy == null || intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case AudioManager.ACTION_HEADSET_PLUG:
                    // A missing state extra reads as 0, so it is treated as unplugged.
                    if (intent.getIntExtra("state", 0) == 1) proxy.headsetcon();
                    else proxy.headsetDiscon();
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    // A missing extra reads as disconnected. Only connected and disconnected are
                    // passed on; connecting and disconnecting are dropped.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                    if (state == BluetoothProfile.STATE_CONNECTED) proxy.bluetoothCon();
                    else if (state == BluetoothProfile.STATE_DISCONNECTED) proxy.bluetoothDiscon();
                    break;
                case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                    String phone = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    // Anything but idle counts as busy, including ringing, off-hook and a missing
                    // state. The incoming number may be null and is passed on as it is.
                    if (TelephonyManager.EXTRA_STATE_IDLE.equals(phone)) proxy.phoneIdle();
                    else proxy.phoneBussy(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                    break;
                default:
                    break;
            }
        }
    };

    public LivingAudioPhoneReceiverManager(ViewBuilder viewBuilder, DuiaLivingKitProxy proxy) {
        this.proxy = proxy;
    }

    public void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        AppContextHelper.getContext().registerReceiver(receiver, filter);
        registered = true;
    }

    public void onDestroy() {
        if (registered) {
            // Unregistering a receiver that is not registered throws; the flag keeps this from
            // being reached twice.
            AppContextHelper.getContext().unregisterReceiver(receiver);
            registered = false;
        }
    }
}

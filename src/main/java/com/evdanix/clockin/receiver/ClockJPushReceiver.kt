/*
 * Handles JPush broadcasts. When an opened notification's extra payload contains
 * punch_card_notice, it notifies the registered click listener and opens the clock-in screen.
 * Intents with no extra string, or an empty one, are ignored.
 */
package com.evdanix.clockin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.evdanix.clockin.service.ClockModuleServiceImpl
import com.evdanix.clockin.view.ClockInActivity

class ClockJPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val str = intent?.extras?.getString("cn.jpush.android.EXTRA")
        if (TextUtils.isEmpty(str)) {
            return
        }

        // The str!! cannot fail here, because the empty check above returns on null.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent?.action
                && str!!.contains("punch_card_notice")) {
            // The listener is optional. If it is null the callback is skipped, but the activity
            // still starts.
            ClockModuleServiceImpl.onClickJpushNotificationListener?.onClick()
            ActivityUtils.startActivity(ClockInActivity::class.java)
        }
    }
}

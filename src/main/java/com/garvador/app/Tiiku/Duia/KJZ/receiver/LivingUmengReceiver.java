/*
 * Opens the feedback screen through FeedbackHelper on every broadcast, ignoring the intent's
 * action and extras.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;

public class LivingUmengReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		FeedbackHelper.getInstance().openFeedback(context, false);
	}
}

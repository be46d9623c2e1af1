/*
 * Handles the package-prefixed npsFeedbackShare broadcast. An nps_castType of "nps_share" opens a
 * share with remote text and URL, and "nps_feedback" opens feedback. Both the action and
 * nps_castType must be present, since equals is called on them directly.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;

public class NPSReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(StringUtils2.concatStrings(context.getPackageName(), ".npsFeedbackShare"))) {
			if (intent.getStringExtra("nps_castType").equals("nps_share")) {
				ParamManager manager = ParamManager.getInstance();
				String url = manager.getParam(context, "npsShareUrl");
				String content = manager.getParam(context, "npsShareTitle");
				String title = manager.getParam(context, "npsShareText");

				// An empty URL, or one without "http", is replaced by a fixed download link built
				// from NpsManager's app name.
				if (TextUtils.isEmpty(url) || !url.contains("http")) {
					url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + NpsManager.getInstance().getAppName(context);
				}
				AppUtils.showShareWithCallback(context, null, false, content, null, url);
			} else if (intent.getStringExtra("nps_castType").equals("nps_feedback")) {
				FeedbackHelper.getInstance().openFeedback(context, false);
			}
		}
	}
}

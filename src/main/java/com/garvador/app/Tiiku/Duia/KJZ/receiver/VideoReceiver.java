/*
 * Dispatches video-screen broadcasts on the int extra broadcastMeun. Value 1 opens login, 5 and 2
 * open a consultation chat, 4 opens a sign-up topic page, 3 shares, and 8 opens an ad link. A
 * missing extra reads as 0 and, like any unlisted value, does nothing. The chat and toast for 5
 * and 3 use VideoPlayActivity's current activity as context, while the other branches use the
 * receiver's context.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.activity.NewsDetailActivity;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.LoginActivity;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.ShareUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 按broadcastMeun处理视频相关的广播
 */
public class VideoReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		int menu_type = intent.getIntExtra("broadcastMeun", 0);
		if (menu_type == 1) {// 登录
			Intent intent1 = new Intent(context, LoginActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);

		} else if (menu_type == 5) {// 视频页咨询
			// Channel id 23 gets no consultation from the video page.
			if (AppChannel.channelId != 23) {
				ParamManager instance = ParamManager.getInstance();
				if ("XNChat".equals(instance.getParam(context, "DUIA_CHAT"))) {// 小能咨询
					MobclickAgent.onEvent(context, "咨询", "视频咨询");

					XnChatLauncher.setActivityType(0);
					UserSessionUtils.openXnChat(0, "报班咨询");
					ConfigPrefs.setInt(SSXApplicationLike.ssxApplication, "xnisask", 1);
					// Starts the chat from the video activity rather than the receiver's context,
					// after xnisask has been set to 1.
					XnChatLauncher.startChat(VideoPlayActivity.getActivity());
				} else {
					ServiceChatUtils.openQQChat(VideoPlayActivity.getActivity());
				}
			}
		} else if (menu_type == 2) {// 使用小能进行报班咨询
			ParamManager instance = ParamManager.getInstance();
			// Unlike type 5, this branch ignores the channel id and does not set xnisask.
			if ("XNChat".equals(instance.getParam(context, "DUIA_CHAT"))) {// 小能咨询
				MobclickAgent.onEvent(context, "咨询", "视频咨询");

				XnChatLauncher.setActivityType(0);
				UserSessionUtils.openXnChat(0, "报班咨询");
				XnChatLauncher.startChat(context);
			} else {
				ServiceChatUtils.openQQChat(context);
			}
		} else if (menu_type == 4) {// 报班
			MobclickAgent.onEvent(context, "咨询", "视频报班");
			Intent intent1 = new Intent(context, NewsDetailActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The topic id comes from preference ssx_topic, with 139044 when it is unset.
			intent1.putExtra("topicId", ConfigPrefs.getInt(context, "ssx_topic", 139044));
			intent1.putExtra("HowManyQuestions", 0);
			intent1.putExtra("paperIdLiao", 0);
			intent1.putExtra("isPingLun", false);
			intent1.putExtra("topiIsBaoban", 1);
			context.startActivity(intent1);
		} else if (menu_type == 3) {// 分享

			// Without a network, only a toast is shown.
			if (AppUtils.isNetworkAvailable(context)) {
				ShareUtils.shareSimple(context, null, false, intent.getStringExtra("otherUrl"), intent.getStringExtra("shareContent"));
			} else {
				ToastUtils.show(VideoPlayActivity.getActivity(), context.getString(R.string.ssx_no_net), Toast.LENGTH_SHORT);
			}

		} else if (menu_type == 8) {// 广告
			String adbannerUrl = intent.getStringExtra("adbannerUrl");
			if (StringUtils2.isNotBlank(adbannerUrl)) {
				// A missing adclassify counts as 3; values other than 3 and 4 open nothing, and so
				// does a blank URL.
				if (intent.getIntExtra("adclassify", 3) == 3) {
					WapLoginUtils.openWapLogin(context, null, adbannerUrl, false);
				} else if (intent.getIntExtra("adclassify", 3) == 4) {
					WapLoginUtils.openWapLoginWithUrl(context, adbannerUrl, false);
				}
			}
		}
	}

}

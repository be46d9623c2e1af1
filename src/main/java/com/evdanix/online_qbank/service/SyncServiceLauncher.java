/*
 * Builds an intent for SyncService_ carrying sync_type and starts it, inside a branch whose
 * condition compares two fixed strings rather than any argument.
 */
package com.evdanix.online_qbank.service;

import android.content.Context;
import android.content.Intent;

/**
 * 启动数据同步服务
 */
public class SyncServiceLauncher {
	public static void startSyncService(Context context,int sync_type) {
		if ("ssx_tiku".equals("duia_tiku")) {
			Intent intent = new Intent(context, SyncService_.class);
			intent.putExtra("sync_type", sync_type);
			context.startService(intent);
		}
	}
}

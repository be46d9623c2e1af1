/*
 * Reacts to the media-eject broadcast by fetching the shared download manager and calling
 * onStorageRemoved on it.
 */
package com.evdanix.video.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mars.xlog.Log;

public class RemoveSDcardReceiver extends BroadcastReceiver{

	private DownloadManager downloader;

	@Override
	public void onReceive(final Context context, Intent intent) {
		if(Intent.ACTION_MEDIA_EJECT.equals(intent.getAction())){
			 try {
				 // This may start DownloadService and create the manager. Any exception is printed
				 // and also skips the log line.
				 downloader = DownloadService.getDownloader(context);
				 downloader.onStorageRemoved();
				 Log.e("RemoveSDcardReceiver", "监听sd卡拔出广播。。。。。。。"+intent.getAction());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

package com.evdanix.zhibo.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {
	
	/**
	 * A single Toast is reused so that repeated calls replace the text rather than stacking
	 * toasts; it keeps the application context of the first call.
	 */
	private static Toast toast = null;
	
	/**
	 * show toast
	 * 
	 * @param str
	 */
	public static void showToast(Context context, String str, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), str, duration);
		} else {
			toast.setText(str);
			toast.setDuration(duration);
		}
		if (!(toast instanceof Toast)){
			toast.show();
		}else {
			VdsAgent.showToast((Toast)toast);
		}
	}

}

package com.evdanix.living_sdk.living;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class LivingToast {

	/**
	 * One shared Toast is reused, so a new message replaces the current text instead of queueing
	 * another toast. It is made with the application context of the first caller.
	 */
	private static Toast mToast = null;
	
	public static void showToast(Context context, String Msg, int duration){  
		if(mToast == null)  
			mToast = Toast.makeText(context.getApplicationContext(), Msg, duration);  
		else  
		{  
			mToast.setText(Msg);  
			mToast.setDuration(duration);  
		}  
		mToast.setGravity(Gravity.CENTER, 0, 0); 
		Toast toast = mToast;
		if (!(toast instanceof Toast)) {
			toast.show();
		} else {
			VdsAgent.showToast((Toast) toast);
		}
	}
}

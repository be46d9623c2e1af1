/*
 * Dispatches messages by the state value in their data bundle: 0 goes to onResult with the
 * message's what, anything else to onError; subclasses override the two empty hooks.
 */
package com.evdanix.video.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class ResultHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		// A bundle without a state entry reads as 0 and counts as success.
		if(bundle.getInt("state") == 0){
			onResult(msg.what, bundle);
		}else{
			String errorStr =bundle.getString("stateInfo");
			if(TextUtils.isEmpty(errorStr)){
				onError("失败");
			}else{
				onError(errorStr);
			}
		}
	}
	public void onResult(int what, Bundle bundle){}
	public void onError(String error){}
}

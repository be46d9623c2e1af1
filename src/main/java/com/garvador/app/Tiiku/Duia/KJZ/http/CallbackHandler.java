/*
 * Android Handler that routes each Message, by the state int in its data Bundle, to onSuccess or
 * onFailure; subclasses override these empty hooks.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * 回调处理
 * 
 *
 */
public class CallbackHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		// A Bundle without a state key makes getInt return 0, so such a message counts as success.
		Bundle bun = msg.getData();
		// state 为 0 表示成功
		if(bun.getInt("state") == 0)
			onSuccess(msg.what, bun);
		else {
			String reason = bun.getString("stateInfo");
			if(TextUtils.isEmpty(reason))
				reason = "失败";
			onFailure(reason);
		}
	}
		
	public void onSuccess(int flag, Bundle bundle) {}
	
	public void onFailure(String reason) {}
}

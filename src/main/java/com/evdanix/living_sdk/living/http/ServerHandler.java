/*
 * Base Handler that routes each message by the integer under the state key: 0 goes to onSuccess,
 * -1 to onException and any other value to onFail. Subclasses override the empty hooks.
 */
package com.evdanix.living_sdk.living.http;

import static com.evdanix.living_sdk.living.http.ResponseCons.STATE;
import static com.evdanix.living_sdk.living.http.ResponseCons.STATEINFO;
import static com.evdanix.living_sdk.living.http.ResponseCons.STATE_EXCEPTION;
import static com.evdanix.living_sdk.living.http.ResponseCons.STATE_SUCCESS;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 通过这个handle对进行表现逻辑处理，Success/Fail/Exception
 */
public class ServerHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int m = msg.what;
		Bundle b = msg.getData();
		// Message.getData never returns null, and a missing key reads as 0, so a message with no
		// data goes to onSuccess.
		int state = b.getInt(STATE);
		if (state == STATE_SUCCESS) {
			onSuccess(m, b);
		} else if (state == STATE_EXCEPTION) {
			onException(m, b.getString(STATEINFO));
		} else {
			onFail(b.getString(STATEINFO));
		}

	}

	public void onSuccess(int m, Bundle b) {

	}

	public void onFail(String stateInfo) {

	}

	public void onException(int m, String stateInfo) {

	}

}

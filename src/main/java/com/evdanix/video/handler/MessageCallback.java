/*
 * Adapts an xUtils request callback to an Android Handler: on failure it marks the caller's bundle
 * with state -1, attaches it to the caller's message and sends that message to the handler.
 */
package com.evdanix.video.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public  class MessageCallback extends RequestCallBack<String> {
	Message message;
	Bundle bundle;
	Handler handler;
	public MessageCallback(Message message, Bundle bundle,Handler handler) {
		this.message=message;
		this.bundle=bundle;
		this.handler=handler;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// With state -1, ResultHandler routes this message to onError.
		bundle.putInt("state", -1);
		message.setData(bundle);
		LogUtils.e("error:  "+msg);
		handler.sendMessage(message);
	}
	@Override
	public void onSuccess(ResponseInfo<String> t) {
	}
}

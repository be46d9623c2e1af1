/*
 * Callback that reports a failed request to a Handler as a Bundle in the shape ServerHandler
 * reads. It also carries the cache key and time that postCache attaches to it. On failure it fires
 * a connectivity probe through the shared client, whose result is only logged.
 */
package com.evdanix.living_sdk.living.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 *
 * 用于发送网络请求的回调
 */
public class MyRequestCallBack extends RequestCallBack<String> {
	Message msg;
	Bundle data;
	Handler handler;
	private String urlDb;
	private String timeDb;

	public MyRequestCallBack(Message msg, Bundle data, Handler handler) {
		this.msg = msg;
		this.data = data;
		this.handler = handler;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

	}

	@Override
	public void onFailure(HttpException exception, String errorMsg) {
		// The probe runs on its own; the failure message below is sent without waiting for it.
		HttpAsyncUtil.getInstance().get("http://www.baidu.com",new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LogUtils.e("=========================ping baidu success");
			}

			@Override
			public void onFailure(HttpException e, String s) {
				LogUtils.e("=========================ping baidu fail");
			}
		});
		// STATE_FAIL is neither success nor exception, so ServerHandler routes it to onFail.
		data.putInt("state", ResponseCons.STATE_FAIL);
		data.putString(ResponseCons.STATEINFO, "网络睡着了(ㄒoㄒ)");
		msg.setData(data);
		// Android queues a Message only once, so each instance needs a fresh Message and can
		// report at most one failure.
		handler.sendMessage(msg);
		LogUtils.e("" + errorMsg);
	}
	public String getUrlDb() {
		return urlDb;
	}

	public void setUrlDb(String urlDb) {
		this.urlDb = urlDb;
	}

	public String getTimeDb() {
		return timeDb;
	}

	public void setTimeDb(String timeDb) {
		this.timeDb = timeDb;
	}

}

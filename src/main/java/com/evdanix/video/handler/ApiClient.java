/*
 * Keeps one shared xUtils HttpUtils client with a 30-second timeout and builds request URLs under
 * the course API path; callers take the instance from getInstance, then post form parameters with
 * a callback.
 */
package com.evdanix.video.handler;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ApiClient {

	private static ApiClient getInstance = null;
	private static HttpUtils httpUtils = null;

	private ApiClient() {

	}

	public static ApiClient getInstance() {

		// Rebuilds both fields if either is null, so post has a client once getInstance has
		// returned.
		if (getInstance == null || httpUtils == null) {
			getInstance = new ApiClient();
			httpUtils = new HttpUtils();
			httpUtils.configTimeout(30000);
		}
		return getInstance;
	}

	public void post(String url, RequestParams params, RequestCallBack<String> callBack) {
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	public String buildUrl(String path) {

		String url;
		// the server is fixed to the first entry
		switch (1) {
		case 1:
			url = "http://api.courseapp.example/courseApp/" + path;
			break;
		case 2:
			url = "http://api.rd.courseapp.example/courseApp/" + path;
			break;
		case 3:
			url = "http://api.so.courseapp.example/courseApp/" + path;
			break;
		default:
			url = "http://api.courseapp.example/courseApp/" + path;
			break;
		}
		return url;

	}

}

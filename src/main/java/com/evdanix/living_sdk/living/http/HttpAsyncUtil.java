/*
 * Wraps one shared asynchronous HTTP client and picks server base URLs from the configured
 * environment. getInstance lazily builds the instance and the client together. Every request
 * method sends through that static client, so getInstance must run before any instance method is
 * called. post and postCache add a current-time query parameter to the URL; postCache first looks
 * in the local database for a row matching the request and the formatted current time, and sends
 * nothing if it finds one. The static URL helpers compare AppConfig's environment
 * case-insensitively and fall back to a default host for values they do not recognize.
 */
package com.evdanix.living_sdk.living.http;

import android.content.Context;

import com.evdanix.core.app.config.AppConfig;
import com.evdanix.living_sdk.living.util.DB;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * http异步请求的工具类
 *
 *
 */
public class HttpAsyncUtil {
	/**
	 * Shared by all callers; getInstance replaces both fields together whenever either is null.
	 */
	private static HttpAsyncUtil httpUtil = null;
	private static HttpUtils asyncHttpClient = null;

	public void get(String urlString, RequestCallBack<String> res) {

		asyncHttpClient.send(HttpMethod.GET, urlString, res);

	}

	public void post(String urlString, RequestParams params,
					 RequestCallBack<String> res) {
		// Appending the current epoch milliseconds gives each call a distinct URL, even for two
		// identical posts.
		urlString = urlString + "?_time_=" + new Date().getTime();
		LogUtils.e("---------------------send-----------------------"
				+ urlString);

		asyncHttpClient.send(HttpMethod.POST, urlString, params, res);

	}

	public void postCache(String urlString, RequestParams params,
						  RequestCallBack<String> res, Context context) {
		boolean isinTrace = false;// 有没有记录
		// The lookup key is the URL joined with params.toString(), so the same endpoint with
		// different parameters gives different keys.
		String urlDb = urlString + params.toString();
		// res must be a MyRequestCallBack: the next two lines cast it to store the key and time on
		// it, and any other callback type throws ClassCastException.
		String timeDb = LivingUtil.getTimeFormat(System.currentTimeMillis());
		((MyRequestCallBack) res).setUrlDb(urlDb);
		((MyRequestCallBack) res).setTimeDb(timeDb);
		try {
			// A match needs both the same key and the same formatted time string, so a row only
			// blocks requests made while getTimeFormat returns that value.
			MyHttpCache uasdb = DB.getDB(context).findFirst(
					Selector.from(MyHttpCache.class)
							.where("url", "=", urlDb)
							.and("connectTime", "=", timeDb));
			if (uasdb != null) {
				isinTrace = true;
			}
		} catch (DbException e) {

			// A database error counts as no row, so the request is still sent.
			isinTrace = false;
		}
		// When a row is found, no request goes out and res gets no callback from this method.
		if (isinTrace) {
			LogUtils.e("---------------------send----------back-------------"
					+ urlDb);

		} else {
			urlString = urlString + "?_time_=" + new Date().getTime();
			asyncHttpClient.send(HttpMethod.POST, urlString, params, res);
		}

	}

	public void putFile(String urlString, File file, RequestParams params,
						RequestCallBack<String> res) {
		asyncHttpClient.send(HttpMethod.POST, urlString, params, res);
	}

	public void getFile(String urlString, String target, RequestParams params,
						RequestCallBack<File> res) {
		// The two true flags let the download resume a partial file and rename it from the
		// server's response.
		asyncHttpClient.download(urlString, target, params, true, true, res);
	}

	/**
	 * 获取链接
	 * 
	 * @return
	 */

	public static String getUrl() {
		String url = null;
		if (AppConfig.getInstance().environment.equalsIgnoreCase("release")) {
		}
		// Any environment other than the four named ones gets the same host as release.
		if (AppConfig.getInstance().environment.equalsIgnoreCase("test")) {
			url = "http://api.sectest.example/mainApp/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("rdtest")) {
			url = "http://api.rd.example/mainApp/";
		} else if (AppConfig.getInstance().environment
				.equalsIgnoreCase("release")) {
			url = "http://api.example/mainApp/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("local")) {
			url = "http://api.test.example/mainApp/";
		} else {
			url = "http://api.example/mainApp/";
		}
		return url;

	}

	public static String getApiUrl(String cacheurl) {
		String retrunUrl = "";

		return retrunUrl;
	}

	public static String getCacheUrl() {
		String url = null;
		if (AppConfig.getInstance().environment.equalsIgnoreCase("test")) {
			url = "http://api.sectest.example/chatApp/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("rdtest")) {
			url = "http://api.rd.example/chatApp/";
		} else if (AppConfig.getInstance().environment
				.equalsIgnoreCase("release")) {
			url = "http://api.example/chatApp/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("local")) {
			url = "http://api.test.example/chatApp/";
		} else {
			url = "http://api.example/chatApp/";
		}
		return url;
	}

	public static String getEUrl() {
		String url = null;
		if (AppConfig.getInstance().environment.equalsIgnoreCase("test")) {
			url = "http://api.sectest.example/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("rdtest")) {
			url = "http://api.rd.example/";
		} else if (AppConfig.getInstance().environment
				.equalsIgnoreCase("release")) {
			url = "http://api.example/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("local")) {
			url = "http://api.test.example/";
		} else {
			url = "http://api.example/";
		}
		return url;
	}

	/**
	 * 获取链接
	 *
	 * @return
	 */
	public static String getDownUrl() {
		String url = null;
		if (AppConfig.getInstance().environment.equalsIgnoreCase("test")) {
			url = "http://tu.so.example/";
		} else if (AppConfig.getInstance().environment//
				.equalsIgnoreCase("rdtest")) {
			url = "http://tu.example/";
		} else if (AppConfig.getInstance().environment
				.equalsIgnoreCase("release")) {
			url = "http://tu.example/";
		} else {
			// Environments other than test, rdtest and release, including local, get the chatApp
			// path on the API host.
			url = "http://api.example/chatApp/";
		}
		return url;

	}

	/**
	 * 获取链接
	 *
	 * @param file
	 * @return
	 */
	public static String getFileUrl(String file) {
		String url = "";

		// A null file yields an empty string and skips encoding.
		if (file != null) {
			// Absolute http or https values are kept as given; anything else is treated as a path
			// on the image host for the environment.
			if (file != null && (file.startsWith("http://") || file.startsWith("https://"))) {
				url = file;

			} else if (AppConfig.getInstance().environment
					.equalsIgnoreCase("test")) {
				url = "http://tu.so.example/" + file;
			} else if (AppConfig.getInstance().environment//
					.equalsIgnoreCase("rdtest")) {
				url = "http://tu.example/" + file;
			} else if (AppConfig.getInstance().environment//
					.equalsIgnoreCase("release")) {
				url = "http://tu.example/" + file;
			} else {
				url = "http://tu.example/" + file;
			}
			try {
				// The whole URL is encoded. For example, in test the file "img/a b.png" becomes
				// "http%3A%2F%2Ftu.so.example%2Fimg%2Fa+b.png", and '+' is then turned into "%20".
				url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20");
			} catch (UnsupportedEncodingException e) {

			}
			url = url.replaceAll("%3A", ":");
			url = url.replaceAll("%2F", "/");
		}

		return url;
	}

	public HttpAsyncUtil() {

	}

	public static HttpAsyncUtil getInstance() {
		if (httpUtil == null || asyncHttpClient == null) {
			httpUtil = new HttpAsyncUtil();
			asyncHttpClient = new HttpUtils();
			// 30 * 1000 milliseconds, a 30-second timeout.
			asyncHttpClient.configTimeout(30 * 1000);

		}
		return httpUtil;

	}
}

/*
 * Chooses the parameter and API base URLs from the saved environment setting: "test" and "rdtest"
 * each select their own host, and any other value uses the release host.
 */
package com.example.welcome_banner;

import android.content.Context;

public class UrlConfig {

	public static String getParamBaseUrl(Context context) {
		// The setting is read on every call, so a newly saved environment applies to the next
		// call.
		String apiEnv = SpUtils.getString(context,SpUtils.apiEnvKey, "release");
		return apiEnv.equals("test") ? 
				"http://param.so.example/" : apiEnv.equals("rdtest") ?
				"http://param.rd.example/" : "http://param.example/";
	}
	
	public static String getApiBaseUrl(Context context) {
		String apiEnv = SpUtils.getString(context,SpUtils.apiEnvKey, "release");
		return apiEnv.equals("test") ? 
				"http://api.sectest.example/" : apiEnv.equals("rdtest") ?
				"http://api.rd.example/" : "http://api.example/";
	}
}

/*
 * Turns a possibly relative image path into a full, percent-encoded URL.
 */
package com.example.welcome_banner;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

	public static String getUrlOrDefault(Context context, String url,
                                         String defaultValue) {
		// An empty or null url returns defaultValue unchanged.
		return TextUtils.isEmpty(url) ? defaultValue : buildEncodedUrl(context,
				url);
	}

	public static String buildEncodedUrl(Context context, String url) {
		String noNegativeUrl = url;

		// Only http and https prefixes count as absolute. Anything else gets the image base URL
		// put in front, and of the environments only test picks a different host.
		if (!(url.startsWith("http://") || url.startsWith("https://"))) {
			noNegativeUrl = getBaseUrl(context) + url;
		}

		try {
			noNegativeUrl = URLEncoder.encode(noNegativeUrl, "utf-8");
			// URLEncoder does form encoding, which writes spaces as +, so each + is turned into
			// %20 for use in a path.
			noNegativeUrl = noNegativeUrl.replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {}
		noNegativeUrl = noNegativeUrl.replaceAll("%3A", ":");
		noNegativeUrl = noNegativeUrl.replaceAll("%2F", "/");
		noNegativeUrl = noNegativeUrl.replaceAll("%3F", "?");
		noNegativeUrl = noNegativeUrl.replaceAll("%3D", "=");
		noNegativeUrl = noNegativeUrl.replaceAll("%26", "&");
		noNegativeUrl = noNegativeUrl.replaceAll("%40", "@");
		return noNegativeUrl;
	}

	public static String getBaseUrl(Context context) {
		String apiEnv = SpUtils.getString(context, SpUtils.apiEnvKey,
				"release");
		return apiEnv.equals("test")?"http://tu.so.example/":"http://tu.example/";
	}


}

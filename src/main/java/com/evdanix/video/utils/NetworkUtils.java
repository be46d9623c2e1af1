/*
 * Checks connectivity through ConnectivityManager and looks up the public IP address with an HTTP
 * request whose JSON reply is turned into a text summary.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NetworkUtils {

    /**
     * 当前网络是否是wifi
     *
     * @param mContext
     * @return boolean
     */
    public static boolean isWifiConnected(Context mContext) {
        // Wi-Fi only when an active network exists, reports available and has type 1, the value of
        // ConnectivityManager.TYPE_WIFI.
        boolean isWifiAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (1 == cm.getActiveNetworkInfo().getType()) {
                isWifiAvailable = true;
            }
        }
        return isWifiAvailable;
    }
    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        // No active network counts as unavailable.
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }



    /**
     * 获取外网IP
     */
    public static String getPublicIp() {
        // Stays empty unless the whole lookup succeeds, so callers get "" on any failure.
        String accreditTime = "";
        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        try {
            URL url = new URL("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");

            // The connection is wrapped by the instrumentation helper before use, and caching is
            // turned off so each call reaches the server.
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            urlConnection.setUseCaches(false);
            int resultCode = urlConnection.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                InputStreamReader isr = new InputStreamReader(is);
                br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String str;
                // The reply is read line by line and joined with newlines before parsing.
                while ((str = br.readLine()) != null) {
                    sb.append(str + "\n");
                }
                JSONObject json = NBSJSONObjectInstrumentation.init(sb.toString());
                String code = json.getString("code");
                // Only code "0" is taken as success; a missing field then throws JSONException,
                // caught below, leaving the result empty.
                if (code.equals("0")){
                    JSONObject data = json.getJSONObject("data");
                    String ip = data.getString("ip");
                    String country = data.getString("country");
                    String area = data.getString("area");
                    String region = data.getString("region");
                    String city = data.getString("city");
                    String isp = data.getString("isp");
                    // Builds text like ip(countryarea区regioncityisp), the IP followed by the
                    // location and provider fields run together.
                    accreditTime = ip + "(" + country + area +"区" + region + city + isp +")";
                    Log.e("提示","您的IP地址是：" + accreditTime);
                } else {
                    Log.e("提示","IP接口异常，无法获取IP地址！");
                }
            } else {
                Log.e("提示","网络连接异常，无法获取IP地址！");
            }
        }catch (Exception e){
            Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
        } finally {
            // Reader and connection are closed whatever the outcome.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return accreditTime;
    }
}

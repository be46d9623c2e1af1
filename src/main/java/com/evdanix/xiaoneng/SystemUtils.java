/*
 * Static device helpers: network availability, screen and status-bar sizes, dp-to-pixel
 * conversion, soft keyboard control and a device identifier. The identifier has the most steps. On
 * API 23 and above it reads the telephony device ID. Below that it reads the Wi-Fi MAC address,
 * and when none is reported it turns Wi-Fi on, polls the address a few times, and turns Wi-Fi back
 * off if it was the one that enabled it. The class keeps no state between calls.
 */
package com.evdanix.xiaoneng;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SystemUtils {
	
	/**
	 * check network
	 * 
	 * @param context
	 */
	public static final boolean isNetworkAvailable(Context context) {   
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isAvailable();
    } 
	
	/**
	 * 获取屏幕的高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}
	
	/**
	 * Get status bar height.
	 * 
	 * @return status bar height.
	 */
	public static int getStatusBarHeight(Context context) {
		// -1 is the result whenever the reflective lookup below throws, so callers should treat a
		// negative height as unknown.
		int height = -1;
		try {
			// The resource id is read by reflection from an int field of the platform's internal
			// dimen class, then parsed from its string form.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object object = c.newInstance();
			int size = Integer.parseInt(c.getField("status_bar_height").get(object).toString());
			height = context.getResources().getDimensionPixelSize(size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return height;
	}
	
	/**
	 * dp to px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * hide keyboard
	 * 
	 * @param activity
	 */
	public static void hideKeyboard(Activity activity){
		// getCurrentFocus() can return null when no view has focus; the keyboard is then left
		// as it is.
		if (activity.getCurrentFocus() != null && ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
			((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * show keyboard
	 *
	 * @param edittext
	 */
	public static void showKeyboard(EditText edittext){
		// Making the field focusable in touch mode lets requestFocus succeed while the device is
		// in touch mode, so the keyboard has a focused view to attach to.
		edittext.setFocusableInTouchMode(true);
		edittext.requestFocus();
		InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edittext, 0);
	}
	
	/**
	 * check keyboard is active
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isKeyboardActive(Context context){
		return ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
	}

    /**
     * Requests Wi-Fi on unless it is already enabled or enabling. Returns true only when it made
     * that request, so the caller knows whether to switch it off again.
     */
    private static boolean enableWifi(WifiManager wm) {
        boolean shouldDisable = false;
        int wifiState = wm.getWifiState();
        if (wifiState != WifiManager.WIFI_STATE_ENABLED &&
            wifiState != WifiManager.WIFI_STATE_ENABLING) {
            wm.setWifiEnabled(true);
            shouldDisable = true;
        }
        return shouldDisable;
    }

    private static void disableWifi(WifiManager wm) {
        wm.setWifiEnabled(false);
    }

    /**
     * Strips colons and upper-cases the address, so "a1:b2" becomes "A1B2". Returns null when
     * there is no connection info or the address is empty.
     */
    private static String getMacAddress(WifiManager wm) {
        WifiInfo winfo = wm.getConnectionInfo();
        if (winfo == null || TextUtils.isEmpty(winfo.getMacAddress())) {
            return null;
        }

        return winfo.getMacAddress().replaceAll(":", "").trim().toUpperCase();
    }
    
    /**
	 * Get our unique device ID
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId2(Context context, int retryCount) {
        String did = null;
		// The SDK level is parsed from the string Build.VERSION.SDK.
		int osVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
        if (osVersion >= 23) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            did = tm.getDeviceId();
        } else {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            did = getMacAddress(wm);
            if (TextUtils.isEmpty(did)) {
                // With no MAC reported, Wi-Fi is switched on if needed and the address is re-read
                // up to retryCount times, 100 ms apart. With retryCount 2 that is one immediate
                // read, a 100 ms sleep, then one more read. With retryCount 0 the loop is skipped
                // and the empty result stands.
                boolean shouldDisable = enableWifi(wm);

                for (int i = 0; i < retryCount; i++) {
                    if (i != 0) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    did = getMacAddress(wm);
                    if (!TextUtils.isEmpty(did)) {
                        break;
                    }
                }

                // Wi-Fi is turned back off only when enableWifi turned it on, so a radio the user
                // had enabled is left running.
                if (shouldDisable) {
                    disableWifi(wm);
                }
            }
        }
        // Can be null: on API 23 and above when the telephony service gives no ID, and below it
        // when every attempt found no MAC.
        return did;
    }

}

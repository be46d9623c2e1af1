package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;

import com.evdanix.tool_core.utils.CommonUtils2;

/**
 * The device id the older app's start report carries: the one the app keeps for the device.
 */
public class DeviceIdUtils {

    public static String getDeviceId4(Context context) {
        return CommonUtils2.getDeviceId(context);
    }
}

/*
 * Static replacements for platform identifier getters. TelephonyManager.getDeviceId and
 * getSimSerialNumber, WifiInfo.getMacAddress, and Settings.Secure.getString for ANDROID_ID or
 * "bluetooth_address" each return DuiaUniqueID's unique ID instead of a hardware value. The @Proxy
 * and @TargetClass annotations name the call and class each method replaces. XnTongjiUtils also
 * calls these methods directly. Each one logs the value it returns at error level.
 */
package com.evdanix.xntongji;

import android.content.ContentResolver;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evdanix.unique_id.DuiaUniqueID;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class XnTongjiUtils$_lancet {

    /**
     * Holds only static proxies, so no instances are made.
     */
    private XnTongjiUtils$_lancet() {
    }

    /**
     * The TelephonyManager argument is ignored; the result depends only on DuiaUniqueID.
     * XnTongjiUtils.getIMEI uses it as the IMEI value.
     */
    @Proxy("getDeviceId")
    @TargetClass(value = "android.telephony.TelephonyManager")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getDeviceIdProxy(TelephonyManager telm) {
        DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
        String uniqueID = companion.getINSTANCE().getUniqueID();
        Log.e("HookActivityUtils", "getDeviceIdProxy............................." + uniqueID);
        return uniqueID;
    }

    /**
     * Stands in for getSimSerialNumber. XnTongjiUtils.getUniqueID hashes its result into the low
     * 32 bits of the UUID.
     */
    @Proxy("getSimSerialNumber")
    @TargetClass(value = "android.telephony.TelephonyManager")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getIMEIProxy(TelephonyManager telm) {
        DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
        String uniqueID = companion.getINSTANCE().getUniqueID();
        Log.e("HookActivityUtils", "getIMEIProxy............................." + uniqueID);
        return uniqueID;
    }

    /**
     * Stands in for getMacAddress. XnTongjiUtils.tryGetMAC strips ":" from this value and
     * upper-cases it, so the MAC string ends up derived from the unique ID.
     */
    @Proxy("getMacAddress")
    @TargetClass(value = "android.net.wifi.WifiInfo")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(WifiInfo info) {
        DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
        String uniqueID = companion.getINSTANCE().getUniqueID();
        Log.e("HookActivityUtils", "getMacAddressProxy............................." + uniqueID);
        return uniqueID;
    }

    @Proxy("getString")
    @TargetClass(value = "android.provider.Settings$Secure")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getandroididProxy(ContentResolver cr, String name) {
        // Only these two setting names are replaced; the null check comes first so that equals is
        // never called on null.
        if (name != null && (name.equals(android.provider.Settings.Secure.ANDROID_ID) || name.equals("bluetooth_address"))) {
            DuiaUniqueID.Companion companion = DuiaUniqueID.Companion;
            String uniqueID = companion.getINSTANCE().getUniqueID();
            Log.e("HookActivityUtils", "getandroididProxy............................."+uniqueID+name);
            return uniqueID;
        }else {
            // Every other setting name is read through the real Settings.Secure.getString with the
            // same resolver.
            return android.provider.Settings.Secure.getString(cr, name);
        }
    }
}

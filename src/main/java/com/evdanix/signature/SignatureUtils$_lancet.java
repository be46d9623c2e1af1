package com.evdanix.signature;

import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evdanix.unique_id.DuiaUniqueID;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class SignatureUtils$_lancet {
    private SignatureUtils$_lancet() {
    }
    @Proxy("getDeviceId")
    @TargetClass("android.telephony.TelephonyManager")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getDeviceIdProxy(TelephonyManager tm) {
        // The TelephonyManager argument is never read, and the result comes only from
        // DuiaUniqueID. It can therefore be null or empty if that instance holds no ID, which
        // init(Context,int) checks for.
        String uniqueID =DuiaUniqueID.Companion.getINSTANCE().getUniqueID();
        Log.e("HookActivityUtils","getDeviceIdProxy............................."+uniqueID);
        return uniqueID;
    }

    @Proxy("getMacAddress")
    @TargetClass("android.net.wifi.WifiInfo")
    static String com_evdanix_ssx_lib_common_utils_HookActivityUtils_getMacAddressProxy(WifiInfo wifiInfo) {
        // The WifiInfo argument is ignored, so the "MAC" returned is the same unique ID that
        // getDeviceId's proxy returns.
        String uniqueID =DuiaUniqueID.Companion.getINSTANCE().getUniqueID();
        Log.e("HookActivityUtils","getMacAddressProxy............................."+uniqueID);

        return uniqueID;
    }

}

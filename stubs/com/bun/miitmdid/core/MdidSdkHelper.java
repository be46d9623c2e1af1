/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid), a vendor AAR no registry
 * serves. There is no device advertising ID here: InitSdk answers that the device is not
 * supported and reports no ID to the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's error code for a device that does not support the OAID. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

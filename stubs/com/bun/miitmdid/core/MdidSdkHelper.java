/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid), a vendor AAR that no registry
 * serves. It reports every device as unsupported (1008612), so no OAID is handed out and callers
 * fall back to their own id.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return 1008612;
    }
}

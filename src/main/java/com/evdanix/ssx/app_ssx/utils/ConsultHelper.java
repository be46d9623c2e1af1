package com.evdanix.ssx.app_ssx.utils;

import android.content.Context;

import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;

/**
 * Opens the consult chat for a broadcast that asks for it: the consult is counted with its type,
 * position and scene (see ConsultNavigator).
 */
public class ConsultHelper {

    public static void openConsult(Context context, String consultType, String position, String scene) {
        ConsultNavigator.openConsult(context, scene, position, consultType, null);
    }

    /**
     * A consult asked for on the SKU's behalf (a poster's jump): the plain consult type.
     */
    public static void openConsult(Context context, int skuId, String position, String scene) {
        openConsult(context, ConsultConstants.CONSULT_TYPE, position, scene);
    }
}

package com.example.duia.olqbank.prefs;

import android.app.Activity;

/** The report's consult button opens the app's consult page. */
public class ConsultHelper {
    public static void openConsult(Activity activity) {
        com.evdanix.ssx.app_ssx.utils.ConsultHelper.openConsult(activity,
                com.evdanix.ssx.lib_common.ssx.ConsultConstants.CONSULT_TIKU_TYPE, "report", "tiku");
    }
}

package com.evdanix.module_frame.offline;

import android.os.Bundle;

/**
 * What the offline (download) screens ask of the app: here, opening sign-in.
 */
public interface OfflineCallBack {
    void toLogin(Bundle bundle);
}

package com.evdanix.module_frame.wulivideo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Bridge to the teacher-says (wulivideo) module, reached by class name so that modules without it
 * still build: the collect page of a user's teacher-says videos.
 */
public class TSpeakExportHelper {
    private static final String COLLECT_FRAGMENT = "com.evdanix.wulivideo.ui.tspeak.ShishuoCollectFragment";
    private static final TSpeakExportHelper INSTANCE = new TSpeakExportHelper();

    public static TSpeakExportHelper getInstance() {
        return INSTANCE;
    }

    /** The module's collect fragment for userId; an empty fragment when the module is absent. */
    public Fragment getTSCollectFragment(int userId) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(COLLECT_FRAGMENT).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            fragment = new Fragment();
        }
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean adapterImmersion = true;

    /** Whether the module's pages draw under the status bar (a host with its own title bar turns it off). */
    public void isAdapterImmersion(boolean adapterImmersion) {
        this.adapterImmersion = adapterImmersion;
    }

    public boolean isAdapterImmersion() {
        return adapterImmersion;
    }
}

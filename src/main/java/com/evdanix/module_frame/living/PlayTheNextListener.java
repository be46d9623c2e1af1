package com.evdanix.module_frame.living;

/**
 * Asked by the replay player for the lesson after the one playing; answers through
 * APPReflect.readyTheNextData.
 */
public interface PlayTheNextListener {
    void playTheNext();
}

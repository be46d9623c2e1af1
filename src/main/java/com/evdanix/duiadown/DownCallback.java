package com.evdanix.duiadown;

/**
 * Told after every state check of the offline downloads, so a screen can redraw its list.
 */
public interface DownCallback {
    void callback();
}

/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a renderer's transport state. */
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, PAUSED_RECORDING, RECORDING, NO_MEDIA_PRESENT, CUSTOM
}

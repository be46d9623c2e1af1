/*
 * Stand-in for LeCloud's VideoViewListener (com.lecloud.sdk, vendor video SDK, not served): the
 * video view's events (player events, media-data events) and its choice of a rate.
 */
package com.lecloud.sdk.videoview;

import android.os.Bundle;

import java.util.LinkedHashMap;

public interface VideoViewListener {
    void onStateResult(int event, Bundle bundle);

    /** Called with the rates (vtype → name) the media data lists; answers the vtype to play. */
    String onGetVideoRateList(LinkedHashMap<String, String> map);
}

/* Stand-in for Cling's PositionInfo (org.fourthline.cling, not served): a renderer's position answer. */
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

/**
 * Keeps duration and position strings; a null duration gives zero seconds.
 */
public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return trackDuration == null ? 0 : ModelUtil.fromTimeString(trackDuration);
    }
}

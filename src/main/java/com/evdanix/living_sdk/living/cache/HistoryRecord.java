/*
 * Holds where a replay was left off as a row of an xUtils table. The row id comes from
 * BaseEntityAuto, and the plain getters and setters are the only way to reach the values.
 */
package com.evdanix.living_sdk.living.cache;

import com.lidroid.xutils.db.annotation.Table;

/**
 * Where a replay (vodId) was left: its progress and duration, one row per replay.
 */
@Table(name = "HistoryRecord")
public class HistoryRecord extends BaseEntityAuto {
    private String vodId;
    /**
     * Progress and duration are plain ints, and nothing here fixes a unit or range for them.
     */
    private int progress;
    private int duration;

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

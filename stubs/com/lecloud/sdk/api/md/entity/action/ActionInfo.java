// Stand-in for the LeCloud SDK's activity info (com.lecloud.sdk.api.md.entity.action.ActionInfo).
package com.lecloud.sdk.api.md.entity.action;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionInfo implements Parcelable {
    private String activityId;
    private long activityBeginTime;
    private String errCode;
    private String errMsg;
    private CoverConfig coverConfig;
    private boolean showOnlinePeople;

    public String getActivityId() {
        return activityId;
    }

    public long getmActivityBeginTime() {
        return activityBeginTime;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setCoverConfig(CoverConfig coverConfig) {
        this.coverConfig = coverConfig;
    }

    public void setShowOnlinePeople(boolean showOnlinePeople) {
        this.showOnlinePeople = showOnlinePeople;
    }

    public LiveInfo getLiveInfoById(String liveId) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
    }
}

/*
 * Stand-in for the LeTV ad SDK's com.letv.ads.bean.AdElementMime (vendor SDK, not served): one ad
 * element, passed in ad event messages.
 */
package com.letv.ads.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdElementMime implements Parcelable {
    public String url;
    public String mediaUrl;
    public int duration;
    private String title;
    private String adId;

    public String getTitle() {
        return title;
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}

/*
 * Stand-in for LeCloud's VideoHolder (com.lecloud.sdk, vendor video SDK, not served): the media
 * data of a cloud video: its title and its rates (vtype → name) in the order the service lists them.
 */
package com.lecloud.sdk.api.md.entity.vod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

public class VideoHolder implements Parcelable {
    private final LinkedHashMap<String, String> vtypes = new LinkedHashMap<>();
    private String title;

    public VideoHolder() {
    }

    protected VideoHolder(Parcel in) {
        title = in.readString();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            vtypes.put(in.readString(), in.readString());
        }
    }

    public String getTitle() {
        return title;
    }

    public LinkedHashMap<String, String> getVtypes() {
        return vtypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(vtypes.size());
        for (java.util.Map.Entry<String, String> e : vtypes.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static final Creator<VideoHolder> CREATOR = new Creator<VideoHolder>() {
        @Override
        public VideoHolder createFromParcel(Parcel in) {
            return new VideoHolder(in);
        }

        @Override
        public VideoHolder[] newArray(int size) {
            return new VideoHolder[size];
        }
    };
}

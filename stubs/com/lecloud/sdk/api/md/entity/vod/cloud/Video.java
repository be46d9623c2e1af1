// Stand-in for the LeCloud SDK's cloud VOD answer (com.lecloud.sdk.api.md.entity.vod.cloud.Video): code, message, timestamp and its video and user info.
package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Video implements Parcelable {
    private int code;
    private boolean error;
    private String message;
    private String timestamp;
    private String uu;
    private String vu;
    private Data data;

    public int getCode() {
        return code;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public Data getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uu);
        dest.writeString(vu);
    }

    public static class Data {
        private VideoInfo videoInfo;
        private UserInfo userInfo;

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class VideoInfo {
        private String videoId;
        private final List<MediaEntity> media = new ArrayList<>();

        public String getVideoId() {
            return videoId;
        }

        public List<MediaEntity> getMedia() {
            return media;
        }
    }

    public static class UserInfo {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}

package com.evdanix.living_sdk.living.cache;

/**
 * The user the live room and the replay show: id (-1 for a guest), nickname and avatar.
 */
public class UserCache {
    private int userId;
    private String nickName;
    private String photoUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}

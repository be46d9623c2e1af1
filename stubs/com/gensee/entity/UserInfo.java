/*
 * Stand-in for the Gensee SDK's UserInfo (com.gensee.entity, vendor live-class SDK, not served): a
 * member of a room.
 */
package com.gensee.entity;

public class UserInfo {
    private final long userId;
    private final String name;

    public UserInfo(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}

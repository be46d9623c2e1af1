/*
 * Holds one forum notice as plain fields with accessors: an int id, the text, a long creation time
 * and the poster as a nested User that carries only a username. Nothing is checked, so unset
 * fields read 0 or null.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The newest notice of a class's forum: its text, when it was posted and who posted it.
 */
public class NoticeBean implements Serializable {
    private int id;
    private String notice;
    private long createTime;
    /**
     * Null until setUser is called, so a reader must check it before calling getUsername on it.
     */
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The notice's author.
     */
    public static class User implements Serializable {
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's picked forum topic (ApiService.getEliteTopics): its id, title, pictures, its
 * view, like and reply counts and the users who replied.
 */
public class EliteBean implements Serializable {

    private int id;
    private String title;
    private List<String> images;
    private int viewNum;
    private int upNum;
    private int replyNum;
    private List<ReplyUser> replyUsers;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getUpNum() {
        return upNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<ReplyUser> getReplyUsers() {
        return replyUsers;
    }

    /** A user who replied to the topic: the head picture shown under it. */
    public static class ReplyUser implements Serializable {

        private String userImg;

        public String getUserImg() {
            return userImg;
        }
    }
}

/*
 * Read-only data of one listed question: the asker, the question's text, date, pictures and
 * counts, and the answerers' head pictures. It has no setters and no constructor, so its fields
 * keep their defaults unless they are set reflectively, as a JSON mapper does.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of the older home page's answer list (ApiService.getAnswerTopics): who asked it,
 * its pictures and counts, and the users who answered.
 */
public class AnswerBean implements Serializable {
    private int id;
    private String title;
    private String userName;
    private String userImage;
    private String date;
    private int vip;
    private List<String> images;
    private int viewNum;
    private int upNum;
    private int replyNum;
    private List<ReplyUser> replyUsers;

    /** A user who answered the question. */
    public static class ReplyUser implements Serializable {
        private String userImg;

        public String getUserImg() {
            return userImg;
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getDate() {
        return date;
    }

    public int getVip() {
        return vip;
    }

    /**
     * Never null: a missing list yields a fresh empty list, so adding to that list doesn't change
     * the bean.
     */
    public List<String> getImages() {
        return images == null ? new ArrayList<String>() : images;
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

    /**
     * Unlike getImages, this can return null when no answerers were set.
     */
    public List<ReplyUser> getReplyUsers() {
        return replyUsers;
    }
}

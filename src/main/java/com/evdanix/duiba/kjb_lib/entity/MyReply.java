/*
 * Holds one reply as plain fields with getters and setters and no logic. Being Serializable, it
 * can be passed whole in a Bundle or Intent extra, and it carries the replier's id, name and
 * picture alongside the reply's own text and audio.
 */
package com.evdanix.duiba.kjb_lib.entity;

import java.io.Serializable;

/**
 * A reply of the user (getReplaysList): the reply and the topic it answers.
 */
public class MyReply implements Serializable {
    /**
     * id names the reply itself and topicId names the topic it belongs to, so two replies to one
     * topic share topicId but never id.
     */
    private int id;
    private int topicId;
    private String title;
    private String content;
    private String audio;
    /**
     * audioSecond is a String here but an int in Topic, so moving a length between the two needs a
     * parse or a toString.
     */
    private String audioSecond;
    private String date;
    private int userId;
    private String userName;
    private String userImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudioSecond() {
        return audioSecond;
    }

    public void setAudioSecond(String audioSecond) {
        this.audioSecond = audioSecond;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}

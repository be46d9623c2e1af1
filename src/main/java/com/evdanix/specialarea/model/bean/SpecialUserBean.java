/*
 * Read-only user record; the fragment shows nickName and learnDays, then passes videoId and
 * questionId on to load that user's videos and question cards.
 */
package com.evdanix.specialarea.model.bean;

/**
 * 专区用户信息：昵称、在专区学习的天数，以及分给该用户的视频组和题库组
 */
public class SpecialUserBean {
    private String nickName;
    private int learnDays;
    private long videoId;
    private long questionId;

    public String getNickName() {
        return nickName;
    }

    public int getLearnDays() {
        return learnDays;
    }

    public long getVideoId() {
        return videoId;
    }

    public long getQuestionId() {
        return questionId;
    }
}

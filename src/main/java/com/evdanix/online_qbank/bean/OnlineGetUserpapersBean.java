/*
 * Wraps a status code and status text around a UserPaperResInfo. It holds plain data with no
 * checks, so every field keeps whatever the setters were given, including null.
 */
package com.evdanix.online_qbank.bean;

import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.bean.Userpaper;

import java.util.List;

/**
 *  模拟平时测试  获取试卷 map类
 */
public class OnlineGetUserpapersBean {

    private UserPaperResInfo resInfo;
    private int state;
    private String stateInfo;

    public void setResInfo(UserPaperResInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public UserPaperResInfo getResInfo() {
        return resInfo;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    /**
     * Carries three separate lists: Userpaper entries, UserPaperAnswer entries and
     * UserPaperAnswerItem entries. Nothing here links an answer or an item to its paper, so any
     * matching by id is left to the code that reads the lists.
     */
    public static class UserPaperResInfo{
        private List<Userpaper> userPaper;
        private List<UserPaperAnswer> paperAnswer;
        private List<UserPaperAnswerItem> paperAnswerItem;

        public List<Userpaper> getUserPaper() {
            return userPaper;
        }

        public void setUserPaper(List<Userpaper> userPaper) {
            this.userPaper = userPaper;
        }

        public List<UserPaperAnswer> getPaperAnswer() {
            return paperAnswer;
        }

        public void setPaperAnswer(List<UserPaperAnswer> paperAnswer) {
            this.paperAnswer = paperAnswer;
        }

        public List<UserPaperAnswerItem> getPaperAnswerItem() {
            return paperAnswerItem;
        }

        public void setPaperAnswerItem(List<UserPaperAnswerItem> paperAnswerItem) {
            this.paperAnswerItem = paperAnswerItem;
        }
    }
}

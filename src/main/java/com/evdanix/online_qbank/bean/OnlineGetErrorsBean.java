/*
 * Wraps a status code and status text around an ErrorResInfo that carries the fetched data. It has
 * only plain fields with setters and getters, and nothing is validated or defaulted, so resInfo is
 * null until it is set.
 */
package com.evdanix.online_qbank.bean;

import com.example.duia.olqbank.bean.UserTitleWrong;

import java.util.List;

/**
 *  接收错题bean
 */
public class OnlineGetErrorsBean {

    private int state;
    private String stateInfo;
    private ErrorResInfo resInfo;

    public ErrorResInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(ErrorResInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    /**
     * Pairs two lists: one of UserTitleWrong entries and one of OnlineUserWrongAnswerItem rows.
     * Either list is null until its setter is called.
     */
    public static class  ErrorResInfo{
        private List<UserTitleWrong> titleWrong;
        private  List<OnlineUserWrongAnswerItem> wrongAnswerItems;

        public List<UserTitleWrong> getTitleWrong() {
            return titleWrong;
        }

        public void setTitleWrong(List<UserTitleWrong> titleWrong) {
            this.titleWrong = titleWrong;
        }

        public List<OnlineUserWrongAnswerItem> getWrongAnswerItems() {
            return wrongAnswerItems;
        }

        public void setWrongAnswerItems(List<OnlineUserWrongAnswerItem> wrongAnswerItems) {
            this.wrongAnswerItems = wrongAnswerItems;
        }
    }
}

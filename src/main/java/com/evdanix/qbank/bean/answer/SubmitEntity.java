/*
 * Gathers a paper's answers into one request body: the attempt id, the device and channel strings,
 * the total useTime, the last question reached and a list of per-question entries. Inside this
 * class TitleEntity means the nested class below, which SingleSubmitEntity also reuses, not the
 * package's top-level TitleEntity.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The answers of a paper as posted to titles/submits; examType 2 saves the progress, 1 hands the paper in, 3 one question.
 */
public class SubmitEntity implements Serializable {
    private String channel;
    private String deviceId;
    /**
     * examType and type are separate codes that both read 0 until set, and 0 is none of the
     * examType values named above.
     */
    private int examType;
    private int type;
    private int useTime;
    private String userPaperId;
    private long lastDoTitleId;
    private int noRemove;
    /**
     * extParams starts null, unlike titles, so code that reads it must allow for null. Its values
     * must be serializable for the bean to serialize.
     */
    private HashMap<String, Object> extParams;
    /**
     * getTitles() returns this list itself, so entries can be added in place without calling
     * setTitles.
     */
    private List<TitleEntity> titles = new ArrayList<>();

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public long getLastDoTitleId() {
        return lastDoTitleId;
    }

    public void setLastDoTitleId(long lastDoTitleId) {
        this.lastDoTitleId = lastDoTitleId;
    }

    public int getNoRemove() {
        return noRemove;
    }

    public void setNoRemove(int noRemove) {
        this.noRemove = noRemove;
    }

    public HashMap<String, Object> getExtParams() {
        return extParams;
    }

    public void setExtParams(HashMap<String, Object> extParams) {
        this.extParams = extParams;
    }

    public List<TitleEntity> getTitles() {
        return titles;
    }

    public void setTitles(List<TitleEntity> titles) {
        this.titles = titles;
    }

    public static class TitleEntity implements Serializable {
        private long titleId;
        private List<String> answers = new ArrayList<>();
        private int useTime;
        /**
         * score and isRight stay null until set, so a question can carry no score or no right
         * result. titleId and useTime default to 0 instead.
         */
        private Double score;
        private Integer isRight;

        public long getTitleId() {
            return titleId;
        }

        public void setTitleId(long titleId) {
            this.titleId = titleId;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public Integer getIsRight() {
            return isRight;
        }

        public void setIsRight(Integer isRight) {
            this.isRight = isRight;
        }

    }
}

package com.evdanix.duiba.everyday_exercise.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 用户答案表 UserResultInfo
 */
@Table(name = "UserResultInfo")
public class UserResultInfo implements Serializable {

    /**
     * 主键
     */
    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    /**
     * 用户试卷ID
     */
    @Column(column = "userPaperId")
    private int userPaperId;

    /**
     * 答案
     */
    @Column(column = "answer")
    private String answer;

    /**
     * 题目id
     */
    @Column(column = "titleId")
    private int titleId;

    /**
     * 类型 1单选题  2多选题  3判断题
     * */
    @Column(column = "titleType")
    private int titleType;

    /**
     * 是否正确 0 不正确  1正确
     */
    @Column(column = "isRight")
    private int isRight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(int userPaperId) {
        this.userPaperId = userPaperId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * The field describes the codes as 1 single choice, 2 multiple choice and 3 true/false. Any
     * other int is stored unchanged.
     */
    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Correctness is an int flag rather than a boolean: 1 means correct and 0 incorrect, so
     * callers compare against 1.
     */
    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public UserResultInfo() {

    }

    /**
     * Fills all six columns at once; answer is stored as given, null included.
     */
    public UserResultInfo(int id, int userPaperId, String answer, int titleId, int titleType, int isRight) {
        this.id = id;
        this.userPaperId = userPaperId;
        this.answer = answer;
        this.titleId = titleId;
        this.titleType = titleType;
        this.isRight = isRight;
    }

    @Override
    public String toString() {
        return "UserResultInfo{" +
                "id=" + id +
                ", userPaperId=" + userPaperId +
                ", answer='" + answer + '\'' +
                ", titleId=" + titleId +
                ", titleType=" + titleType +
                ", isRight=" + isRight +
                '}';
    }
}

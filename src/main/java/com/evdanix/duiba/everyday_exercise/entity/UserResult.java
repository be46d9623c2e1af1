/*
 * Row type for the xUtils table UserResult2. It holds one user's result for one exam paper on one
 * date, plus the opponent matched to them in a duel: both scores and times, win or loss, ranking
 * and pass state. Every field except the answer-card list carries an @Column name, and the id is
 * assigned by the caller, not generated. Apart from getDuName, which supplies a fallback display
 * name, the accessors just read and write fields, so the status codes described on each field are
 * not checked anywhere in this class.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * 用户成绩 UserResult
 */
@Table(name = "UserResult2")
public class UserResult implements Serializable {

    /**
     * 主键
     */
    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    /**
     * 考试日期年月
     */
    @Column(column = "staTimeYM")
    private String staTimeYM;

    /**
     * 试卷名称
     */
    @Column(column = "paperName")
    private String paperName;

    /**
     * 用户Id
     */
    @Column(column = "userId")
    private int userId;

    /**
     * 用户分数
     */
    @Column(column = "upre")
    private double upre;

    /**
     * 用时
     */
    @Column(column = "upUseTime")
    private int upUseTime;

    /**
     *  0.未考 1.轮空 2.及格 3.不及格
     */
    @Column(column = "duStatus")
    private int duStatus;

    /**
     * 匹配到的用户id
     */
    @Column(column = "duId")
    private int duId;

    /**
     * 匹配到的用户昵称
     */
    @Column(column = "duName")
    private String duName;

    /**
     * 用户头像
     */
    @Column(column = "pic_url")
    private String pic_url;

    /**
     * 匹配到的用户分数
     */
    @Column(column = "dupre" )
    private int dupre;

    /**
     * 匹配到的用户用时
     */
    @Column(column = "updUseTime")
    private int updUseTime;

    /**
     * 输赢  0.轮空，平手，，1.赢，2.输
     */
    @Column(column = "win")
    private int win;

    /**
     * 考试是否开始 1 未开始 2.开始
     */
    @Column(column = "appStatus")
    private int appStatus;

    @Column(column = "doNum")
    private int doNum;

    /**
     * 分数排名
     */
    @Column(column = "sortNum")
    private int sortNum;

    /**
     * 答题时间
     */
    @Column(column = "ansTimeHM")
    private String ansTimeHM;

    /**
     * 试卷ID
     */
    @Column(column = "groupId")
    private String groupId;

    /**
     * 考试日期
     */
    @Column(column = "staTimeYMD")
    private String staTimeYMD;


    /**
     * 题目表集合
     */
    private List<AnswerCard> userKv;

    /**
     * 决斗ID
     */
    @Column(column = "duelId")
    private int duelId;

    /**
     * -1未考，0未提交，1未通过，2通过
     *   0->1:提交成功
     *   0-2 已及格
     */
    @Column(column = "passed")
    private int passed;

    public List<AnswerCard> getUserKv() {
        return userKv;
    }

    public void setUserKv(List<AnswerCard> userKv) {
        this.userKv = userKv;
    }

    public int getPassed() {
        return passed;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public int getDuelId() {
        return duelId;
    }

    public void setDuelId(int duelId) {
        this.duelId = duelId;
    }

    /**
     * Dates and times (staTimeYM, staTimeYMD, ansTimeHM) are kept as strings exactly as set.
     * Nothing here parses or validates their format.
     */
    public String getStaTimeYMD() {
        return staTimeYMD;
    }

    public void setStaTimeYMD(String staTimeYMD) {
        this.staTimeYMD = staTimeYMD;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAnsTimeHM() {
        return ansTimeHM;
    }

    public void setAnsTimeHM(String ansTimeHM) {
        this.ansTimeHM = ansTimeHM;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStaTimeYM() {
        return staTimeYM;
    }

    public void setStaTimeYM(String staTimeYM) {
        this.staTimeYM = staTimeYM;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The user's score is a double while the matched user's score (dupre) is an int, so comparing
     * the two widens dupre to double.
     */
    public double getUpre() {
        return upre;
    }

    public void setUpre(double upre) {
        this.upre = upre;
    }

    public int getUpUseTime() {
        return upUseTime;
    }

    public void setUpUseTime(int upUseTime) {
        this.upUseTime = upUseTime;
    }

    public int getDuStatus() {
        return duStatus;
    }

    public void setDuStatus(int duStatus) {
        this.duStatus = duStatus;
    }

    public int getDuId() {
        return duId;
    }

    public void setDuId(int duId) {
        this.duId = duId;
    }

    /**
     * When the stored name is null or empty, a nonzero duId is turned into a display string by
     * KjbHelper.encodeId, and a duId of 0 gives the fixed text "129300". For example, duName null
     * with duId 57 yields encodeId(57), and duName "" with duId 0 yields "129300". The field
     * itself is left unchanged.
     */
    public String getDuName() {
        if(TextUtils.isEmpty(duName)){
            if(getDuId()!=0)
                return KjbHelper.encodeId(getDuId());
            return "129300";
        }
        return duName;
    }

    public void setDuName(String duName) {
        this.duName = duName;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getDupre() {
        return dupre;
    }

    public void setDupre(int dupre) {
        this.dupre = dupre;
    }

    public int getUpdUseTime() {
        return updUseTime;
    }

    public void setUpdUseTime(int updUseTime) {
        this.updUseTime = updUseTime;
    }

    /**
     * Per the field's codes, win uses 0 for both a bye and a draw, so it alone cannot tell them
     * apart; duStatus 1 marks the bye.
     */
    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }


    public UserResult() {
    }

    /**
     * upre arrives as an int and is widened to double, so 87 is stored as 87.0, and a fractional
     * score can only be set through setUpre afterwards. userKv is not among the parameters and
     * stays null.
     */
    public UserResult(int id, String staTimeYM, String paperName, int userId, int upre, int upUseTime, int duStatus, int duId, String duName, String pic_url, int dupre, int updUseTime, int win, int appStatus, int doNum, int sortNum, String ansTimeHM, String groupId, String staTimeYMD, int duelId,int passed) {
        this.id = id;
        this.staTimeYM = staTimeYM;
        this.paperName = paperName;
        this.userId = userId;
        this.upre = upre;
        this.upUseTime = upUseTime;
        this.duStatus = duStatus;
        this.duId = duId;
        this.duName = duName;
        this.pic_url = pic_url;
        this.dupre = dupre;
        this.updUseTime = updUseTime;
        this.win = win;
        this.appStatus = appStatus;
        this.doNum = doNum;
        this.sortNum = sortNum;
        this.ansTimeHM = ansTimeHM;
        this.groupId = groupId;
        this.staTimeYMD = staTimeYMD;
        this.duelId = duelId;
        this.passed = passed;
    }

    @Override
    public String toString() {
        // Prints the raw duName field rather than getDuName, so an unnamed opponent shows here as
        // null or empty instead of the fallback text.
        return "UserResult{" +
                "id=" + id +
                ", staTimeYM='" + staTimeYM + '\'' +
                ", paperName='" + paperName + '\'' +
                ", userId=" + userId +
                ", upre=" + upre +
                ", upUseTime=" + upUseTime +
                ", duStatus=" + duStatus +
                ", duId=" + duId +
                ", duName='" + duName + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", dupre=" + dupre +
                ", updUseTime=" + updUseTime +
                ", win=" + win +
                ", appStatus=" + appStatus +
                ", doNum=" + doNum +
                ", sortNum=" + sortNum +
                ", ansTimeHM='" + ansTimeHM + '\'' +
                ", groupId='" + groupId + '\'' +
                ", staTimeYMD='" + staTimeYMD + '\'' +
                ", duelId=" + duelId +
                ", passed=" + passed +
                '}';
    }
}

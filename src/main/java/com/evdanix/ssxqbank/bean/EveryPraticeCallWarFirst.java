/*
 * Holds one exercise-paper record, as returned in the list from ExerciseApi.getExercisePaper and
 * as stored by the xUtils database layer in table EveryPraticeCallWarFirst2. Every @Column name
 * equals its field name, and the Gson built in ApiClient sets no naming policy, so JSON keys,
 * column names and field names line up. Renaming a field therefore changes the JSON key it reads,
 * while its column stays fixed by the annotation. Apart from getDuName, the accessors read and
 * write fields directly, and toString shows the raw values.
 */
package com.evdanix.ssxqbank.bean;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "EveryPraticeCallWarFirst2")
public class EveryPraticeCallWarFirst implements Serializable{

    /**
     * String fields start as empty strings, so a record built with the no-arg constructor, or
     * parsed from JSON lacking a key, yields "" rather than null; an explicit JSON null, or null
     * passed to a setter or to the full constructor, still stores null.
     */
    @Column(column = "paperName")
    private String paperName="";
    @Column(column = "pic_url")
    private String pic_url="";
    @Column(column = "ansTimeHM")
    private String ansTimeHM="";//回答该问题的时间
    @Column(column = "ansTimeYMDHM")
    private String ansTimeYMDHM="";//回答该问题的时间
    @Column(column = "staTimeYMD")
    private String staTimeYMD="";
    @Column(column = "staTimeYM")
    private String staTimeYM="";
    @Column(column = "staTimeD")
    private String staTimeD="";
    @Column(column = "staTimeYMDHM")
    private String staTimeYMDHM="";
    @Column(column = "duName")
    private String duName = "";

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "userId")
    private int userId;//用户id
    @Column(column = "vip")
    private int vip;
    @Column(column = "doNum")
    private int doNum;
    @Column(column = "groupId")
    private int groupId;
    @Column(column = "passed")
    private int passed;
    @Column(column = "waitNum")
    private int waitNum;
    @Column(column = "duId")
    private int duId;
    @Column(column = "duelId")
    private int duelId;
    @Column(column = "upId")
    private int upId;
    @Column(column = "userStatus")
    private int userStatus;
    @Column(column = "sortNum")
    private int sortNum;
    @Column(column = "win")
    private int win;
    @Column(column = "updId")
    private int updId;
    @Column(column = "upUseTime")
    private int upUseTime;
    @Column(column = "updUseTime")
    private int updUseTime;
    @Column(column = "appStatus")
    private int appStatus;//app状态
    @Column(column = "udId")
    private int udId;
    /**
     * Held as a float, but the full constructor takes an int for it, so a record built that way
     * always holds a whole number (for example 3 becomes 3.0); only Gson or setUpre can give it a
     * fraction.
     */
    @Column(column = "upre")
    private float upre;
    @Column(column = "dupre")
    private int dupre;
    /**
     * Numeric counterpart of the string time fields above; this class never derives one from the
     * other, so they agree only if whoever fills the record sets both.
     */
    @Column(column = "ansTime")
    private long ansTime;//回答该问题的时间
    @Column(column = "staTime")
    private long staTime;

    /**
     * Gson uses this no-arg constructor when it creates instances, so the field initializers run
     * and keys absent from the response keep their empty-string defaults.
     */
    public EveryPraticeCallWarFirst() {
    }

    /**
     * Assigns every field from its parameter; parameters follow field order except that id comes
     * first, and null string arguments replace the empty-string defaults.
     */
    public EveryPraticeCallWarFirst(int id, String paperName, String pic_url, String ansTimeHM, String ansTimeYMDHM, String staTimeYMD, String staTimeYM, String staTimeD, String staTimeYMDHM, String duName, int userId, int vip, int doNum, int groupId, int passed, int waitNum, int duId, int duelId, int upId, int userStatus, int sortNum, int win, int updId, int upUseTime, int updUseTime, int appStatus, int udId, int upre, int dupre, long ansTime, long staTime) {
        this.id = id;
        this.paperName = paperName;
        this.pic_url = pic_url;
        this.ansTimeHM = ansTimeHM;
        this.ansTimeYMDHM = ansTimeYMDHM;
        this.staTimeYMD = staTimeYMD;
        this.staTimeYM = staTimeYM;
        this.staTimeD = staTimeD;
        this.staTimeYMDHM = staTimeYMDHM;
        this.duName = duName;
        this.userId = userId;
        this.vip = vip;
        this.doNum = doNum;
        this.groupId = groupId;
        this.passed = passed;
        this.waitNum = waitNum;
        this.duId = duId;
        this.duelId = duelId;
        this.upId = upId;
        this.userStatus = userStatus;
        this.sortNum = sortNum;
        this.win = win;
        this.updId = updId;
        this.upUseTime = upUseTime;
        this.updUseTime = updUseTime;
        this.appStatus = appStatus;
        this.udId = udId;
        this.upre = upre;
        this.dupre = dupre;
        this.ansTime = ansTime;
        this.staTime = staTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaperName() {
        return paperName;
    }

    /**
     * Like the other setters, stores the argument unchanged, null included.
     */
    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getAnsTimeHM() {
        return ansTimeHM;
    }

    public void setAnsTimeHM(String ansTimeHM) {
        this.ansTimeHM = ansTimeHM;
    }

    public String getAnsTimeYMDHM() {
        return ansTimeYMDHM;
    }

    public void setAnsTimeYMDHM(String ansTimeYMDHM) {
        this.ansTimeYMDHM = ansTimeYMDHM;
    }

    public String getStaTimeYMD() {
        return staTimeYMD;
    }

    public void setStaTimeYMD(String staTimeYMD) {
        this.staTimeYMD = staTimeYMD;
    }

    public String getStaTimeYM() {
        return staTimeYM;
    }

    public void setStaTimeYM(String staTimeYM) {
        this.staTimeYM = staTimeYM;
    }

    public String getStaTimeD() {
        return staTimeD;
    }

    public void setStaTimeD(String staTimeD) {
        this.staTimeD = staTimeD;
    }

    public String getStaTimeYMDHM() {
        return staTimeYMDHM;
    }

    public void setStaTimeYMDHM(String staTimeYMDHM) {
        this.staTimeYMDHM = staTimeYMDHM;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case returns the fixed value
     * "103723" instead of the field; for example, after setDuName("") this returns "103723" while
     * the field itself still holds the empty string.
     */
    public String getDuName() {
        return TextUtils.isEmpty(duName)? String.valueOf("103723"):duName;
    }

    /**
     * Stores the raw value; only getDuName applies the fallback.
     */
    public void setDuName(String duName) {
        this.duName = duName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPassed() {
        return passed;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public int getDuId() {
        return duId;
    }

    public void setDuId(int duId) {
        this.duId = duId;
    }

    public int getDuelId() {
        return duelId;
    }

    public void setDuelId(int duelId) {
        this.duelId = duelId;
    }

    public int getUpId() {
        return upId;
    }

    public void setUpId(int upId) {
        this.upId = upId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getUpdId() {
        return updId;
    }

    public void setUpdId(int updId) {
        this.updId = updId;
    }

    public int getUpUseTime() {
        return upUseTime;
    }

    public void setUpUseTime(int upUseTime) {
        this.upUseTime = upUseTime;
    }

    public int getUpdUseTime() {
        return updUseTime;
    }

    public void setUpdUseTime(int updUseTime) {
        this.updUseTime = updUseTime;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getUdId() {
        return udId;
    }

    public void setUdId(int udId) {
        this.udId = udId;
    }

    public float getUpre() {
        return upre;
    }

    public void setUpre(float upre) {
        this.upre = upre;
    }

    public int getDupre() {
        return dupre;
    }

    public void setDupre(int dupre) {
        this.dupre = dupre;
    }

    /**
     * Returns the stored long unchanged; a record whose JSON lacked ansTime reads 0.
     */
    public long getAnsTime() {
        return ansTime;
    }

    public void setAnsTime(long ansTime) {
        this.ansTime = ansTime;
    }

    public long getStaTime() {
        return staTime;
    }

    public void setStaTime(long staTime) {
        this.staTime = staTime;
    }

    @Override
    public String toString() {
        // Prints every field raw, so duName appears as stored rather than through the getDuName
        // fallback, and null strings print as null.
        return "EveryPraticeCallWarFirst{" +
                "id=" + id +
                ", paperName='" + paperName + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", ansTimeHM='" + ansTimeHM + '\'' +
                ", ansTimeYMDHM='" + ansTimeYMDHM + '\'' +
                ", staTimeYMD='" + staTimeYMD + '\'' +
                ", staTimeYM='" + staTimeYM + '\'' +
                ", staTimeD='" + staTimeD + '\'' +
                ", staTimeYMDHM='" + staTimeYMDHM + '\'' +
                ", duName='" + duName + '\'' +
                ", userId=" + userId +
                ", vip=" + vip +
                ", doNum=" + doNum +
                ", groupId=" + groupId +
                ", passed=" + passed +
                ", waitNum=" + waitNum +
                ", duId=" + duId +
                ", duelId=" + duelId +
                ", upId=" + upId +
                ", userStatus=" + userStatus +
                ", sortNum=" + sortNum +
                ", win=" + win +
                ", updId=" + updId +
                ", upUseTime=" + upUseTime +
                ", updUseTime=" + updUseTime +
                ", appStatus=" + appStatus +
                ", udId=" + udId +
                ", upre=" + upre +
                ", dupre=" + dupre +
                ", ansTime=" + ansTime +
                ", staTime=" + staTime +
                '}';
    }

}

/*
 * Maps one row of the Userpaper table through xUtils' @Table and @Column annotations. Each row
 * records a user's attempt at a paper: which sku, subject and paper, when it began and ended, how
 * long it took, its scores and counts, and status, sync and source markers. Instances are plain
 * holders filled through the setters or the all-fields constructor. The only logic is in
 * getBegin_time, which substitutes the current clock when no start time has been stored.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 用户试卷表
 */
@Table(name = "Userpaper")
public class Userpaper {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "sku_id")
    private int sku_id;
    @Column(column = "subject")
    private String subject;
    @Column(column = "subject_code")
    private int subject_code;
    @Column(column = "paper_id")
    private int paper_id;
    @Column(column = "userid")
    private int userid;
    /**
     * 试卷开始时间
     */
    @Column(column = "begin_time")
    private long begin_time;
    @Column(column = "end_time")
    private long end_time;
    /**
     * 试卷使用时长
     */
    @Column(column = "use_time")
    private long use_time;
    /**
     * allScore, getScore and score_rate are doubles, and nothing in this class derives one from
     * another, so each must be set explicitly.
     */
    @Column(column = "allScore")
    private double allScore;
    /**
     * allTitlesNumber and right_titles_number are independent counts; right_titles_number is not
     * compared against the total.
     */
    @Column(column = "allTitlesNumber")
    private int allTitlesNumber;
    @Column(column = "getScore")
    private double getScore;
    @Column(column = "score_rate")
    private double score_rate;
    @Column(column = "right_titles_number")
    private int right_titles_number;
    /**
     * status and sync are raw ints whose meanings are defined by the code that writes them.
     */
    @Column(column = "status")
    private int status;
    @Column(column = "sync")
    private int sync;
    /**
     * Unlike the long begin and end times, update_time and sync_time are stored as strings, so
     * their format is whatever the writer supplies.
     */
    @Column(column = "update_time")
    private String update_time;
    @Column(column = "sync_time")
    private String sync_time;
    /**
     * 试卷来源
     */
    @Column(column = "userpaper_source")
    private String userpaper_source;

    public String getUserpaper_source() {
        return userpaper_source;
    }

    public void setUserpaper_source(String userpaper_source) {
        this.userpaper_source = userpaper_source;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;

    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Returns the current time in milliseconds when the stored value is zero or negative, without
     * saving it, so repeated calls on an unset paper can return different values. For example, a
     * new Userpaper() reports the moment of each call, while a stored 1500 is returned as is.
     */
    public long getBegin_time() {
        return begin_time <= 0 ? System.currentTimeMillis() : begin_time;
    }

    /**
     * Stores the value unchecked; setting 0 or a negative number makes getBegin_time fall back to
     * the clock again.
     */
    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public double getAllScore() {
        return allScore;
    }

    public void setAllScore(double allScore) {
        this.allScore = allScore;
    }

    public int getAllTitlesNumber() {
        return allTitlesNumber;
    }

    public void setAllTitlesNumber(int allTitlesNumber) {
        this.allTitlesNumber = allTitlesNumber;
    }

    public double getGetScore() {
        return getScore;
    }

    public void setGetScore(double getScore) {
        this.getScore = getScore;
    }

    public double getScore_rate() {
        return score_rate;
    }

    public void setScore_rate(double score_rate) {
        this.score_rate = score_rate;
    }

    public int getRight_titles_number() {
        return right_titles_number;
    }

    public void setRight_titles_number(int right_titles_number) {
        this.right_titles_number = right_titles_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    /**
     * Leaves every field at zero or null, so getBegin_time reports the current time.
     */
    public Userpaper() {
    }

    /**
     * Takes useTime as an int and widens it into the long use_time field; every other argument is
     * copied straight into the field of the same name.
     */
    public Userpaper(int id, int sku_id, String subject, int subject_code,
                     int paper_id, int userid, long begin_time, long end_time,
                     int useTime, double allScore, int allTitlesNumber,
                     double getScore, double score_rate, int right_titles_number,
                     int status, int sync, String update_time, String sync_time, String userpaper_source) {
        this.id = id;
        this.sku_id = sku_id;
        this.subject = subject;
        this.subject_code = subject_code;
        this.paper_id = paper_id;
        this.userid = userid;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.use_time = useTime;
        this.allScore = allScore;
        this.allTitlesNumber = allTitlesNumber;
        this.getScore = getScore;
        this.score_rate = score_rate;
        this.right_titles_number = right_titles_number;
        this.status = status;
        this.sync = sync;
        this.update_time = update_time;
        this.sync_time = sync_time;
        this.userpaper_source = userpaper_source;
    }

}

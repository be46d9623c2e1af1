/*
 * Maps one row of the ti_paper table through xUtils column annotations and implements
 * Serializable, so a whole Paper can be written as one object, for example into an Intent extra or
 * a Bundle. The id is not generated by the database, name starts as an empty string, and
 * totalcount is the only Integer column; the rest are int or String. There are two constructors:
 * an empty one for reflective row mapping and a twenty-argument one that covers every column
 * except area and need_getpaper.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ti_paper")
public class Paper implements Serializable {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    /**
     * Starts as an empty string, so getName returns non-null on a new object; setName or the full
     * constructor can still store null.
     */
    @Column(column = "name")
    private String name = "";

    @Column(column = "type")
    private int type;

    @Column(column = "sku_code")
    private int sku_code;

    @Column(column = "subject_code")
    private int subject_code;

    @Column(column = "chapter_code")
    private int chapter_code;
    @Column(column = "status")
    private int status;

    @Column(column = "update_time")
    private String update_time;

    /**
     * updator holds an int and updator_username holds text; they are two separate columns, and
     * nothing here keeps them consistent.
     */
    @Column(column = "updator")
    private int updator;

    @Column(column = "checker")
    private int checker;

    @Column(column = "check_time")
    private String check_time;

    @Column(column = "updator_username")
    private String updator_username;

    @Column(column = "checker_username")
    private String checker_username;

    /**
     * The only wrapper-typed column here, so it can come back as null; the int columns have no
     * null state and read 0 when unset.
     */
    @Column(column = "totalcount")
    private Integer totalcount;

    @Column(column = "start_time")
    private String start_time;

    @Column(column = "duiba_group_id")
    private int duiba_group_id;

    /**
     * answer_date is stored as an int while answer_time is a String column; neither format is
     * checked in this class.
     */
    @Column(column = "answer_date")
    private int answer_date;

    /**
     * Leaves numbers at 0, name empty and other strings null; reflective row mapping depends on
     * this constructor.
     */
    public Paper() {

    }

    /**
     * area is set only through setArea or row mapping; both constructors leave it at 0.
     */
    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    @Column(column = "area")
    private int area ;

    /**
     * Like area, this column is not covered by the full constructor, so it stays 0 unless it is
     * set separately.
     */
    @Column(column = "need_getpaper")
    private int need_getpaper;

    @Column(column = "answer_time")
    private String answer_time;

    @Column(column = "paper_order")
    private int paper_order;

    @Column(column = "total_score")
    private int total_score;


    /**
     * Assigns twenty fields by position; many neighbouring parameters are int, such as sku_code,
     * subject_code and chapter_code, so swapped arguments compile and are stored in the wrong
     * columns. area and need_getpaper are not parameters.
     */
    public Paper(int id, String name, int type, int sku_code,
                 int subject_code,
                 int chapter_code,
                 int status, String update_time, int updator, int checker,
                 String check_time, String updator_username,
                 String checker_username, Integer totalcount, String start_time,
                 int duiba_group_id, int answer_date, String answer_time, int paper_order, int total_score) {
        super();
        this.id = id;
        this.name = name;
        this.type = type;
        this.sku_code = sku_code;
        this.subject_code = subject_code;
        this.chapter_code = chapter_code;
        this.status = status;
        this.update_time = update_time;
        this.updator = updator;
        this.checker = checker;
        this.check_time = check_time;
        this.updator_username = updator_username;
        this.checker_username = checker_username;
        this.totalcount = totalcount;
        this.start_time = start_time;
        this.duiba_group_id = duiba_group_id;
        this.answer_date = answer_date;
        this.answer_time = answer_time;
        this.paper_order = paper_order;
        this.total_score = total_score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSku_code() {
        return sku_code;
    }

    public void setSku_code(int sku_code) {
        this.sku_code = sku_code;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUpdator() {
        return updator;
    }

    public void setUpdator(int updator) {
        this.updator = updator;
    }

    public int getChecker() {
        return checker;
    }

    public void setChecker(int checker) {
        this.checker = checker;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getUpdator_username() {
        return updator_username;
    }

    public void setUpdator_username(String updator_username) {
        this.updator_username = updator_username;
    }

    public String getChecker_username() {
        return checker_username;
    }

    public void setChecker_username(String checker_username) {
        this.checker_username = checker_username;
    }

    /**
     * May return null; unboxing the result into an int throws NullPointerException.
     */
    public Integer getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(Integer totalcount) {
        this.totalcount = totalcount;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getDuiba_group_id() {
        return duiba_group_id;
    }

    public void setDuiba_group_id(int duiba_group_id) {
        this.duiba_group_id = duiba_group_id;
    }

    public int getAnswer_date() {
        return answer_date;
    }

    public void setAnswer_date(int answer_date) {
        this.answer_date = answer_date;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public int getPaper_order() {
        return paper_order;
    }

    public void setPaper_order(int paper_order) {
        this.paper_order = paper_order;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(int chapter_code) {
        this.chapter_code = chapter_code;
    }

    public int getNeed_getpaper() {
        return need_getpaper;
    }

    public void setNeed_getpaper(int need_getpaper) {
        this.need_getpaper = need_getpaper;
    }
}

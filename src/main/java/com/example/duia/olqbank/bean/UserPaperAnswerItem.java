/*
 * Maps one row of user_paper_answer_item, an answer entry tied to a paper record through
 * user_paper_id, with its own type, ordering, text fields, amount, score and sync state. The
 * xUtils annotations bind fields to columns, and the full constructor covers every column but id,
 * which stays 0 until setId. Unlike UserPaperAnswer it has no toString, so logging an instance
 * shows only the default class name and hash.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "user_paper_answer_item")
public class UserPaperAnswerItem {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;// 主键id
    @Column(column = "answer_type")
    private int answer_type;//答案类型
    @Column(column = "answer_id")
    private int answer_id;
    @Column(column = "title_order")
    private int title_order;
    @Column(column = "direction")
    private String direction;

    @Column(column = "subject_name")
    private String subject_name;
    @Column(column = "subject_info")
    private String subject_info;
    /**
     * money and get_score are doubles, so values such as 12.5 are held as given, subject to normal
     * floating-point precision.
     */
    @Column(column = "money")
    private double money;
    @Column(column = "answer")
    private String answer; //给的答案
    @Column(column = "get_score")
    private double get_score; //获得得分
    /**
     * Uses 1 and 2; the default 0 left by the no-argument constructor is neither.
     */
    @Column(column = "sync")
    private int sync; //'是否同步'1已同步 2未同步'
    @Column(column = "update_time")
    private String update_time; //'本地更新时间'
    @Column(column = "sync_time")
    private String sync_time; //'同步成功后的时间
    /**
     * Same column name and type as user_paper_id in UserPaperAnswer, tying the item to the same
     * paper record id.
     */
    @Column(column = "user_paper_id")
    private int user_paper_id;//试卷作业记录id

    public String getSubject_info() {
        return subject_info;
    }

    public void setSubject_info(String subject_info) {
        this.subject_info = subject_info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getTitle_order() {
        return title_order;
    }

    public void setTitle_order(int title_order) {
        this.title_order = title_order;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public double getGet_score() {
        return get_score;
    }

    public void setGet_score(double get_score) {
        this.get_score = get_score;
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

    public int getUser_paper_id() {
        return user_paper_id;
    }

    public void setUser_paper_id(int user_paper_id) {
        this.user_paper_id = user_paper_id;
    }

    /**
     * Leaves numbers at 0 and Strings null, giving the xUtils mapper an empty object to fill from
     * a row.
     */
    public UserPaperAnswerItem() {
    }

    /**
     * Parameters follow field declaration order after id, ending with user_paper_id; update_time
     * and sync_time are adjacent Strings, so swapping them at a call site still compiles.
     */
    public UserPaperAnswerItem(int answer_type, int answer_id, int title_order, String direction, String subject_name, String subject_info, double money, String answer, double get_score, int sync, String update_time, String sync_time, int user_paper_id) {
        this.answer_type = answer_type;
        this.answer_id = answer_id;
        this.title_order = title_order;
        this.direction = direction;
        this.subject_name = subject_name;
        this.subject_info = subject_info;
        this.money = money;
        this.answer = answer;
        this.get_score = get_score;
        this.sync = sync;
        this.update_time = update_time;
        this.sync_time = sync_time;
        this.user_paper_id = user_paper_id;
    }
}

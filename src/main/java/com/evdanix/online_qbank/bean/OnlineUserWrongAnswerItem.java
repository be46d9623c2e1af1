/*
 * Maps one row of the user_wrong_answer_item table through xUtils annotations. Each record holds
 * both the question data (type, order, section name and description, point value) and the user's
 * answer, score and sync fields. Rows are built either empty and then filled by setters, or
 * through the full constructor, which sets every field except id, update_time and sync_time.
 * Nothing is checked, so values are stored as given.
 */
package com.evdanix.online_qbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 *  用户错题记录表   (题目 和答案合成一个bean了)
 */
@Table(name = "user_wrong_answer_item" )
public class OnlineUserWrongAnswerItem {

    @Column(column = "id" )
    @NoAutoIncrement
    private int id; //  ID    int
    @Column(column = "answer_type" )
    private int answer_type; //    题目类型    int
    @Column(column = "answer_id" )
    private int answer_id; //    答案ID    int
    @Column(column = "title_order" )
    private int title_order; //    大题顺序标识    int
    @Column(column = "direction" )
    private String direction; //    考试方向    String
    @Column(column = "subject_name" )
    private String subject_name;//   大题名称    String
    @Column(column = "subject_info" )
    private String subject_info;//  大题描述
    /**
     * money and get_score are doubles, so fractional scores such as 0.5 can be held.
     */
    @Column(column = "money" )
    private double money; //    小题占分    double
    @Column(column = "answer" )
    private String answer; //   用户答案    String
    @Column(column = "get_score" )
    private double get_score; //    用户得分    double
    @Column(column = "sync" )
    private int sync;  //    同步标识    int
    @Column(column = "update_time" )
    private String update_time;//   更新时间 String
    @Column(column = "sync_time" )
    private String sync_time; //同步时间
    /**
     * Set through the full constructor or setUser_paper_id. On an object made with the empty
     * constructor it stays 0 until set.
     */
    @Column(column = "user_paper_id" )
    private int user_paper_id;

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
    /**
     * Declaring the full constructor removes Java's implicit no-argument constructor, so this
     * empty one keeps it available for code that creates instances first and fills fields later.
     * Such an instance starts with ints at 0, doubles at 0.0 and strings null.
     */
    public OnlineUserWrongAnswerItem() {
    }

    /**
     * Copies the eleven arguments into their matching fields. id, update_time and sync_time are
     * not parameters, so they keep 0 and null until their setters run.
     */
    public OnlineUserWrongAnswerItem(int answer_type, int answer_id, int title_order, String direction, String subject_name, String subject_info, double money, String answer, double get_score, int sync, int user_paper_id) {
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
        this.user_paper_id = user_paper_id;
    }

    public int getUser_paper_id() {
        return user_paper_id;
    }

    public void setUser_paper_id(int user_paper_id) {
        this.user_paper_id = user_paper_id;
    }
}

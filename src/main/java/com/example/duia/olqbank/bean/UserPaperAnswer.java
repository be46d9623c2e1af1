/*
 * Maps one row of user_paper_answer: a single answer within a paper or homework record, with its
 * correctness, timing, score, sync state and exampoint links. The xUtils annotations bind each
 * field to its column. The long constructor fills every column except id, which stays 0 until
 * setId is called, since @NoAutoIncrement stops the database from assigning it. Time values are
 * plain strings, so their format is whatever the writer supplies.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "user_paper_answer")
public class UserPaperAnswer {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;// 主键id
    @Column(column = "user_paper_id")
    private int user_paper_id;//试卷作业记录id
    @Column(column = "title_id")
    private int title_id;//试题id
    @Column(column = "title_type")
    private int title_type;//试题类型
    @Column(column = "answer")
    private String answer;//给的答案
    /**
     * Held as an int flag so the 0/1 value maps straight onto the integer column.
     */
    @Column(column = "is_right")
    private int is_right;//'0错误   1正确
    @Column(column = "begin_time")
    private String begin_time; //'开始时间
    @Column(column = "end_time")
    private String end_time;//'结束时间
    /**
     * use_time is stored on its own and is not computed here from begin_time and end_time; nothing
     * in this class keeps the three consistent.
     */
    @Column(column = "use_time")
    private int use_time;//'耗时
    /**
     * A double, so fractional scores such as 0.5 are kept without truncation.
     */
    @Column(column = "get_score")
    private double get_score; //获得得分
    /**
     * Uses 1 and 2, not 0 and 1; an object from the no-argument constructor starts at 0, which is
     * neither value until setSync is called.
     */
    @Column(column = "sync")
    private int sync; //'是否同步'1已同步 2未同步'
    @Column(column = "update_time")
    private String update_time; //'本地更新时间'
    @Column(column = "sync_time")
    private String sync_time; //'同步成功后的时间
    @Column(column = "diffculty_level")
    private int diffculty_level; //'难度等级'
    @Column(column = "exampoint_id")
    private int exampoint_id; //'直接关联考点id'
    @Column(column = "answer_source")
    private String answer_source; //答案来源
    @Column(column = "first_exampoint_id")
    private int first_exampoint_id; //一级考点id
    /**
     * Kept apart from is_right: it holds the 0/1 result of the answer as submitted, so the two
     * flags are set independently for the same item.
     */
    @Column(column = "second_is_right")
    private int second_is_right; //提交后的答案是1对还是0错
    @Column(column = "subject_code")
    private int subject_code;//科目code

    /**
     * Leaves every int at 0, the double at 0.0 and each String null, giving the xUtils mapper an
     * empty object to fill from a row.
     */
    public UserPaperAnswer() {
    }


    /**
     * Parameters follow the field declaration order after id; id is not among them and stays 0, so
     * it must be assigned with setId when a specific key is wanted.
     */
    public UserPaperAnswer(int user_paper_id, int title_id, int title_type, String answer, int is_right, String begin_time, String end_time, int use_time, double get_score, int sync, String update_time, String sync_time, int diffculty_level, int exampoint_id, String answer_source, int first_exampoint_id, int second_is_right, int subject_code) {
        this.user_paper_id = user_paper_id;
        this.title_id = title_id;
        this.title_type = title_type;
        this.answer = answer;
        this.is_right = is_right;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.use_time = use_time;
        this.get_score = get_score;
        this.sync = sync;
        this.update_time = update_time;
        this.sync_time = sync_time;
        this.diffculty_level = diffculty_level;
        this.exampoint_id = exampoint_id;
        this.answer_source = answer_source;
        this.first_exampoint_id = first_exampoint_id;
        this.second_is_right = second_is_right;
        this.subject_code = subject_code;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null' and an empty one
     * as ''; numeric fields print bare, so a get_score of 2 appears as 2.0.
     */
    @Override
    public String toString() {
        return "UserPaperAnswer{" +
                "id=" + id +
                ", user_paper_id=" + user_paper_id +
                ", title_id=" + title_id +
                ", title_type=" + title_type +
                ", answer='" + answer + '\'' +
                ", is_right=" + is_right +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", use_time=" + use_time +
                ", get_score=" + get_score +
                ", sync=" + sync +
                ", update_time='" + update_time + '\'' +
                ", sync_time='" + sync_time + '\'' +
                ", diffculty_level=" + diffculty_level +
                ", exampoint_id=" + exampoint_id +
                ", answer_source='" + answer_source + '\'' +
                ", first_exampoint_id=" + first_exampoint_id +
                ", second_is_right=" + second_is_right +
                ", subject_code=" + subject_code +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_paper_id() {
        return user_paper_id;
    }

    public void setUser_paper_id(int user_paper_id) {
        this.user_paper_id = user_paper_id;
    }

    public int getTitle_id() {
        return title_id;
    }

    public void setTitle_id(int title_id) {
        this.title_id = title_id;
    }

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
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

    public int getDiffculty_level() {
        return diffculty_level;
    }

    public void setDiffculty_level(int diffculty_level) {
        this.diffculty_level = diffculty_level;
    }

    public int getExampoint_id() {
        return exampoint_id;
    }

    public void setExampoint_id(int exampoint_id) {
        this.exampoint_id = exampoint_id;
    }

    public String getAnswer_source() {
        return answer_source;
    }

    public void setAnswer_source(String answer_source) {
        this.answer_source = answer_source;
    }

    public int getFirst_exampoint_id() {
        return first_exampoint_id;
    }

    public void setFirst_exampoint_id(int first_exampoint_id) {
        this.first_exampoint_id = first_exampoint_id;
    }

    public int getSecond_is_right() {
        return second_is_right;
    }

    public void setSecond_is_right(int second_is_right) {
        this.second_is_right = second_is_right;
    }

    public int getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(int subject_code) {
        this.subject_code = subject_code;
    }
}

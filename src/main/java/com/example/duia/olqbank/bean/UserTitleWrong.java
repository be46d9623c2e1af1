/*
 * Maps one row of user_title_wrong, a question entered into the user's wrong-answer book, with
 * mastery status, correctness, sync state, exampoint ids, source and the given answer. The xUtils
 * annotations bind fields to columns. The multi-argument constructor covers the identifying and
 * classification fields plus source and answer, while is_right, join_time, sync and the two time
 * strings are left for setters.
 */
package com.example.duia.olqbank.bean;

import com.example.duia.olqbank.prefs.CommonUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 历年真题，模拟试题  做错添加到 错题本
 * user_title_wrong 错题本
 */
 
@Table(name="user_title_wrong")
public class UserTitleWrong {
	@Column(column="id")
	@NoAutoIncrement
	private int id; // 主键id
	@Column(column="is_right")
	private int is_right;//0错误   1正确
	@Column(column="sku_id")
	private int sku_id;//所属SKU_ID
	@Column(column="subject")
	private String subject;//所属科目
	@Column(column="subject_code")
	private int subject_code; 	//所属科目code
	/**
	 * 0 means a past-exam item per the column comment, which is also the value left by the
	 * no-argument constructor.
	 */
	@Column(column="paper_id")
	private int paper_id;//所属试卷id，历年真题试卷id为0
	@Column(column="userid")
	private int userid;//用户
	@Column(column="title_id")
	private int title_id;//试题id
	@Column(column="title_type")
	private int title_type;//1：单选题1，2：多选题，3：判断题
	@Column(column="join_time")
	private String join_time;//加入错题时间
	@Column(column="status")
	private int status;//状态  0为未掌握，1已掌握
	/**
	 * An int using 1 and 2 here, while UserTitleCollect keeps sync as a String, so moving the
	 * value between the two needs a conversion.
	 */
	@Column(column="sync")
	private int sync; //是否同步 1以同步 2未同步
	@Column(column="update_time")
	private String update_time;//本地更新时间
	@Column(column="sync_time")
	private String sync_time;//同步成功后的时间
	@Column(column="exampoint2_id")
	private int exampoint2_id;//二级考点id
	@Column(column="exampoint1_id")
	private int exampoint1_id;//一级考点ID
	@Column(column="wrongtitle_source")
	private String wrongtitle_source;

	@Column(column="answer")
	private String answer;


	public int getIs_right() {
		return is_right;
	}

	public void setIs_right(int is_right) {
		this.is_right = is_right;
	}

	/**
	 * Leaves every field at its default for the xUtils mapper to fill.
	 */
	public UserTitleWrong(){}

	/**
	 * Omits is_right and answer, and prints join_time raw rather than through getJoin_time's
	 * fallback.
	 */
	@Override
	public String toString() {
		return "UserTitleWrong{" +
				"id=" + id +
				", sku_id=" + sku_id +
				", subject='" + subject + '\'' +
				", subject_code=" + subject_code +
				", paper_id=" + paper_id +
				", userid=" + userid +
				", title_id=" + title_id +
				", title_type=" + title_type +
				", join_time='" + join_time + '\'' +
				", status=" + status +
				", sync=" + sync +
				", update_time='" + update_time + '\'' +
				", sync_time='" + sync_time + '\'' +
				", exampoint2_id=" + exampoint2_id +
				", exampoint1_id=" + exampoint1_id +
				", wrongtitle_source='" + wrongtitle_source + '\'' +
				'}';
	}

	/**
	 * No parameters exist for join_time, sync, update_time or sync_time, so after this constructor
	 * they hold null, 0, null and null; sync in particular stays 0, which is neither 1 nor 2,
	 * until setSync is called.
	 */
	public UserTitleWrong(int sku_id, String subject, int subject_code, int paper_id, int userid, int title_id, int title_type, int status, int exampoint2_id, int exampoint1_id, String wrongtitle_source,String answer) {
		this.sku_id = sku_id;
		this.subject = subject;
		this.subject_code = subject_code;
		this.paper_id = paper_id;
		this.userid = userid;
		this.title_id = title_id;
		this.title_type = title_type;
		this.join_time = join_time;
		this.status = status;
		this.sync = sync;
		this.update_time = update_time;
		this.sync_time = sync_time;
		this.exampoint2_id = exampoint2_id;
		this.exampoint1_id = exampoint1_id;
		this.wrongtitle_source=wrongtitle_source;
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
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

	/**
	 * Same fallback as in UserTitleCollect: null or "" yields a fresh CommonUtils.getCurrentTime()
	 * on each call, and the field itself stays unset.
	 */
	public String getJoin_time() {
		if (join_time == null || join_time.equals("")) {
			String timeStemp = CommonUtils.getCurrentTime();
			return timeStemp;
		} else {
			return join_time;
		}
	}

	public void setJoin_time(String join_time) {
		this.join_time = join_time;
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

	public int getExampoint2_id() {
		return exampoint2_id;
	}

	public void setExampoint2_id(int exampoint2_id) {
		this.exampoint2_id = exampoint2_id;
	}

	public int getExampoint1_id() {
		return exampoint1_id;
	}

	public void setExampoint1_id(int exampoint1_id) {
		this.exampoint1_id = exampoint1_id;
	}
	public String getWrongtitle_source() {
		return wrongtitle_source;
	}

	public void setWrongtitle_source(String wrongtitle_source) {
		this.wrongtitle_source = wrongtitle_source;
	}
}

/*
 * Maps one row of user_title_collect, a user's saved question with its SKU, subject, paper, type,
 * exampoint levels, sync and delete flags, description and source. The xUtils annotations bind
 * fields to columns, and the long constructor fills all of them but id. getJoin_time is the only
 * accessor with logic, supplying a time when none is set. Unlike the int sync in the answer
 * entities, sync here is a String.
 */
package com.example.duia.olqbank.bean;

import com.example.duia.olqbank.prefs.CommonUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 *  章节练习，考前密卷，模考大赛 收藏集合
 */
@Table(name = "user_title_collect")
public class UserTitleCollect {

	@Column(column="id")
	@NoAutoIncrement
	private int id; //主键id
	@Column(column="sku_id")
	private int sku_id; //所属SKUID
	@Column(column="subject")
	private String subject; //所属科目中文名
	@Column(column="subject_code")
	private int subject_code; //所属科目subjectCode
	/**
	 * 0 marks a chapter-practice item per the column comment; the no-argument constructor also
	 * yields 0, so an unset paper_id reads the same as a chapter-practice one.
	 */
	@Column(column="paper_id")
	private int paper_id; //所属试卷id，章节练习试卷id为0
	@Column(column="userid")
	private int userid;//用户id
	@Column(column="title_id")
	private int title_id;//试题id
	@Column(column="title_type")
	private int title_type;//试题类型:1单选、2多选、3判断
	@Column(column="answer_id")
	private int answer_id;//记录试卷作答记录id，没有则为0
	@Column(column="join_time")
	private String join_time; //加入题集时间
	/**
	 * Being a String, its values are text such as "1" and "2"; an unset one is null, not 0.
	 */
	@Column(column="sync")
	private String sync; //是否同步 1以同步 2未同步
	@Column(column="update_time")
	private String update_time; //本地更新时间
	@Column(column="is_del")
	private int is_del; //是否删除 0未删除， 1已删除
	@Column(column="sync_time")
	private String sync_time;//同步成功后的时间
	@Column(column="exampoint3_id")
	private int exampoint3_id; //三级考点id
	@Column(column="exampoint2_id")
	private int exampoint2_id; //二级考点id
	@Column(column="exampoint1_id")
	private int exampoint1_id; //一级考点id
	@Column(column="title_des")
	private String title_des;//描述
	@Column(column="collect_source")
	private String collect_source;

	public UserTitleCollect(){}

	/**
	 * Fills every column except id in declaration order; join_time may be null or empty here, in
	 * which case getJoin_time supplies a time on read.
	 */
	public UserTitleCollect(int sku_id, String subject, int subject_code, int paper_id, int userid, int title_id, int title_type, int answer_id, String join_time, String sync, String update_time, int is_del, String sync_time, int exampoint3_id, int exampoint2_id, int exampoint1_id, String title_des, String collect_source) {
		this.sku_id = sku_id;
		this.subject = subject;
		this.subject_code = subject_code;
		this.paper_id = paper_id;
		this.userid = userid;
		this.title_id = title_id;
		this.title_type = title_type;
		this.answer_id = answer_id;
		this.join_time = join_time;
		this.sync = sync;
		this.update_time = update_time;
		this.is_del = is_del;
		this.sync_time = sync_time;
		this.exampoint3_id = exampoint3_id;
		this.exampoint2_id = exampoint2_id;
		this.exampoint1_id = exampoint1_id;
		this.title_des = title_des;
		this.collect_source = collect_source;
	}

	public String getTitle_des() {
		return title_des;
	}

	public void setTitle_des(String title_des) {
		this.title_des = title_des;
	}

	public String getCollect_source() {
		return collect_source;
	}

	public void setCollect_source(String collect_source) {
		this.collect_source = collect_source;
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

	public int getAnswer_id() {
		return answer_id;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	/**
	 * Null and "" both fall back to CommonUtils.getCurrentTime(); the result is not written back,
	 * so two calls on the same unset object can return different times.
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

	public String getSync() {
		return sync;
	}

	public void setSync(String sync) {
		this.sync = sync;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getIs_del() {
		return is_del;
	}

	public void setIs_del(int is_del) {
		this.is_del = is_del;
	}

	public String getSync_time() {
		return sync_time;
	}

	public void setSync_time(String sync_time) {
		this.sync_time = sync_time;
	}

	public int getExampoint3_id() {
		return exampoint3_id;
	}

	public void setExampoint3_id(int exampoint3_id) {
		this.exampoint3_id = exampoint3_id;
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

	/**
	 * Prints the raw join_time field, not the getter's fallback, and leaves out title_des and
	 * collect_source.
	 */
	@Override
	public String toString() {
		return "UserTitleCollect{" +
				"id=" + id +
				", sku_id=" + sku_id +
				", subject='" + subject + '\'' +
				", subject_code=" + subject_code +
				", paper_id=" + paper_id +
				", userid=" + userid +
				", title_id=" + title_id +
				", title_type=" + title_type +
				", answer_id=" + answer_id +
				", join_time='" + join_time + '\'' +
				", sync='" + sync + '\'' +
				", update_time='" + update_time + '\'' +
				", is_del=" + is_del +
				", sync_time='" + sync_time + '\'' +
				", exampoint3_id=" + exampoint3_id +
				", exampoint2_id=" + exampoint2_id +
				", exampoint1_id=" + exampoint1_id +
				'}';
	}
}

/*
 * Maps one row of the ti_exampoint table through xUtils column annotations; each field is read
 * from and written to the column named in its @Column, so the column string, not the Java field
 * name, must match the table. The id is a primitive int, while every other numeric column uses
 * Integer so that a NULL can survive as null. There are two constructors: an empty one for
 * reflective row mapping and a full one that fills all eighteen columns in declaration order.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "ti_exampoint")
public class Exampoint {

	@Column(column = "id")
	@NoAutoIncrement
	private int id;

	@Column(column = "name")
	private String name;

	/**
	 * Integer rather than int, so a NULL column stays null; the same holds for sku_id,
	 * subject_code, serial, status, score and the three level columns below, so callers must check
	 * for null before unboxing.
	 */
	@Column(column = "parent_id")
	private Integer parent_id;

	@Column(column = "sku_id")
	private Integer sku_id;

	@Column(column = "subject")
	private String subject;

	@Column(column = "subject_code")
	private Integer subject_code;

	@Column(column = "creator")
	private String creator;

	@Column(column = "create_time")
	private String create_time;

	@Column(column = "updator")
	private String updator;

	@Column(column = "update_time")
	private String update_time;

	@Column(column = "serial")
	private Integer serial;

	/**
	 * Held as text, unlike the Integer columns diffculty_level_1 to _3; these column names,
	 * spelling included, must stay exactly as written to match the table.
	 */
	@Column(column = "diffculty_level")
	private String diffculty_level;

	@Column(column = "status")
	private Integer status;

	@Column(column = "diffculty_level_1")
	private Integer diffculty_level_1;

	@Column(column = "diffculty_level_2")
	private Integer diffculty_level_2;

	@Column(column = "diffculty_level_3")
	private Integer diffculty_level_3;

	@Column(column = "score")
	private Integer score;

	@Column(column = "exam_type")
	private String exam_type;

	/**
	 * Leaves id at 0 and every other field null; reflective row mapping relies on this constructor
	 * to create instances.
	 */
	public Exampoint() {

	}

	/**
	 * Assigns each argument to the field of the same name; many neighbouring parameters share the
	 * type Integer or String, so swapped arguments compile without error and are stored in the
	 * wrong columns.
	 */
	public Exampoint(int id, String name, Integer parent_id, Integer sku_id,
			String subject, Integer subject_code, String creator,
			String create_time, String updator, String update_time,
			Integer serial, String diffculty_level, Integer status,
			Integer diffculty_level_1, Integer diffculty_level_2,
			Integer diffculty_level_3, Integer score, String exam_type) {
		super();
		this.id = id;
		this.name = name;
		this.parent_id = parent_id;
		this.sku_id = sku_id;
		this.subject = subject;
		this.subject_code = subject_code;
		this.creator = creator;
		this.create_time = create_time;
		this.updator = updator;
		this.update_time = update_time;
		this.serial = serial;
		this.diffculty_level = diffculty_level;
		this.status = status;
		this.diffculty_level_1 = diffculty_level_1;
		this.diffculty_level_2 = diffculty_level_2;
		this.diffculty_level_3 = diffculty_level_3;
		this.score = score;
		this.exam_type = exam_type;
	}

	/**
	 * Lists all eighteen fields; null wrapper or String fields print as the text null, so calling
	 * this on an empty object does not throw.
	 */
	@Override
	public String toString() {
		return "Exampoint{" +
				"id=" + id +
				", name='" + name + '\'' +
				", parent_id=" + parent_id +
				", sku_id=" + sku_id +
				", subject='" + subject + '\'' +
				", subject_code=" + subject_code +
				", creator='" + creator + '\'' +
				", create_time='" + create_time + '\'' +
				", updator='" + updator + '\'' +
				", update_time='" + update_time + '\'' +
				", serial='" + serial + '\'' +
				", diffculty_level='" + diffculty_level + '\'' +
				", status=" + status +
				", diffculty_level_1=" + diffculty_level_1 +
				", diffculty_level_2=" + diffculty_level_2 +
				", diffculty_level_3=" + diffculty_level_3 +
				", score=" + score +
				", exam_type=" + exam_type +
				'}';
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

	/**
	 * Returns null when the column was NULL; assigning the result straight to an int throws
	 * NullPointerException through auto-unboxing.
	 */
	public Integer getParent_id() {
		return parent_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}

	public Integer getSku_id() {
		return sku_id;
	}

	public void setSku_id(Integer sku_id) {
		this.sku_id = sku_id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Integer getSubject_code() { return subject_code; }

	public void setSubject_code(Integer subject_code) {
		this.subject_code = subject_code;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getUpdator() {
		return updator;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public Integer getSerial() {
		return serial;
	}

	public void setSerial(Integer serial) {
		this.serial = serial;
	}

	public String getDiffculty_level() {
		return diffculty_level;
	}

	public void setDiffculty_level(String diffculty_level) {
		this.diffculty_level = diffculty_level;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getDiffculty_level_1() {
		return diffculty_level_1;
	}

	public void setDiffculty_level_1(Integer diffculty_level_1) {
		this.diffculty_level_1 = diffculty_level_1;
	}

	public Integer getDiffculty_level_2() {
		return diffculty_level_2;
	}

	public void setDiffculty_level_2(Integer diffculty_level_2) {
		this.diffculty_level_2 = diffculty_level_2;
	}

	public Integer getDiffculty_level_3() {
		return diffculty_level_3;
	}

	public void setDiffculty_level_3(Integer diffculty_level_3) {
		this.diffculty_level_3 = diffculty_level_3;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getExam_type() {
		return exam_type;
	}

	public void setExam_type(String exam_type) {
		this.exam_type = exam_type;
	}

}

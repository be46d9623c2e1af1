/*
 * Maps one row of the ti_title_exampoint table, linking a test item id to an exampoint id with a
 * sort value; the xUtils annotations tie each field to its column, and the class holds nothing
 * beyond accessors and toString.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 考点与试题关联  实体
 */
@Table(name = "ti_title_exampoint")
public class TitleExampoint {
	@Column(column="id")
	@NoAutoIncrement
	private int id ;//关联主键id
	/**
	 * The column name is spelled titile_id and must match the table exactly as written.
	 */
	@Column(column="titile_id")
	private int titile_id;//试题id
	@Column(column="ep_id")
	private int ep_id ;//考点id
	@Column(column="sort_number")
	private int sort_number ;// 排序值
	
	public TitleExampoint(){}
	
	
	public TitleExampoint(int id, int titile_id, int ep_id, int sort_number) {
		super();
		this.id = id;
		this.titile_id = titile_id;
		this.ep_id = ep_id;
		this.sort_number = sort_number;
	}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTitile_id() {
		return titile_id;
	}

	public void setTitile_id(int titile_id) {
		this.titile_id = titile_id;
	}

	public int getEp_id() {
		return ep_id;
	}

	public void setEp_id(int ep_id) {
		this.ep_id = ep_id;
	}

	public int getSort_number() {
		return sort_number;
	}

	public void setSort_number(int sort_number) {
		this.sort_number = sort_number;
	}


	@Override
	public String toString() {
		return "TitleExampoint{" +
				"id=" + id +
				", titile_id=" + titile_id +
				", ep_id=" + ep_id +
				", sort_number=" + sort_number +
				'}';
	}
}

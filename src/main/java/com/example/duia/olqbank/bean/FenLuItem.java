/*
 * Plain value holder for one entry with an id, jieDai text, subject name and money amount, plus a
 * separate fenlu_info string.
 */
package com.example.duia.olqbank.bean;

public class FenLuItem {

	private int id;
	private String jieDai;
	private String subjectName;
	/**
	 * A binary double, so amounts such as 0.1 are not stored exactly and repeated sums can gain
	 * small rounding errors.
	 */
	private double money;

	private String fenlu_info;

	public String getFenlu_info() {
		return fenlu_info;
	}

	public void setFenlu_info(String fenlu_info) {
		this.fenlu_info = fenlu_info;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getJieDai() {
		return jieDai;
	}

	public void setJieDai(String jieDai) {
		this.jieDai = jieDai;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * Fills only four fields; fenlu_info stays null here, and toString leaves it out.
	 */
	public FenLuItem(int id, String jieDai, String subjectName, double money) {
		super();
		this.id = id;
		this.jieDai = jieDai;
		this.subjectName = subjectName;
		this.money = money;
	}

	public FenLuItem() {
		super();
	}

	@Override
	public String toString() {
		return "FenLuItem{id=" + id + ", jieDai='" + jieDai + "', subjectName='"
				+ subjectName + "', money=" + money + "}";
	}

}

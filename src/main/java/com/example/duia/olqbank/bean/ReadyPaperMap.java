/*
 * Holds four int values for one entry (posit, ifDo, titleId and typeCode), with a full
 * constructor, an empty one that leaves all four at 0, and a toString that lists them.
 */
package com.example.duia.olqbank.bean;

public class ReadyPaperMap {

	private int posit;
	private int ifDo;
	private int titleId;
	private int typeCode;

	public ReadyPaperMap() {

	}

	@Override
	public String toString() {
		return "ReadyPaperMap{posit=" + posit + ", ifDo=" + ifDo
				+ ", titleId=" + titleId + ", typeCode=" + typeCode + "}";
	}

	public int getPosit() {
		return posit;
	}

	public void setPosit(int posit) {
		this.posit = posit;
	}

	public int getIfDo() {
		return ifDo;
	}

	public void setIfDo(int ifDo) {
		this.ifDo = ifDo;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public int getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * Takes posit, ifDo, titleId and typeCode in that order; all four are int, so swapped
	 * arguments compile silently.
	 */
	public ReadyPaperMap(int posit, int ifDo, int titleId, int typeCode) {
		super();
		this.posit = posit;
		this.ifDo = ifDo;
		this.titleId = titleId;
		this.typeCode = typeCode;
	}

}

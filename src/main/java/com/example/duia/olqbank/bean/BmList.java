/*
 * Pairs a parent id with the list of Title child items under it; the constructor and setter keep
 * the passed list reference, so later changes to that list show through getList, and toString
 * prints both values.
 */
package com.example.duia.olqbank.bean;

import java.util.ArrayList;

public class BmList {
	private int parentId;//父id
	private ArrayList<Title> list;//子项
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public ArrayList<Title> getList() {
		return list;
	}
	public void setList(ArrayList<Title> list) {
		this.list = list;
	}
	public BmList(int parentId, ArrayList<Title> list) {
		super();
		this.parentId = parentId;
		this.list = list;
	}
	@Override
	public String toString() {
		return "BmList{parentId=" + parentId + ", list=" + list + "}";
	}
	

}

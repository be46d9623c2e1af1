/*
 * Groups a list of ReadyPaperMap entries under one typecode; typecode starts at 0, and with the
 * empty constructor arr stays null until setArr is called.
 */
package com.example.duia.olqbank.bean;

import java.util.ArrayList;

public class ReadyPaper {
	private int typecode = 0;
	private ArrayList<ReadyPaperMap> arr;

	public ReadyPaper() {

	}

	public ReadyPaper(ArrayList<ReadyPaperMap> arr, int typecode) {
		super();
		this.arr = arr;
		this.typecode = typecode;
	}

	public ArrayList<ReadyPaperMap> getArr() {
		return arr;
	}

	public void setArr(ArrayList<ReadyPaperMap> arr) {
		this.arr = arr;
	}

	public int getTypecode() {
		return typecode;
	}

	public void setTypecode(int typecode) {
		this.typecode = typecode;
	}

}

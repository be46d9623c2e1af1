/*
 * Plain holder with no logic that bundles a UserAnswerExaminationInfo, a list of UserResultInfo, a
 * Paper and a list of Question. Each is set and read independently, nothing is validated, and any
 * field stays null until set.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import java.util.List;

public class AnswerResInfo {
	private UserAnswerExaminationInfo up;
	private List<UserResultInfo> upas;
	private Paper paper;
	private List<Question> titles;

	public UserAnswerExaminationInfo getUp() {
		return up;
	}

	public void setUp(UserAnswerExaminationInfo up) {
		this.up = up;
	}

	public List<UserResultInfo> getUpas() {
		return upas;
	}

	public void setUpas(List<UserResultInfo> upas) {
		this.upas = upas;
	}

	public Paper getPaper() {
		return paper;
	}

	public void setPaper(Paper paper) {
		this.paper = paper;
	}

	public List<Question> getTitles() {
		return titles;
	}

	public void setTitles(List<Question> titles) {
		this.titles = titles;
	}
}

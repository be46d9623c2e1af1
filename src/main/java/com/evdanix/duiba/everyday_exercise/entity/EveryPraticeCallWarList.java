/*
 * Serializable value object with no database mapping. It has five fields with getters and setters,
 * and getUsername derives a name from id when username is empty.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import android.text.TextUtils;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import java.io.Serializable;

public class EveryPraticeCallWarList implements Serializable {

	/**
	 * 对手名称
	 */
	private String username;
	
	/**
	 * 对手头像
	 */
	private String pic_url;
	
	/**
	 * 是否是VIP
	 */
	private int vip;
	
	/**
	 * 对手做了多少场
	 */
	private int duelNum;
	
	/**
	 *  对手uid
	 */
	private int id;

	@Override
	public String toString() {
		// Prints the raw username, not the derived one.
		return "EveryPraticeCallWarList{" +
				"username='" + username + '\'' +
				", pic_url='" + pic_url + '\'' +
				", vip=" + vip +
				", duelNum=" + duelNum +
				", id=" + id +
				'}';
	}

	/**
	 * Fields start as null or 0 until set.
	 */
	public EveryPraticeCallWarList() {
		super();
	}

	public EveryPraticeCallWarList(String username, String pic_url,
                                   int vip, int duelNum, int id) {
		super();
		this.username = username;
		this.pic_url = pic_url;
		this.vip = vip;
		this.duelNum = duelNum;
		this.id = id;
	}

	public String getUsername() {
		// Returns username when it is non-empty. Otherwise a nonzero id gives
		// KjbHelper.encodeId(id), and id 0 returns username as is, so null or "" can still come
		// back. For example, username null with id 12 returns KjbHelper.encodeId(12).
		return TextUtils.isEmpty(username) ? (getId() != 0 ? KjbHelper.encodeId(getId()) : username) : username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getDuelNum() {
		return duelNum;
	}

	public void setDuelNum(int duelNum) {
		this.duelNum = duelNum;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}

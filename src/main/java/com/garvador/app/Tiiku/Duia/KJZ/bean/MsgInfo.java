/*
 * Maps one stored message to the ORMLite table MsgInfo, one column per field. The database assigns
 * id on insert, while the other fields are set through the setters by the code that stores a
 * message. hasRead and hasClean are flags kept on the same row.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 推送消息(本地消息列表的一行)
 */
@DatabaseTable(tableName = "MsgInfo")
public class MsgInfo {

	/**
	 * generatedId means ORMLite fills this on create, so there is no setter and a new object reads
	 * 0 until it is saved.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * Separate from id: id is the local row key that the database assigns, while this value is set
	 * by the caller.
	 */
	@DatabaseField
	private int msgId;
	@DatabaseField
	private int skuId;
	@DatabaseField
	private String title;
	@DatabaseField
	private String content;
	@DatabaseField
	private String msgType;
	@DatabaseField
	private String msgImgUrl;
	@DatabaseField
	private long publishTime;
	/**
	 * Both flags start false on a new object, as booleans default.
	 */
	@DatabaseField
	private boolean hasRead;
	@DatabaseField
	private boolean hasClean;

	public int getId() {
		return id;
	}

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public int getSkuId() {
		return skuId;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgImgUrl() {
		return msgImgUrl;
	}

	public void setMsgImgUrl(String msgImgUrl) {
		this.msgImgUrl = msgImgUrl;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public boolean isHasClean() {
		return hasClean;
	}

	public void setHasClean(boolean hasClean) {
		this.hasClean = hasClean;
	}
}

/*
 * Record of one welcome banner. It is the Gson target inside the banner response and also the
 * xUtils row of table WelcomeBanner, with one column per field. Field names match the column names
 * and, under Gson's default naming, the JSON keys. WelcomeBannerDao compares beginTime and endTime
 * with System.currentTimeMillis, so they hold epoch milliseconds.
 */
package com.example.welcome_banner;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "WelcomeBanner")
public class WelcomeBanner implements Serializable{

	/**
	 * Not auto-incremented, so the id set on the object is the key written to the table.
	 */
	@Column(column = "id")
	@NoAutoIncrement
	private int id; // 广告业务id
	@Column(column = "appType")
	private int appType;
	/**
	 * Start of the display window; a banner counts as active while beginTime <= now <= endTime.
	 */
	@Column(column = "beginTime")
	private long beginTime;
	@Column(column = "clickNum")
	private long clickNum;     //点击数
	@Column(column = "clickType")
	private int clickType;
	@Column(column = "delType")
	private int delType;
	@Column(column = "endTime")
	private long endTime;
	@Column(column = "isVipShow")
	private int isVipShow;
	@Column(column = "logoImg")
	private String logoImg;         //图片地址
	@Column(column = "name")
	private String name;
	@Column(column = "showLevel")
	private int showLevel;
	@Column(column = "skuId")
	private int skuId;
	@Column(column = "status")
	private int status;
	@Column(column = "toValue")
	private String toValue;
	@Column(column = "viewNum")
	private int viewNum;            //展示数
	/**
	 * Column added by the version 1 to 2 upgrade in DbHelper. Rows that existed before it read as
	 * null, which getParams turns into an empty string.
	 */
	@Column(column = "params")
	private String params;         //广告参数
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAppType() {
		return appType;
	}
	public void setAppType(int appType) {
		this.appType = appType;
	}
	public long getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}
	public long getClickNum() {
		return clickNum;
	}
	public void setClickNum(long clickNum) {
		this.clickNum = clickNum;
	}
	public int getClickType() {
		return clickType;
	}
	public void setClickType(int clickType) {
		this.clickType = clickType;
	}
	public int getDelType() {
		return delType;
	}
	public void setDelType(int delType) {
		this.delType = delType;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public int getIsVipShow() {
		return isVipShow;
	}
	public void setIsVipShow(int isVipShow) {
		this.isVipShow = isVipShow;
	}
	/**
	 * The String getters never return null: a null or empty field comes back as an empty string,
	 * while toString shows the raw value.
	 */
	public String getLogoImg() {
		return TextUtils.isEmpty(logoImg)?"":logoImg;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public String getName() {
		return TextUtils.isEmpty(name)?"":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getShowLevel() {
		return showLevel;
	}
	public void setShowLevel(int showLevel) {
		this.showLevel = showLevel;
	}
	public int getSkuId() {
		return skuId;
	}
	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getToValue() {
		return TextUtils.isEmpty(toValue)?"":toValue;
	}
	public void setToValue(String toValue) {
		this.toValue = toValue;
	}
	public int getViewNum() {
		return viewNum;
	}
	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}
	public String getParams() {
		return TextUtils.isEmpty(params)?"":params;
	}
	public void setParams(String params) {
		this.params = params;
	}
	/**
	 * Lists every field except id.
	 */
	@Override
	public String toString() {
		return "WelcomeBanner{" +
				"appType=" + appType +
				", beginTime=" + beginTime +
				", clickNum=" + clickNum +
				", clickType=" + clickType +
				", delType=" + delType +
				", endTime=" + endTime +
				", isVipShow=" + isVipShow +
				", logoImg='" + logoImg + '\'' +
				", name='" + name + '\'' +
				", showLevel=" + showLevel +
				", skuId=" + skuId +
				", status=" + status +
				", toValue='" + toValue + '\'' +
				", viewNum=" + viewNum +
				", params="+params+
				'}';
	}
}

/*
 * Mutable bean that holds one banner's image URL, title and subtitle and its integer type, level,
 * position and priority. It has a no-argument constructor and plain accessors, so it can be filled
 * field by field. No rule is placed on any value.
 */
package com.example.welcome_banner;

public class BannerInfo {
	private String imageUrl;
	private int type;
	private int level;
	private int position;
	private String title;
	private String subtitle;
	private int priority;
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
}

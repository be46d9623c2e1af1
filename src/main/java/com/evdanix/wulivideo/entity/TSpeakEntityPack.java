/*
 * Groups a list of TSpeakEntity items with a total and a category id.
 */
package com.evdanix.wulivideo.entity;

import java.io.Serializable;
import java.util.List;

public class TSpeakEntityPack implements Serializable {

	private int categoryId;
	private int total;
	private List<TSpeakEntity> videos;

	public int getTotal() {
		return total;
	}

    public int getCategoryId() {
	    // Clamps non-positive ids to 0: a stored -3 reads as 0, while 5 reads as 5.
	    return categoryId<=0?0:categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTotal(int total) {
		this.total = total;
	}

	public List<TSpeakEntity> getVideos() {
		return videos;
	}

	public void setVideos(List<TSpeakEntity> videos) {
		this.videos = videos;
	}
}

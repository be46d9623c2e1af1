/*
 * Describes one picture entry, holding its id, category, URL, pixel size, title, four usage
 * counters and two like markers, and maps it onto the PicCategoriesList table with xUtils
 * annotations. It declares no id field of its own, unlike PicMyLikeList, which has the same
 * columns plus an explicit non-generated id; anything key-related here comes from BaseEntityAuto.
 * Instances are built either empty and filled through setters, or in one call through the
 * twelve-argument constructor. Serializable lets a whole entry travel as one value.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "PicCategoriesList")
public class PicCategoriesList extends BaseEntityAuto implements Serializable {
    @Column(column = "categoryId")
    private int categoryId;
    /**
     * The four counters (downloadCount, likeCount, shareCount, viewCount) are long while sizes and
     * ids are int, so reading a counter into an int needs an explicit narrowing cast.
     */
    @Column(column = "downloadCount")
    private long downloadCount;
    @Column(column = "isLike")
    private int isLike;
    @Column(column = "likeCount")
    private long likeCount;
    @Column(column = "pictureHeight")
    private int pictureHeight;
    @Column(column = "pictureId")
    private int pictureId;
    @Column(column = "pictureUrl")
    private String pictureUrl;
    @Column(column = "pictureWidth")
    private int pictureWidth;
    @Column(column = "shareCount")
    private long shareCount;
    @Column(column = "title")
    private String title;
    @Column(column = "viewCount")
    private long viewCount;

    /**
     * ifLikeType is a separate column from isLike; the two are set independently, and neither
     * setter touches the other.
     */
    @Column(column = "ifLikeType")
    private int ifLikeType;

    /**
     * Declaring the twelve-argument constructor removes Java's implicit default one, so this
     * public no-argument constructor is what reflective creation (Class.newInstance) relies on and
     * must be kept.
     */
    public PicCategoriesList() {
    }

    public int getIfLikeType() {
        return ifLikeType;
    }

    public void setIfLikeType(int ifLikeType) {
        this.ifLikeType = ifLikeType;
    }

    /**
     * Prints eleven fields but not ifLikeType, so two entries that differ only in ifLikeType print
     * identically.
     */
    @Override
    public String toString() {
        return "PicCategoriesList{" +
                "categoryId=" + categoryId +
                ", downloadCount=" + downloadCount +
                ", isLike=" + isLike +
                ", likeCount=" + likeCount +
                ", pictureHeight=" + pictureHeight +
                ", pictureId=" + pictureId +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", pictureWidth=" + pictureWidth +
                ", shareCount=" + shareCount +
                ", title='" + title + '\'' +
                ", viewCount=" + viewCount +
                '}';
    }

    /**
     * Arguments are positional and mix int and long. An int passed where a long is expected widens
     * silently, so swapping, say, pictureId (int) into the downloadCount slot still compiles. The
     * order here matches the field declaration order.
     */
    public PicCategoriesList(int categoryId, long downloadCount, int isLike, long likeCount, int pictureHeight, int pictureId, String pictureUrl, int pictureWidth, long shareCount, String title, long viewCount, int ifLikeType) {
        this.categoryId = categoryId;
        this.downloadCount = downloadCount;
        this.isLike = isLike;
        this.likeCount = likeCount;
        this.pictureHeight = pictureHeight;
        this.pictureId = pictureId;
        this.pictureUrl = pictureUrl;
        this.pictureWidth = pictureWidth;
        this.shareCount = shareCount;
        this.title = title;
        this.viewCount = viewCount;
        this.ifLikeType = ifLikeType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}

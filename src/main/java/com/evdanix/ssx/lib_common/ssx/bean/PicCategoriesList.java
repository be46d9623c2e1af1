/*
 * Holds one picture's counters, size, address and title, and moves it between Android components
 * as a Parcel. writeToParcel and the Parcel constructor form a pair: each writes or reads the
 * twelve fields in one fixed order, and CREATOR calls the constructor when the platform rebuilds
 * the object. Getters and setters only read and store fields, with no checks. Counts are kept as
 * long, and ids and sizes as int.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicCategoriesList implements Parcelable {
    private int categoryId;
    private long downloadCount;
    /**
     * isLike and ifLikeType are two separate ints; nothing here ties one to the other, so changing
     * one through its setter leaves the other as it was.
     */
    private int isLike;
    private long likeCount;
    private int pictureHeight;
    private int pictureId;
    private String pictureUrl;
    private int pictureWidth;
    private long shareCount;
    private String title;
    private long viewCount;
    private int ifLikeType;

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, long, int, long, int, int,
     * String, int, long, String, long, int. A Parcel carries no field names, so swapping two reads
     * of the same type silently mixes values, and a type mismatch shifts every later read. It is
     * the only constructor and is protected, so code outside the package rebuilds instances
     * through CREATOR.
     */
    protected PicCategoriesList(Parcel in) {
        categoryId = in.readInt();
        downloadCount = in.readLong();
        isLike = in.readInt();
        likeCount = in.readLong();
        pictureHeight = in.readInt();
        pictureId = in.readInt();
        pictureUrl = in.readString();
        pictureWidth = in.readInt();
        shareCount = in.readLong();
        title = in.readString();
        viewCount = in.readLong();
        ifLikeType = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling the class; renaming
     * or removing it breaks reading from a Parcel.
     */
    public static final Creator<PicCategoriesList> CREATOR = new Creator<PicCategoriesList>() {
        @Override
        public PicCategoriesList createFromParcel(Parcel in) {
            return new PicCategoriesList(in);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public PicCategoriesList[] newArray(int size) {
            return new PicCategoriesList[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public int getIfLikeType() {
        return ifLikeType;
    }

    public int getIsLike() {
        return isLike;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public int getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public long getShareCount() {
        return shareCount;
    }

    public String getTitle() {
        return title;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setIfLikeType(int ifLikeType) {
        this.ifLikeType = ifLikeType;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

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
     * Returns 0 because no field is a file descriptor, which is the case this flag exists to mark.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Adding a field means adding a write here and a read at the same position
     * in the constructor; otherwise the constructor reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeLong(downloadCount);
        dest.writeInt(isLike);
        dest.writeLong(likeCount);
        dest.writeInt(pictureHeight);
        dest.writeInt(pictureId);
        dest.writeString(pictureUrl);
        dest.writeInt(pictureWidth);
        dest.writeLong(shareCount);
        dest.writeString(title);
        dest.writeLong(viewCount);
        dest.writeInt(ifLikeType);
    }
}

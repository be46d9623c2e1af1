/*
 * A parcelable data holder for an award: an id, a name, an image string and a day count. It is
 * built either empty and filled through setters, or rebuilt from a Parcel by CREATOR.
 * writeToParcel and the Parcel constructor must agree on the order of fields.
 */
package com.evdanix.clockin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public  class BaseAward implements Parcelable {

    private long id;
    private String giftName;
    private String giftImg;
    private int limitDays;

    public BaseAward(){

    }

    protected BaseAward(Parcel in) {
        // Reads must follow the exact order of writeToParcel (long, string, string, int); a
        // mismatch would shift every later field.
        id = in.readLong();
        giftName = in.readString();
        giftImg = in.readString();
        limitDays = in.readInt();
    }

    public static final Creator<BaseAward> CREATOR = new Creator<BaseAward>() {
        @Override
        public BaseAward createFromParcel(Parcel in) {
            return new BaseAward(in);
        }

        @Override
        public BaseAward[] newArray(int size) {
            return new BaseAward[size];
        }
    };

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getId() {
        return id;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(giftName);
        parcel.writeString(giftImg);
        parcel.writeInt(limitDays);
    }
}

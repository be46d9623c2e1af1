package com.evdanix.teacher.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A praise the user gave an interview video: the pager position it was given on, under the sku
 * and user it was given by (table PonitPraise, see PraiseDao).
 */
@DatabaseTable(tableName = "PonitPraise")
public class PonitPraise {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private boolean point;
    @DatabaseField
    private int skuId;
    @DatabaseField
    private int userId;
    @DatabaseField
    private int position;

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PonitPraise{skuId=" + skuId + ", userId=" + userId + ", position=" + position + "}";
    }
}

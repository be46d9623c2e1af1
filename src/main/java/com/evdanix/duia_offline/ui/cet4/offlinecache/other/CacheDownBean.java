/*
 * Mutable row of the finished-cache list, built through setters. cacheType picks the screen the
 * row opens, while the name, image, sku and class fields carry what that screen and the row need.
 * Unset fields keep Java's defaults (0, null, false).
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * One row of the finished-cache list: a group of finished downloads. cacheType says what it
 * opens: 1 a class's cache, 2 the own recorded videos of a sku, 3 mock-exam courseware, 4 exchange
 * PDFs, 5 question-bank PDFs of a sku, 6 teacher courseware.
 */
public class CacheDownBean {
    private int cacheType;
    private String itemID;
    private String itemName;
    private String itemImg;
    private int classType;
    private String skuName;
    private int skuId;
    /**
     * Number of items the row groups.
     */
    private int count;
    /**
     * A long, so a sum past Integer.MAX_VALUE still fits.
     */
    private long size;
    /**
     * Edit-mode selection. It is false on a new row, so nothing starts selected until the user or
     * a select-all sets it.
     */
    private boolean selected;

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

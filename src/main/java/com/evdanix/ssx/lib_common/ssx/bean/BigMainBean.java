/*
 * Holds one subject or SKU entry: display URLs, ordering numbers, virtual SKU data, a selection
 * flag and a caller-supplied tag. The class is Serializable, so a whole instance can be written
 * out and restored. Each instance can also act as a Comparator that puts entries with a higher
 * subjectOrder first. Calling setSelected(true) posts a SkuChangeEvent2 for this entry on the
 * default EventBus, which lets other parts of the app react to the new selection. The sku field
 * backs two accessor pairs, getSku/setSku and getSkuId/setSkuId.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import event.SkuChangeEvent2;

import org.greenrobot.eventbus.EventBus;

/**
 * Any instance can be passed as the comparator, because compare reads only its two arguments and
 * never this.
 */
public class BigMainBean implements Serializable, Comparator<BigMainBean> {

    private int appType;
    private int areaState;
    private int baobanTopicId;
    private String categoryName;
    private int categoryTeacher;
    private int categoryType;
    private String coverUrl;
    private int groupId;
    private String homeIconUrl;
    private int id;
    private String meiQiaId;
    private String selectedCoverUrl;
    private String selectedUrl;
    private int sku;
    private String skuCoverUrl;
    private String skuName;
    private int skuOrder;
    private int state;
    private int subjectOrder;
    private List<SubjectVo> subjectRelation;
    private int topic;
    private int virtualSku;
    private int virtualSkuId;
    private String virtualSkuName;
    private String xiaoneng;
    /**
     * Defaults to false and changes only through setSelected, which may also post an event.
     */
    private boolean isSelected = false;
    /**
     * Opaque slot for whatever a caller attaches; nothing in this class reads it. Java
     * serialization of the bean throws NotSerializableException if the tag holds a
     * non-serializable object.
     */
    private Object tag;

    public boolean isOpenedSpecialArea() {
        return openedSpecialArea;
    }

    public void setOpenedSpecialArea(boolean openedSpecialArea) {
        this.openedSpecialArea = openedSpecialArea;
    }

    /**
     * Declared below its accessors and defaults to false; it is independent of isSelected.
     */
    private boolean openedSpecialArea = false;


    /**
     * 以排序名次来为科目排序
     */
    @Override
    public int compare(BigMainBean o1, BigMainBean o2) {
        // Sorts in descending subjectOrder: orders 5 and 2 return -1, so 5 comes first, and equal
        // orders return 0. Explicit comparisons avoid the int overflow that subtracting the two
        // orders could hit.
        int order1 = o1.subjectOrder;
        int order2 = o2.subjectOrder;
        if (order1>order2){
            return -1;
        }else if (order1<order2){
            return 1;
        }
        return 0;
    }

    public int getAppType() {
        return appType;
    }

    public int getAreaState() {
        return areaState;
    }

    public int getBaobanTopicId() {
        return baobanTopicId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryTeacher() {
        return categoryTeacher;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHomeIconUrl() {
        return homeIconUrl;
    }

    public int getId() {
        return id;
    }

    public String getMeiQiaId() {
        return meiQiaId;
    }

    public String getSelectedCoverUrl() {
        return selectedCoverUrl;
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    public int getSku() {
        return sku;
    }

    public String getSkuCoverUrl() {
        return skuCoverUrl;
    }

    /**
     * Reads the same sku field as getSku, so both names always agree.
     */
    public int getSkuId() {
        return sku;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSkuOrder() {
        return skuOrder;
    }

    public int getState() {
        return state;
    }

    public int getSubjectOrder() {
        return subjectOrder;
    }

    public List<SubjectVo> getSubjectRelation() {
        return subjectRelation;
    }

    public int getTopic() {
        return topic;
    }

    public int getVirtualSku() {
        return virtualSku;
    }

    public int getVirtualSkuId() {
        return virtualSkuId;
    }

    public String getVirtualSkuName() {
        return virtualSkuName;
    }

    public String getXiaoneng() {
        return xiaoneng;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAreaState(int areaState) {
        this.areaState = areaState;
    }

    public void setBaobanTopicId(int baobanTopicId) {
        this.baobanTopicId = baobanTopicId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryTeacher(int categoryTeacher) {
        this.categoryTeacher = categoryTeacher;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHomeIconUrl(String homeIconUrl) {
        this.homeIconUrl = homeIconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeiQiaId(String meiQiaId) {
        this.meiQiaId = meiQiaId;
    }

    /**
     * The field is updated before the post, so a subscriber that calls isSelected() on the event's
     * bean sees true. Deselecting posts nothing. Each call with true posts again, even when the
     * entry was already selected, so listeners can get duplicate events.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (selected){
            EventBus.getDefault().post(new SkuChangeEvent2(this));
        }
    }

    public void setSelectedCoverUrl(String selectedCoverUrl) {
        this.selectedCoverUrl = selectedCoverUrl;
    }

    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setSkuCoverUrl(String skuCoverUrl) {
        this.skuCoverUrl = skuCoverUrl;
    }

    /**
     * Writes the shared sku field, so setSku and setSkuId overwrite each other.
     */
    public void setSkuId(int skuId) {
        this.sku = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuOrder(int skuOrder) {
        this.skuOrder = skuOrder;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubjectOrder(int subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSubjectRelation.
     */
    public void setSubjectRelation(List<SubjectVo> subjectRelation) {
        this.subjectRelation = subjectRelation;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setVirtualSku(int virtualSku) {
        this.virtualSku = virtualSku;
    }

    public void setVirtualSkuId(int virtualSkuId) {
        this.virtualSkuId = virtualSkuId;
    }

    public void setVirtualSkuName(String virtualSkuName) {
        this.virtualSkuName = virtualSkuName;
    }

    public void setXiaoneng(String xiaoneng) {
        this.xiaoneng = xiaoneng;
    }


    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

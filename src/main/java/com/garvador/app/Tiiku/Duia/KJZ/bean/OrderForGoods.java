/*
 * Holds one order's data as plain Serializable fields with getters and setters, including money
 * amounts as doubles and a nested list of PodList items. toString gives a one-line dump of most
 * fields. Nothing here computes or checks values: prices, statuses and times are stored exactly as
 * set, and all times stay Strings.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;
import java.util.List;

public class OrderForGoods implements Serializable {

    /**
     * Declared apart from the other fields and left out of toString, so it never shows in that
     * text. An unset value is 0.
     */
    private int addressMark;

    @Override
    public String toString() {
        // Fields appear in the order written here, not in declaration order. Strings are wrapped
        // in single quotes, so a null prints as 'null'. Doubles print in Java's default form, so
        // 100 shows as 100.0. podList prints through its own toString, or as null.
        return "OrderForGoods{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", description='" + description + '\'' +
                ", payNum='" + payNum + '\'' +
                ", programName='" + programName + '\'' +
                ", price=" + price +
                ", realpayPrice=" + realpayPrice +
                ", costPrice=" + costPrice +
                ", payStatus='" + payStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", teacherId=" + teacherId +
                ", userId=" + userId +
                ", teacherName='" + teacherName + '\'' +
                ", categoryId=" + categoryId +
                ", programId=" + programId +
                ", payDiscountDetailId=" + payDiscountDetailId +
                ", orderTime='" + orderTime + '\'' +
                ", parentId=" + parentId +
                ", payTime='" + payTime + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", podList=" + podList +
                ", id=" + id +
                '}';
    }

    public int getAddressMark() {
        return addressMark;
    }

    public void setAddressMark(int addressMark) {
        this.addressMark = addressMark;
    }

    /**
     * Declaring fields below the methods that use them is legal in Java, and since they have no
     * initializers, their position changes nothing at runtime.
     */
    private String type;
    private String time;
    private String description;
    private String payNum;
    private String programName;
    /**
     * Amounts are doubles, so a value such as 0.1 is not stored exactly, and adding amounts can
     * show small rounding differences: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private double realpayPrice;
    private double costPrice;
    /**
     * payStatus, createTime, orderTime and payTime are plain Strings; this class checks no format
     * or allowed set of values for them.
     */
    private String payStatus;
    private String createTime;
    private int teacherId;
    private int userId;
    private String teacherName;
    private int categoryId;
    private int programId;
    private int payDiscountDetailId;
    private String orderTime;
    private int parentId;
    private String payTime;
    private String categoryName;
    private int id;
    /**
     * For Java serialization to succeed, the list object and every PodList in it must be
     * serializable; otherwise writing fails with NotSerializableException.
     */
    private List<PodList> podList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRealpayPrice() {
        return realpayPrice;
    }

    public void setRealpayPrice(double realpayPrice) {
        this.realpayPrice = realpayPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getPayDiscountDetailId() {
        return payDiscountDetailId;
    }

    public void setPayDiscountDetailId(int payDiscountDetailId) {
        this.payDiscountDetailId = payDiscountDetailId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<PodList> getPodList() {
        return podList;
    }

    public void setPodList(List<PodList> podList) {
        // Stores the caller's list reference as given, so any later change the caller makes to
        // that list also shows through getPodList.
        this.podList = podList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

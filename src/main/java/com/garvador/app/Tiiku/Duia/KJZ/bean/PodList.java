/*
 * Holds one item line of an order: order and item ids, quantity, name, cover URL, type, and cost
 * and real prices. It implements Serializable, so instances can be written with standard Java
 * serialization. Prices are double fields, but the full constructor and both price setters take
 * long, so values set through them are whole numbers widened to double.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

public class PodList implements Serializable {

    private int orderId;
    private int comId;
    private int comNum;
    private String comName;
    private double comCostPrice;
    private double comRealPrice;
    private String comCoverUrl;
    private int comType;
    private int id;

    @Override
    public String toString() {
        // Prints all nine fields, showing prices in double form such as comRealPrice=1999.0 and
        // quoting comName and comCoverUrl.
        return "PodList{" +
                "orderId=" + orderId +
                ", comId=" + comId +
                ", comNum=" + comNum +
                ", comName='" + comName + '\'' +
                ", comCostPrice=" + comCostPrice +
                ", comRealPrice=" + comRealPrice +
                ", comCoverUrl='" + comCoverUrl + '\'' +
                ", comType=" + comType +
                ", id=" + id +
                '}';
    }

    /**
     * Leaves every field at 0, 0.0 or null, so they can be filled in through setters.
     */
    public PodList() {
    }

    /**
     * Arguments follow field order; for example, a comCostPrice of 1999 is stored as 1999.0.
     */
    public PodList(int orderId, int comId, int comNum, String comName, long comCostPrice, long comRealPrice, String comCoverUrl, int comType, int id) {
        this.orderId = orderId;
        this.comId = comId;
        this.comNum = comNum;
        this.comName = comName;
        this.comCostPrice = comCostPrice;
        this.comRealPrice = comRealPrice;
        this.comCoverUrl = comCoverUrl;
        this.comType = comType;
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    public int getComNum() {
        return comNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public double getComCostPrice() {
        return comCostPrice;
    }

    /**
     * The long argument is widened to double, so a fractional price cannot be passed in here.
     */
    public void setComCostPrice(long comCostPrice) {
        this.comCostPrice = comCostPrice;
    }

    public double getComRealPrice() {
        return comRealPrice;
    }

    public void setComRealPrice(long comRealPrice) {
        this.comRealPrice = comRealPrice;
    }

    public String getComCoverUrl() {
        return comCoverUrl;
    }

    public void setComCoverUrl(String comCoverUrl) {
        this.comCoverUrl = comCoverUrl;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One book mailing of UserMail. Serializable: the logistics screen gets it as an extra.
 */
public class UserMailList implements Serializable {
    private String coverUrl;//图书封面
    private String status;//物流状态
    private String expressChoose;//快递公司
    private String courierNum;//快递单号
    private String detailAddress;//收货地址
    private List<UserMailDataBean> data;//物流轨迹，最新在前

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getExpressChoose() {
        return expressChoose;
    }

    public String getCourierNum() {
        return courierNum;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public List<UserMailDataBean> getData() {
        return data;
    }
}

/*
 * Holds an order number, a list of PosterBean and the flag for the material page. Two of its
 * getters replace null with defaults instead of returning it.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.posters.model.PosterBean;

import java.util.ArrayList;
import java.util.List;

public class TmallShopBean {
    private String orderNumber;
    private List<PosterBean> posterBeans;
    private boolean isShowTeachMaterial = false;//是否开启查看教材页面

    public String getOrderNumber() {
        // A missing order number reads as "0".
        if (orderNumber == null)
            return "0";
        return orderNumber;
    }

    public List<PosterBean> getPosterBeans() {
        // When no list is set, each call returns a new empty list that is not stored, so items
        // added to it are lost; use setPosterBeans to keep a list.
        if (posterBeans == null)
            return new ArrayList<>();
        return posterBeans;
    }

    public boolean isShowTeachMaterial() {
        return isShowTeachMaterial;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPosterBeans(List<PosterBean> posterBeans) {
        this.posterBeans = posterBeans;
    }

    public void setShowTeachMaterial(boolean showTeachMaterial) {
        isShowTeachMaterial = showTeachMaterial;
    }
}

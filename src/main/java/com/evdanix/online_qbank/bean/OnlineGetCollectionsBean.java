package com.evdanix.online_qbank.bean;

import com.example.duia.olqbank.bean.UserTitleCollect;

import java.util.List;

/**
 * 接收收藏bean: the user's collected titles since the last sync.
 */
public class OnlineGetCollectionsBean extends OnlineHttpBean {
    private List<UserTitleCollect> resInfo;

    public List<UserTitleCollect> getResInfo() {
        return resInfo;
    }

    public void setResInfo(List<UserTitleCollect> resInfo) {
        this.resInfo = resInfo;
    }
}

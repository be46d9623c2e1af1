/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the ranking of a practice.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeRankInfo {

    private String id;
    private String rankList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRankList() {
        return rankList;
    }

    public void setRankList(String rankList) {
        this.rankList = rankList;
    }
}

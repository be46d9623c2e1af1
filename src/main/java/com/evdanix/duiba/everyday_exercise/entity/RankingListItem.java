/*
 * Maps one ranking entry to four columns of table RankingListItem, keyed by id, which is stored as
 * given rather than generated. Only id has accessors in this class.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 排行榜一项: one user's place in a paper's ranking (kept locally; EveryExtTableDao clears it).
 */
@Table(name = "RankingListItem")
public class RankingListItem {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;

    @Column(column = "username")
    private String username;

    @Column(column = "upre")
    private double upre;

    @Column(column = "sortNum")
    private int sortNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

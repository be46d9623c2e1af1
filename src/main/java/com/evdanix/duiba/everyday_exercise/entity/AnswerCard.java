/*
 * Serializable xUtils entity mapped to the AnswerCard table, holding four int columns with plain
 * getters and setters and no logic.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 描述 答题卡
 */
@Table(name = "AnswerCard")
public class AnswerCard implements Serializable {

    /**
     * id
     */
    @Column(column = "id")
    private int id;
    /**
     * 题目状态
     */
    @Column(column = "states")
    private int states;

    @Column(column = "aid")
    private int aid;

    /**
     * 类型
     */
    @Column(column = "ttype")
    private int ttype;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }


    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    /**
     * Stores the arguments as given, with no range checks; states and ttype keep whatever int the
     * caller passes.
     */
    public AnswerCard(int id, int states, int aid, int ttype) {
        super();
        this.id = id;
        this.states = states;
        this.aid = aid;
        this.ttype = ttype;
    }

    /**
     * xUtils builds entities by reflection when it reads rows, which needs this no-argument
     * constructor; all fields then start at 0.
     */
    public AnswerCard() {
        super();
    }

    @Override
    public String toString() {
        // Prints the four columns in declaration order, for logging.
        return "AnswerCard{id=" + id + ", states=" + states + ", aid=" + aid + ", ttype=" + ttype + "}";
    }
}

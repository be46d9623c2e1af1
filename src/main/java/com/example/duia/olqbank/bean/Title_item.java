/*
 * Maps rows of ti_title_item, each a named item belonging to the title whose id is in title_id,
 * with its answer and, for entry items, a side and an amount.
 */
package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 小题表: the sub-questions (items) of a composite question.
 */
@Table(name = "ti_title_item")
public class Title_item {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    /**
     * Several items can share one title_id; nothing in this class orders them.
     */
    @Column(column = "title_id")
    private int title_id;
    @Column(column = "item_name")
    private String item_name;
    @Column(column = "answer")
    private String answer;
    /** An entry item's side (借 or 贷) and amount, which an entry answer must match. */
    @Column(column = "loan_type")
    private String loan_type;
    /**
     * Stored as a double with no rounding or sign check in this class.
     */
    @Column(column = "price")
    private double price;

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTitle_id() {
        return title_id;
    }

    public void setTitle_id(int title_id) {
        this.title_id = title_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}

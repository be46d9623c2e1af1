package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * One row of the home page's answer list: the question and its row type (0 not answered yet,
 * 1 answered), which picks the row layout.
 */
public class MyAnswerBean implements Serializable {
    private AnswerBean bean;
    private int type;

    public MyAnswerBean(AnswerBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public AnswerBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}

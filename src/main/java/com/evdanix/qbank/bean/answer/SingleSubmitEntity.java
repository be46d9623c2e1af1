/*
 * Wraps one answered question together with the attempt's userPaperId and a type code. The
 * question is typed as SubmitEntity.TitleEntity, so a single answer carries the same id, answers,
 * time, score and right fields as a question in a full submission.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;

/**
 * One answer posted on its own (titles/singleSubmits).
 */
public class SingleSubmitEntity implements Serializable {
    private String userPaperId;
    private int type;
    private SubmitEntity.TitleEntity title;

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SubmitEntity.TitleEntity getTitle() {
        return title;
    }

    public void setTitle(SubmitEntity.TitleEntity title) {
        this.title = title;
    }

}

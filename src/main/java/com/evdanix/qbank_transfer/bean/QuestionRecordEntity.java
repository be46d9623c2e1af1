/*
 * Serializable bean for one question record with getters and setters. It holds values as received
 * and computes nothing, so fields never set stay 0 or null.
 */
package com.evdanix.qbank_transfer.bean;

import java.io.Serializable;

/**
 * One paper the user worked on (question records): type is its source (QbankTag.QBankPaperSource), doStatus the state of the try (QbankTag.QBankPaperState), doUserPaperId the id of the try.
 */
public class QuestionRecordEntity implements Serializable {
    /**
     * The paper's own id, distinct from doUserPaperId, which is a String naming the try.
     */
    private long id;
    private int type;
    private String paperName;
    private String paperTypeName;
    private int doStatus;
    private String doUserPaperId;
    /**
     * doTime stays text; nothing here parses it or applies a time zone.
     */
    private String doTime;
    /**
     * errorNums and totalNums are separate counts with no check between them. For 3 wrong of 20,
     * the record holds 3 and 20, and any rate is left to the reader.
     */
    private int errorNums;
    private int totalNums;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public int getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(int doStatus) {
        this.doStatus = doStatus;
    }

    public String getDoUserPaperId() {
        return doUserPaperId;
    }

    public void setDoUserPaperId(String doUserPaperId) {
        this.doUserPaperId = doUserPaperId;
    }

    public String getDoTime() {
        return doTime;
    }

    public void setDoTime(String doTime) {
        this.doTime = doTime;
    }

    public int getErrorNums() {
        return errorNums;
    }

    public void setErrorNums(int errorNums) {
        this.errorNums = errorNums;
    }

    public int getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }
}

package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * What a class's learner still has to do before studying (the intercept state): the open-class notice
 * (status, time it was signed), the agreement (type, status) and the refund insurance.
 */
public class FiltStatusBean implements Serializable {
    private int classOpenNoticeStatus;
    private long classOpenNoticeTime;
    private int agreementType;
    private int agreementStatus;
    private int insuranceId;

    public int getClassOpenNoticeStatus() {
        return classOpenNoticeStatus;
    }

    public void setClassOpenNoticeStatus(int classOpenNoticeStatus) {
        this.classOpenNoticeStatus = classOpenNoticeStatus;
    }

    public long getClassOpenNoticeTime() {
        return classOpenNoticeTime;
    }

    public void setClassOpenNoticeTime(long classOpenNoticeTime) {
        this.classOpenNoticeTime = classOpenNoticeTime;
    }

    public int getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }
}

package com.evdanix.mock.entity;

/**
 * A click on a mock exam, reported to the AI statistics service: who clicked, where, on which exam.
 */
public class AIMockStatisticRequestEntity {
    public int skuCode;
    public String activityUid;
    public String buryPosition;
    public String userId;
}

package com.evdanix.tool_core.entity;

/**
 * An updated user agreement as published by the server: its name, the texts of both consent
 * pages (HTML) and the time from which it applies.
 */
public class UpdateAgreeEntity {
    private long effectiveDate;
    private String protocolName;
    private String firstContent;
    private String secondContent;

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public String getSecondContent() {
        return secondContent;
    }
}

/*
 * Stand-in for the Gensee SDK's VodObject (com.gensee.entity, vendor live-class SDK, not served):
 * a recording found on a site.
 */
package com.gensee.entity;

public class VodObject {
    private final String vodId;
    private final String subject;

    public VodObject(String vodId, String subject) {
        this.vodId = vodId;
        this.subject = subject;
    }

    public String getVodId() { return vodId; }
    public String getSubject() { return subject; }
}

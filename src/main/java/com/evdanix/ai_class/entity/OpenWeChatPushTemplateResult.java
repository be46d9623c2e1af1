/*
 * Holds the two fields of the reply, an int code and a message string, with plain accessors.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * WeChat's answer to a subscription message.
 */
public class OpenWeChatPushTemplateResult implements Serializable {
    /**
     * An unset code reads 0, so it can't be told apart from a reply that sends 0.
     */
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}

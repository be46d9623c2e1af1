package com.evdanix.qbank_transfer.bean;

/**
 * Posted by the video answer pages: 1 when the report asks to answer again, 2 when the answers
 * were submitted.
 */
public class QbankVideoAnswerEvent {
    private int type;

    public QbankVideoAnswerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

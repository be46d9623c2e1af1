/*
 * Stand-in for the CC SDK's HdHuodeException (com.bokecc.download, vendor download SDK, not
 * served): a download failure with its code and detail.
 */
package com.bokecc.download;

public class HdHuodeException extends Exception {
    private final HdErrorCode errorCode;
    private final String detailMessage;

    public HdHuodeException(HdErrorCode errorCode, String detailMessage, String message) {
        super(message);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }

    public HdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}

/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  an error of the live or replay room.
 */
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    private final int errorCode;

    public DWLiveException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

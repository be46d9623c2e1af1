// Stand-in for the CC live SDK's error codes (com.bokecc.sdk.mobile.live.Exception.ErrorCode).
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    SUCCESS(0),
    NOT_LOGIN(1),
    GET_PLAY_URL_FAILED(2),
    GET_META_DATA_FAILED(3);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for the CC live SDK's download result (com.bokecc.sdk.mobile.live.pojo.DownLoadResponseBean).
package com.bokecc.sdk.mobile.live.pojo;

public class DownLoadResponseBean {

    private final boolean success;
    private final int code;
    private final String msg;

    public DownLoadResponseBean(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

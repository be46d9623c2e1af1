package com.evdanix.qbank.net;

/**
 * The state of one question bank request as the screens see it: status 2 loading, 1 success,
 * 0 failure (state is the same value under the name some callers use); code is the envelope's
 * code of a failed answer (552, 1005, ...), data the answer of a successful one.
 */
public class NetResource<T> {
    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public static final int LOADING = 2;

    private int status;
    private String message;
    private int code;
    private T data;

    public NetResource(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

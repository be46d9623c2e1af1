package com.evdanix.ai_class.net;

/**
 * The question bank server's answer: a status (200 when it succeeded), its message and the data.
 */
public class QBankModel<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QBankModel{status=" + status + ", msg='" + msg + "', data=" + data + "}";
    }
}

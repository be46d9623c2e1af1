package com.evdanix.ssx.robot_chat;

/**
 * The guide service's answer envelope: code 200 on success, data the answer, message the error
 * text otherwise.
 */
public class BaseModel<T> {
    private int code;
    private String message;
    private T data;

    public BaseModel() {
    }

    public BaseModel(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

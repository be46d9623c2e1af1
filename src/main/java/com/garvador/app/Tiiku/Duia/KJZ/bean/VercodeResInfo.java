package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * The answer to a verification-code request: the server's code ("160040" the day's limit, "-5"
 * the voice limit) and its message.
 */
public class VercodeResInfo implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * The Xiaomi account's profile answer: code 0 and the user's id, nickname and icon.
 */
public class XMLoginMessage {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private String miliaoNick;
        private String miliaoIcon;

        public String getUserId() {
            return userId;
        }

        public String getMiliaoNick() {
            return miliaoNick;
        }

        public String getMiliaoIcon() {
            return miliaoIcon;
        }
    }
}

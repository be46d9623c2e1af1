/*
 * Mirrors the answer's two levels: the top holds code and data, and the nested Data holds the
 * city.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

/**
 * IP 定位接口的应答: code 为 0 时成功, data 里是所在城市
 */
public class GetVip4 {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null unless set, so an answer without a data part gives null here.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}

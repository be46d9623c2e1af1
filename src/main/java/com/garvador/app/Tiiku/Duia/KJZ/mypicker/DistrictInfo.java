package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

/**
 * A district of the area picker: its name and its code.
 */
public class DistrictInfo {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

import java.util.List;

/**
 * A province of the area picker (AreaXmlHandler names it so): its name and its cities.
 */
public class UserVideoInfoManager {
    private String name;
    private List<CityInfo> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }
}

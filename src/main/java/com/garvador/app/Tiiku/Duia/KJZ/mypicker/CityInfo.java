package com.garvador.app.Tiiku.Duia.KJZ.mypicker;

import java.util.List;

/**
 * A city of the area picker: its name and its districts.
 */
public class CityInfo {
    private String name;
    private List<DistrictInfo> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictInfo> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictInfo> districtList) {
        this.districtList = districtList;
    }
}

package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Version and download path of a data file (the city file or the map file).
 */
public class CityVersion implements Serializable {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds one province of the city data as plain get and set fields, with its cities nested as
 * CitiesBean items. Every member is Serializable, so a province and its city list can pass through
 * Java serialization together, as long as the list object held is itself serializable.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the city file (city.json): its id, name and cities.
 */
public class CityJson implements Serializable {
    private String id;
    private String province;
    /**
     * Null until setCities is called or a parser fills it, so code that walks from a province to
     * its cities should check it first.
     */
    private List<CitiesBean> cities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * Static nested, so it can be built or deserialized on its own, without an enclosing CityJson
     * instance.
     */
    public static class CitiesBean implements Serializable {
        private String id;
        private String city;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}

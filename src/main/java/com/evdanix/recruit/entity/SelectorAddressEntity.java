/*
 * Models the address selector as a two-level tree: a province holding a list of cities, with both
 * levels carrying an id, a parent id and a select flag. The flags live on the data objects
 * themselves, so a choice is marked by flipping them, and clearing a choice means resetting every
 * flag it set.
 */
package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the address selector with its cities.
 */
public class SelectorAddressEntity implements Serializable {
    private int id;
    private int parentId;
    private String name;
    private boolean select;
    private List<CityEntity> data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CityEntity> getData() {
        return data;
    }

    public void setData(List<CityEntity> data) {
        this.data = data;
    }

    /**
     * Not static, so each CityEntity belongs to a SelectorAddressEntity instance. It must be built
     * through one, as outer.new CityEntity(), and it keeps a hidden reference to that instance.
     */
    public class CityEntity implements Serializable {
        private int id;
        private int parentId;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Holds one result of a paper listing: a total count, the paper rows, and the cities the papers
 * belong to. Both lists start as empty ArrayLists, so their getters return a non-null list unless
 * a setter was given null. The getters return the live list, so a caller that adds to or clears it
 * changes this entity directly. Each Papers row is a flat holder for one paper's id, name,
 * difficulty, counts, last-attempt pair and city.
 */
package com.evdanix.qbank.bean.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of papers (real papers, bet papers, city papers).
 */
public class PapersEntity implements Serializable {
    /**
     * Set separately from the papers list and never compared with papers.size(), so the two can
     * differ.
     */
    private int totalCount;
    private ArrayList<Papers> papers = new ArrayList<>();
    /** The cities the papers of the subject are set in. */
    private ArrayList<TerrainEntity> cities = new ArrayList<>();

    public ArrayList<TerrainEntity> getCities() {
        return cities;
    }

    public void setCities(ArrayList<TerrainEntity> cities) {
        this.cities = cities;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<Papers> getPapers() {
        return papers;
    }

    public void setPapers(ArrayList<Papers> papers) {
        this.papers = papers;
    }

    /**
     * One paper row; being Serializable like its outer class, it can be written together with that
     * class.
     */
    public static class Papers implements Serializable {
        private long id;
        private String name;
        private int difficulty;
        /**
         * doCount and doCountString are two separate fields; setting one does not update the
         * other.
         */
        private int doCount;
        private String doCountString;
        /**
         * Together with lastDoUserPaperId this records the user's last attempt. The status is 0
         * and the id is null until they are set.
         */
        private int lastDoStatus;
        private String lastDoUserPaperId;
        /**
         * cityName and cityCode are set independently and are not looked up in the outer cities
         * list.
         */
        private String cityName;
        private String cityCode;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getDoCount() {
            return doCount;
        }

        public void setDoCount(int doCount) {
            this.doCount = doCount;
        }

        public String getDoCountString() {
            return doCountString;
        }

        public void setDoCountString(String doCountString) {
            this.doCountString = doCountString;
        }

        public int getLastDoStatus() {
            return lastDoStatus;
        }

        public void setLastDoStatus(int lastDoStatus) {
            this.lastDoStatus = lastDoStatus;
        }

        public String getLastDoUserPaperId() {
            return lastDoUserPaperId;
        }

        public void setLastDoUserPaperId(String lastDoUserPaperId) {
            this.lastDoUserPaperId = lastDoUserPaperId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

    }
}

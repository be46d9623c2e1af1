package com.evdanix.tool_core.entity;

import java.util.List;

/**
 * A job category of the recruit job picker (from job.json or the job list request) with its sub
 * jobs; select marks the entry picked in the picker's list.
 */
public class SelectorJobEntity {
    private int id;
    private String name;
    private List<JobEntity> datas;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JobEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<JobEntity> datas) {
        this.datas = datas;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A job under a category. */
    public static class JobEntity {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

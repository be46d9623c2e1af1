/*
 * Holds a data file's description inside a status envelope: state and stateInfo report the
 * outcome, and resInfo carries the details in the nested ResInfoEntity. Neither class has
 * annotations or logic, so values arrive only through the setters and come back unchanged, and
 * resInfo stays null until it is set.
 */
package com.evdanix.online_qbank.bean;

public class OnlineGetDBVersionBean {

    private int state;
    private String stateInfo;

    private ResInfoEntity resInfo;

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setResInfo(ResInfoEntity resInfo) {
        this.resInfo = resInfo;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public ResInfoEntity getResInfo() {
        return resInfo;
    }

    /**
     * Describes one data file by its id, sku_id, path, version text, update time and size. version
     * and updtime are kept as strings, so any ordering or comparison of them is left to the
     * caller.
     */
    public static class ResInfoEntity {
        private int id;
        private int sku_id;
        private String data_path;
        private String version;
        private String updtime;
        private double file_size;

        public void setId(int id) {
            this.id = id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setData_path(String data_path) {
            this.data_path = data_path;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUpdtime(String updtime) {
            this.updtime = updtime;
        }

        public int getId() {
            return id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getData_path() {
            return data_path;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdtime() {
            return updtime;
        }

        public double getFile_size() {
            return file_size;
        }

        public void setFile_size(double file_size) {
            this.file_size = file_size;
        }
    }
}

/*
 * Holds a server reply made of a numeric state, a stateInfo message and a nested ResInfoEntity
 * that describes a data file by id, sku_id, data_path, version, update time and size. The state
 * and stateInfo names match the Bundle keys StateHandler reads, where state 0 means success.
 */
package com.example.duia.olqbank.bean;

public class OnlineGetDBVersionBean {

    private int state;
    private String stateInfo;

    /**
     * Stays null until setResInfo is called, so callers must check it before reading the nested
     * fields.
     */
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

    public static class ResInfoEntity {
        private int id;
        private int sku_id;
        private String data_path;
        /**
         * Kept as text: String.compareTo orders "10" before "9", so a numeric version comparison
         * needs the value parsed first.
         */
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

/*
 * Maps a two-level answer: a result string, plus a nested Record holding an id and an offline
 * package address.
 */
package com.evdanix.ai_class.entity;

/**
 * CC's answer on a replay (record): its offline package, the file an offline cache downloads.
 */
public class MNCCDownInfoBean {

    private String result;
    /**
     * record is null until set, so a caller reading getRecord().getOfflinePackageUrl() must check
     * it first.
     */
    private Record record;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    /**
     * Record is static, so it holds no link to an outer instance and can be built on its own.
     * Neither class implements Serializable, unlike the other entities here, so Java serialization
     * of them, or of an object holding them, throws NotSerializableException.
     */
    public static class Record {
        private String id;
        private String offlinePackageUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOfflinePackageUrl() {
            return offlinePackageUrl;
        }

        public void setOfflinePackageUrl(String offlinePackageUrl) {
            this.offlinePackageUrl = offlinePackageUrl;
        }
    }
}

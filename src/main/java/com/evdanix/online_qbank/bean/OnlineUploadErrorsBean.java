/*
 * Holds a status code and status text plus an UploadResInfo with two lists of id pairs: one for
 * wrong answer items and one for wrong answers. Each pair links an oldId to a newId.
 */
package com.evdanix.online_qbank.bean;

import java.util.List;

/**
 *  上传错题的返回值bean
 */
public class OnlineUploadErrorsBean {

    private int state;
    private String stateInfo;
    private UploadResInfo resInfo;

    public void setResInfo(UploadResInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public UploadResInfo getResInfo() {
        return resInfo;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    /**
     * Both lists use the same entry type, so items and answers are told apart only by which list
     * they sit in.
     */
    public static class  UploadResInfo{
        private List<UploadResInfoEntity> wrongAnswerItemResults;
        private List<UploadResInfoEntity> wrongAnswerResults;

        public List<UploadResInfoEntity> getWrongAnswerItemResults() {
            return wrongAnswerItemResults;
        }

        public void setWrongAnswerItemResults(List<UploadResInfoEntity> wrongAnswerItemResults) {
            this.wrongAnswerItemResults = wrongAnswerItemResults;
        }

        public List<UploadResInfoEntity> getWrongAnswerResults() {
            return wrongAnswerResults;
        }

        public void setWrongAnswerResults(List<UploadResInfoEntity> wrongAnswerResults) {
            this.wrongAnswerResults = wrongAnswerResults;
        }

        /** 新旧ID对应 */
        public static class UploadResInfoEntity implements Comparable<UploadResInfoEntity>{
            private  int newId;
            private  int oldId;

            public void setNewId(int newId) {
                this.newId = newId;
            }

            public void setOldId(int oldId) {
                this.oldId = oldId;
            }

            public int getNewId() {
                return newId;
            }

            public int getOldId() {
                return oldId;
            }

            /**
             * Orders entries by oldId from high to low, because it returns the other entry's oldId
             * minus this one's. For oldIds 3 and 7, comparing 3 with 7 gives 7 - 3 = 4, which is
             * positive, so a sort puts 7 before 3. newId plays no part in the order.
             */
            @Override
            public int compareTo(UploadResInfoEntity formUpListGroup) {
                return formUpListGroup.getOldId()-getOldId();
            }
        }
    }
}

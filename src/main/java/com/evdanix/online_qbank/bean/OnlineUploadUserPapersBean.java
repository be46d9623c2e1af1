/*
 * Holds a status code and status text plus an UploadResInfo with three lists of oldId-to-newId
 * pairs, one each for answer items, answers and user papers. The nested types mirror those in
 * OnlineUploadErrorsBean but are separate classes, so entries of one type cannot be placed in the
 * other's lists.
 */
package com.evdanix.online_qbank.bean;

import java.util.List;

/**
 *  上传模考的返回值bean
 */
public class OnlineUploadUserPapersBean {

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
     * Three lists of the same entry type, told apart only by which list holds them. Each list may
     * be null until it is set.
     */
    public static class  UploadResInfo{
        private List<UploadResInfoEntity> answerItemResults;
        private List<UploadResInfoEntity> answerResults;
        private List<UploadResInfoEntity> userpaperResults;

        public List<UploadResInfoEntity> getAnswerItemResults() {
            return answerItemResults;
        }

        public void setAnswerItemResults(List<UploadResInfoEntity> answerItemResults) {
            this.answerItemResults = answerItemResults;
        }

        public List<UploadResInfoEntity> getAnswerResults() {
            return answerResults;
        }

        public void setAnswerResults(List<UploadResInfoEntity> answerResults) {
            this.answerResults = answerResults;
        }

        public List<UploadResInfoEntity> getUserpaperResults() {
            return userpaperResults;
        }

        public void setUserpaperResults(List<UploadResInfoEntity> userpaperResults) {
            this.userpaperResults = userpaperResults;
        }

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
             * Sorts by oldId in descending order, computed as other.oldId - this.oldId. For oldIds
             * 10 and 4, comparing 4 with 10 gives 6, which is positive, so 10 comes first. Equal
             * oldIds return 0 whatever their newId.
             */
            @Override
            public int compareTo(UploadResInfoEntity formUpListGroup) {
                return formUpListGroup.getOldId()-getOldId();
            }
        }
    }
}

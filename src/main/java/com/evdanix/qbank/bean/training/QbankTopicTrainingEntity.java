/*
 * Holds the question types of a subject for topic training as a list of TitleTypeEntity, plus a
 * single doCount. The list starts empty, and getTitleTypes returns the live list. Each
 * TitleTypeEntity pairs an int type code with its name and title count.
 */
package com.evdanix.qbank.bean.training;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The question types of a subject for the topic training.
 */
public class QbankTopicTrainingEntity implements Serializable {
    /**
     * Nothing here adds up the titleCount of each type into a total; callers that need one must
     * sum the list themselves.
     */
    private ArrayList<TitleTypeEntity> titleTypes = new ArrayList<>();
    /** How many smart practice papers the user has made. */
    private int doCount;

    public ArrayList<TitleTypeEntity> getTitleTypes() {
        return titleTypes;
    }

    public void setTitleTypes(ArrayList<TitleTypeEntity> titleTypes) {
        this.titleTypes = titleTypes;
    }

    public int getDoCount() {
        return doCount;
    }

    public void setDoCount(int doCount) {
        this.doCount = doCount;
    }

    /**
     * bigTitleType is a raw int code that is stored as given and never checked against typeName.
     */
    public static class TitleTypeEntity implements Serializable {
        private int bigTitleType;
        private String typeName;
        private int titleCount;

        public int getBigTitleType() {
            return bigTitleType;
        }

        public void setBigTitleType(int bigTitleType) {
            this.bigTitleType = bigTitleType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getTitleCount() {
            return titleCount;
        }

        public void setTitleCount(int titleCount) {
            this.titleCount = titleCount;
        }

    }
}

/*
 * Holds a paper together with one user attempt at it: identity and status fields, timing and count
 * fields, and the questions grouped into TitleTypeEntity blocks that each hold TitleEntity
 * questions. The getters hand back the stored lists themselves, so code that adds to
 * getTitleTypes() changes this paper directly.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A paper and the user's try of it (userPaperId); status 100 means submitted.
 */
public class PaperEntity implements Serializable {
    private long id;
    private String name;
    private String userPaperId;
    /**
     * status starts at -1 rather than 0, so a paper whose status was never set reads -1, which
     * differs from a status explicitly set to 0.
     */
    private int status = -1;
    private int modelType;
    /**
     * useTime and totalTime are separate ints with no link between them here, and nothing stops
     * useTime from exceeding totalTime.
     */
    private int useTime;
    private int totalTime;
    private int totalCount;
    private int errorCount;
    private double totalScore;
    /**
     * Reads 0 until set, which is what a caller sees when no last question was stored.
     */
    private long lastDoTitleId;
    /**
     * Both lists start empty and stay non-null until a setter passes null. The setters store the
     * caller's list without copying it.
     */
    private List<TitleTypeEntity> titleTypes = new ArrayList<>();
    /** The paper's parts as "name,score", for the type introduction. */
    private List<String> typeScore = new ArrayList<>();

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

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public long getLastDoTitleId() {
        return lastDoTitleId;
    }

    public void setLastDoTitleId(long lastDoTitleId) {
        this.lastDoTitleId = lastDoTitleId;
    }

    public List<TitleTypeEntity> getTitleTypes() {
        return titleTypes;
    }

    public void setTitleTypes(List<TitleTypeEntity> titleTypes) {
        this.titleTypes = titleTypes;
    }


    public List<String> getTypeScore() {
        return typeScore;
    }

    public void setTypeScore(List<String> typeScore) {
        this.typeScore = typeScore;
    }
}

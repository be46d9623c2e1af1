/*
 * Holds the report of a submitted paper. It has scalar totals and rates, a trend list of Correc
 * entries, a tree of PointInfos with HasNumber counts, a list of PointInfoForAi, one PointInfo and
 * the answer sheet. Every list starts empty and pointInfo starts null. List getters return the
 * live list, so callers that add to it change the report. The class only stores values: it derives
 * nothing and checks no totals against each other.
 */
package com.evdanix.qbank.bean.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The report of a submitted paper.
 */
public class ReportEntity implements Serializable {
    /**
     * id and userPaperId are strings while titleId is a long, so callers comparing ids must use
     * the matching type.
     */
    private String id;
    private long titleId;
    private String userPaperId;
    private String name;
    /**
     * count and totleNum are two separately set counts; the misspelled name is the real accessor
     * name and must be kept as it stands.
     */
    private int count;
    private int totleNum;
    private long totleTime;
    /**
     * rightCount, errorCount and pointCount are stored as given, and nothing here checks that
     * rightCount plus errorCount adds up to count or totleNum.
     */
    private int rightCount;
    private int errorCount;
    private int pointCount;
    /**
     * The five doubles score, correct, avgCorrect, maxCorrect and overcome have no range checks
     * and stay 0.0 until set.
     */
    private double score;
    private double correct;
    private double avgCorrect;
    private double maxCorrect;
    private double overcome;
    private int ranking;
    /**
     * A float here, while Papers and PointInfoForAi hold difficulty as an int.
     */
    private float difficulty;
    private int pointLevel;
    private long recordTime;
    /**
     * Each Correc entry pairs a float correctness value with a time string. This float is narrower
     * than the report's own double correct field.
     */
    private List<Correc> correctArr = new ArrayList<>();
    private List<PointInfos> pointInfos = new ArrayList<>();
    private List<PointInfoForAi> pointInfosForAi = new ArrayList<>();
    /**
     * The only object field with no default, so getPointInfo returns null until it is set.
     */
    private PointInfo pointInfo;
    /**
     * Entries use the fully qualified AnswerCardEntity type. The list starts empty and is replaced
     * as a whole by the setter.
     */
    private List<com.evdanix.qbank.bean.AnswerCardEntity> answerSheetList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTitleId() {
        return titleId;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public String getUserPaperId() {
        return userPaperId;
    }

    public void setUserPaperId(String userPaperId) {
        this.userPaperId = userPaperId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotleNum() {
        return totleNum;
    }

    public void setTotleNum(int totleNum) {
        this.totleNum = totleNum;
    }

    public long getTotleTime() {
        return totleTime;
    }

    public void setTotleTime(long totleTime) {
        this.totleTime = totleTime;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getCorrect() {
        return correct;
    }

    public void setCorrect(double correct) {
        this.correct = correct;
    }

    public double getAvgCorrect() {
        return avgCorrect;
    }

    public void setAvgCorrect(double avgCorrect) {
        this.avgCorrect = avgCorrect;
    }

    public double getMaxCorrect() {
        return maxCorrect;
    }

    public void setMaxCorrect(double maxCorrect) {
        this.maxCorrect = maxCorrect;
    }

    public double getOvercome() {
        return overcome;
    }

    public void setOvercome(double overcome) {
        this.overcome = overcome;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public int getPointLevel() {
        return pointLevel;
    }

    public void setPointLevel(int pointLevel) {
        this.pointLevel = pointLevel;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public List<Correc> getCorrectArr() {
        return correctArr;
    }

    public void setCorrectArr(List<Correc> correctArr) {
        this.correctArr = correctArr;
    }

    public List<PointInfos> getPointInfos() {
        return pointInfos;
    }

    public void setPointInfos(List<PointInfos> pointInfos) {
        this.pointInfos = pointInfos;
    }

    public List<PointInfoForAi> getPointInfosForAi() {
        return pointInfosForAi;
    }

    public void setPointInfosForAi(List<PointInfoForAi> pointInfosForAi) {
        this.pointInfosForAi = pointInfosForAi;
    }

    public PointInfo getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public List<com.evdanix.qbank.bean.AnswerCardEntity> getAnswerSheetList() {
        return answerSheetList;
    }

    public void setAnswerSheetList(List<com.evdanix.qbank.bean.AnswerCardEntity> answerSheetList) {
        this.answerSheetList = answerSheetList;
    }

    /**
     * One point of the correctness trend. time stays a string, so any ordering or parsing is left
     * to the code that reads it.
     */
    public static class Correc implements Serializable {
        private float correct;
        private String time;

        public float getCorrect() {
            return correct;
        }

        public void setCorrect(float correct) {
            this.correct = correct;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
    /** The titles of a point in the paper and how many of them were answered right. */
    public static class HasNumber implements Serializable {
        /**
         * Nothing here computes a ratio. A caller dividing rightCount by totleCount, as in 3 / 4 =
         * 0.75, has to deal with a totleCount of 0 itself.
         */
        private int totleCount;
        private int rightCount;

        public int getTotleCount() {
            return totleCount;
        }

        public void setTotleCount(int totleCount) {
            this.totleCount = totleCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }
    }

    /**
     * A recursive node: children holds more PointInfos and starts empty, so a leaf has an empty
     * list rather than null.
     */
    public static class PointInfos implements Serializable {
        private long pointId;
        private String pointName;
        private double accuracy;
        /**
         * beforeAccuracRate and afterAccuracRate are floats, while accuracy and accuracRate are
         * doubles. fluctuate is an int, and nothing here computes it from those rates.
         */
        private float beforeAccuracRate;
        private float afterAccuracRate;
        private double accuracRate;
        private int fluctuate;
        /**
         * Holds a single HasNumber object, not a map, and is null until set.
         */
        private HasNumber hasNumberMap;
        private List<PointInfos> children = new ArrayList<>();

        public long getPointId() {
            return pointId;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public float getBeforeAccuracRate() {
            return beforeAccuracRate;
        }

        public void setBeforeAccuracRate(float beforeAccuracRate) {
            this.beforeAccuracRate = beforeAccuracRate;
        }

        public float getAfterAccuracRate() {
            return afterAccuracRate;
        }

        public void setAfterAccuracRate(float afterAccuracRate) {
            this.afterAccuracRate = afterAccuracRate;
        }

        public int getFluctuate() {
            return fluctuate;
        }

        public void setFluctuate(int fluctuate) {
            this.fluctuate = fluctuate;
        }

        public HasNumber getHasNumberMap() {
            return hasNumberMap;
        }

        public void setHasNumberMap(HasNumber hasNumberMap) {
            this.hasNumberMap = hasNumberMap;
        }

        public List<PointInfos> getChildren() {
            return children;
        }

        public void setChildren(List<PointInfos> children) {
            this.children = children;
        }

    
        /**
         * These accessors come after the children accessors, but they belong to the accuracRate
         * field declared with the other rates.
         */
        public double getAccuracRate() {
            return accuracRate;
        }

        public void setAccuracRate(double accuracRate) {
            this.accuracRate = accuracRate;
        }
    }

    /**
     * A flat holder of one point's figures, with int codes for smilingFace, difficulty,
     * nextDifficulty, portion and stage that are stored as given.
     */
    public static class PointInfoForAi implements Serializable {
        private long pointId;
        private String pointName;
        private String aiPointName;
        private double accuracy;
        private int smilingFace;
        private int difficulty;
        private int nextDifficulty;
        private int portion;
        private int stage;
        /**
         * Its accessors are isAllMaster and setAllMaster, so the bean property is named allMaster
         * while the field keeps the is prefix.
         */
        private boolean isAllMaster;

        public int getSmilingFace() {
            return smilingFace;
        }

        public void setSmilingFace(int smilingFace) {
            this.smilingFace = smilingFace;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getNextDifficulty() {
            return nextDifficulty;
        }

        public void setNextDifficulty(int nextDifficulty) {
            this.nextDifficulty = nextDifficulty;
        }

        public int getPortion() {
            return portion;
        }

        public void setPortion(int portion) {
            this.portion = portion;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public boolean isAllMaster() {
            return isAllMaster;
        }

        public void setAllMaster(boolean allMaster) {
            isAllMaster = allMaster;
        }

        public long getPointId() {
            return pointId;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getAiPointName() {
            return aiPointName;
        }

        public void setAiPointName(String aiPointName) {
            this.aiPointName = aiPointName;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

    }
    /**
     * A single point summary; it carries the same lastDoStatus and lastDoUserPaperId pair as the
     * list rows elsewhere in this package.
     */
    public static class PointInfo implements Serializable {
        private long id;
        private String name;
        private double accuracy;
        private int lastDoStatus;
        private String lastDoUserPaperId;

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

        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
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
    }
}

/*
 * Models one question for answering and display: its content, the correct answers and the user's
 * answers, options, child questions, testing points, scores, counters and several view-state
 * flags. Questions nest through childTitles, which hold further TitleEntity objects, so a material
 * question forms a small tree. All lists start empty and the getters return them as stored, so
 * callers change a question in place. No method here checks or derives any value.
 */
package com.evdanix.qbank.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of a paper as the answer screens show it: typeModel is its kind (1-3, 8 choice, 4 material with childTitles, 9 options split into child blanks, 6, 7, 10 subjective); status -1 unanswered, 0 wrong, 1 right; titleId -8 is the answer card page and -9 the grading divider.
 */
public class TitleEntity implements Serializable {
    private long titleId;
    private int typeModel;
    private String typeName;
    /**
     * Defaulting to -1 rather than 0 matters: 0 means wrong, so Java's 0 default would make a new
     * question look answered wrongly.
     */
    private int status = -1;
    private String des;
    private String desAudio;
    /**
     * answers and userAnswers are separate lists, and nothing in this class compares them or sets
     * status from them.
     */
    private List<String> answers = new ArrayList<>();
    private List<String> userAnswers = new ArrayList<>();
    private List<String> analyzeTexts = new ArrayList<>();
    private String analyzeVoiceUrl;
    /**
     * Each option keeps its own isSelect flag, so a selection can be read from the options as well
     * as from userAnswers. The two are not kept in step here.
     */
    private List<OptionEntity> options = new ArrayList<>();
    /**
     * The field and both accessors use ArrayList rather than List, so setChildTitles needs an
     * ArrayList. Each child is a full TitleEntity with its own status, answers and childTitles.
     */
    private ArrayList<TitleEntity> childTitles = new ArrayList<>();
    private List<String> paragraphMatchs = new ArrayList<>();
    private List<PointsEntity> points = new ArrayList<>();
    private int useTime;
    /**
     * score reads 0.0 until set, while userScore starts at -1 so that a real user score of 0 stays
     * distinct. For example, a question worth 2.0 with userScore -1 reads as "no score set" rather
     * than as zero points.
     */
    private double score;
    private double userScore = -1;
    /**
     * hadCollected and hadMarked are ints, not booleans, and read 0 until set; this class does not
     * limit them to 0 and 1.
     */
    private int hadCollected;
    private int hadMarked;
    /**
     * The accessors are isRemove() and setRemove(boolean), dropping "is" from the setter name, as
     * the three state flags at the end also do.
     */
    private boolean isRemove;
    private int diffcultyLevel;
    private int tiJudge;
    private int errorCount;
    private int doCount;
    private String didTime;
    private String letvVuId;
    private int currentProgress;
    /**
     * totalTime and currentProgress are separate ints, and nothing checks that progress stays
     * within totalTime.
     */
    private int totalTime;
    /**
     * All three flags start false and change only through their setters. Because they are ordinary
     * non-transient fields, a serialized or reused question keeps whatever they were last set to.
     */
    private boolean isAnalysisState;
    private boolean isSpeechInputState;
    private boolean isDanTiSubmitState;

    public long getTitleId() {
        return titleId;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public int getTypeModel() {
        return typeModel;
    }

    public void setTypeModel(int typeModel) {
        this.typeModel = typeModel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDesAudio() {
        return desAudio;
    }

    public void setDesAudio(String desAudio) {
        this.desAudio = desAudio;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public List<String> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<String> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public List<String> getAnalyzeTexts() {
        return analyzeTexts;
    }

    public void setAnalyzeTexts(List<String> analyzeTexts) {
        this.analyzeTexts = analyzeTexts;
    }

    public String getAnalyzeVoiceUrl() {
        return analyzeVoiceUrl;
    }

    public void setAnalyzeVoiceUrl(String analyzeVoiceUrl) {
        this.analyzeVoiceUrl = analyzeVoiceUrl;
    }

    public List<OptionEntity> getOptions() {
        return options;
    }

    public void setOptions(List<OptionEntity> options) {
        this.options = options;
    }

    public ArrayList<TitleEntity> getChildTitles() {
        return childTitles;
    }

    public void setChildTitles(ArrayList<TitleEntity> childTitles) {
        this.childTitles = childTitles;
    }

    public List<String> getParagraphMatchs() {
        return paragraphMatchs;
    }

    public void setParagraphMatchs(List<String> paragraphMatchs) {
        this.paragraphMatchs = paragraphMatchs;
    }

    public List<PointsEntity> getPoints() {
        return points;
    }

    public void setPoints(List<PointsEntity> points) {
        this.points = points;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getUserScore() {
        return userScore;
    }

    public void setUserScore(double userScore) {
        this.userScore = userScore;
    }

    public int getHadCollected() {
        return hadCollected;
    }

    public void setHadCollected(int hadCollected) {
        this.hadCollected = hadCollected;
    }

    public int getHadMarked() {
        return hadMarked;
    }

    public void setHadMarked(int hadMarked) {
        this.hadMarked = hadMarked;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public int getDiffcultyLevel() {
        return diffcultyLevel;
    }

    public void setDiffcultyLevel(int diffcultyLevel) {
        this.diffcultyLevel = diffcultyLevel;
    }

    public int getTiJudge() {
        return tiJudge;
    }

    public void setTiJudge(int tiJudge) {
        this.tiJudge = tiJudge;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getDoCount() {
        return doCount;
    }

    public void setDoCount(int doCount) {
        this.doCount = doCount;
    }

    public String getDidTime() {
        return didTime;
    }

    public void setDidTime(String didTime) {
        this.didTime = didTime;
    }

    public String getLetvVuId() {
        return letvVuId;
    }

    public void setLetvVuId(String letvVuId) {
        this.letvVuId = letvVuId;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public boolean isAnalysisState() {
        return isAnalysisState;
    }

    public void setAnalysisState(boolean isAnalysisState) {
        this.isAnalysisState = isAnalysisState;
    }

    public boolean isSpeechInputState() {
        return isSpeechInputState;
    }

    public void setSpeechInputState(boolean isSpeechInputState) {
        this.isSpeechInputState = isSpeechInputState;
    }

    public boolean isDanTiSubmitState() {
        return isDanTiSubmitState;
    }

    public void setDanTiSubmitState(boolean isDanTiSubmitState) {
        this.isDanTiSubmitState = isDanTiSubmitState;
    }

    /**
     * A testing point of the question; childrenPoints hold the finer points below it.
     */
    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Points nest through childrenPoints to any depth. The list starts empty, so a leaf point has
     * an empty list rather than null until a setter replaces it.
     */
    public static class PointsEntity implements Serializable {
        private long id;
        private String epName;
        private int frequence;
        private List<PointsEntity> childrenPoints = new ArrayList<>();

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getEpName() {
            return epName;
        }

        public void setEpName(String epName) {
            this.epName = epName;
        }

        public int getFrequence() {
            return frequence;
        }

        public void setFrequence(int frequence) {
            this.frequence = frequence;
        }

        public List<PointsEntity> getChildrenPoints() {
            return childrenPoints;
        }

        public void setChildrenPoints(List<PointsEntity> childrenPoints) {
            this.childrenPoints = childrenPoints;
        }
    }

    /**
     * Each option holds two strings and an isSelect flag that starts false. Because getOptions
     * returns the live list, toggling isSelect on an element changes the question itself.
     */
    public static class OptionEntity implements Serializable {
        private String sortStr;
        private String optionContent;
        private boolean isSelect;

        public String getSortStr() {
            return sortStr;
        }

        public void setSortStr(String sortStr) {
            this.sortStr = sortStr;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

    }
}

/*
 * Holds one question of a daily paper, with its options, reference answer, analysis and the user's
 * choice. SeeSolutionActivity sets paperId and selectAnswer on each question it receives, then
 * puts the whole list into each page's Bundle, which is why the class is Serializable. The xUtils
 * @Table and @Column annotations map it to a local table, with id as the key.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * A question of a daily exercise paper (the paper's "titles"), kept in table Question while it is
 * answered. typeCode: 1 single choice, 2 multiple choice, 3 true or false; itemA..itemD are the
 * options, answer the reference answer with its analysis (text, voice), selectAnswer the user's
 * choice ("A", "AC", ...) and isSubmit 1 once the paper is handed in.
 */
@Table(name = "Question")
public class Question implements Serializable {
    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    /**
     * In SeeSolutionActivity this is overwritten with the screen's paper id rather than taken from
     * the reply.
     */
    private int paperId;
    private int typeCode;
    private String des;
    private String itemA;
    private String itemB;
    private String itemC;
    private String itemD;
    private String answer;
    private String analyzeText;
    private String analyzeVoiceUrl;
    private String analyzeVideoLocalAddress;
    /**
     * Stays null when no handed-in answer has a matching titleId.
     */
    private String selectAnswer;
    /**
     * Reads 0 until it is set, as an int field defaults to 0.
     */
    private int isSubmit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getItemA() {
        return itemA;
    }

    public void setItemA(String itemA) {
        this.itemA = itemA;
    }

    public String getItemB() {
        return itemB;
    }

    public void setItemB(String itemB) {
        this.itemB = itemB;
    }

    public String getItemC() {
        return itemC;
    }

    public void setItemC(String itemC) {
        this.itemC = itemC;
    }

    public String getItemD() {
        return itemD;
    }

    public void setItemD(String itemD) {
        this.itemD = itemD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyzeText() {
        return analyzeText;
    }

    public void setAnalyzeText(String analyzeText) {
        this.analyzeText = analyzeText;
    }

    public String getAnalyzeVoiceUrl() {
        return analyzeVoiceUrl;
    }

    public void setAnalyzeVoiceUrl(String analyzeVoiceUrl) {
        this.analyzeVoiceUrl = analyzeVoiceUrl;
    }

    public String getAnalyzeVideoLocalAddress() {
        return analyzeVideoLocalAddress;
    }

    public void setAnalyzeVideoLocalAddress(String analyzeVideoLocalAddress) {
        this.analyzeVideoLocalAddress = analyzeVideoLocalAddress;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}

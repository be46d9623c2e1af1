/*
 * Stand-in for the Gensee SDK's QAMsg (com.gensee.entity, vendor live-class SDK, not served): a
 * question and its answer in a room.
 */
package com.gensee.entity;

public class QAMsg {
    private String question;
    private String answer;

    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
}

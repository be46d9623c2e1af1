/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a teacher's answer to a question.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class Answer {

    private String questionId;
    private String content;
    private String answerUserId;
    private String answerUserName;
    private String answerUserRole;
    private String time;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(String answerUserId) {
        this.answerUserId = answerUserId;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
    }

    public String getAnswerUserRole() {
        return answerUserRole;
    }

    public void setAnswerUserRole(String answerUserRole) {
        this.answerUserRole = answerUserRole;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * One question record: id and title have getters only, so they keep whatever the object was built
 * with, while questionType and userAnswerId also have setters for later changes.
 */
package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * One quiz question, with its group's type and the paper it was answered in.
 */
public class LivingTitle implements Serializable {
    private long id;
    private String title;
    private int questionType;
    /**
     * Null until an answer id is set.
     */
    private String userAnswerId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(String userAnswerId) {
        this.userAnswerId = userAnswerId;
    }
}

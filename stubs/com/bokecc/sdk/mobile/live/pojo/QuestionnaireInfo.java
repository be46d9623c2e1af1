/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: a questionnaire published.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class QuestionnaireInfo {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

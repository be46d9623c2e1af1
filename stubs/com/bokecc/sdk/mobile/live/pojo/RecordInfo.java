// Stand-in for the CC live SDK's record info (com.bokecc.sdk.mobile.live.pojo.RecordInfo): a replay's title and description.
package com.bokecc.sdk.mobile.live.pojo;

public class RecordInfo {

    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

// Stand-in for the CC live SDK's base record info (com.bokecc.sdk.mobile.live.pojo.BaseRecordInfo): a replay's title and description.
package com.bokecc.sdk.mobile.live.pojo;

public class BaseRecordInfo {

    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

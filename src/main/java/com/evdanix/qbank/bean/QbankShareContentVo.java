/*
 * Carries its own state, stateInfo and resInfo fields in the same shape as OldQbankBaseModle and
 * KTBaseModle, but has no isSuccess, so callers read state themselves. resInfo holds Content
 * entries, each with a title, text, url and picture string.
 */
package com.evdanix.qbank.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The share texts of the app (appShare/findCommonShareList), not wrapped in BaseModle.
 */
public class QbankShareContentVo implements Serializable {
    /**
     * Reads 0 until set, unlike OldQbankBaseModle, which starts at -1 and treats 0 as success.
     */
    private int state;
    private String stateInfo;
    /**
     * Starts as an empty list, so getResInfo returns no null unless setResInfo is given null.
     */
    private List<Content> resInfo = new ArrayList<>();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public List<Content> getResInfo() {
        return resInfo;
    }

    public void setResInfo(List<Content> resInfo) {
        this.resInfo = resInfo;
    }

    /**
     * Static, so a Content can be built without an outer instance.
     */
    public static class Content implements Serializable {
        private String title;
        private String content;
        private String url;
        private String pic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

    }
}

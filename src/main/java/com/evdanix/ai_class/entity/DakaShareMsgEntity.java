package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * The clock-in share texts of the server.
 */
public class DakaShareMsgEntity implements Serializable {

    /**
     * The text the clock-in share image carries for a streak of days (activity/card/doc).
     */
    public static class DakaShareContentEntity implements Serializable {
        private String shareImgDoc;

        public String getShareImgDoc() {
            return shareImgDoc;
        }

        public void setShareImgDoc(String shareImgDoc) {
            this.shareImgDoc = shareImgDoc;
        }
    }
}

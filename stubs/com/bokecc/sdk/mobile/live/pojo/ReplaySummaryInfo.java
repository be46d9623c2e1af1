/*
 * Stand-in for the CC live SDK's replay summary (com.bokecc.sdk.mobile.live.pojo, not served): the
 * replay's chapters, each with its start and headline.
 */
package com.bokecc.sdk.mobile.live.pojo;

import java.util.List;

public class ReplaySummaryInfo {
    private List<ChaptersDTO> chapters;

    public List<ChaptersDTO> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersDTO> chapters) {
        this.chapters = chapters;
    }

    public static class ChaptersDTO {
        private int start;
        private String headline;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }
    }
}

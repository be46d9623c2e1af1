// Stand-in for zlm subtitlelibrary's SubtitleInfo (not served): the lines of one file.
package com.zlm.subtitlelibrary.entity;

import java.util.ArrayList;
import java.util.List;

public class SubtitleInfo {
    private List<SubtitleLineInfo> subtitleLineInfos = new ArrayList<>();

    public List<SubtitleLineInfo> getSubtitleLineInfos() {
        return subtitleLineInfos;
    }

    public void setSubtitleLineInfos(List<SubtitleLineInfo> subtitleLineInfos) {
        this.subtitleLineInfos = subtitleLineInfos;
    }
}

// Stand-in for zlm subtitlelibrary's SubtitleReader (not served): holds the parsed file and the
// play offset.
package com.zlm.subtitlelibrary;

import com.zlm.subtitlelibrary.entity.SubtitleInfo;

public class SubtitleReader {
    private SubtitleInfo subtitleInfo;
    private long playOffset;

    public void setSubtitleInfo(SubtitleInfo subtitleInfo) {
        this.subtitleInfo = subtitleInfo;
    }

    public SubtitleInfo getSubtitleInfo() {
        return subtitleInfo;
    }

    public long getPlayOffset() {
        return playOffset;
    }

    public void setPlayOffset(long playOffset) {
        this.playOffset = playOffset;
    }
}

// Stand-in for zlm subtitlelibrary's SubtitleUtil (not served): the line shown at a play time.
package com.zlm.subtitlelibrary.util;

import com.zlm.subtitlelibrary.entity.SubtitleLineInfo;

import java.util.List;

public class SubtitleUtil {
    /** Index of the line covering curPlayingTime + playOffset, or -1. */
    public static int getLineNumber(List<SubtitleLineInfo> lines, long curPlayingTime, long playOffset) {
        if (lines == null) return -1;
        long t = curPlayingTime + playOffset;
        for (int i = 0; i < lines.size(); i++) {
            SubtitleLineInfo line = lines.get(i);
            if (t >= line.getStartTime() && t <= line.getEndTime()) return i;
        }
        return -1;
    }
}

// Stand-in for zlm subtitlelibrary's SrtSubtitleFileReader (not served): parses SRT cues
// ("00:00:01,000 --> 00:00:02,500" and the text lines below) into SubtitleInfo.
package com.zlm.subtitlelibrary.formats.srt;

import com.zlm.subtitlelibrary.entity.SubtitleInfo;
import com.zlm.subtitlelibrary.entity.SubtitleLineInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SrtSubtitleFileReader {
    private Charset charset = StandardCharsets.UTF_8;

    public void setDefaultCharset(Charset charset) {
        this.charset = charset;
    }

    public SubtitleInfo readInputStream(InputStream in) throws IOException {
        List<SubtitleLineInfo> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, charset))) {
            String s;
            SubtitleLineInfo cur = null;
            StringBuilder text = new StringBuilder();
            while ((s = r.readLine()) != null) {
                s = s.trim();
                if (s.contains("-->")) {
                    String[] p = s.split("-->");
                    cur = new SubtitleLineInfo();
                    cur.setStartTime(parse(p[0].trim()));
                    cur.setEndTime(parse(p[1].trim()));
                    text.setLength(0);
                } else if (s.isEmpty()) {
                    if (cur != null) {
                        cur.setSubtitleText(text.toString());
                        lines.add(cur);
                        cur = null;
                    }
                } else if (cur != null) {
                    if (text.length() > 0) text.append('\n');
                    text.append(s);
                }
            }
            if (cur != null) {
                cur.setSubtitleText(text.toString());
                lines.add(cur);
            }
        }
        SubtitleInfo info = new SubtitleInfo();
        info.setSubtitleLineInfos(lines);
        return info;
    }

    private static int parse(String t) {
        String[] hms = t.replace(',', '.').split(":");
        double sec = Double.parseDouble(hms[2]);
        return (int) ((Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60) * 1000 + sec * 1000);
    }
}

package com.example.duia.olqbank.prefs;

/** A time in seconds as the report shows it: mm:ss, or hh:mm:ss from an hour on. */
public class TimeFormatter {
    public static StringBuffer formatTime(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        StringBuffer sb = new StringBuffer();
        if (h > 0) {
            sb.append(String.format("%02d:", h));
        }
        sb.append(String.format("%02d:%02d", m, s));
        return sb;
    }
}

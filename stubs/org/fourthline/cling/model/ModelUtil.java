/* Stand-in for Cling's ModelUtil (org.fourthline.cling, not served): UPnP time strings. */
package org.fourthline.cling.model;

public class ModelUtil {
    /** Seconds of an "H:MM:SS[.fraction]" time string; the fraction is dropped. */
    public static long fromTimeString(String s) {
        if (s.lastIndexOf('.') != -1) {
            s = s.substring(0, s.lastIndexOf('.'));
        }
        String[] split = s.split(":");
        if (split.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + s);
        }
        return Long.parseLong(split[0]) * 3600 + Long.parseLong(split[1]) * 60 + Long.parseLong(split[2]);
    }
}

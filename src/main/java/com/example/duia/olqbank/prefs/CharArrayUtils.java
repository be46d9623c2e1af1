package com.example.duia.olqbank.prefs;

import java.util.Arrays;

/** Choice answers kept in letter order: "CA" is stored as "AC". */
public class CharArrayUtils {
    public static String charsToString(char[] chars) {
        char[] sorted = chars.clone();
        Arrays.sort(sorted);
        return new String(sorted);
    }
}

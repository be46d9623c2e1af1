package com.example.duia.olqbank.prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /** The time now as "yyyy-MM-dd HH:mm:ss", the form the join times are kept in. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

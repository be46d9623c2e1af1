package com.evdanix.anr.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Names for uploaded log archives: the time to the second and a random part, so two uploads of
 * one second do not overwrite each other.
 */
public final class FileNames {

    private static final Random RANDOM = new Random();

    private FileNames() {
    }

    public static String generate() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return time + "_" + (1000 + RANDOM.nextInt(9000));
    }
}

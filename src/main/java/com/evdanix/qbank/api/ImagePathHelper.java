package com.evdanix.qbank.api;

import com.evdanix.qbank.utils.AppContextProvider;

import java.io.File;

/**
 * Where the question bank keeps its images (question pictures, posters): a folder in the app's
 * cache, made when the host initialises the question bank.
 */
public class ImagePathHelper {

    private static File imageDir;

    public static void init() {
        File dir = new File(AppContextProvider.getContext().getCacheDir(), "qbank_images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imageDir = dir;
    }

    public static File getImageDir() {
        if (imageDir == null) {
            init();
        }
        return imageDir;
    }
}

package com.garvador.app.Tiiku.Duia.KJZ.util;

import com.blankj.utilcode.util.Utils;

/**
 * Where the older screens keep the user's head pictures: a "pic" folder in the app's files, one
 * "p<userId>.jpg" a user.
 */
public class ImagePaths {

    public static String getPicDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + "/pic";
    }

    public static String getPicPath(int userId) {
        return getPicDir() + "/p" + userId + ".jpg";
    }
}

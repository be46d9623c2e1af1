package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.net.Uri;

/**
 * The query an ad page gets to know the user: user id, password and the app's channel.
 */
public class UserQueryBuilder {

    public static String buildQuery(int userId, String password, int channel) {
        return "userId=" + userId + "&password=" + Uri.encode(password == null ? "" : password)
                + "&appType=" + channel;
    }
}

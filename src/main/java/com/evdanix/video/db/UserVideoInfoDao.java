package com.evdanix.video.db;

import android.content.Context;

import com.evdanix.video.bean.UserVideoInfo;

import java.util.List;

/**
 * The one stored row (id 1) of the user's video settings, which the host writes when it opens the
 * player (VideoUtils.openVideoPlay). getUserVideoInfo reads the row; getCurrent gives the copy
 * read last, which syncUserVideoInfo refreshes.
 */
public class UserVideoInfoDao {

    private static final int ROW_ID = 1;

    private static UserVideoInfoDao instance;

    private UserVideoInfo current;

    public static synchronized UserVideoInfoDao getInstance() {
        if (instance == null) {
            instance = new UserVideoInfoDao();
        }
        return instance;
    }

    /** Reads the stored settings; null when the player was never opened. */
    public UserVideoInfo getUserVideoInfo(Context context) {
        List<UserVideoInfo> list = GenericOrmDao.getInstance().queryByField(UserVideoInfo.class, "id", ROW_ID, context);
        current = list != null && !list.isEmpty() ? list.get(0) : null;
        return current;
    }

    /** The settings read last, read now if none were. */
    public UserVideoInfo getCurrent(Context context) {
        if (current == null) {
            return getUserVideoInfo(context);
        }
        return current;
    }

    /** Reads the stored settings again, after another part of the module saved them. */
    public void syncUserVideoInfo(Context context) {
        getUserVideoInfo(context);
    }
}

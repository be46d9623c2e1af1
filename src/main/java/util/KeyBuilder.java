/*
 * Gives each signed-in user's cache keys their own "special_<user id>_" prefix.
 */
package util;

import session.UserSession;

/**
 * 专区本地缓存的键前缀：按用户区分
 */
public class KeyBuilder {

    public static String getKeyPrefix() {
        return "special_" + UserSession.getUserId() + "_";
    }
}

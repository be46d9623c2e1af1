package com.evdanix.living_sdk;

import android.content.Intent;

import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;

/**
 * A login ended in the app (APPReflect.livingLoginReceiver, from the app's LoginReceiver): the live
 * module's cache takes the user and the VIP flag, so the live room or replay opened next shows them,
 * as the launcher does before it starts one. A user id of 0 is kept as -1 (a guest).
 */
public class LivingLoginReceiver {

    public static void onLogin(Intent intent, boolean vip, int userId, String userName, String picUrl) {
        UserCache userCache = new UserCache();
        userCache.setUserId(userId == 0 ? -1 : userId);
        userCache.setNickName(userName);
        userCache.setPhotoUrl(picUrl);
        LivingCache.getInstance().setUserCache(userCache);
        LivingCache.getInstance().setVip(vip);
    }
}

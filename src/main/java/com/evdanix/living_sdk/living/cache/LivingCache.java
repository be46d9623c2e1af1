/*
 * Holds one lazily created instance, made on the first getInstance call, that stores the current
 * UserCache and a VIP flag. These stay null and false until their setters are called.
 */
package com.evdanix.living_sdk.living.cache;

public class LivingCache {
    private static LivingCache cache;
    private UserCache userCache;
    private boolean isVip;
    public static LivingCache getInstance(){
        if(cache == null){
            cache = new LivingCache();
        }
        return cache;
    }

    public UserCache getUserCache() {
        return userCache;
    }

    public void setUserCache(UserCache userCache) {
        this.userCache = userCache;
    }


    public void setVip(boolean isVip){
        this.isVip = isVip;
    }

    public boolean isVip(){
        return isVip;
    }
}

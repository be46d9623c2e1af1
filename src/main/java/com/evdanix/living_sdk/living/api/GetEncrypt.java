package com.evdanix.living_sdk.living.api;

import com.evdanix.living_sdk.living.util.LivingMd5;

/**
 * The query of the questionnaire link: the user's values and a digest of them.
 */
public class GetEncrypt {

    public static String getLoginCertificates(int userId, int vip, int isClick, String deviceId, int skuId, String liveId, int onlineTime, int from, int type) {
        String query = "userId=" + userId + "&vip=" + vip + "&isClick=" + isClick + "&deviceId=" + deviceId
                + "&skuId=" + skuId + "&liveId=" + liveId + "&onlineTime=" + onlineTime + "&from=" + from + "&type=" + type;
        return query + "&sign=" + LivingMd5.getMessageDigest(query.getBytes());
    }
}

/*
 * Keeps one shared instance that fixes the business id to "2002" and stores the SDK version. Each
 * log call hands its query map, that version and baseParams from the parent CCLogManager to a new
 * LogRequest. The three log overloads differ only in also passing a type, or a type and a path.
 */
package com.bokecc.common.log;

import com.bokecc.common.log.request.LogRequest;

import java.util.HashMap;

public class CCPushLogManager extends CCLogManager {

    private static class InstanceHolder {

        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static final CCPushLogManager INSTANCE = new CCPushLogManager();
    }

    private String sdkVer;

    protected CCPushLogManager() {

        super();
    }

    public static CCPushLogManager getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public void init(String sdkVer) {

        init("2002", sdkVer);
    }

    @Override
    public void init(String businessId, String sdkVer) {

        // The businessId argument is ignored, so business is always "2002".
        this.business = "2002";
        this.sdkVer = sdkVer;
    }

    @Override
    public void log(HashMap<String, Object> queryInfo) {

        // An existing "business" entry is overwritten with "2002"; a map without that key is
        // passed on unchanged.
        if ((queryInfo != null && !queryInfo.isEmpty()) && queryInfo.containsKey("business")) {
            queryInfo.put("business", "2002");
        }

        new LogRequest("2002", sdkVer, baseParams, queryInfo, null);
    }

    @Override
    public void log(HashMap<String, Object> queryInfo, int type) {

        if ((queryInfo != null && !queryInfo.isEmpty()) && queryInfo.containsKey("business")) {
            queryInfo.put("business", "2002");
        }
        new LogRequest(type, "2002", sdkVer, baseParams, queryInfo, null);
    }

    @Override
    public void log(HashMap<String, Object> queryInfo, int type, String path) {

        if ((queryInfo != null && !queryInfo.isEmpty()) && queryInfo.containsKey("business")) {
            queryInfo.put("business", "2002");
        }
        new LogRequest(path, type, "2002", sdkVer, baseParams, queryInfo, null);
    }
}

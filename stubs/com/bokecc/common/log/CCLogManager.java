/*
 * Stand-in for the CC SDK's CCLogManager (com.bokecc.common.log, vendor SDK, not served): base of
 * the SDK's log reporters, with the business id and the parameters every report carries.
 */
package com.bokecc.common.log;

import java.util.HashMap;

public abstract class CCLogManager {
    protected String business;
    protected HashMap<String, Object> baseParams = new HashMap<>();

    protected CCLogManager() {
    }

    public abstract void init(String businessId, String sdkVer);

    public abstract void log(HashMap<String, Object> queryInfo);

    public abstract void log(HashMap<String, Object> queryInfo, int type);

    public abstract void log(HashMap<String, Object> queryInfo, int type, String path);
}

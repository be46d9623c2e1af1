/*
 * Holds one replay marker: an integer time, a description and an id. Each value is filled by a
 * setter, with no parsing or checks.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

public class ReplayDot {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 时间
     */
    private int time;
    /**
     * 描述
     */
    private String desc;

    /**
     * 打点id
     */
    private String id;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Returns the PatchProxy result when it reports isSupported; otherwise the text holds time
        // and desc but not id, e.g. ReplayDot{time=30, desc='intro'}.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1569, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            return "ReplayDot{" +
                    "time=" + time +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}

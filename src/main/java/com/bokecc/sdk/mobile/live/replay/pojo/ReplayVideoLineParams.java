/*
 * Carries the chosen replay video lines, a quality value and a description, set only through
 * setters and summarized by toString.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.util.List;

public class ReplayVideoLineParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视频线路
     */
    private List<Integer> lines;
    /**
     * 视频清晰度
     */
    private int quality = 0;
    /**
     * 描述
     */
    private String desp;

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDesp() {
        return desp;
    }

    /**
     * 获取线路列表
     *
     * @return 线路列表
     */
    public List<Integer> getLines() {
        // Stays null until setLines is called, since no constructor sets it.
        return lines;
    }

    /**
     * 获取视频清晰度
     *
     * @return 视频清晰度
     */
    public int getQuality() {
        return quality;
    }

    /**
     * 设置描述
     *
     * @param desp 描述
     */
    public void setDesp(String desp) {
        this.desp = desp;
    }

    /**
     * 设置线路列表
     *
     * @param lines 线路列表
     */
    public void setLines(List<Integer> lines) {
        this.lines = lines;
    }

    /**
     * 设置视频清晰度
     *
     * @param quality 视频清晰度
     */
    public void setQuality(int quality) {
        // Stored without range checks; any int is accepted, and quality is 0 until it is set.
        this.quality = quality;
    }

    @Override
    public String toString() {
        // Returns the PatchProxy result when it reports isSupported, instead of building the
        // summary below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1632, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            // Unlike many other toString methods in this package, desp prints without quotes, e.g.
            // ReplayVideoLineParams{lines=[0], quality=1, desp=HD}; a null list or description
            // prints as null.
            return "ReplayVideoLineParams{" +
                    "lines=" + lines +
                    ", quality=" + quality +
                    ", desp=" + desp +
                    '}';
        }
    }
}

/*
 * Carries a list of audio line numbers for replay, set through the constructor or setLines and
 * printed by toString.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.util.List;

public class ReplayAudioLineParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 音频线路
     */
    private List<Integer> lines;

    /**
     * 构造函数
     */
    public ReplayAudioLineParams() {

    }

    /**
     * Stores the given list reference as is; null is accepted, and toString then prints
     * lines=null.
     */
    public ReplayAudioLineParams(List<Integer> lines) {
        this.lines = lines;
    }

    /**
     * 获取线路列表
     *
     * @return 线路列表
     */
    public List<Integer> getLines() {
        return lines;
    }

    /**
     * 设置线路列表
     *
     * @param lines 线路列表
     */
    public void setLines(List<Integer> lines) {
        this.lines = lines;
    }

    @Override
    public String toString() {
        // Returns the PatchProxy result when it reports isSupported; otherwise the list prints
        // through its own toString, e.g. ReplayAudioLineParams{lines=[0, 1]}.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1563, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            return "ReplayAudioLineParams{" +
                    "lines=" + lines +
                    '}';
        }
    }
}

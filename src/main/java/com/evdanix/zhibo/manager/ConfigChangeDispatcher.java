/*
 * Holds the current skuId and VIP flag. It notifies registered ConfigChangeListener instances only
 * when a setter receives a value different from the stored one. Registration is synchronized on
 * the dispatcher and ignores duplicates. Notification runs on the setter's thread, before the new
 * value is stored.
 */
package com.evdanix.zhibo.manager;

import java.util.ArrayList;
import java.util.List;

public class ConfigChangeDispatcher {
    private int skuId = 0;
    private boolean vipState = false;
    private int pendingSkuId = 0;
    private int pendingVipState = 0;
    List<ConfigChangeListener> listeners = new ArrayList<>();

    public void addListener(ConfigChangeListener listener) {
        if (listener == null) {
            // Null listeners are rejected, so the list never holds null through this method.
            throw new NullPointerException("mZhiBoListConfigChange == null");
        }
        synchronized (this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public synchronized void removeListener(ConfigChangeListener listener){
        listeners.remove(listener);
    }

    public void setSkuId(int skuId) {
        // skuId starts at 0, so the first call with 0 fires nothing, while the first call with 1
        // fires.
        if (this.skuId != skuId) {
            notifySkuChanged(skuId);
        }
        this.skuId = skuId;
    }

    public void setVipState(boolean vipState) {
        // XOR is true only when old and new differ: false then true notifies, true then true does
        // not.
        if (this.vipState ^ vipState) {
            notifyVipStateChanged(vipState);
        }
        this.vipState = vipState;
    }

    private void notifyVipStateChanged(boolean isVip) {
        // Iterates over a copy, without the lock that add and remove take; a listener that adds or
        // removes listeners inside its callback does not change the list being looped over.
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onVipStateChanged(isVip);
            }
        }
    }

    private void notifySkuChanged(int skuId) {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onSkuChanged(skuId);
            }
        }
    }
}

/*
 * Callbacks that ConfigChangeDispatcher fires when the VIP flag or skuId changes.
 */
package com.evdanix.zhibo.manager;

public interface ConfigChangeListener {
    public void onVipStateChanged(boolean isVip);

    public void onSkuChanged(int skuId);
}

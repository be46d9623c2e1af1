package com.evdanix.module_frame.living;

/**
 * The replay player's side of "play the next lesson": gets the next lesson's data, or the error.
 */
public interface ReadyTheNextDataListener {
    void theNextData(APPLivingVodBean appLivingVodBean, APPReflect.TheNextDataState theNextDataState);
}

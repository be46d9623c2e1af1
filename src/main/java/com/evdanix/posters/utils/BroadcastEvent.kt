/*
 * Holds constant action names and extra keys for poster broadcasts; the click and Taobao password
 * actions each pair with a data key, while the splash click action has none.
 */
package com.evdanix.posters.utils

object BroadcastEvent {
    const val POSTER_BUNDLE_NAME = "POSTER_BUNDLE_NAME"

    //海报点击
    const val POSTER_CLICK_ACTION = "POSTER_CLICK_ACTION"
    const val POSTER_CLICK_DATA = "POSTER_CLICK_DATA"

    //淘宝口令
    const val POSTER_TAO_PWD_ACTION = "POSTER_TAO_PWD_ACTION"
    const val POSTER_TAO_PWD_DATA = "POSTER_TAO_PWD_DATA"


    //开屏点击
    const val POSTER_SPLASH_CLICK_ACTION = "POSTER_SPLASH_CLICK_ACTION"

}

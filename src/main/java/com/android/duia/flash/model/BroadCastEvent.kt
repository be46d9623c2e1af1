/*
 * Holds the shared string keys and actions used by flash-sale intents and bundles. The goods
 * adapter sends FLASH_GOODS_DETAIL_ACTION with a Bundle under FLASH_BUNDLE_NAME, which holds
 * FLASH_JUMP_DETAIL_ID and FLASH_JUMP_DETAIL_GOODS_POSITION. Each value equals its own name, so
 * keeping the names distinct keeps the keys distinct.
 */
package com.android.duia.flash.model

object BroadCastEvent {
    /**进入限时特卖*/
    const val FLASH_ID = "FLASH_ID" //限时特卖id

    const val PAID_COMMODITY_ID = "PAID_COMMODITY_ID"  //付费用户商品id


    /**特卖回到首页  */
    const val FLASH_HOME_ACTION = "FLASH_HOME_ACTION"  //特卖回到首页的广播

    /**倒计时结束 重新拉取倒计时  */
    const val FLASH_COUNT_DOWN_FINISH_ACTION = "FLASH_COUNT_DOWN_FINISH_ACTION"
    /**限时特卖数据*/
    const val FLASH_BUNDLE_NAME = "FLASH_BUNDLE_NAME"

    /**特卖跳转至详情 传入ID的key_value*/
    const val FLASH_JUMP_DETAIL_ID = "FLASH_JUMP_DETAIL_ID"  //点击限时特卖的ID
    /**
     * Receivers must filter on this exact string to get goods clicks.
     */
    const val FLASH_GOODS_DETAIL_ACTION = "FLASH_GOODS_DETAIL_ACTION"  //限时特卖的点击事件
    const val FLASH_JUMP_DETAIL_GOODS_POSITION = "FLASH_JUMP_DETAIL_GOODS_POSITION"  //限时特卖跳转详情的位置
    const val FLASH_PAID_USER_JUMP_ACTION = "FLASH_PAID_USER_JUMP_ACTION"//付费用户跳转

    const val PAID_COMMODITY_TYPE = "PAID_COMMODITY_TYPE"//付费用户跳转的时候传的商品类型

}

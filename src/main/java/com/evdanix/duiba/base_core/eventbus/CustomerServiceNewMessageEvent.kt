/*
 * Event carrying the customer-service new-message count; each construction also saves that count
 * to a preference, so the last value is kept across instances.
 */
package com.evdanix.duiba.base_core.eventbus

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.tencent.mars.xlog.Log

/**
 * @des 新的客服消息
 */
class CustomerServiceNewMessageEvent(newMessageNum: Int) {

    companion object {

        /**
         * The key is built once at companion init, so it uses whatever SKU_ID_CURRENT holds at
         * that moment.
         */
        var NEW_NESSAGE_COUNT: Int by DelegatesExt.preference(ApplicationHelper.mAppContext, "customer_service_new_message_count_" + SkuHelper.SKU_ID_CURRENT, 0)
    }

    val mNewMessageCount: Int

    init {
        Log.d("CustomerServiceNewMessageEvent", "客服来新消息了，newMessageNum = " + newMessageNum)
        NEW_NESSAGE_COUNT = newMessageNum
        mNewMessageCount = NEW_NESSAGE_COUNT

    }

}

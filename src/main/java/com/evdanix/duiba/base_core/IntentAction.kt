/*
 * Holds the intent action string constant for launching the everyday prise list activity.
 */
package com.evdanix.duiba.base_core

public class IntentAction {

    companion object {
        /**
         * 打开每日一荐列表
         */
        const val ACTION_EVERYDAY_PRISE_LIST_ACTIVITY = "duiabang.intent.action.EverydayPriseListActivity"
    }
}

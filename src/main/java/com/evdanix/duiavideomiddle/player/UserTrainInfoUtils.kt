package com.evdanix.duiavideomiddle.player

import com.blankj.utilcode.util.SPUtils

/**
 * The user's class (classroom type) and whether the customer-service chat (XiaoNeng) is on for it,
 * as the course part stores them.
 */
class UserTrainInfoUtils private constructor() {
    val classroomTypeId: Int
        get() = SPUtils.getInstance().getInt(KEY_CLASSROOM_TYPE, 0)

    companion object {
        const val KEY_CLASSROOM_TYPE = "KEY_INT_CLASSROOM_TYPE_ID"
        const val KEY_XIAONENG = "KEY_BOOLEAN_XIAONENG_STATE"
        private val instance = UserTrainInfoUtils()

        @JvmStatic
        fun getInstance(): UserTrainInfoUtils = instance

        @JvmStatic
        fun getXiaoNengState(): Boolean = SPUtils.getInstance().getBoolean(KEY_XIAONENG, false)
    }
}

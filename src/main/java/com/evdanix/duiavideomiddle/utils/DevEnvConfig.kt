package com.evdanix.duiavideomiddle.utils

import com.blankj.utilcode.util.SPUtils

/**
 * Where each lesson was left (milliseconds), by its video id and lecture id, so that playing it
 * again continues from there.
 */
class DevEnvConfig private constructor() {
    private val sp: SPUtils = SPUtils.getInstance("duia_video_position")

    fun getVideoPosition(ccId: String?, lectureId: String?): Long = sp.getLong(key(ccId, lectureId), 0L)

    fun saveVideoPosition(ccId: String?, lectureId: String?, position: Long) {
        sp.put(key(ccId, lectureId), position)
    }

    private fun key(ccId: String?, lectureId: String?) = "${ccId ?: ""}_${lectureId ?: ""}"

    companion object {
        private val shared by lazy { DevEnvConfig() }

        @JvmStatic
        fun getInstance(): DevEnvConfig = shared
    }
}

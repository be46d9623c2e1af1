package com.evdanix.duiavideomiddle.utils

import android.content.Context
import appinfo.AppInfo2
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.SPUtils
import com.evdanix.duiavideomiddle.bean.NormalShareInfo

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

    /** Seconds of playing between two progress reports of a lesson (30 until set). */
    fun getStep(context: Context?): Int = sp.getInt(KEY_STEP, DEFAULT_STEP)

    fun setStep(step: Int) {
        sp.put(KEY_STEP, step)
    }

    /** Seconds of casting between two progress reports: the same step as the player's. */
    fun getUploadInterval(context: Context?): Int = getStep(context)

    /** The environment the Flutter pages talk to: "test", "rdtest" or "release", from the app's api environment. */
    val devEvn: String
        get() = when (AppInfo2.getEnvironment()) {
            AppInfo2.API_ENV_TEST -> "test"
            AppInfo2.API_ENV_RDTEST -> "rdtest"
            else -> "release"
        }

    /** How the user was sent to log in from a video page (1: from a Flutter page), read back after the login. */
    fun setLoginType(type: Int) {
        sp.put(KEY_LOGIN_TYPE, type)
    }

    fun getLoginType(): Int = sp.getInt(KEY_LOGIN_TYPE, 0)

    /**
     * Shares a lesson to a platform (1 WeChat, 2 Moments, 3 QQ, 4 QZone) through the share SDK:
     * the server's share content when given (its link names the course and lecture), else the
     * title and text; a picture path shares that picture.
     */
    fun shareVideo(context: Context, platform: Int, title: String?, content: String?, picPath: String?,
                   courseId: Long, lectureId: Long, info: NormalShareInfo?) {
        val share = OnekeyShare()
        share.setTitle(info?.title ?: title)
        share.setText(info?.content ?: content)
        if (picPath != null) share.setImagePath(picPath) else info?.picUrl?.let { share.setImageUrl(it) }
        info?.shareUrl?.let { share.setUrl("$it?courseId=$courseId&lectureId=$lectureId") }
        when (platform) {
            1 -> share.setPlatform(Wechat.NAME)
            2 -> share.setPlatform(WechatMoments.NAME)
            3 -> share.setPlatform(QQ.NAME)
            4 -> share.setPlatform(QZone.NAME)
        }
        share.show(context)
    }

    /** The host's handler of a lesson unlock (the way: 17 share pop, 16 WeChat; the place it was asked from). */
    var unlockHandler: ((type: Int, location: Int) -> Unit)? = null

    fun unlockVideo(type: Int) {
        unlockHandler?.invoke(type, 0)
    }

    fun unlockVideoAt(type: Int, location: Int) {
        unlockHandler?.invoke(type, location)
    }

    private fun key(ccId: String?, lectureId: String?) = "${ccId ?: ""}_${lectureId ?: ""}"

    companion object {
        private const val KEY_STEP = "upload_step"
        private const val KEY_LOGIN_TYPE = "login_type"
        private const val DEFAULT_STEP = 30

        private val shared by lazy { DevEnvConfig() }

        @JvmStatic
        fun getInstance(): DevEnvConfig = shared

        /** Back to the default report step (a page that played short videos leaves the lessons' own). */
        @JvmStatic
        fun reset() {
            shared.setStep(DEFAULT_STEP)
        }

        /** Drops the kept report step, so the next read gives the default. */
        @JvmStatic
        fun clear(context: Context?) {
            shared.sp.remove(KEY_STEP)
        }

        @JvmStatic
        fun getInstence(): DevEnvConfig = shared
    }
}

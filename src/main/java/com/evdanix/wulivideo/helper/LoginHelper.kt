package com.evdanix.wulivideo.helper

import android.view.View
import com.evdanix.module_frame.wulivideo.SmallVideoCallback
import session.UserSession

/**
 * The teacher-says module's view of the host: who is logged in (from the app's session) and the
 * switches the host sets through TSpeakExportHelper (back and search icons, immersion, refresh on
 * every show, goods entry). Login is opened through the host's callback when it gave one.
 */
class LoginHelper private constructor() {

    var backClickListener: View.OnClickListener? = null
    var smallVideoCallback: SmallVideoCallback? = null

    fun isLogin(): Boolean = UserSession.isLogin()

    fun getUserId(): Int = if (isLogin()) UserSession.getUserId() else 0

    fun getUserIdString(): String = getUserId().toString()

    fun getUserIdText(): String = getUserId().toString()

    fun getAvatarUrl(): String? = UserSession.userHead()

    /** The share page of a video (and of one of its comments), on the share host. */
    fun buildShareUrl(host: String, videoId: String?, commentId: String?): String {
        val base = if (host.endsWith("/")) host else "$host/"
        val url = StringBuilder(base).append("tspeak/share?videoId=").append(videoId)
        if (!commentId.isNullOrEmpty()) {
            url.append("&commentId=").append(commentId)
        }
        return url.toString()
    }

    /** The robot entry is shown only where the host offers the chat robot (it offers none). */
    fun isShowRobot(): Boolean = smallVideoCallback != null && showRobot

    fun onRobotClick() {
        smallVideoCallback?.toLogin()
    }

    companion object {
        private val INSTANCE = LoginHelper()

        @JvmField var adapterImmersion = true
        @JvmField var showBackIcon = false
        @JvmField var showSearchIcon = true
        @JvmField var smallVideoShow = true
        @JvmField var realTimeRefresh = false
        @JvmField var needToGoods = false
        @JvmField var autoCheckWifi = true

        /**
         * Whether the category pager fetches its categories again on its next show: always while
         * the host asks for a refresh on every show (realTimeRefresh). The host keeps one pager
         * and places it on each new screen, whose new view starts with no categories.
         */
        @JvmStatic var needRefreshCategory = false
            get() = field || realTimeRefresh
        @JvmField var isLoggedIn = false
        @JvmField var showRobot = false

        val immersiveStatusBar: Boolean
            get() = adapterImmersion

        val showBackButton: Boolean
            get() = showBackIcon

        val showSearchButton: Boolean
            get() = showSearchIcon

        @JvmStatic
        fun getInstance(): LoginHelper = INSTANCE

        /** Reads the login state again into isLoggedIn. */
        @JvmStatic
        fun refreshLoginState() {
            isLoggedIn = UserSession.isLogin()
        }
    }
}

/*
 * Sends broadcasts that ask for login, a login dialog, the user's topics, or the start of audio
 * playback or recording, and that report a like or comment on a topic. Each action is the app's
 * package name followed by one of the suffixes below. Every intent is also limited to the same
 * package. A receiver must therefore register for the same package-prefixed action.
 */
package com.evdanix.duiba.luntan

import android.content.Context
import android.content.Intent

class LunTanBroadCastHelper {
    companion object {
        /**
         * These are suffixes only. Senders prepend the package name, so a package com.x plus
         * .luntan.prisesuccess gives the action com.x.luntan.prisesuccess.
         */
        const val ACTION_OPEN_GOODS_LIST = ".topicdetail.ad.open.goodslist"
        const val ACTION_OPEN_GOODS_DETAIL = ".topicdetail.ad.open.goodsdetail"
        const val ACTION_OPEN_XIAO_NENG = ".topicdetail.ad.open.xiaoneng"
        const val ACTION_OPEN_XIAO_NENG_COLECT_INFORMATION =
            ".topicdetail.collect.information.open.xiaoneng"
        const val ACTION_OPEN_XIAO_NENG_TOPIC_REPLY = ".topicreply.open.xiaoneng"
        const val ACTION_PRISE_SUCCESS = ".luntan.prisesuccess"
        const val ACTION_COMMENT_SUCCESS = ".luntan.commentsuccess"
        const val ACTION_START_PLAY_AUDIO = ".luntan.start.play.audio"
        const val ACTION_START_RECORD_AUDIO = ".luntan.start.record.audio"
        const val ACTION_OPEN_MY_TOPICS = ".luntan.openmytopics"
        const val ACTION_OPEN_LOGIN_ACTIVITY = ".luntan.openloginactivity"
        const val ACTION_SHOW_LOGIN_DIALOG = ".luntan.showlogindialog"
        const val ACTION_OPEN_XIAO_NENG_FORUM_HOME_TOP_RIGHT_CORNER = ".forum.home.top.right.corner.open.xiaoneng"
        const val ACTION_CLICK_BACK_FORUM_HOME_TOP_LEFT_CORNER = "forum.home.top.left.corner.click.back"
    }
    /**
     * 开启登录
     *
     * @param context
     */
    fun sendBroadOpenLoginActivity(context: Context,crmPosition:String = "r_forum") {
        val loginIntent = Intent()
        loginIntent.action = context.packageName + ACTION_OPEN_LOGIN_ACTIVITY
        // crmPosition defaults to r_forum, and receivers read it under the key crmPosition.
        loginIntent.putExtra("crmPosition", crmPosition);
        // Setting the package means the broadcast is delivered only to receivers inside this app.
        loginIntent.setPackage("${context.packageName}")
        context.sendBroadcast(loginIntent)
    }
    /**
     * 显示登录弹窗
     *
     * @param context
     */
    fun sendBroadShowLoginDialog(context: Context,crmPosition:String = "r_forum") {
        val loginIntent = Intent()
        loginIntent.action = context.packageName + ACTION_SHOW_LOGIN_DIALOG
        loginIntent.putExtra("crmPosition", crmPosition);
        loginIntent.setPackage("${context.packageName}")
        context.sendBroadcast(loginIntent)
    }
    /**
     * 开始播放音频
     * @param context
     */
    fun sendBradStartPlayAudio(context: Context?) {
        // A null context sends nothing and raises no error.
        context?.let {
            val startIntent = Intent()
            startIntent.action = context.packageName + ACTION_START_PLAY_AUDIO
            startIntent.setPackage("${context.packageName}")
            context.sendBroadcast(startIntent)
        }
    }

    /**
     * 开始录音
     * @param context
     */
    fun sendBradStartRecordAudio(context: Context?) {
        // As with playback, a null context makes this call do nothing.
        context?.let {
            val recordStartint = Intent()
            recordStartint.action = context.packageName + ACTION_START_RECORD_AUDIO
            recordStartint.setPackage("${context.packageName}")
            context.sendBroadcast(recordStartint)
        }
    }
    /**
     * 打开我的帖子
     * @param context
     */
    fun sendBroadOpenMyTopics(context: Context) {
        val loginIntent = Intent()
        loginIntent.action = context.packageName + ACTION_OPEN_MY_TOPICS
        loginIntent.setPackage("${context.packageName}")
        context.sendBroadcast(loginIntent)
    }
    /**
     * 点赞成功跟新数据
     *
     * @param context
     * @param topicId
     */
    fun sendPriseSuccessBroad(context: Context, topicId: Int) {
        val priseIntent = Intent()
        priseIntent.action = context.packageName + ACTION_PRISE_SUCCESS
        // The topic id is carried under the key topicId so the receiver knows which topic to
        // update.
        priseIntent.putExtra("topicId", topicId)
        priseIntent.setPackage("${context.packageName}")
        context.sendBroadcast(priseIntent)
    }

    /**
     * 评论成功跟新数据
     *
     * @param topicId
     */
    fun sendCommentSuccessBroad(context: Context, topicId: Int) {
        val commentIntent = Intent()
        commentIntent.action = context.packageName + ACTION_COMMENT_SUCCESS
        // Uses the same topicId key as the like broadcast, so a receiver can read both the same
        // way.
        commentIntent.putExtra("topicId", topicId)
        commentIntent.setPackage("${context.packageName}")
        context.sendBroadcast(commentIntent)
    }
}

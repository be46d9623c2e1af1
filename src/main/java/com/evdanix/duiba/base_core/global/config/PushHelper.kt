/*
 * Builds JPush tag sets for score, quality-check and forum-reply pushes, and stores in preferences
 * whether forum-reply pushes are received, defaulting to true. Each tag builder returns a fresh
 * mutable set on every call. For two specific app type values the tags get a _dev suffix, and
 * otherwise they are plain. The score and reply tags embed UserSession's current user id, so they
 * are meaningful only after login.
 */
package com.evdanix.duiba.base_core.global.config

import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import appinfo.AppInfo2
import session.UserSession

class PushHelper{

    companion object {

        /**
         * 论坛回复推送的极光标签前缀
         */
        const val DUIBA_NORMAL_TOPIC_JPUSH_TAG_PREFIX = "duiba_normal_topic_"

        /**
         * 晒图类型论坛回复推送的极光标签前缀
         */
        const val DUIBA_SHARE_TOPIC_JPUSH_TAG_PREFIX = "duiba_share_topic_"

        /**
         * 是否接收论坛回复推送的保存本地文件的配置字段
         */
        const val IS_RECEIVE_TOPIC_REPLY_PUSH_VAL = "isReceiveAllPush"

        /**
         * 是否接收论坛的消息推送
         */
        var IS_RECEIVER_TOPIC_REPLY_PUSH: Boolean by DelegatesExt.preference(ApplicationHelper.mAppContext, IS_RECEIVE_TOPIC_REPLY_PUSH_VAL, true)

        /**
         * 积分推送, 登录后调用才会有值
         */
        fun getScoreJpushTag() = mutableSetOf<String>().apply {
            this.add(
                if (AppInfo2.getAppType() == 127474 || AppInfo2.getAppType() == 193010) {
                    "duiba_mon_${UserSession.getUserId()}_dev"
                } else {
                    "duiba_mon_${UserSession.getUserId()}"
                }
            )
        }


        /**
         * 质检推送, 登录后调用才会有值
         */
        fun getQualityTopicJpushTag() = mutableSetOf<String>().apply {
            // This tag uses the SKU instead of the user; for example, SKU 5 on a non-matching app
            // type gives topic_push_5.
            this.add(if (AppInfo2.getAppType() == 127474 || AppInfo2.getAppType() == 193010) {
                "topic_push_${SkuHelper.SKU_ID_CURRENT}_dev"
            } else {
                "topic_push_${SkuHelper.SKU_ID_CURRENT}"
            })
        }


        /**
         * 论坛回复推送, 登录后调用才会有值
         */
        fun getTopicReplyJPushTags() = mutableSetOf<String>().apply {
            // Each user gets two tags that use the same prefixes as the constants above; user 42
            // on another app type yields duiba_normal_topic_42 and duiba_share_topic_42.
            if (AppInfo2.getAppType() == 127474 || AppInfo2.getAppType() == 193010) {
                this.add("duiba_normal_topic_${UserSession.getUserId()}_dev")
                this.add("duiba_share_topic_${UserSession.getUserId()}_dev")
            } else {
                this.add("duiba_normal_topic_${UserSession.getUserId()}")
                this.add("duiba_share_topic_${UserSession.getUserId()}")
            }
        }
    }
}

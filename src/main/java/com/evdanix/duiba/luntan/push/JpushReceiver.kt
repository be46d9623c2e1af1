/*
 * Handles opened push notifications by reading the extras JSON string and routing the user either
 * to the reply list or to a topic detail page. The reply check is tried first, as a plain text
 * match on the raw extras. Otherwise a topic id is parsed, and when it is positive the topic type
 * keys pick a title from the general or special name maps before TopicDetailActivity opens. Other
 * broadcast actions are only logged.
 */
package com.evdanix.duiba.luntan.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evdanix.duiba.luntan.reply.MyReplyActivity
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.tencent.mars.xlog.Log
import org.json.JSONException
import org.json.JSONObject

class JpushReceiver : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("JpushReceiver", "onReceive")
        val intentAction = intent?.action
        Log.e("JpushReceiver", "onReceive action = $intentAction")
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intentAction) {
            // A tap without extras or without the EXTRA string opens nothing.
            val bundle = intent?.extras ?: return
            var extrasJson: String = bundle.getString("cn.jpush.android.EXTRA") ?: return
            // The reply test runs on the unparsed string and returns early, so it wins even when
            // the same extras also carry a topicId.
            if (isReplyMe(extrasJson)) {
                val intent = Intent(context, MyReplyActivity::class.java)
                // The receiver's context is not an Activity, so starting one from it needs
                // FLAG_ACTIVITY_NEW_TASK; a null context starts nothing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
                return
            }
            val topicId = getTopicIdByExtra(extrasJson)
            // Zero means the push was not a topic push or its JSON failed to parse, so only a
            // positive id opens a page.
            if (topicId > 0) {
                var general: Int? = null
                var special: Int? = null
                try {
                    val json = JSONObject(extrasJson)
                    // Each type stays null when its key is absent or parsing fails.
                    if (json.has("genaralTopicType")) general = json.optInt("genaralTopicType")
                    if (json.has("specialTopicType")) special = json.optInt("specialTopicType")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // With neither type key present, the title stays empty; a general type with no map
                // entry gives a null title.
                var title = if (null != general) TopicGeneral.TOPIC_TYPE_TO_NAME_MAP[general] as String? else ""
                // When the push carries a special type, its title replaces the
                // general one, even if that map has no entry and gives null.
                if (null != special) {
                    title = TopicSpecial.typeToNameMap[special] as String?
                }
                TopicDetailActivity.open(context, topicId,title)
            }
        }
    }

    /**
     * Returns 0 unless the extras pass the key prefilter, parse as JSON, and have pageFlag equal
     * to DUIBA_TOPIC_JPUSH_PAGE_FLAG_TOPIC_PUSH. For example, {"pageFlag":2,"topicId":15} gives
     * 15, {"pageFlag":1,"topicId":15} gives 0, and a missing or non-numeric topicId also gives 0
     * through optLong.
     */
    private fun getTopicIdByExtra(extrasJson: String): Long {
        var topicId: Long = 0
        // These contains checks only prefilter the raw text; a key name found anywhere, even
        // inside a value, passes.
        val b1 = extrasJson.contains(DUIBA_TOPIC_JPUSH_PAGE_FLAG_KEY)
        val b2 = extrasJson.contains(DUIBA_TOPIC_JPUSH_TOPIC_ID_KEY)
        if (b1 || b2) {//来自论坛的推送消息,把topicId解析
            var jsonObj: JSONObject? = null
            try {
                jsonObj = JSONObject(extrasJson)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (jsonObj != null) {
                //如果pageFlag的值为2，说明是话题页
                if (jsonObj.optInt(DUIBA_TOPIC_JPUSH_PAGE_FLAG_KEY) == DUIBA_TOPIC_JPUSH_PAGE_FLAG_TOPIC_PUSH) {
                    topicId = jsonObj.optLong(DUIBA_TOPIC_JPUSH_TOPIC_ID_KEY)
                }
            }
        }//其他的类型的推送，应该和论坛无关
        return topicId
    }

    /**
     * Matches either marker anywhere in the JSON text, whether in a key or a value.
     */
    private fun isReplyMe(extrasJson: String): Boolean {
        return extrasJson.contains("duiba_normal_topic_") || extrasJson.contains("duiba_share_topic_")
    }

    companion object {

        const val DUIBA_TOPIC_JPUSH_PAGE_FLAG_KEY = "pageFlag"
        const val DUIBA_TOPIC_JPUSH_TOPIC_ID_KEY = "topicId"

        const val DUIBA_TOPIC_JPUSH_PAGE_FLAG_TOPIC_PUSH = 2
    }
}

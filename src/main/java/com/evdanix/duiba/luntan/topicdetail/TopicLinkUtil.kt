/*
 * Extracts a topic id from a forum link. urlIsTopicLink decodes the link and cuts out a candidate
 * id. It returns the id as a Long only when the candidate passes isNumber and the link holds a
 * known topic path, and returns -1 otherwise. topicUrlIsSpecialTopicLink separately flags
 * share-style links. Nothing is stored, so calls need no order.
 */
package com.evdanix.duiba.luntan.topicdetail

import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.kt.ext.isNumber
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.tencent.mars.xlog.Log

class TopicLinkUtil {

    companion object {
        /**
         * Old-style links end in the id itself, so their last slash segment is used without
         * cutting a query.
         */
        const val OLD_LUN_TAN_TOPIC_URL_FLAG = "/duibaGroupTopic/portal/"
    }

    fun topicUrlIsSpecialTopicLink(topicUrl: String?): Boolean = topicUrl?.contains("share/topic/") ?: false

    /**
     * Example: .../normal/topic/123?a=1 gives 123, but a numeric id under an unknown path gives
     * -1.
     */
    fun urlIsTopicLink(link:String?):Long{
        val linkUrl = HttpUrlUtils.replaceChineseDecode(link)
        // A tid= parameter wins over the path: the text after its last occurrence, cut at the
        // first &, so ?tid=45&x=1 gives 45.
        val behindLastquestionMarkStr = if(linkUrl.contains("tid=")){
            val tidSplit = linkUrl.split("tid=")
            var tid = tidSplit[tidSplit.size -1]
            if(tid.contains("&")){
                val indexNextLine = tid.indexOf("&")
                tid = tid.substring(0,indexNextLine)
            }
            tid
        }else{
            if(!linkUrl.contains(OLD_LUN_TAN_TOPIC_URL_FLAG)){
                val slashSplit = linkUrl.split("/")
                if(null == slashSplit || slashSplit.isEmpty()){
                    Log.e("TopicLinkUtil", "urlIsTopicLink() null == slashSplit || slashSplit.size == 0 , 故不是帖子链接")
                    return -1L
                }
                val behindlastSlashStr = slashSplit[slashSplit.size - 1]
                val questionMarkSplit = behindlastSlashStr.split("?")
                if(null == questionMarkSplit || questionMarkSplit.isEmpty()){
                    Log.e("TopicLinkUtil", "urlIsTopicLink() null == questionMarkSplit || questionMarkSplit.size == 0 ,故不是帖子链接")
                    return -1L
                }
                Log.e("TopicLinkUtil", "urlIsTopicLink() behindlastSlashStr = $behindlastSlashStr")
                questionMarkSplit[0]
            }else{
                val slashSplit = linkUrl.split("/")
                slashSplit[slashSplit.size - 1]
            }
        }
        Log.e("TopicLinkUtil", "urlIsTopicLink() behindLastquestionMarkStr = $behindLastquestionMarkStr")
        // A numeric candidate counts only under one of the four topic path markers.
        return if(behindLastquestionMarkStr.isNumber() &&
            (linkUrl.contains("normal/topic/") ||
                    linkUrl.contains("share/topic/") ||
                    linkUrl.contains(ForumHttpServer.TOPOC_LIAO_YI_LIAO_URL_ACTION) ||
                    linkUrl.contains(OLD_LUN_TAN_TOPIC_URL_FLAG)
                )){
            behindLastquestionMarkStr.toLongNoException()
        }else {
            -1L
        }
    }

}

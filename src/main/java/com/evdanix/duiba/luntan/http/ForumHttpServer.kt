/*
 * Holds the forum's endpoint paths and request constants, builds the service instances for the
 * forum's API interfaces, and assembles topic detail page URLs. Each service property is created
 * on first access by HttpServer.createBaseService against its own base URL, and every caller then
 * shares that one instance. Because the paths are const vals in the companion, the API interfaces
 * can use them directly in annotations, which accept only compile-time constants. The URL builders
 * either join query parameters by plain string concatenation, or read the device id and hand the
 * query to TopicDetailUrlBuilder.
 */
package com.evdanix.duiba.luntan.http

import android.annotation.SuppressLint
import android.content.Context

import com.evdanix.duiba.base_core.http.HttpServer
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailUrlBuilder

import device.DeviceIdHelper

class ForumHttpServer {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
         * instance. HttpUrlUtils.baseUrl is passed only once, at that moment.
         */
        val forumHttpApi: ForumHttpApi by lazy {
            HttpServer.createBaseService(HttpUrlUtils.baseUrl, ForumHttpApi::class.java)
        }
        /**
         * Same pattern as forumHttpApi but bound to HttpUrlUtils.keTang, so KeTangHttpApi's paths
         * are resolved against that address instead.
         */
        val keTangHttpApi: KeTangHttpApi by lazy {
            HttpServer.createBaseService(HttpUrlUtils.keTang, KeTangHttpApi::class.java)
        }
        const val BANG_LUNTAN_ADV = "appBanner/getAppBanner"//广告列表
        const val HTTP_ACTION_TOPIC_LIST_LUNTAN_HOME_MAIN = "topic/g-t-list"//帖子列表
        const val HTTP_ACTION_TOPIC_LIST_QIUZHU = "topic/g-ques-list"//求助详情帖子列表
        const val HTTP_ACTION_TOPIC_LIST_SHAIZHENG = "topic/g-c-list"
        const val HTTP_ACTION_TOPIC_LIST_TOP3 = "topic/top-list"//置顶帖子列表
        const val HTTP_ACTION_TOPIC_MAIN_LIST_LUNTAN_HOME_SEARCH_LABEL = "label/g-lbs" //标签 taglist
        const val HTTP_ACTION_TOPIC_MAIN_LIST_LUNTAN_HOME_SEARCH_NEWBANG = "newIndex/getRecommendTopicList"
        /**
         * A leading slash changes resolution: Retrofit resolves a path starting with / from the
         * host root and drops any path part of the base URL. A path like user/g-u is appended
         * below the base URL's path.
         */
        const val HTTP_ACTION_UPDATEUSER = "/users/updateUserInfo"//更新用户信息
        const val HTTP_ACTION_USER_INTEGRAL = "user/g-u"//获取用户任务与积分

        const val POST_TIP = "topic/push"
        const val HTTP_ACTION_TOPIC_LIST_THIS_USER = "topic/m-ts"
        const val HTTP_ACTION_TOPIC_LIST_MINE__DELETE_POST = "/api/topic/delete"
        const val HTTP_ACTION_TOPIC_LIST_REPLY_ME_GENARAL = "reply/f-m-replys"
        const val HTTP_ACTION_TOPIC_LIST_REPLY_ME_SPECIAL = "st-reply/replys-f-uid"
        const val HTTP_ACTION_TOPIC_CANCEL_COLLECT = "topic/cancel-collect"
        const val HTTP_ACTION_TOPIC_CANCEL_COLLECT_SPECIAL = "share/cancel-collect"
        const val HTTP_ACTION_TOPIC_COLLECT = "topic/collect"
        const val HTTP_ACTION_TOPIC_COLLECT_SPECIAL = "share/collect"

        //topicdetail

        const val HTTP_ACTION_TOPIC_DETAIL_GENERAL="topic/g-t-d"
        /**
         * In the GENERAL/SPECIAL pairs below, the general endpoint sits under topic/ or reply/ and
         * the special one under share/ or st-reply/.
         */
        const val HTTP_ACTION_TOPIC_DETAIL_SPECIAL="share/g-t-d"
        const val HTTP_ACTION_TOPIC_REWARDS="share/ds"
        const val HTTP_ACTION_TOPIC_LIST_JOIN_HUODONG="share/g-j-st"
        const val HTTP_ACTION_TOPIC_JOIN_HUO_DONG="share/j-at"
        const val HTTP_ACTION_TOPIC_REPLY_DELETE_GANERAL="reply/delete"
        const val HTTP_ACTION_TOPIC_REPLY_DELETE_SPECIAL="st-reply/delete"
        const val HTTP_ACTION_TOPIC_PRAISE="topic/praise"
        const val HTTP_ACTION_TOPIC_PRAISE_SPECIAL="share/praise"
        const val HTTP_ACTION_TOPIC_REPLY_DETAIL_GENERAL="reply/g-r-d"
        const val HTTP_ACTION_TOPIC_REPLY_DETAIL_SPECIAL="st-reply/g-r-d"
        const val HTTP_ACTION_TOPIC_LIST_COLLECT_GENERAL="topic/c-ts"
        const val HTTP_ACTION_TOPIC_LIST_COLLECT_SPECIAL="share/c-ts"

        //特殊社区(天天向上)
        const val HTTP_ACTION_TOPIC_LIST_MAIN_PAGE_GENERAL = "topic/g-hts"  //获取社区详情
        const val HTTP_ACTION_TOPIC_LIST_MAIN_PAGE_SPECIAL_TOP3 = "share/g-s-h"  //获取特殊社区顶部的三个帖子
        const val HTTP_ACTION_TOPIC_LIST_SPECIAL = "share/gs-t"  //获取特殊社区的帖子列表
        const val HTTP_ACTION_TOPIC_LIST_SPECIAL_SEARCH = "share/search"  //特殊搜索
        const val HTTP_ACTION_TOPIC_MAIN_LIST_LUNTAN_HOME_SEARCH = "topic/search"
        const val HTTP_ACTION_TOPIC_DIAN_TAI_START_LESSON = "share/update-listen"
        /**
         * The trailing slash makes the topic id appended by getTopicDetailGeneralWapUrl the last
         * path segment, e.g. normal/topic/42.
         */
        const val HTTP_ACTION_TOPIC_DETAIL_GENERAL_WAP = "normal/topic/"  //过渡帖是的WapUrl（Action形式）
        const val HTTP_ACTION_TOPIC_DETAIL_SPICIAL_WAP = "share/topic/"  //天天向上的WapUrl（Action形式）

        //fabiaotiezi
        const val HTTP_ACTION_TOPIC_SEND = "topic/publish"  //社区发布话题
        /**
         * Not a path: forumSendTopicApi passes it to createBaseService in the argument position
         * where the other services pass a base URL.
         */
        const val HTTP_ACTION_TOPIC_SEND_BZ = "ForumTopicSend"
        const val HTTP_ACTION_TOPIC_REPLY = "reply/publish"  //通用回复帖子
        const val HTTP_ACTION_TOPIC_REPLY_SPECIAL = "st-reply/publish"  //特殊回复帖子

        //发帖子
        val forumSendTopicApi: ForumTopicHttpApi by lazy {
            // The only service here built with an extra read-timeout argument,
            // HttpServer.readTimeSendTopic. Its interface declares the multipart image and audio
            // uploads.
            HttpServer.createBaseService(HTTP_ACTION_TOPIC_SEND_BZ, ForumTopicHttpApi::class.java, HttpServer.readTimeSendTopic)
        }

        val textAreaHttpApi: BangHttpApi by lazy {
            HttpServer.createBaseService(HttpUrlUtils.baseUrl, BangHttpApi::class.java)
        }


        const val BANG_TEXTBOOK_AREA = "/api/individualStudy/initBookOrPrefectureData"//初始化专区或者教材的配置信息

        const val HTTP_PARMAS_GOODS_TYPE_DA_SHANG= 1  //打赏
        const val HTTP_PARMAS_GOODS_TYPE_MEDAL= 2  //勋章
        const val HTTP_PARMAS_GOODS_TYPE_PERSON_CENTER_BACKGROUD= 3  //个人中心背景图



        const val TOPIC_SHARE_LINK_PLATFORM_IS_WECHAR=1//分享平台,在微信
        const val TOPIC_SHARELINK_PLATFORM_NOT_WECHAR=0//分享平台,不在微信

        const val TOPIC_LINK_IS_SHARE=1//wap页面是否有分享按钮，显示
        const val TOPIC_LINK_NOT_SHARE=0//wap页面是否有分享按钮，隐藏


        const val TOPIC_LIST_LOAD_NUM=10//topiclist每次加载数目




        const val HTTP_ACTION_GETUSERINFO = "/users/getUserInfo"//用户信息
        const val HTTP_ACTION_GETVERIFYCODE = "/phone/sendVerifyCode"//发送获取验证码
        const val HTTP_ACTION_CHECKVERIFYCODE = "/phone/checkVerifyCode"//校验验证码
        /**
         *  获取帖子详情的wap页面
         */

        //原版wap的帖子详情页面
        fun getTopicDetailGeneralWapUrl(topicId: Long, diviceId: String, groupId: Int, isWechat: Int, isShare: Int, appType: Int): String {

            // Values are concatenated without URL encoding, so diviceId must already be URL-safe.
            // For example, topicId 42, sig abc, gid 3, isWeChat 1, isShare 0 and appType 5 give
            // baseUrl + normal/topic/42?sig=abc&gid=3&isWeChat=1&isShare=0&appType=5&os=2.
            return HttpUrlUtils.baseUrl + HTTP_ACTION_TOPIC_DETAIL_GENERAL_WAP + topicId + "?sig=" + diviceId + "&gid=" + groupId + "&isWeChat=" + isWechat + "&isShare=" + isShare + "&appType=" + appType + "&os=2"

        }


        /**
         * Only silences lint's MissingPermission warning for this method; it adds no permission
         * check at runtime.
         */
        @SuppressLint("MissingPermission")
        fun getTopicDetailGeneralWapUrl(context: Context, userId: Int, password: String, appType: Int, topicId: Long, groupId: Int): String {

            // Unlike the other overload, the caller does not supply the device id; it is read
            // again on every call.
            val divideId = DeviceIdHelper.getDeviceId(context)

            //封装好的加签
            val stringBuffer = StringBuffer()
            // The result is duiaBangNoLoginUrl, then ?, then whatever
            // TopicDetailUrlBuilder.buildUrl returns, so any escaping is up to that builder. The
            // fixed argument 37 is the only difference from the special variant, which passes 36.
            stringBuffer.append(HttpUrlUtils.duiaBangNoLoginUrl)
                    .append("?")
                    .append(TopicDetailUrlBuilder.buildUrl(userId,password,appType,divideId,37,topicId,groupId))

            return stringBuffer.toString()


        }

        //特殊wap的帖子详情页面
        fun getTopicDetailSpicialWapUrl(topicId: Long, diviceId: String, groupId: Int, isWechat: Int, isShare: Int, appType: Int): String {
            // Same layout as the general variant, but under share/topic/. The trailing + 2
            // produces the same &os=2 text, e.g.
            // share/topic/42?sig=abc&gid=3&isWeChat=1&isShare=0&appType=5&os=2.
            return HttpUrlUtils.baseUrl + HTTP_ACTION_TOPIC_DETAIL_SPICIAL_WAP + topicId + "?sig=" + diviceId + "&gid=" + groupId + "&isWeChat=" + isWechat + "&isShare=" + isShare + "&appType=" + appType + "&os=" + 2
        }


        @SuppressLint("MissingPermission")
        fun getTopicDetailSpicialWapUrl(context: Context, userId: Int, password: String, appType: Int, topicId: Long, groupId: Int): String {
            // Reads the device id itself, then builds the query with the fixed argument 36 instead
            // of 37; everything else matches the general context overload.
            val divideId = DeviceIdHelper.getDeviceId(context)

            val stringBuffer = StringBuffer()
            stringBuffer.append(HttpUrlUtils.duiaBangNoLoginUrl)
                    .append("?")
                    .append(TopicDetailUrlBuilder.buildUrl(userId,password,appType,divideId,36,topicId,groupId))

            return stringBuffer.toString()
        }


        fun getTopicDetailLiaoYiLiaoUrl(topicId: Long, diviceId: String): String {
            // Uses baseUrl_APP rather than baseUrl and reads the action at call time. For example,
            // topicId 42 and sig abc give baseUrl_APP + the action +
            // ?tid=42&sig=abc&forNewVersion=0.
            return HttpUrlUtils.baseUrl_APP + TOPOC_LIAO_YI_LIAO_URL_ACTION + "?tid=" + topicId + "&sig=" + diviceId+"&forNewVersion=0"
        }

        /**
         * The private setter lets only this companion reassign the value, and nothing here does.
         * Its declaration after its user is harmless, because companion properties are initialized
         * before any companion function can run.
         */
        var TOPOC_LIAO_YI_LIAO_URL_ACTION = "g-p/duiba/talking"//我要聊一聊
            private set
        const val TOPIC_LIST_GENERAL_TYPE_ALL=0//过渡社区，全部
        const val TOPIC_LIST_GENERAL_TYPE_QIUZHU=1//过渡社区，求助
        const val TOPIC_LIST_GENERAL_TYPE_SHARE=2//过渡社区，分享

        const val HTTP_ACTION_TOPIC_LZ_ACCEPT = "reply/red"  //楼主选取神评论


        const val HTTP_ACTION_GOODS_LIST = "goods/g-list"  //查询所有的商品



        const val HTTP_ACTION_TOPIC_CATES = "cate/g-cates"  //查询过渡社区的帖子类型


        const val HTTP_ACTION_TOPIC_REPORT="user/complain"//举报

        const val BANG_SHARE_TONGJI="/api/topic/share/recode"//分享后调用第三方接口统计

        const val BANG_MINE_USER_PUBLISH_TOPIC_NUM="/api/count/c-t-r-m"//笃行客我的-->帖子、回复、消息统计
        const val BANG_MINE_GET_REPLY_COUNT="/api/reply/c-n-r"//笃行客我的-->帖子、回复、消息统计
        const val BANG_MINE_DELETE_REPLY="/api/reply/del-sms"//笃行客我的-->删除回复过的某条消息
        const val BANG_MINE_DELETE_ALL_REPLY="/api/reply/del-all-sms"//笃行客我的-->删除回复过的全部消息
        const val API_REAL_ANSWER="/api/real/answer"
        const val API_TOPIC_FINDSKUANDCATENAME = "/api/topic/findSkuAndCateName"//无忧必过通过SKU为关键词搜索帖子
        const val API_RESOURCE_TOPIC_GETTODAYTOPICPAGENUM = "/api/resource/topic/getTodayTopicPageNum"//笃行客今日发帖数
    }
}

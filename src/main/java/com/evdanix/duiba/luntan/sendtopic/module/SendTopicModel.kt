/*
 * Issues the forum network calls that load topic categories and publish a topic. Each call builds
 * an Rx observable from ForumHttpServer, runs it on a new thread and delivers the result on the
 * Android main thread. The lifecycle binding of the calling activity stops delivery when that
 * activity ends. Results go to the caller's ApiObserver, and the class keeps no state between
 * calls.
 */
package com.evdanix.duiba.luntan.sendtopic.module

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.duiabang_core.utils.MediaTypeUtil
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class SendTopicModel {
    ///获取帖子分类
    fun getTopicCate(context: RxAppCompatActivity, observer: ApiObserver<BaseModle<List<TopicCates>>>) {
        val map = HashMap<String, String>()
        map.put("a", SkuHelper.SKU_ID_CURRENT.toString())
        map.put("b", "0")
        map.put("c", "1")
        // The request carries only the app's group id, so categories are scoped to that group.
        ForumHttpServer.forumHttpApi.getTopicCates(SkuHelper2.getGroupId(ApplicationHelper.mAppContext))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModle<List<TopicCates>>>())
                .subscribe(observer)
    }

    //发送帖子
    fun sendTopic(context: RxAppCompatActivity, observer: ApiObserver<BaseModle<String>>, cid: Int, title: String, content: String, audioLenght: Long, picList: ArrayList<File>, audio: File?, t: Int, isQa: Boolean = false) {
        // Form fields for the multipart upload variants; the text-only branch passes the same
        // values as separate arguments instead of this map.
        val map = HashMap<String, String>()
        map.put("uid", UserSession.getUserId().toString())
        // Question posts always go to group 5 instead of the app's group; the text-only call below
        // repeats this choice.
        map.put("gid", (if (isQa) 5 else SkuHelper2.getGroupId(ApplicationHelper.mAppContext)).toString())
        map.put("t", t.toString())
        map.put("cid", cid.toString())
        map.put("tl", title)
        map.put("ct", content)
        map.put("s", "2")
        map.put("at", AppInfo2.getAppType().toString())
        map.put("aus", audioLenght.toString())
        val util = MediaTypeUtil()
        val requestPicList = util.getRequestBodyMapByFileList(picList)
        // The endpoint is chosen by attachments: audio plus at least one picture, audio alone,
        // pictures alone, or plain text. For example, an audio file with an empty picture list
        // selects the audio-only call.
        val observable = if (audio != null && picList.size > 0) {
            // The MIME type is guessed from the audio file's name only, not from its contents.
            val requestBodyAudio = RequestBody.create(MediaType.parse(util.guessMimeType(audio.name)), audio)
            //图片 语音
            ForumHttpServer.forumSendTopicApi.sendTopic(map, requestPicList, requestBodyAudio)
        } else if (audio != null) {
            val requestBody = RequestBody.create(MediaType.parse(util.guessMimeType(audio.name)), audio)
            //语音
            ForumHttpServer
                    .forumSendTopicApi
                    .sendTopicOnlyAudio(map, requestBody)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindToLifecycle<BaseModle<String>>())
                    .subscribe(observer)

            // The audio-only branch subscribes on its own and leaves here, so only the other three
            // observables reach the shared subscription below.
            return
        } else {
            //纯图片
            if (picList.size > 0) {
                ForumHttpServer
                        .forumSendTopicApi
                        .sendTopicOnlyPic(map, requestPicList)
                //纯文字
            } else {
                // Text-only posts send the audio length truncated to Int.
                ForumHttpServer
                        .forumSendTopicApi
                        .sendTopicOnlyText(UserSession.getUid(), (if (isQa) 5 else SkuHelper2.getGroupId(ApplicationHelper.mAppContext)).toLong(), t, cid, title, content, 2,
                                AppInfo2.getAppType(), audioLenght.toInt())
            }
        }
        // The picture-and-audio, picture-only and text-only requests share this threading and
        // lifecycle binding.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle<BaseModle<String>>())
                .subscribe(observer)


    }


}

/*
 * Connects the native video screen to three Flutter engines (the video page, the likes page and
 * the comment list) and turns their channel messages into native actions. Each engine gets a
 * MethodChannel whose "weChat" calls carry an integer action, a content payload and a describe
 * text, and a `when` on the action picks the branch. A branch may reply through the call's result
 * as an action/describe/content map, post to MutableLiveData or EventBus for the host UI, or push
 * a map back to Flutter through an event sink saved by an EventChannel stream handler. The
 * branches share state: the current flutterVideo, the course tree in videoVo, the progress of the
 * lecture just left, and the line and type used to fetch play URLs. initFlutterEngine must run
 * first because it sets mContext, and duiavideoplayer must be assigned from outside before actions
 * 111, 602 or 125 arrive.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.bean.CloseCommentListPage
import com.evdanix.duiavideomiddle.bean.GoCommentListPageEvent
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.bean.Video
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.dao.UploadBeanOprDao
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.duiavideomiddle.net.apiService
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.utils.ApiObserver
import com.evdanix.duiavideomiddle.utils.VideoActionHelper
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.fragments.dialogfragment.VideoLecureChangeDialog
import com.evdanix.duiavideomodule.fvengine.LikesFlutterViewEngine
import com.evdanix.duiavideomodule.utils.FlutterHelper
import com.evdanix.duiavideomodule.utils.LoginUtil
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PosterManager
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.video.model.DataPractice
import com.evdanix.video.model.FlutterQbank
import com.evdanix.video.model.FlutterVideo
import com.evdanix.videotransfer.entity.VideoCustomController
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import config.ConfigManager
import org.json.JSONArray
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

/**
 * Implements EventChannel.StreamHandler so the main engine's event channel stores its sink in
 * eventsink; the likes engine uses a separate anonymous handler instead.
 */
class FlutterViewModel : BaseViewModel(), EventChannel.StreamHandler {

    /**
     * Sink for pushing events to the main engine. It is set in onListen and cleared in onCancel,
     * and every send is wrapped in ?.let, so events are dropped while Flutter isn't listening.
     */
    var eventsink: EventChannel.EventSink? = null
    /**
     * Sink of the likes engine. It lets the main engine's action 120 reach the likes page as
     * action 513.
     */
    var likesEventsink: EventChannel.EventSink? = null
    /**
     * Raw examPoints list from the latest action 101. It is null when that payload had no such
     * key.
     */
    var exampointMap: ArrayList<HashMap<String, Any>>? = null
    /**
     * Set by initFlutterEngine. Action 111 casts it to AppCompatActivity to show its dialog, so it
     * must be an activity context.
     */
    lateinit var mContext: Context
    lateinit var flutterEngine: FlutterEngine
    lateinit var likesFlutterEngine: FlutterEngine//一键三连相关
    /**
     * Not assigned in this class. Actions 111 and 602 read its progressPosition, and the comment
     * engine's 125 pauses or resumes its current player, so it must be set before Flutter can send
     * those.
     */
    lateinit var duiavideoplayer:DuiaVideoPlayer
    lateinit var likesflutterViewEngine: LikesFlutterViewEngine

    /**
     * Course and lecture ids supplied by the host. getPlayRecordMath and action 114 dereference it
     * with !!, so it must be set before Flutter asks for them.
     */
    var videoData: VideoCustomController? = null
    /**
     * Posted by action 103 and by the second callback of the action 111 dialog.
     */
    var qbankClickEvent = MutableLiveData<FlutterQbank>()
    var yjslHudongSuccess = MutableLiveData<Boolean>()
    var showShareWxDialog = MutableLiveData<Boolean>()
    var feedBackShow = MutableLiveData<Boolean>()
    var videoShareShow = MutableLiveData<Boolean>()

    var dirClickEvent = MutableLiveData<HashMap<String, Any>>()
    var tableContentClickEvent = MutableLiveData<HashMap<String, Any>>()
    /**
     * Replaced as a whole on each action 110. It is not merged with earlier lists.
     */
    var flutterQbanks: ArrayList<FlutterQbank>? = null
    /**
     * Reset to null at the start of each action 100, so an empty map from Flutter clears the
     * previous value.
     */
    var mDataPractice: DataPractice? = null
    var courseLectureLiveData = MutableLiveData<Video>()//刷新需要显示课程
    var videoUrlInfosLiveData = MutableLiveData<List<VideoUrlInfoBean>>()//刷新视频列表
    var danmuSwitcher = MutableLiveData<Boolean>();
    var danmuViewSwitcher = MutableLiveData<Boolean>();
    /**
     * Course tree, filled either by action 112 from Flutter or by action 114 from the local DAO.
     * getPlayRecordMath searches it when a specific lecture is requested.
     */
    var videoVo: Video? = null
    /**
     * Current video parsed by action 101. getVideoUrl reads its courseId and id, and actions 111
     * and 509 compare lecture ids against it.
     */
    var flutterVideo: FlutterVideo? = null
    var lastLetureId: Int = -1//最后一节课的课程id
    var previousLetureId: Int = -1//上一节进入的课的课程id
    /**
     * Filled from VideoPlayerTimeTask.getWatchTime() when action 101 replaces flutterVideo. It
     * stays -1 until the first switch.
     */
    var previousLetureTimeProgress: Int = -1//上一节课存储的秒数
    /**
     * videoType and videoLine both default to 1 and are overwritten by initOnlineConfigParm only
     * when the remote config has a non-empty value.
     */
    var videoType = 1
    var videoLine = 1
    /**
     * Reset to false by each action 101 and set to true by changeVideoUrlLin, so the other-line
     * retry happens at most once per video.
     */
    var changeLineState: Boolean = false// 是否已经切换线路
    companion object{
        /**
         * Action 122 looks up COMMENT_LIST_FRAGMENT_TAG to remove the comment fragment, so the
         * host must add that fragment under this exact tag.
         */
        const val VIDEO_LIST_FRAGMENT_TAG = "video_list_fragment_tag"
        const val COMMENT_LIST_FRAGMENT_TAG ="comment_list_fragment_tag"
    }

    /**
     * Answers the action 500 handshake that all three engines send, always replying success with
     * the app, user and theme settings. Values go through toString, so a missing value arrives as
     * the text "null": with videoData null, course_id is "null", not an empty string.
     */
    private fun flutterPageInit(action: Int, context: Context, result: MethodChannel.Result) {
        val resultMap = LinkedHashMap<String, Any>()
        val contentMap = LinkedHashMap<String, Any>()
        resultMap["action"] = action
        resultMap["describe"] = "100"

        contentMap["dev_env"] = devEnv
        contentMap["app_type"] = AppInfo2.getAppType().toString()
        contentMap["app_name"] = AppUtils.getAppName()

        contentMap["sku"] = SkuHelper2.getSku(context).toString()
        contentMap["virtual_sku"] = "1"

        contentMap["course_id"] = videoData?.courseId.toString()

        contentMap["user_id"] = UserSession.getUserId().toString()
        contentMap["user_name"] = UserSession.getUserName().toString()


        contentMap["version"] = AppInfo2.getVersion().toString()
        // ziXunState and installWX are sent as constant true, whatever the device state.
        contentMap["ziXunState"] = true
        contentMap["installWX"] = true
        // Both theme colors come from string resources, so a different resource set changes the
        // Flutter colors without changes here.
        val mainColorStr = context.getString(R.string.video_flutter_part_main_color)
        contentMap["mainColor"] = mainColorStr
        val mainColorStr2 = context.getString(R.string.video_flutter_part_main_color_2)
        contentMap["mainColor_2"] = mainColorStr2

        contentMap["user_phone"] = UserSession.getUserPhone().toString()
        contentMap["user_icon_url"] = UserSession.getPicUrl().toString()

        resultMap["content"] = contentMap
        result.success(resultMap)
    }


    //与flutter 交互的回执的格式相同，封装在一起方便调用
    fun getFlutterBaseResultMap(action: Int, description: String? = null, content: HashMap<String, Any>): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        result["action"] = action
        result["describe"] = "100"
        result["content"] = content
        return result
    }

    /**
     * Answers action 601 with the chapter and lecture to resume, or with success(null) when none
     * can be found. Every path replies exactly once.
     */
    private fun getPlayRecordMath(result: MethodChannel.Result) {
        //从数据库获取最后一节播放的章节回传给flutter 参数只有chapterID letureID
        val mlecturedao = VideoListDao.getInstence(mContext)
        // Loaded before the branch because the else path below checks its chapters, course and
        // lectures.
        val cVideo = mlecturedao.getData(videoData!!)
        val resultMap = LinkedHashMap<String, Any>()
        val contentMap = LinkedHashMap<String, Any>()
        resultMap["action"] = 601
        resultMap["describe"] = "获取最近播放记录"

        // A positive lectureId means the host asked to open that lecture directly, so it is looked
        // up in videoVo rather than in stored progress.
        if (videoData!!.lectureId > 0) {
            //点击直接播放的逻辑
            val lecObj = videoVo.takeIf { it != null }?.let { video ->
                if (video.chapters.firstOrNull()?.lectures?.isNotEmpty() == true){
                    var obj: Lecture? = null
                    video.chapters.forEach {
                        it.lectures.forEach { lecture ->
                            if (lecture.id == videoData!!.lectureId) {
                                obj = lecture
                            }
                        }
                    }

                    obj
                } else {
                    video.lectures.filter { it.id == videoData!!.lectureId }.firstOrNull()
                }
            }
            if (lecObj != null){
                // chapter_indext is sent as the lecture's chapterId value as is, while
                // lecture_indext is sent as a string.
                contentMap["chapter_indext"] = lecObj!!.chapterId
                contentMap["lecture_indext"] = videoData!!.lectureId.toString()
                resultMap["content"] = contentMap
                result.success(resultMap)
            }else{
                result.success(null)
            }
        } else {
            // With no requested lecture, the first stored upload record for this user and course
            // decides the resume point. That point is returned only if its lecture still maps to a
            // chapter in the local database.
            if (cVideo?.chapters!!.isNotEmpty() || cVideo.course != null || cVideo.lectures != null) {
                val bean = UploadBeanOprDao.getInstance().findListUploadBeanByCourseId(mContext, UserSession.getUserId().toInt(), videoData?.courseId!!.toInt())
                if (bean.isNotEmpty() && mlecturedao.getChapterByLectureId(mContext, bean[0].lectureId.toLong()) != null) {
                    // The chapter is fetched a second time here, and its id is sent as a string.
                    contentMap["chapter_indext"] = mlecturedao.getChapterByLectureId(mContext, bean[0].lectureId.toLong()).id.toString()
                    contentMap["lecture_indext"] = bean[0].lectureId.toString()
                    resultMap["content"] = contentMap
                    result.success(resultMap)
                } else {
                    result.success(null)
                }
            } else {
                result.success(null)
            }
        }


    }

    /**
     * Reads the default line and bitrate type from the online config. A null or empty value keeps
     * the current value, and a non-numeric value makes parseInt throw.
     */
    private fun initOnlineConfigParm() {
        //在线线路/ 码率 默认的
        val line: String? = ConfigManager.getInstance().getConfig(mContext, "videoLine")
        val type: String? = ConfigManager.getInstance().getConfig(mContext, "videoType")
        if (line != null && line.isNotEmpty()) {
            videoLine = Integer.parseInt(line)
        }
        if (type != null && type.isNotEmpty()) {
            videoType = Integer.parseInt(type)
        }
    }

    /**
     * Creates the main video-page engine and must run before anything else here, since it sets
     * mContext. The engine is cached under "vieoHomeEngine" so a FlutterFragment can be built from
     * it by key.
     */
    fun initFlutterEngine(context: Context) {
        mContext = context
        initOnlineConfigParm()
        //Instantiating an engine.
        flutterEngine = FlutterEngine(context)

        // The initial route has to be set before executeDartEntrypoint, because Flutter reads it
        // only when the Dart app starts.
        flutterEngine.navigationChannel.setInitialRoute("/new/video/video_list")

        // Start executing Dart code to pre-warm the FlutterEngine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )

        // Cached before the channels are registered. The engine object is the same, so handlers
        // added afterwards still apply to it.
        FlutterEngineCache.getInstance().put("vieoHomeEngine", flutterEngine)


        GeneratedPluginRegistrant.registerWith(flutterEngine);

        //flutter 点击弹窗异常
        FlutterHelper.initFlutterThrowAbleChannel(
            flutterEngine,
            context
        )

        // All three engines use this same channel name, but each engine has its own messenger, so
        // the handlers don't collide. Only the "weChat" method is handled, and action is required
        // because of !!.
        MethodChannel(flutterEngine.getDartExecutor(), "com.evdanix.flutter.flutter_module_video/method").setMethodCallHandler { call, result ->
            if (call.method == "weChat") {
                val action = call.argument<Int>("action")!!
                val content = call.argument<Any>("content")
                val describe = call.argument<String?>("describe")
                when (action) {
                    500 -> {
                        flutterPageInit(action, context, result)
                    }

                    100 -> {
                        // For action 100, a non-empty map is converted to JSON and parsed by Gson
                        // into DataPractice.
                        val contentMap = content as Map<*, *>
                        mDataPractice = null
                        if (contentMap.isNotEmpty()) {
                            val json = JSONObject(contentMap)
                            mDataPractice = GsonUtils.fromJson(json.toString(), DataPractice::class.java)
                            Debuger.printfLog(json.toString())
                        }
                    }

                    101 -> {
                        // Before the new video replaces flutterVideo, the id and watch time of the
                        // lecture being left are saved, so action 509 can answer for it.
                        if (flutterVideo != null) {
                            previousLetureId = flutterVideo!!.id
                            previousLetureTimeProgress = VideoPlayerTimeTask.getWatchTime()
                        }
                        val contentMap = content as Map<*, *>
                        val json = JSONObject(contentMap).toString()
                        exampointMap = if (contentMap.containsKey("examPoints")) {
                            contentMap["examPoints"] as ArrayList<HashMap<String, Any>>
                        } else {
                            null
                        }
                        // The new video is parsed first because getVideoUrl reads flutterVideo.
                        // changeLineState is reset so the new video gets its own one-time line
                        // fallback.
                        flutterVideo = GsonUtils.fromJson(json, FlutterVideo::class.java)
                        changeLineState = false
                        getVideoUrl(videoLine, videoType)
                        Debuger.printfLog("播放视频")
                    }

                    102 -> {
                        Debuger.printfLog("退出登录")
                    }

                    103 -> {
                        // Actions 103, 108 and 121 act only for a logged-in user; otherwise they
                        // open login and do nothing else.
                        if (UserSession.isLogin()) {
                            val json = JSONObject(content as Map<*, *>).toString()
                            val qbank = GsonUtils.fromJson(json, FlutterQbank::class.java)
                            qbankClickEvent.postValue(qbank)
                            Debuger.printfLog("去做题")
                        } else {
                            LoginUtil.callLogin()
                        }
                    }

                    104 -> {
                        Debuger.printfLog("查看学习报告")
                    }

                    105 -> {
                        val json = JSONObject(content as Map<*, *>).toString()
                        val video = GsonUtils.fromJson(json, FlutterVideo::class.java)
                        Debuger.printfLog("观看视频")
                    }

                    106 -> {
                        Debuger.printfLog("去提示")
                    }

                    107 -> {
                        // The clicked poster gets position -3 before PosterManager handles it, and
                        // the click is then reported with source 2 and type 2. Action 117 reports
                        // type 1 for the same poster shape.
                        val bean = GsonUtils.fromJson(JSONObject(content as Map<*, *>).toString(), PosterBean::class.java)
                        Log.e("相关推荐点击的广告内容-转换后实体", JSON.toJSONString(bean))
                        bean.position = -3
                        PosterManager.handlerPosterClick(context, bean)
                        updateVideoAdData(bean.id, 2, 2)
                    }

                    108 -> {
                        if (UserSession.isLogin()) {
                            // The content map is wrapped and immediately unwrapped, so
                            // dirClickEvent receives the map Flutter sent.
                            val baseResultMap = getFlutterBaseResultMap(504, describe, content as HashMap<String, Any>)
                            dirClickEvent.postValue(baseResultMap["content"] as HashMap<String, Any>)
                        } else {
                            LoginUtil.callLogin()
                        }
                    }

                    109 -> {
                        Debuger.printfLog("目录")
                        // Actions 109 and 704 both feed tableContentClickEvent with the raw
                        // content map.
                        tableContentClickEvent.postValue(content as HashMap<String, Any>)
                    }

                    704 -> {
                        Debuger.printfLog("横屏目录点击")
                        tableContentClickEvent.postValue(content as HashMap<String, Any>)
                    }

                    110 -> {
                        // The list is turned into a JSON array and parsed as a FlutterQbank list.
                        // The reply true tells Dart the list was stored.
                        val json = JSONArray(content as List<Any>).toString()
                        flutterQbanks = GsonUtils.fromJson<ArrayList<FlutterQbank>>(json, GsonUtils.getListType(FlutterQbank::class.java))
                        result.success(true)
                    }

                    111 -> {
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = 111
                        resultMap["describe"] = "考点练习提示弹窗"
                        val contentMap = LinkedHashMap<String, Any>()
                        var dialogShown = false
                        // The dialog is considered only past progress 80, and the reply is sent on
                        // every path. For example, at progress 50 nothing is shown and
                        // show_point_exam_dialog_state is false.
                        if (duiavideoplayer.progressPosition > 80) {
                            val showTime = SPUtils.getInstance().getLong("video_lecureChange_dialog_show_time", 0L)
                            val shownLectureId = SPUtils.getInstance().getInt("finish_or_changelechure_dialog_show_state", 0)
                            // the dialog is shown at most once a day and once per lecture
                            if (!TimeUtils.isToday(showTime) && shownLectureId != flutterVideo!!.id) {
                                // The video is paused before the dialog covers it.
                                duiavideoplayer.getCurrentPlayer().onVideoPause()
                                VideoLecureChangeDialog.getInstance().showDialog(
                                    (mContext as AppCompatActivity).supportFragmentManager,
                                    {
                                        // The first dialog callback pushes action 701 to Flutter
                                        // with the chapterId and lectureId taken from this
                                        // request's content. The second callback opens practice
                                        // through qbankClickEvent.
                                        getFlutterEventsink()?.let {
                                            val eventMap = LinkedHashMap<String, Any>()
                                            eventMap["action"] = 701
                                            eventMap["describe"] = "提示做考点练习的弹窗看下一节被点击了"
                                            val eventContent = LinkedHashMap<String, Any>()
                                            eventContent["chapter_indext"] = (content as HashMap<String, Any>)["chapterId"].toString()
                                            eventContent["lecture_indext"] = (content as HashMap<String, Any>)["lectureId"].toString()
                                            eventMap["content"] = eventContent
                                            it.success(eventMap)
                                        }
                                    },
                                    {
                                        val json = JSONObject(content as Map<*, *>).toString()
                                        val qbank = GsonUtils.fromJson(json, FlutterQbank::class.java)
                                        qbankClickEvent.postValue(qbank)
                                    }
                                )
                                dialogShown = true
                                // The show time and lecture id are stored only after the dialog is
                                // actually shown, which is what the once-a-day and
                                // once-per-lecture check above reads next time.
                                SPUtils.getInstance().put("video_lecureChange_dialog_show_time", System.currentTimeMillis())
                                SPUtils.getInstance().put("finish_or_changelechure_dialog_show_state", flutterVideo!!.id)
                            }
                        }
                        contentMap["show_point_exam_dialog_state"] = dialogShown
                        resultMap["content"] = contentMap
                        result.success(resultMap)
                    }

                    112 -> {
                        val resultMap1 = content as Map<String, Any>
                                val json = JSONObject(resultMap1).toString()
                                // The course tree from Flutter is parsed with fastjson, kept in
                                // videoVo for getPlayRecordMath, and posted for the host UI.
                                val video = JSON.parseObject(json, Video::class.java)
                                videoVo = video
                                courseLectureLiveData.postValue(video)

                    }

                    113 -> {
                        Log.e("lastLetureId", "最后一节课的课程id")
                        // The letureId entry must arrive as an Int, or the cast throws.
                        lastLetureId = (content as HashMap<String, Any>)["letureId"] as Int
                        Log.e("lastLetureId", "最后一节课的课程id" + lastLetureId)
                    }

                    114 -> {
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = 114
                        resultMap["describe"] = "考点练习提示弹窗"
                        val videoListDao = VideoListDao.getInstence(context)
                        // Action 114 reloads the tree from the local DAO. The reply content is the
                        // tree as a JSON string, or an empty string when it has no chapters, and
                        // videoVo is refreshed on the way.
                        val data: Video = videoListDao.getData(videoData!!)
                        val str = if (data.chapters != null) {
                            videoVo = videoListDao.getData(videoData!!)
                            JSON.toJSONString(videoVo)
                        } else {
                            ""
                        }
                        resultMap["content"] = str
                        result.success(resultMap)
                    }

                    115 -> {
                        VideoActionHelper.getInstance().handleAction(15)
                    }

                    116 -> {
                        // Actions 116, 120 and 123 set LiveData with .value, which needs the main
                        // thread; method-channel handlers run on the platform thread.
                        feedBackShow.value = true
                    }

                    117 -> {
                        updateVideoAdData(GsonUtils.fromJson(JSONObject(content as Map<*, *>).toString(), PosterBean::class.java).id, 2, 1)
                    }

                    119 -> {
                        ToastUtils.showShort((content as HashMap<String, Any>)["str"] as String)
                    }

                    120 -> {
                        // The likes state is forwarded to the likes engine as action 513. The
                        // share dialog opens only when state is true and type is 1, 3, 4 or 5:
                        // type 3 with state true does both, while type 2 only forwards.
                        val type = (content as HashMap<String, Any>)["type"] as Int
                        val state = (content as HashMap<String, Any>)["state"] as Boolean
                        likesEventsink?.let {
                            val resultMap = LinkedHashMap<String, Any>()
                            val contentMap = LinkedHashMap<String, Any>()
                            resultMap["action"] = 513
                            resultMap["describe"] = "刷新视频上的一键三连状态"
                            contentMap["type"] = type
                            contentMap["state"] = state
                            resultMap["content"] = contentMap
                            it.success(resultMap)
                        }
                        if (state && listOf(1, 3, 4, 5).contains(type)) {
                            showShareWxDialog.value = true
                        }
                    }

                    121 -> {//查看评论列表
                        // Missing keys fall back to -1 for the ids and count, and to 0 for
                        // actiontype. The host opens the comment page from the posted event.
                        if (UserSession.isLogin()) {
                            EventBus.getDefault().post(
                                GoCommentListPageEvent(
                                    commentCount = (content as HashMap<String, Any>).getOrDefault("commentCount", -1) as Int,
                                    sectionId = (content as HashMap<String, Any>).getOrDefault("sectionId", -1) as Int,
                                    chapterId = (content as HashMap<String, Any>).getOrDefault("chapterId", -1) as Int,
                                    courseId = (content as HashMap<String, Any>).getOrDefault("courseId", -1) as Int,
                                    actiontype = (content as HashMap<String, Any>).getOrDefault("actiontype", 0) as Int,
                                )
                            )
                        } else {
                            LoginUtil.callLogin()
                        }
                    }

                    123 -> {
                        videoShareShow.value = true
                    }

                    124 -> {
                        // The two danmu flags are posted separately, and both keys must be present
                        // Booleans.
                        danmuSwitcher.postValue((content as HashMap<*, *>)["danmuOpen"] as Boolean)
                        danmuViewSwitcher.postValue((content as Map<*, *>)["danmuViewOpen"] as Boolean)
                    }

                    514 -> {
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = 514
                        resultMap["describe"] = "判断是否展示锁定标记"
                        val contentMap = LinkedHashMap<String, Any>()
                        // Tells Flutter whether lock marks should be drawn, based on
                        // VideoConfig.hasLock.
                        contentMap["showlock"] = VideoConfig.hasLock
                        resultMap["content"] = contentMap
                        result.success(resultMap)
                    }

                    508 -> {
                        Debuger.printfLog("获取本地视频记录信息")
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = action
                        resultMap["describe"] = "获取本地视频记录信息"
                        // Action 508 answers with one map per lecture of the chapter, with
                        // progress sent as watchPercentage. A null lecture list gives an empty
                        // list.
                        val chapterId = (content as HashMap<*, *>)["chapterId"] as Int
                        val lectures = VideoListDao.getInstence(context).getLectureByChapterId(context, chapterId.toLong())
                        val lectureList = ArrayList<Map<String, Any>>()
                        lectures?.forEach { lecture ->
                            val lectureMap = LinkedHashMap<String, Any>()
                            lectureMap["lectureId"] = lecture.id
                            lectureMap["lectureName"] = lecture.lectureName
                            lectureMap["watchPercentage"] = lecture.progress
                            lectureList.add(lectureMap)
                        }
                        resultMap["content"] = lectureList
                        result.success(resultMap)
                    }

                    509 -> {
                        Debuger.printfLog("通过lectureid获取本地记录信息")
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = action
                        resultMap["describe"] = "通过lectureid获取本地记录信息"
                        val lectureId = (content as HashMap<*, *>)["lectureId"] as Int
                        val uploadBean = UploadBeanOprDao.getInstance()
                                .findUploadBeanByLectureId(lectureId.toLong(), UserSession.getUserId(), mContext)
                        val contentMap = LinkedHashMap<String, Any>()
                        // For example, with previousLetureId 42, a stored "120" and an in-memory
                        // 95, the reply for lecture 42 is "120". With no stored value it is "95".
                        // The stored progress is a string, so it is compared with toInt.
                        if (lectureId == previousLetureId) {
                            // the lecture just left: take the larger of the stored and the in-memory progress
                            if (uploadBean != null && uploadBean.timeProgress != null
                                    && uploadBean.timeProgress.toInt() > previousLetureTimeProgress) {
                                contentMap["timeProgress"] = uploadBean.timeProgress
                                Log.e("timeProgress-uploadBean", uploadBean.timeProgress)
                            } else {
                                contentMap["timeProgress"] = previousLetureTimeProgress.toString()
                                Log.e("timeProgress-previousLetureTimeProgress", previousLetureTimeProgress.toString())
                            }
                        } else {
                            // Any other lecture gets its stored progress, or "0" when there is no
                            // record.
                            contentMap["timeProgress"] = if (uploadBean != null && uploadBean.timeProgress != null) {
                                uploadBean.timeProgress
                            } else {
                                "0"
                            }
                        }
                        resultMap["content"] = contentMap
                        result.success(resultMap)
                    }

                    601 -> {
                        // Delegates to getPlayRecordMath, which sends the reply.
                        getPlayRecordMath(result)
                    }

                    602 -> {
                        val resultMap = LinkedHashMap<String, Any>()
                        resultMap["action"] = 602
                        resultMap["describe"] = "获取最近播放记录"
                        val contentMap = LinkedHashMap<String, Any>()
                        // Reports the player's current progressPosition with no further
                        // processing.
                        contentMap["video_progress"] = duiavideoplayer.progressPosition
                        resultMap["content"] = contentMap
                        result.success(resultMap)
                    }

                }
            }

        }

        // 获取消息流
        EventChannel(
                flutterEngine.getDartExecutor(),
                "com.evdanix.flutter.flutter_module_video/event"
        ).setStreamHandler(this)
        flutterEngine.plugins.add(SharedPreferencesPlugin())
    }

    /**
     * Fetches play URLs for the current video and does nothing while flutterVideo is null. The
     * request runs on an IO thread and the result is delivered on the main thread.
     */
    fun getVideoUrl(pLine: Int, pType: Int) {

        val video = flutterVideo
        if (null != video) {
            val observer = object : ApiObserver<List<VideoUrlInfoBean>>() {
                override fun onFail(e: Throwable) {
                    // On the first failure the other line is tried; a second failure posts an
                    // empty list so the observer still gets an answer.
                    if (!changeLineState) {
                        changeVideoUrlLin()
                    } else {
                        videoUrlInfosLiveData.postValue(ArrayList())
                    }

                }

                override fun onResult(result: List<VideoUrlInfoBean>) {
                    videoUrlInfosLiveData.postValue(result)

                }
            }
            apiService.getVideoUrl(video.courseId, video.id, pLine, pType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Picks the line other than videoLine: videoLine 1 gives 2, and any other value gives 1.
     * videoLine itself is not changed, so the next action 101 starts again from the configured
     * line.
     */
    fun changeVideoUrlLin() {
        changeLineState = true
        val line = if (videoLine == 1) {
            2
        } else {
            1
        }
        getVideoUrl(line, videoType)
    }


    override fun onCancel(arguments: Any?) {
        // Clearing the sink makes later sends skip themselves through ?.let.
        eventsink = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsink = events
        Debuger.printfLog("tag", "events $events")
    }

    fun getFlutterEventsink(): EventChannel.EventSink? {
        return eventsink
    }

    /**
     * Destroys the main engine created in initFlutterEngine.
     */
    fun ondestory() {
        flutterEngine.destroy()
    }

    /**
     * Reports an ad event without waiting for it. The result is ignored, so there is no observeOn,
     * and errors are only logged.
     */
    fun updateVideoAdData(advertId: Int, source: Int, type: Int) {

        apiService.updateVideoAdData(advertId = advertId, source = source, type = type)
                .subscribeOn(Schedulers.io())
                .subscribe({

                            }
                ) { e: Throwable ->
                    AppLogUtils.log("DuiaVideoPlayerViewModel",
                            "updateVideoAdData errormessage: " + e.message)
                }
    }

    /**
     * Sent to Flutter as dev_env. Two specific env codes map to "test" and "rdtest", and any other
     * code gives "release".
     */
    val devEnv: String
        get() = if (AppInfo2.getEnvCode() == 127474) {
            "test"
        } else if (AppInfo2.getEnvCode() == 193010) {
            "rdtest"
        } else {
            "release"
        }


    /**
     * Builds the likes engine with its own route and cache key "likePageEngine". Its handler
     * answers 500 and 118 for the likes page and reaches the main engine through eventsink.
     */
    fun initLikeFlutterEngine(activity: AppCompatActivity) {//一键三连
        likesFlutterEngine = FlutterEngine(activity)

        likesFlutterEngine.navigationChannel.setInitialRoute("/new/video/likes")

        // Start executing Dart code to pre-warm the FlutterEngine.
        likesFlutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        FlutterEngineCache.getInstance().put("likePageEngine", likesFlutterEngine)
        GeneratedPluginRegistrant.registerWith(likesFlutterEngine);

        FlutterHelper.initFlutterThrowAbleChannel(
            likesFlutterEngine,
            activity
        )

        MethodChannel(likesFlutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/method").setMethodCallHandler{call, result -> //一键三连的MethodChannel
            if (call.method == "weChat") {
                val action = call.argument<Int>("action")!!
                val content = call.argument<Any>("content")
                val describe = call.argument<String?>("describe")
                when (action){
                    500 -> {
                        flutterPageInit(action, activity, result)
                    }
                    // The likes state is forwarded to the main engine as action 512. Type 5 also
                    // marks yjslHudongSuccess, and the share rule matches action 120 but uses
                    // postValue.
                    118 ->{
                        val type  = (content as HashMap<String, Any>)["type"] as Int
                        val state = (content as HashMap<String, Any>)["state"] as Boolean
                        eventsink?.let {
                            val resultMap = LinkedHashMap<String, Any>()
                            val contentMap = LinkedHashMap<String, Any>()
                            resultMap["action"] = 512
                            resultMap["describe"] = "一键三连页面展示，通知flutter请求接口"

                            contentMap["type"] = type
                            contentMap["state"] = state
                            resultMap["content"] = contentMap

                            it.success(resultMap)
                        }
                        if (type == 5 ){
                            yjslHudongSuccess.postValue(true)
                        }

                        if (state && listOf(1, 3, 4, 5).contains(type)){
                            showShareWxDialog.postValue(true)
                        }



                    }
                    119 ->{
                        ToastUtils.showShort((content as HashMap<String, Any>)["str"] as String)
                    }
                }
            }
        }

        // A separate anonymous handler keeps likesEventsink apart from eventsink, which this
        // class's own onListen fills.
        EventChannel(likesFlutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/event").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                likesEventsink = null
            }

            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                likesEventsink = events
            }
        })

        likesFlutterEngine.plugins.add(SharedPreferencesPlugin())

        // Created only after the engine is started and its channels are wired, then attached to
        // the activity passed in.
        likesflutterViewEngine = LikesFlutterViewEngine(likesFlutterEngine)
        likesflutterViewEngine.attachToActivity(activity)
    }


    /**
     * Destroys and uncaches the comment engine so the key can be reused. It does nothing when no
     * such engine is cached.
     */
    fun destoryCommentListEngine() {
        Log.d("lcd ", "destoryCommentListEngine")
        if (FlutterEngineCache.getInstance().contains("comment_list_engine")) {
            FlutterEngineCache.getInstance().get("comment_list_engine")?.destroy()
            FlutterEngineCache.getInstance().remove("comment_list_engine")
        }
        Log.d("lcd ", "destoryCommentListEngine")
    }


    //获取评论列表fragment
    fun getCommentListContainerFragment(
        context: Context,
        chapterId: Int,
        courseId: Int,
        sectionId: Int,
        commentCount: Int,
        actiontype: Int,
    ): FlutterFragment {

        //初始化评论列表的引擎
        destoryCommentListEngine()
        // Each request throws away the previous comment engine and starts a new one whose route
        // carries these ids, so the fragment always opens on the requested list.
        initCommentListEngine(context, chapterId, courseId, sectionId, commentCount, actiontype)
        // withCachedEngine finds the engine by key, so initCommentListEngine must have put it into
        // the cache before this point. Texture rendering is selected here.
        val flutterFragment = FlutterFragment.withCachedEngine("comment_list_engine")
                .renderMode(RenderMode.texture).build<FlutterFragment>()

        return flutterFragment
    }


    /**
     * Starts a comment-list engine whose handler answers 500, pauses or resumes the player for
     * 125, and closes the comment fragment for 122.
     */
    fun initCommentListEngine(
        context: Context,
        chapterId: Int,
        courseId: Int,
        sectionId: Int,
        commentCount: Int,
        actiontype: Int

    ) {
        Log.d("lcd ", "initCommentListEngine")
        // The ids travel as query parameters of the initial route. For example, chapterId 3,
        // courseId 7, sectionId 0, commentCount 12 and actiontype 1 give
        // "/new/video/comment/list?chapterId=3&courseId=7&sectionId=0&commentCount=12&actiontype=1".
        val route = "/new/video/comment/list" + "?chapterId=" + chapterId
                .toString() + "&courseId=" + courseId
                .toString() + "&sectionId=" + sectionId
                .toString() + "&commentCount=" + commentCount
                .toString() + "&actiontype=" + actiontype
                .toString()
        //Instantiating an engine with navigation route.
        val flutterEngine = FlutterEngine(context)

        flutterEngine.navigationChannel.setInitialRoute(
                route
        )
        // Start executing Dart code to pre-warm the FlutterEngine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        )
        // The engine must be cached under this key before getCommentListContainerFragment builds
        // its fragment.
        FlutterEngineCache.getInstance().put("comment_list_engine", flutterEngine)
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        //flutter 点击弹窗异常
        FlutterHelper.initFlutterThrowAbleChannel(
            flutterEngine,
            context
        )
        MethodChannel(
                flutterEngine.getDartExecutor(),
                "com.evdanix.flutter.flutter_module_video/method"
        ).setMethodCallHandler(
                object : MethodChannel.MethodCallHandler {
                    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                        if (call.method == "weChat") {
                            val action = call.argument<Int>("action")!!
                            val content = call.argument<Any>("content")
                            val describe = call.argument<String?>("describe")
                            when (action){
                                500 -> {
                                    flutterPageInit(action, context, result)
                                }
                                //点击输入表情和发表提交时不允许视频播放，这个参数看输入小面版关闭和开启bean showEmoji true开启 false关闭 布尔值
                                125 -> {
                                    // showEmoji true pauses playback while the input panel is
                                    // open, and false resumes it. The key must be present because
                                    // of !!.
                                    val showemoji: Boolean = (content as HashMap<String, Boolean>).get("showEmoji")!!
                                    if (showemoji){
                                        duiavideoplayer.getCurrentPlayer().onVideoPause()
                                    }else{
                                        duiavideoplayer.getCurrentPlayer().onVideoResume()
                                    }
                                }
                                //评论列表的关闭事件
                                122 -> {
                                    // The close runs in steps: the slide-down starts now,
                                    // CloseCommentListPage is posted after 200 ms, and the
                                    // fragment is removed after 500 ms, which matches the
                                    // animation length. Nothing happens if no fragment has the
                                    // tag.
                                    val videoActvity: FragmentActivity = ActivityUtils.getTopActivity() as FragmentActivity
                                    val temFragment: Fragment? = videoActvity.supportFragmentManager.findFragmentByTag(COMMENT_LIST_FRAGMENT_TAG)
                                    temFragment?.let {
                                        it.view!!.postDelayed({
                                            EventBus.getDefault().post(CloseCommentListPage())
                                        }, 200L)
                                        dismiss(it.view!!)
                                        Log.d("lcd", "flutterviewmodel removeCommentFlutterContainer")
                                        it.view!!.postDelayed({
                                            videoActvity.supportFragmentManager.beginTransaction()
                                                    .remove(it)
                                                    .commit()
                                        },
                                                500
                                        )
                                    }


                                }

                            }
                        }
                    }
                }
        )

        flutterEngine.plugins.add(SharedPreferencesPlugin())
        Log.d("lcd ", "initCommentListEngine")
    }

    /**
     * Slides the view down by its own full height over 500 ms. The Y delta goes from 0 to 1.0
     * relative to the view itself, and the X delta stays 0.
     */
    fun dismiss(parentView: View) {
        val hiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )

        hiddenAction.duration = 500
        parentView.startAnimation(hiddenAction)
    }

}

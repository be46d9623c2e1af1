/*
 * Hosts a Flutter screen inside a full-screen activity and answers the screen's requests. initView
 * builds a FlutterEngine, sets its starting route, runs the default Dart entrypoint and registers
 * plugins. It then opens an event channel and a method channel on the engine's Dart executor, and
 * attaches the layout's FlutterView to the engine. On the "weChat" method, an action code selects
 * one of several tasks: return app and user info, open the question bank or a report, start a
 * video, show a tip dialog, or send back the extra stored in onCreate. The engine receives resume
 * and pause from the lifecycle callbacks and is torn down in onDestroy, so initFlutterView must
 * run before onResume.
 */
package com.evdanix.duiavideomodule.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.duiavideomiddle.activity.QbankContainerActivity
import com.evdanix.duiavideomiddle.activity.VideoReportWebActivity
import com.evdanix.duiavideomiddle.base.activity.VideoBaseAnimActivity
import com.evdanix.duiavideomiddle.ext.startActivity
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.fragments.dialogfragment.SmallTipsDialog
import com.evdanix.duiavideomodule.utils.LoginUtil
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.video.model.ExamPoint
import com.evdanix.video.model.FlutterQbank
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.VideoCustomController
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.json.JSONObject
import java.io.Serializable

/**
 * Implements StreamHandler so that the event channel set up in initFlutterView passes its sink to
 * onListen and clears it through onCancel.
 */
class FlutterContainerActivity : VideoBaseAnimActivity(), EventChannel.StreamHandler{
    /**
     * Read once, on first access, from the EXTRA_LIST_DATA extra; only action 103 uses it, to
     * collect one id per exam point.
     */
    val mexampoints by lazy { intent.getSerializableExtra("EXTRA_LIST_DATA") as ArrayList<ExamPoint>  }
    /**
     * Action 500 reads courseId from this extra through !!, so that action needs the extra to be
     * present.
     */
    val videoData by lazy { intent.getParcelableExtra<VideoCustomController>("videoData") }
    /**
     * Assigned only in initFlutterView; onResume, onPause and onDestroy throw
     * UninitializedPropertyAccessException if they run before it is set.
     */
    lateinit var flutterEngine: FlutterEngine
    /**
     * Within this class it is only assigned: set by onListen and reset to null by onCancel.
     */
    var eventsink: EventChannel.EventSink? = null
    /**
     * Set in onCreate from the EXTRA_DATA extra; action 104 reads "subId" from it as a HashMap,
     * and action 504 returns it to Dart.
     */
    var feedbackResult: Serializable? = null
    override fun getLayoutId(): Int = R.layout.activity_flutter_container

    override fun onBackPressed() {
        super.onBackPressed()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        feedbackResult=intent.getSerializableExtra("EXTRA_DATA")
    }

    override fun initView(savedInstanceState: Bundle?) {

        initFlutterView()
    }
    fun initFlutterView(){
        flutterEngine = FlutterEngine(this)
        // The route is set before the Dart entrypoint runs, because Dart reads it at startup.
        flutterEngine.navigationChannel.setInitialRoute("/new/video/exam_points/detail")
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        // Registers the generated plugins on this engine only, since each activity creates its own
        // engine.
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        findViewById<View>(R.id.view_close).setOnClickListener { finish() }
        //消息通道传值
       EventChannel(flutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/event").setStreamHandler(this)
        // Only "weChat" calls are handled, and each branch is picked by the integer "action"
        // argument. A missing "action" throws, because of the !!. Other methods and unknown
        // actions are answered as not implemented.
        MethodChannel(flutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/method").setMethodCallHandler { call, result ->
            if (call.method == "weChat") {
                val action: Int = call.argument<Int>("action")!!
                val content: Any? = call.argument<Any>("content")
                val describe: String? = call.argument<String>("describe")
                when (action) {
                    // Replies with action, describe "100" and a content map; every content value
                    // except mainColor and mainColor_2 is built with string templates, and
                    // virtual_sku is always "1".
                    500 -> {
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["action"] = action
                        map["describe"] = "100"
                        val map1: MutableMap<String, Any> = LinkedHashMap()
                        // getDevEnv turns the environment code into "test", "rdtest" or "release".
                        map1["dev_env"]=getDevEnv()
                        map1["app_type"] = "${AppInfo2.getAppType()}"
                        map1["app_name"] = AppUtils.getAppName()
                        map1["sku"] = "${SkuHelper2.getSku(this)}"
                        map1["virtual_sku"] = "1"
                        map1["course_id"] = "${videoData!!.courseId}"
                        map1["user_id"] = "${UserSession.getUserId()}"
                        map1["user_name"] = "${UserSession.getUserName()}"
                        map1["version"] = "${AppInfo2.getVersion()}"
                        map1["user_phone"] = "${UserSession.getUserPhone()}"
                        val mainColor = getString(R.string.video_flutter_part_main_color)
                        map1["mainColor"] = mainColor
                        val mainColor2 = getString(R.string.video_flutter_part_main_color_2)
                        map1["mainColor_2"] = mainColor2
                        map["content"] = map1
                        result.success(map)
                    }
                    103 -> {
                        // The content map is serialized with JSONObject and parsed back by Gson
                        // into FlutterQbank; content that is not a Map fails the cast.
                        val fromJson: FlutterQbank =GsonUtils.fromJson(JSONObject(content as Map<*, *>).toString(), FlutterQbank::class.java)
                        val list = ArrayList<String>()
                        // Example: lastDoStatus -1 picks id, and any other status picks
                        // lastDoUserPaperId. Each exam point below uses the same rule, and null
                        // ids are skipped.
                        val   examId = if(fromJson.lastDoStatus == -1) fromJson.id else fromJson.lastDoUserPaperId
                            mexampoints?.forEach {
                                val listId  = if(it.getlastDoStatus() == -1)  it.id else it.lastDoUserPaperId
                                listId?.let { it1 -> list.add(it1) }
                            }
                        // The question bank opens with the chosen id as text, the status and the
                        // id list, and this screen then finishes; Dart still gets the success
                        // reply afterwards.
                        startActivity(QbankContainerActivity::class,"examId" to examId.toString(),"examstate" to fromJson.lastDoStatus, "examlistIds" to list)
                        finish()
                        Debuger.printfLog("去做题")
                        result.success(null)
                    }
                    104 -> {
                      // A logged-in user opens the report with subId, which falls back to "" when
                      // absent; otherwise login is started. Both paths reply success.
                      if(UserSession.isLogin()){
                          val subId = (feedbackResult as HashMap<String, Any>)["subId"]?:""
                          startActivity(VideoReportWebActivity::class,"EXTRA_STRING" to subId)
                      }else{
                          LoginUtil.callLogin()
                      }
                      result.success(null)
                    }
                    105 -> {
                        // The ids are parsed from text, so content {"lectureId": 12, "courseId":
                        // 3} gives 12L and 3L; a missing key yields "null" and throws
                        // NumberFormatException.
                        val jsonObject = JSONObject(content as Map<*, *>)
                        val lectureId: Long = jsonObject["lectureId"].toString().toLong()
                        val courseId: Long = jsonObject["courseId"].toString().toLong()
                        Debuger.printfLog("观看视频")
                        // Playback is handed to VideoTransferHelper with the two trailing
                        // controller fields set to 0.
                        VideoTransferHelper.getInstance().gotoVideoPlay(VideoCustomController(courseId,lectureId,0,0))
                        result.success(null)
                    }
                    106 -> {
                        SmallTipsDialog.getInstance().showDialog(supportFragmentManager)
                        result.success(null)
                    }
                    504 -> {
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["action"] = action
                        map["describe"] = "返回考点信息"
                        // "content" is added only when feedbackResult is non-null, so Dart may
                        // receive a map with just action and describe.
                        feedbackResult?.let {
                            map["content"] = it
                        }

                        result.success(map)
                    }
                    else -> result.notImplemented()
                }
            } else {
                result.notImplemented()
            }
        }
        findViewById<FlutterView>(R.id.flutterview).attachToFlutterEngine(flutterEngine)
    }
    /**
     * Any value other than the two checked codes maps to "release"; getEnvironment is read again
     * for each comparison.
     */
    fun getDevEnv(): String {
        return if (AppInfo2.getEnvironment() == 127474) {
            "test"
        } else if (AppInfo2.getEnvironment() == 193010) {
            "rdtest"
        } else {
            "release"
        }
    }

    override fun onStart() {
        // Runs on every start, before super.onStart, so padding, full screen size and top gravity
        // are reapplied each time the activity becomes visible.
        setWindow()
        super.onStart()
    }

    /**
     * 设置 Window
     */
    fun setWindow() {
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = ScreenUtils.getScreenWidth()
        attributes.height = ScreenUtils.getScreenHeight()
        attributes.gravity = Gravity.TOP
        window.attributes = attributes
    }
    override fun onResume() {
        // The engine is told about resume before the superclass handles it; onPause mirrors this
        // for pause.
        flutterEngine.lifecycleChannel.appIsResumed()
        super.onResume()
    }

    override fun onPause() {
        flutterEngine.lifecycleChannel.appIsPaused()
        super.onPause()
    }



    override fun onDestroy() {
        // The view is detached first, then the engine created in initFlutterView is destroyed.
        findViewById<FlutterView>(R.id.flutterview).detachFromFlutterEngine()
        flutterEngine.destroy()
        super.onDestroy()
    }

    /**
     * Keeps the sink that Dart opened when it began listening on the event channel.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsink = events
    }

    /**
     * Dropping the sink on cancel prevents events from being sent to a stream that Dart has
     * closed.
     */
    override fun onCancel(arguments: Any?) {
     eventsink = null
    }
}

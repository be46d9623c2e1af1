/*
 * Shows an embedded Flutter page for the exam-point list (route "/new/video/exam_points/list")
 * over a dimmed, full-screen, translucent window. The activity reads the exam points
 * ("EXTRA_LIST_DATA") and a VideoCustomController ("videoData") from its intent. It then owns a
 * private FlutterEngine: the engine is built in setFlutterView during onCreate, gets lifecycle
 * signals in onStart, onResume and onPause, and is destroyed in onDestroy. Dart calls back through
 * the "weChat" method: action 500 asks for app and user settings, 505 asks for the exam-point
 * list, and 103 opens the chosen exam in QbankContainerLandActivity and closes this screen.
 */
package com.evdanix.duiavideomiddle.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.ext.notNull
import com.evdanix.duiavideomiddle.ext.startActivity
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.video.model.ExamPoint
import com.evdanix.video.model.FlutterQbank
import com.evdanix.videotransfer.entity.VideoCustomController
import com.gyf.immersionbar.ImmersionBar
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import io.flutter.embedding.android.FlutterTextureView
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.json.JSONObject
import com.gyf.immersionbar.BarHide

class PracticeListActivity : AppCompatActivity(), EventChannel.StreamHandler {
    /**
     * Built lazily for this activity; onCreate uses it to hide the system bars.
     */
    val immersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Set in onListen and cleared in onCancel, so it is null whenever Dart has no active listener
     * on the event channel.
     */
    var eventsink: EventChannel.EventSink? = null
    /**
     * Assigned only in setFlutterView. onStart, onResume, onPause and onDestroy read it, so they
     * depend on onCreate having already run setFlutterView.
     */
    lateinit var flutterEngine: FlutterEngine
    lateinit var flutterView: FlutterView
    /**
     * Exam points as raw maps. Action 505 sends them to Dart unchanged, and action 103 converts
     * them to ExamPoint to collect ids. The value is null when the extra is absent.
     */
    var datas: ArrayList<HashMap<String, Any>>? =
        null
    /**
     * Action 500 reads the course id from this with !!, so that request throws if the "videoData"
     * extra was missing.
     */
    var videoData : VideoCustomController?=null
    /**
     * Every finish, including the two close clicks and action 103, sets the question-bank exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.qbank_activity_anim_out)
    }

    override fun onCancel(arguments: Any?) {
        eventsink = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A half-transparent black background shows behind the non-opaque Flutter texture, which
        // dims the screen underneath.
        window.setBackgroundDrawable(ColorDrawable(0x55000000))
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init()
        // This reads the extras before super.onCreate. The cast fails only if the extra is present
        // but is not an ArrayList; the map types are not checked.
        datas = intent.getSerializableExtra("EXTRA_LIST_DATA") as ArrayList<HashMap<String, Any>>?
        videoData = intent.getParcelableExtra("videoData")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practicelist)
        // This must run in onCreate, because later lifecycle methods use flutterEngine and
        // flutterView.
        setFlutterView()
        // Tapping the dimmed area outside the page closes the screen, the same as the close icon.
        findViewById<View>(R.id.view_dis).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        overridePendingTransition(R.anim.qbank_activity_anim_in, 0)
    }

    override fun onDestroy() {
        // The view detaches before the engine it renders from is destroyed.
        this.flutterView.detachFromFlutterEngine()
        this.flutterEngine.destroy()
        super.onDestroy()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventsink = events
    }

    override fun onPause() {
        // Pause and resume are forwarded to the Dart side. onStart also reports resumed.
        this.flutterEngine.lifecycleChannel.appIsPaused()
        super.onPause()
    }

    override fun onResume() {
        this.flutterEngine.lifecycleChannel.appIsResumed()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        this.flutterEngine.lifecycleChannel.appIsResumed()
        setWindow()
    }

    fun setWindow() {

    }

    fun setFlutterView() {
        // A non-opaque texture surface lets the transparent parts of the Flutter page show the dim
        // background.
        val flutterSurfaceView = FlutterTextureView(this)
        flutterSurfaceView.isOpaque = false
        flutterView = FlutterView(this, flutterSurfaceView)
        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        flutterView.layoutParams = params
        var layout = findViewById<FrameLayout>(R.id.fl_flutter_view)
        layout.addView(flutterView,params)
        flutterEngine = FlutterEngine(this)
        // The initial route is set before the Dart entrypoint runs, because the route is read when
        // Dart starts.
        flutterEngine.navigationChannel.setInitialRoute("/new/video/exam_points/list")
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        //监听
        EventChannel(
            flutterEngine.dartExecutor,
            "com.evdanix.flutter.flutter_module_video/event"
        ).setStreamHandler(this)

        //执行
        MethodChannel(flutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/method")
            .setMethodCallHandler { call, result ->
                if (call.method == "weChat") {
                    // The !! throws if a "weChat" call arrives without an "action" argument.
                    val action = call.argument<Int>("action")!!
                    val content =call.argument<Any>("content")
                    val describe =call.argument<String>("describe")
                    when (action) {
                        103 -> {
                            // The tapped exam comes as a map. It is turned into JSON and then
                            // parsed with Gson into FlutterQbank.
                            val jsonObject: JSONObject = JSONObject(content as HashMap<Any?,Any?>)
                            val re =jsonObject.toString()
                            val video = GsonUtils.fromJson(re,FlutterQbank::class.java )
                            // The id chosen depends on lastDoStatus. A status of -1 sends
                            // video.id, so id 12 gives "12"; any other status sends
                            // lastDoUserPaperId.
                            val id = if(video.lastDoStatus==-1){
                               video.id
                            }else{
                                video.lastDoUserPaperId
                            }
                            // Each exam point gets the same id choice as above. Null ids are
                            // skipped, and the list stays empty when datas is null.
                            val list = arrayListOf<String>()
                            this.datas?.map { p ->
                                GsonUtils.fromJson(GsonUtils.toJson(p), ExamPoint::class.java)
                            }?.map { p ->
                                if(p.getlastDoStatus() ==-1){
                                    p.id
                                }else{
                                    p.lastDoUserPaperId
                                }
                            }?.map {
                                if(it!=null){
                                    list.add(it)
                                }
                            }
                            // Opens the landscape exam screen with the chosen id, its lastDoStatus
                            // and all the exam-point ids.
                            startActivity<QbankContainerLandActivity>(examId to id.toString(), examstate to video.lastDoStatus,
                                examlistIds to list)
                            overridePendingTransition(0, 0)
                            finish()
                            // finish itself sets the question-bank exit animation, so this second
                            // call sets the transition back to none.
                            overridePendingTransition(0, 0)
                        }
                        // Replies with the action, describe "100" and the exam-point list. When
                        // datas is null, it sends a fixed message string instead.
                        505 -> {
                            val map: MutableMap<String, Any> =
                                mutableMapOf()
                            map["action"] = action
                            map["describe"] = "100"
                            val content: MutableMap<String, Any> =
                                mutableMapOf()

                            this.datas.notNull(
                                notNullAction = {
                                    //flutter添加要刷题的列表集合

                                    map["content"] =this.datas!!

                                },
                                nullAction = {
                                    map["content"] ="考点为空"
                                }
                            )

                            result.success(map)
                        }
                        // Replies with environment, app, SKU, course and user values, all as
                        // strings, plus two theme colors from resources. virtual_sku is always
                        // "1".
                        500 -> {
                            val map: MutableMap<String, Any> =
                                mutableMapOf()
                            map["action"] = action
                            map["describe"] = "100"
                            val content: MutableMap<String, Any> =
                                mutableMapOf()
                            content["dev_env"] = DevEnvConfig.getInstence().devEvn
                            content["app_type"] = AppInfo2.getAppType().toString()
                            content["app_name"] = AppUtils.getAppName()
                            content["sku"] = SkuHelper2.getSku(this).toString()
                            content["virtual_sku"] = "1"
                            content["course_id"] = videoData!!.getCourseId().toString()
                            content["user_id"] = UserSession.getUserId().toString()
                            content["user_name"] = UserSession.getUserName().toString()
                            content["version"] = AppInfo2.getAppVersion().toString()
                            content["mainColor"] = this.getString(R.string.video_flutter_part_main_color)
                            content["mainColor_2"] = this.getString(R.string.video_flutter_part_main_color_2)
                            map["content"] = content
                            result.success(map)
                        }
                        else -> {
                        }
                    }
                }
            }
        // The view attaches only after both channels are registered on the engine.
        this.flutterView!!.attachToFlutterEngine(this.flutterEngine)
    }
}

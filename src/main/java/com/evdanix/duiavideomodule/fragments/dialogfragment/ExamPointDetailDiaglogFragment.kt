/*
 * Shows a full-screen dialog that hosts a Flutter page and answers that page's requests over
 * method and event channels. The caller passes a feedback map and a list of exam points as
 * arguments, which onCreate reads first. onCreateDialog inflates the layout and keeps the close
 * button and FlutterView, and onCreateView then starts a fresh engine and wires both channels to
 * them. A "weChat" call's numeric action picks the reply: app and user data, the stored feedback
 * map, opening the question bank, a toast, or a report page behind login. Resume and pause are
 * forwarded to the engine, which is detached and destroyed with the view.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.activity.QbankContainerActivity
import com.evdanix.duiavideomiddle.activity.VideoReportWebActivity
import com.evdanix.duiavideomiddle.ext.startActivity
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.utils.LoginUtil
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.video.model.ExamPoint
import com.evdanix.video.model.FlutterQbank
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

/**
 * Acts as its own EventChannel stream handler, so the Flutter side's listen and cancel calls set
 * and clear eventsink.
 */
class ExamPointDetailDiaglogFragment(
) : DialogFragment(),EventChannel.StreamHandler {

    /**
     * Assigned in onCreateDialog; initFlutterView sets its click listener, so the dialog must be
     * built before the view is created.
     */
    lateinit var view_close : View
/**
 * Used by action 103 to build the list of paper ids sent to the question bank.
 */
lateinit  var mexampoints:ArrayList<ExamPoint>
    /**
     * Returned whole to action 504 and read for "subId" by action 104.
     */
    lateinit  var feedbackResult:HashMap<String,Any>

    var rootView: View? = null
    var eventsink: EventChannel.EventSink? = null

    /**
     * A new engine is made for each view and destroyed in onDestroyView.
     */
    lateinit var flutterEngine: FlutterEngine
    lateinit var flutterView: FlutterView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both argument keys must be present, because a missing value makes the non-null cast
        // throw.
        feedbackResult  = arguments?.getSerializable("EXTRA_DATA") as HashMap<String, Any>
        mexampoints = arguments?.getSerializable("EXTRA_LIST_DATA") as ArrayList<ExamPoint>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity no dialog is built, and the return below then throws.
        val dialog = activity?.let { Dialog(it, R.style.DialogFullScreen) }
        val view =
            LayoutInflater.from(activity).inflate(R.layout.fragment_exam_points_detail, null)
        val params = dialog?.window?.attributes
        params?.windowAnimations = R.style.dialogAnim
        flutterView = view.findViewById(R.id.flutterview01)
        view_close =  view.findViewById(R.id.view_close)
        dialog?.setContentView(view)
        // The dialog's content view is set here, so the view from onCreateView is not what is
        // shown.
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs after onCreateDialog, which is what lets initFlutterView use view_close and
        // flutterView.
        initFlutterView()
        return  super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initFlutterView() {
        flutterEngine = FlutterEngine(requireContext())
        var initialRoute: String? = "/new/video/exam_points/detail"
        // The route has to be set before the Dart entrypoint runs, or the engine starts on its
        // default route.
        flutterEngine.navigationChannel.setInitialRoute(initialRoute)
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        view_close.setOnClickListener {
            dismiss()
        }
        val eventChannel =
            EventChannel(flutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/event")
        eventChannel.setStreamHandler(this)
        val methodChannel =
            MethodChannel(flutterEngine.dartExecutor, "com.evdanix.flutter.flutter_module_video/method")
        // Only the "weChat" method is handled; any other method is answered as not implemented.
        methodChannel.setMethodCallHandler { call, result ->
            if ("weChat" != call.method) {
                result.notImplemented()
                return@setMethodCallHandler
            }
            // A call without "action" throws here, because of the non-null assertion.
            val action = call.argument<Number>("action")!!.toInt()
            val content = call.argument<Any>("content")
            val describe = call.argument<String>("describe")
            when (action) {
                500 -> {// app and user info for the Flutter page
                    result.success(mapOf("action" to action, "describe" to "100", "content" to mapOf("dev_env" to DevEnvConfig.getInstence().devEvn, "app_type" to AppInfo2.getAppType().toString(), "app_name" to AppUtils.getAppName(), "sku" to SkuHelper2.getSku(this.context).toString(), "virtual_sku" to  "1", "course_id" to SPUtils.getInstance().getString("courseid").toString(),"user_id" to UserSession.getUserId().toString(), "user_name" to UserSession.getUserName().toString(), "version" to AppInfo2.getVersion().toString())))
                }
                504 -> {// exam point info passed in by the caller
                    result.success(mapOf("action" to action, "describe" to "返回考点信息", "content" to feedbackResult))
                }
                103 -> {
                    // The content must be a map; it goes through a JSONObject to JSON text and is
                    // then parsed by Gson into FlutterQbank.
                    val qbank =
                        GsonUtils.fromJson(JSONObject(content as Map<*, *>).toString(), FlutterQbank::class.java)
                    val paperids = ArrayList<String>()
                    // The point that was tapped opens on its own id when lastDoStatus is -1 and on
                    // its last attempt id otherwise; for example, status -1 with id 7 gives "7".
                    val id = if (qbank.lastDoStatus == -1) qbank.id else qbank.lastDoUserPaperId
                    // Each point is resolved the same way: its paper id when its status is -1,
                    // else its last-attempt id; a null last-attempt id adds nothing.
                    mexampoints.forEach {
                        (if (it.lastDoStatus == -1) "${it.id}" else it.lastDoUserPaperId)?.let { it1 ->
                            paperids.add(
                                it1
                            )
                        }
                    }
                    // Actions 103, 106 and 104 reply with an empty result.
                    startActivity(QbankContainerActivity::class,"examId" to id.toString(),"examstate" to qbank.lastDoStatus,"examlistIds" to paperids)
                    Debuger.printfLog("去做题")
                    result.success(null)
                }
                106 -> {
                    ToastUtils.showShort("小贴士")
                    result.success(null)

                }
                104 -> {
                    // The report page gets "subId" from the feedback map, or an empty string;
                    // signed-out users are sent to login instead, and both paths still reply.
                    if (UserSession.isLogin()) {
                        startActivity(VideoReportWebActivity::class, Pair("EXTRA_STRING",feedbackResult.get("subId")?:""))
                    } else {
                        LoginUtil.callLogin()
                    }
                    result.success(null)
                }
                else ->{
                    // An unknown action gets the same not-implemented reply as an unknown method.
                    result.notImplemented()
                }
            }
        }
        // Attached last, after the route, plugins and channel handlers are in place.
        flutterView.attachToFlutterEngine(flutterEngine)
    }

    override fun onCancel(arguments: Any?) {
        eventsink = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // Receive stream meesage, register callback here
        eventsink = events
    }

    override fun onResume() {
        flutterEngine.lifecycleChannel.appIsResumed()
        super.onResume()
    }

    override fun onPause() {
        flutterEngine.lifecycleChannel.appIsPaused()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detach comes before destroy, so the view stops using the engine before the engine is
        // released.
        flutterView.detachFromFlutterEngine()
        flutterEngine.destroy()
        super.onDestroyView()
    }
}

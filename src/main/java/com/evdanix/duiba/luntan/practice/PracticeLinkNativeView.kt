/*
 * Wraps a native PracticeView as a Flutter platform view and connects it to Dart over one method
 * channel. Construction stores the context app-wide, opens the channel, then builds the view and
 * wires its callback, so view events become outgoing channel calls. Calls coming from Dart are
 * passed back to the view through onMethodCall.
 */
package com.evdanix.duiba.luntan.practice

import android.content.Context
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.google.gson.Gson
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class PracticeLinkNativeView(
    context: Context?,
    id: Int,
    args: Map<String?, Any?>?,
    messenger: BinaryMessenger
) :
    PlatformView, MethodChannel.MethodCallHandler {
    private var linkNativeView: PracticeView? = null
    private var mContext: Context? = null
    private var methodChannel: MethodChannel? = null


    override fun getView(): View {
        // The view is created in init, so it is non-null once construction has completed.
        return linkNativeView!!
    }

    override fun dispose() {

    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        if (methodCall.arguments != null && CommonUtils2.isNotEmpty(methodCall.arguments.toString()))
            JSON.parseObject(methodCall.arguments.toString())
        // Only "bang_home_practice_updateView" is acted on. Other method names are reported
        // as not implemented.
        when (methodCall.method) {
            "bang_home_practice_updateView" -> {
                linkNativeView?.setRefreshView()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    init {
        Log.e("FlutterPractice", "PracticeLinkNativeView")
        mContext = context
        ApplicationHelper.mAppContext = mContext!!
        // Every instance opens a channel of the same name on the messenger. Because a messenger
        // keeps one handler per channel name, the view created most recently is the one that
        // receives Dart's calls.
        methodChannel = MethodChannel(
            messenger,
            "com.evdanix.luntan.flutter.channel/bang_forum"
        )
        methodChannel?.setMethodCallHandler(this)
        linkNativeView = PracticeView(mContext!!)
        linkNativeView?.setRefreshCallback(object :PracticeRefreshCallback{
            override fun isShowView(isShow: Boolean) {
                Log.e("FlutterPractice", "isShowView" + isShow)
                // The flag is Gson-encoded, so Dart receives the text true or false.
                methodChannel?.invokeMethod("bang_home_practice_isShowView", Gson().toJson(isShow))
            }

            override fun jumpClassify() {
                Log.e("FlutterPractice", "jumpClassify" )
                // The argument is Gson-encoded as a JSON string, so Dart receives "false" with
                // quotes, not a boolean.
                methodChannel?.invokeMethod("bang_home_practice_jumpClassify", Gson().toJson("false"))
            }

        })
    }
}

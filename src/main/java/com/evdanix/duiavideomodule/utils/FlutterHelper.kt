/*
 * Registers a Flutter method channel on the engine so Dart code can pass caught exceptions to the
 * native analytics SDK's error reporting.
 */
package com.evdanix.duiavideomodule.utils

import android.content.Context
import android.util.Log
import com.evdanix.tool_core.helper.AppContextHelper
import com.umeng.analytics.MobclickAgent
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

object FlutterHelper {


    /**
     * Only "postCatchedException" is reported, with the arguments' string form as the error text;
     * every other method is logged and answered as not implemented.
     */
    fun initFlutterThrowAbleChannel(flutterEngine: FlutterEngine, context: Context) {
        // Dart code must invoke this exact channel name to reach the handler.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.video.flutter/video_exception_channel")
            .setMethodCallHandler { call, result ->
                try {
                    Log.e("LG", "flutter_throw通道" + call.method + "--" + call.arguments)
                    if (call.method == "postCatchedException") {
                        // Whatever the Dart side sends is reported by its string form.
                        val stackTrace = call.arguments.toString()
                        MobclickAgent.reportError(AppContextHelper.getContext(), stackTrace)
                        // Replies so the Dart-side call completes with null.
                        result.success(null)
                    } else {
                        result.notImplemented()
                    }
                } catch (e: Throwable) {
                    Log.e("LG", "" + e.message, e)
                    // Any throw inside the handler, including from reporting, goes back to Dart as
                    // an error with code "error" instead of propagating.
                    result.error("error", e.message, null)
                }
            }
    }

}

/*
 * Registers the practice platform-view factory on a Flutter engine so that Dart code can embed the
 * native practice view by its view-type string.
 */
package com.evdanix.duiba.luntan.practice

import android.util.Log
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

object FlutterPracticeViewPlugin: FlutterPlugin  {
    private var pluginBinding: FlutterPlugin.FlutterPluginBinding? = null

    @JvmStatic
    fun registerWith(engine: FlutterEngine) {
        Log.e("FlutterPractice", "registerWithdd :" + engine)
        val registry = engine.platformViewsController.registry
        val binaryMessenger = engine.dartExecutor.binaryMessenger
        // The Flutter side must use this view-type string as the key. Every embedded view comes
        // from this one factory and shares the engine's binary messenger.
        registry.registerViewFactory(
            "plugins.bang.evdanix.com/practice",
            PracticeLinkViewFactory(binaryMessenger)
        )
    }



    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        pluginBinding = binding
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

}

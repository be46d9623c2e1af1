package com.evdanix.duiavideomodule.fvengine

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine

/**
 * Runs the "likes" (一键三连) Flutter engine inside an activity without a FlutterActivity: its view
 * is attached to the engine and the engine follows the activity's resume and pause; the view is
 * detached when the activity is destroyed.
 */
class LikesFlutterViewEngine(val engine: FlutterEngine) {
    var flutterView: FlutterView? = null
        private set
    private var activity: AppCompatActivity? = null

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> engine.lifecycleChannel.appIsResumed()
            Lifecycle.Event.ON_PAUSE -> engine.lifecycleChannel.appIsPaused()
            Lifecycle.Event.ON_DESTROY -> detachActivity()
            else -> {}
        }
    }

    fun attachToActivity(activity: AppCompatActivity) {
        if (this.activity === activity) return
        detachActivity()
        this.activity = activity
        flutterView = FlutterView(activity).also { it.attachToFlutterEngine(engine) }
        activity.lifecycle.addObserver(observer)
    }

    fun detachActivity() {
        activity?.lifecycle?.removeObserver(observer)
        flutterView?.detachFromFlutterEngine()
        flutterView = null
        activity = null
    }
}

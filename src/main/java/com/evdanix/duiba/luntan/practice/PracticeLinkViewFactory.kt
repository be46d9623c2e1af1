/*
 * Creates a new PracticeLinkNativeView for each platform view that Flutter requests, and all of
 * them share the messenger given at construction.
 */
package com.evdanix.duiba.luntan.practice

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class PracticeLinkViewFactory(val messenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {


    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // Creation arguments that are not a map reach the view as null.
        return PracticeLinkNativeView(context,viewId, args as? Map<String?, Any?>,messenger)
    }
}

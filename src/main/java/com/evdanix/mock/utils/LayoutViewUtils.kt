/*
 * Two coroutine helpers render a layout off-screen and save it as an image. save2Local returns the
 * file path, while save2Pic shows a toast. Both inflate the layout, call fillAction, size the view
 * to the screen, call loadAction, wait, then draw.
 */
package com.evdanix.mock.utils

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.video.utils.VideoFileUtils
import kotlinx.coroutines.delay

/**
 *
 *  save2Local / save2Pic
 *
 *  协程
 */
suspend fun save2Local(
        context: Context,
        @LayoutRes layoutId: Int,
        fillAction: ((View) -> Unit)? = null,
        loadAction: ((View) -> Unit)? = null): String? {
    val shareView = View.inflate(context, layoutId, null)
    fillAction?.invoke(shareView)
    // Sizing runs after fillAction and before loadAction and capture, so the bitmap has the
    // screen's dimensions.
    ViewUtils.setViewSize(shareView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    loadAction?.invoke(shareView)
    // Suspends for 300 ms without blocking the thread before the view is drawn.
    delay(300)
    val loadBitmapFromView = ViewUtils.createBitmap(shareView)
    // Returns the saved file's path, so a failed save surfaces as null.
    return VideoFileUtils.save2Local(context, loadBitmapFromView)?.absolutePath
}

suspend fun save2Pic(
        context: Context,
        @LayoutRes layoutId: Int,
        toastPre: String = "",
        fillAction: ((View) -> Unit)? = null,
        loadAction: ((View) -> Unit)? = null) {
    val shareView = View.inflate(context, layoutId, null)
    fillAction?.invoke(shareView)
    ViewUtils.setViewSize(shareView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    loadAction?.invoke(shareView)
    delay(300)
    val loadBitmapFromView = ViewUtils.createBitmap(shareView)
    // A null result from saveToPicDir selects the failure toast, and toastPre prefixes either
    // message.
    if (VideoFileUtils.saveToPicDir(context, loadBitmapFromView) == null) {
        ToastUtils.showShort("${toastPre}保存失败")
    } else {
        ToastUtils.showShort("${toastPre}已保存至相册")
    }
}

/*
 * Renders an inflated layout into a bitmap off-screen and writes it either to the card drawing
 * path or to the photo album. Both functions run the same steps in order: inflate, fill data, lay
 * out at screen size, run load actions, wait 300 ms, then capture. They must be called from a
 * coroutine because of the delay.
 */
package com.evdanix.duiavideomodule.utils

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.tool_core.utils.CommonUtils
import com.evdanix.video.utils.VideoFileUtils
import kotlinx.coroutines.delay
import viewshot.ViewShotUtils

/**
 * 压制布局图片导出工具类
 */

/**
 * 将布局转成bitmap,保存到卡片绘制路径
 * @param layoutId 需要加载的布局
 * @param fillAction 铺数据
 * @param loadAction 加载资源/绘制
 *
 * @return 保存bitmap的路径
 */
suspend fun save2Local(
    context: Context,
    @LayoutRes layoutId: Int,
    fillAction: ((View) -> Unit)? = null,
    loadAction: ((View) -> Unit)? = null
) : String? {
    // 布局转成view
    val view = View.inflate(context, layoutId, null)
    // Data is filled before layout so that measurement reflects the bound content.
    fillAction?.invoke(view)
    // 开始渲染
    ViewShotUtils.layoutView(view, CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight())
    // Load runs after layout, so its actions can rely on view sizes; the delay below gives them
    // time to finish drawing.
    loadAction?.invoke(view)
    // 延迟300ms
    delay(300)
    val bitmap = ViewShotUtils.loadBitmapFromView(view)
    // 保存bitmap
    return VideoFileUtils.save2Local(context, bitmap)?.absolutePath

}


/**
 * 将布局转成bitmap, 保存到本地的相册
 * @param layoutId 需要加载的布局
 * @param fillAction 铺数据
 * @param loadAction 加载资源/绘制
 */
suspend fun save2Pic(
    context: Context,
    @LayoutRes layoutId: Int,
    toastPre: String = "",
    fillAction: ((View) -> Unit)? = null,
    loadAction: ((View) -> Unit)? = null
){
    // 布局转成view
    val view = View.inflate(context, layoutId, null)
    fillAction?.invoke(view)
    // 开始渲染
    ViewShotUtils.layoutView(view, CommonUtils.getScreenWidth(), CommonUtils.getScreenHeight())
    loadAction?.invoke(view)
    // 延迟300ms
    delay(300)
    val bitmap = ViewShotUtils.loadBitmapFromView(view)
    // A null result means the save failed; toastPre is put in front of either toast and is empty
    // by default.
    val result = VideoFileUtils.saveToPicDir(context, bitmap)
    if (result != null) ToastUtils.showShort(toastPre + "已保存至相册")
    else ToastUtils.showShort(toastPre + "保存失败")
}

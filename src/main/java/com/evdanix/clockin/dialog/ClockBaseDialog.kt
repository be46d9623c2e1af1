/*
 * Stores size and cancel settings in fields and applies them in onStart, when the dialog and its
 * window exist. Setters called before the dialog shows therefore take effect when it shows.
 * Subclasses supply the content through createView, which onCreateView calls with the fragment's
 * context.
 */
package com.evdanix.clockin.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdanix.clockin.R

/**
 * 打卡模块弹窗基类：子类在 createView 里给出内容；宽高可按像素或屏幕比例设置，
 * 返回键和点击外部是否关闭可分别设置。
 */
abstract class ClockBaseDialog : DialogFragment() {

    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mWidthRatio = 0f
    private var mHeightRatio = 0f
    private var mCanceledBack = true
    private var mCanceledOnTouchOutside = true

    abstract fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ClockAlertDialogBackground)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(context, inflater, container)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
        // 返回键：不可取消时吞掉返回事件
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !mCanceledBack }
        val metrics = resources.displayMetrics
        // A ratio above 0 wins over the pixel width: a screen 1080 pixels wide at ratio 0.8 gives
        // 864. At ratio 0 the set width is used, which is WRAP_CONTENT by default.
        val width = if (mWidthRatio > 0) (metrics.widthPixels * mWidthRatio).toInt() else mWidth
        val height = if (mHeightRatio > 0) (metrics.heightPixels * mHeightRatio).toInt() else mHeight
        // The window can be null, in which case no size is applied.
        dialog.window?.setLayout(width, height)
    }

    fun setWidth(width: Int) {
        mWidth = width
    }

    fun setWidthRatio(ratio: Float) {
        mWidthRatio = ratio
    }

    fun setHeightRatio(ratio: Float) {
        mHeightRatio = ratio
    }

    /**
     * When false, the key listener returns true for the back key, consuming it so that the dialog
     * stays open.
     */
    fun setCanceledBack(canceledBack: Boolean) {
        mCanceledBack = canceledBack
    }

    fun setCanceledOnTouchOutside(canceled: Boolean) {
        mCanceledOnTouchOutside = canceled
    }
}

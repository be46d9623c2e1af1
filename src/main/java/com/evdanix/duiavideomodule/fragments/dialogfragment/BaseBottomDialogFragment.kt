/*
 * Base for bottom sheet dialogs that set their window size on each start. onStart pins the window
 * to the bottom, sets the sheet container to the getDialogHeight height, makes its background
 * transparent and sets the behavior's peek height from getPeekHeight. Subclasses must answer
 * canCanceledOnTouchOutside and may override either height hook. Both hooks are read in onStart
 * and need an attached context.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdanix.duiavideomodule.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * 获取屏幕的高度
     *
     * @param context 上下文
     * @return 屏幕的高度
     */
    protected fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.height // 屏幕高（像素，如：800p）
    }

    /**
     * 计算dialog高度
     */
    open fun getDialogHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // The default is 60% of the display height. For example, a 1920 px display gives 1152 px.
        return (displayMetrics.heightPixels * 0.6).toInt()
    }

    /**
     * 点掉dialog区域是否可以消失
     */
    abstract fun canCanceledOnTouchOutside(): Boolean

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This throws if the fragment is detached, but onStart only runs while it is attached.
        val context = context!!
        val dialogHeight = getDialogHeight(context)
        dialog?.setCanceledOnTouchOutside(canCanceledOnTouchOutside())
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        (dialog as BottomSheetDialog).window!!.run {
            // design_bottom_sheet is the Material container that BottomSheetDialog wraps around
            // the fragment's view, so sizing it sizes the visible sheet.
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                height = dialogHeight
            }
            // With a transparent container, only the inflated content's own background is visible.
            bottomSheet.setBackgroundResource(R.color.transparent)
            // 获取到BottomSheetBehavior，这里需要注意的是，BottomSheetDialogFragment跟 BottomSheetDialog都是通过Dialog展示的BottomSheet
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = getPeekHeight()
        }
    }

    /**
     * 根据屏幕 高度的70%来
     */
    open fun getPeekHeight(): Int {
        // This is 70% of the screen height. For example, an 800 px screen gives 560 px.
        return (getScreenHeight(context!!) * 0.7).toInt()
    }
}

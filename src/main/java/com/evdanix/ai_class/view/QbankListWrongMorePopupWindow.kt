/*
 * Shows a small menu with three actions for QbankListActivity: clear, toggle the "remove correctly
 * answered" setting, and export. Each click stream is throttled to one event per two seconds.
 * Clear and export call into the activity and close the popup, while the toggle flips the
 * QBANK_NO_REMOVE value in the "qbank-setting" SPUtils store and only refreshes the icon.
 * showPopupWindow works as a toggle. When the popup is hidden, it sets the export row's
 * visibility, syncs the icon, and places the popup against the right screen edge, above or below
 * the anchor depending on the space left below it.
 */
package com.evdanix.ai_class.view

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.list.QbankListActivity
import yi.ViewClicks
import java.util.concurrent.TimeUnit

// 有更多功能的弹窗
class QbankListWrongMorePopupWindow(private val listActivity: QbankListActivity) :
    PopupWindow(listActivity) {
    /**
     * Inflated once, and every child view below is looked up from it a single time.
     */
    private var conentView: View = View.inflate(listActivity, R.layout.ai_class_wrong_more_popupwindow, null)
    private var qbank_cl_more_wrong_clear: ConstraintLayout = conentView.findViewById(R.id.qbank_cl_more_wrong_clear)
    private var qbank_cl_more_wrong_right_remove: ConstraintLayout = conentView.findViewById(R.id.qbank_cl_more_wrong_right_remove)
    private var qbank_cl_more_wrong_export: ConstraintLayout = conentView.findViewById(R.id.qbank_cl_more_wrong_export)

    private var qbank_iv_more_wrong_right_remove_state: ImageView = conentView.findViewById(R.id.qbank_iv_more_wrong_right_remove_state)

    init {
        // 设置View
        contentView = conentView
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        update()
        // 设置背景图片
        setBackgroundDrawable(ColorDrawable(0x00000000))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        initListener()
    }

    /**
     * 计算popWindow显示位置
     */
    private fun calculatePopWindowPos(anchorView: View, popView: View): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        // 获取屏幕的高宽
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // Measuring without limits gives the popup's natural size before it has ever been shown.
        popView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // 计算contentView的高宽
        val popHeight = popView.measuredHeight
        val popWidth = popView.measuredWidth
        //判断需要向上弹出还是向下弹出显示
        val isNeedShowUp: Boolean = screenHeight - anchorLoc[1] - anchorHeight < popHeight
        var popTop = -1
        if (isNeedShowUp) {
            val anchorTop = anchorLoc[1]
            popTop = anchorTop - popHeight
        } else {
            val anchorBottom = anchorLoc[1] + anchorHeight
            popTop = anchorBottom
        }
        // Right-aligns the popup with the screen edge; showPopupWindow then moves it 5dp further
        // left.
        val popLeft = screenWidth - popWidth
        windowPos[0] = popLeft
        windowPos[1] = popTop
        return windowPos
    }

    private fun initListener() {
        ViewClicks.clicks(qbank_cl_more_wrong_clear).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onClear()
            dismiss() // 关闭弹窗
        }
        ViewClicks.clicks(qbank_cl_more_wrong_right_remove).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // The popup stays open so the user sees the icon change.
            onRightRemove()
        }
        ViewClicks.clicks(qbank_cl_more_wrong_export).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onExport()
            dismiss() // 关闭弹窗
        }
        // A click on the content view itself also closes the popup.
        ViewClicks.clicks(conentView).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            dismiss() // 关闭弹窗
        }
    }

    /**
     * 清除错题之前的
     */
    private fun onClear() {
        listActivity.clearWrongBefore()
    }

    /**
     * 导出错题
     */
    private fun onExport() {
        listActivity.export()
    }

    /**
     * 切换是否移除回答正确的错题
     */
    private fun onRightRemove() {
        var rightRemove: Int
        // The missing key reads as 0, and the stored value flips between 0 and 1. The toast
        // message is chosen from the old value, so an old value of 0 (now 1) gives the "cancel
        // removal" text.
        rightRemove = SPUtils.getInstance("qbank-setting").getInt("QBANK_NO_REMOVE", 0)
        SPUtils.getInstance("qbank-setting").put("QBANK_NO_REMOVE", if (rightRemove == 0) 1 else 0)
        var message = ""
        message = if (rightRemove == 0) {
            "取消答对移除，会自动保留答对的错题"
        } else {
            "开启答对移除，会自动移除答对的错题"
        }
        listActivity.showToast(message)
        refreshRightRemoveUI()
    }

    /**
     * 刷新移除回答正确状态下的错题ui
     */
    private fun refreshRightRemoveUI() {
        val rightRemove: Int
        rightRemove = SPUtils.getInstance("qbank-setting").getInt("QBANK_NO_REMOVE", 0)
        // 0 shows the selected icon and 1 the unselected one; any other value leaves the icon
        // unchanged.
        when (rightRemove) {
            0 -> { // 选中
                qbank_iv_more_wrong_right_remove_state!!.setImageResource(R.drawable.ai_class_wrong_right_remove_select)
            }
            1 -> { // 未选中
                qbank_iv_more_wrong_right_remove_state!!.setImageResource(R.drawable.ai_class_wrong_right_remove_unselect)
            }
        }
    }

    // 显示弹窗
    fun showPopupWindow(parent: View, isExportVisibility: Boolean) {
        // A second call while the popup is showing just dismisses it.
        if (!isShowing) {
            if (isExportVisibility) {
                qbank_cl_more_wrong_export!!.visibility = View.VISIBLE
            } else {
                qbank_cl_more_wrong_export!!.visibility = View.GONE
            }
            refreshRightRemoveUI()
            // 通过方法计算出popWindow的显示位置，并将popWindow显示在该位置
            val popPos: IntArray = calculatePopWindowPos(parent, conentView)
            // 因为计算公式没有考虑偏移值这里在加上一个偏移行值
            popPos[0]-=SizeUtils.dp2px(5f)
            // START|TOP makes the computed values act as screen coordinates of the popup's
            // top-left corner.
            showAtLocation(parent, Gravity.START or Gravity.TOP, popPos[0], popPos[1])
        } else {
            dismiss()
        }
    }

}

/*
 * Controls a bottom panel and the shadow view behind it, sliding the panel in and out by its own
 * height over 200 ms. Both show() and dismiss() wait 200 ms, then change the visibility of both
 * views and start the animation in a single posted runnable. The constructor stores the two views
 * and then wires the panel background and the shadow tap, which calls dismiss().
 */
package com.evdanix.ai_class.ui.opentext.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import com.evdanix.ai_class.R
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2

/**
 *@function 复制和分享Pdf的底部布局，负责显示与隐藏
 *
 */
class CopySharePdfManager(v_down_shadow: View, rl_down_layout: RelativeLayout) {
    private var v_down_shadow: View? = null
    private var parentView: RelativeLayout? = null

    init {
        this.v_down_shadow = v_down_shadow
        parentView = rl_down_layout
        init()
    }

    private fun init() {
        // With a null listener the panel gets no click handling of its own from this class.
        parentView?.setOnClickListener(null)
        // Both colour arguments use the same white resource.
        parentView?.background =
            CommonUtils2.createRoundDrawable(20, 0, R.color.cl_ffffff, R.color.cl_ffffff)
        //阴影部分
        ViewClickHelper.setClickListener(v_down_shadow, BaseClickListener {
            dismiss()
        })
    }

    fun dismiss() {
        // The Y offset runs from 0 to 1 of the panel's own height, so the panel moves down by its
        // full height.
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        animation.duration = 200
        // Nothing happens for 200 ms. The view is needed to post the runnable, so a null panel
        // means the shadow is never hidden either.
        parentView?.postDelayed(
            {
                v_down_shadow?.visibility = View.GONE
                parentView?.visibility = View.GONE
                parentView?.startAnimation(animation)
            },
            200
        )
    }

    /**
     * 获取是否显示
     */
    val isShow: Boolean
        get() = if (parentView != null) {
            // Only the panel's visibility counts here; the shadow's state is not checked.
            parentView?.visibility == View.VISIBLE
        } else {
            false
        }

    fun show() {
        // The Y offset runs from 1 to 0, so the panel rises from one height below into place.
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        animation.duration = 200
        parentView?.postDelayed(
            {
                // The shadow becomes visible in the same runnable as the panel, just before it.
                v_down_shadow?.visibility = View.VISIBLE
                parentView?.visibility = View.VISIBLE
                parentView?.startAnimation(animation)
            },
            200
        )
    }
}

/*
 * Shows a bottom popup that asks a yes-or-no question, dims the host Activity while it is open and
 * reports the answer. Construction inflates the layout, wires both buttons and then sizes the
 * window. show() fades the Activity to 0.6 alpha and displays the popup. Either button dismisses
 * it, which fades the Activity back to 1.0, and then logs a MobclickAgent event and calls
 * XnTongjiCall.startup with the answer.
 */
package com.evdanix.ssx.lib_common.ui.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.evdanix.ssx.lib_common.R
import com.evdanix.ssx.lib_common.ssx.bean.XnTongjiStartBean
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.ChannelHelper
import com.evdanix.ssx.lib_common.utils.DimenUtils
import com.evdanix.xntongji.XnTongjiCall
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

class GuideIsFirstPopupWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    PopupWindow(context, attrs, defStyleAttr) {
    private var widthPixels: Int = 0
    /**
     * Holds the constructor context cast to Activity; every window-alpha change and both analytics
     * calls read it through this field.
     */
    private var mContext: Activity? = null
    private lateinit var mView: View

    /**
     * initView must run before setPopWindow, because setPopWindow installs mView as the content
     * view and dereferences mContext.
     */
    init {
        initView(context)
        setPopWindow()
    }

    private fun initView(context: Context) {
        // The cast throws ClassCastException if the popup is built from a non-Activity context,
        // such as the application context.
        mContext = context as Activity
        val parent = LayoutInflater.from(context)
        mView = parent.inflate(R.layout.ssx_popup_guide_is_first, null)
        val yes = mView.findViewById<TextView>(R.id.tv_yes)
        val no = mView.findViewById<TextView>(R.id.tv_no)
        yes.setOnClickListener { feedBack2Guide("是")}
        no.setOnClickListener { feedBack2Guide("否")}
    }

    private fun setPopWindow() {
        val dm = DisplayMetrics()
        mContext!!.windowManager.defaultDisplay.getRealMetrics(dm)
        widthPixels = dm.widthPixels
        contentView = mView
        this.animationStyle = R.style.GuidePopAnimStyle
        isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(0x00000FFF))
        // Leaves 15dp on each side; for example, a 1080px-wide screen at density 3 gives 1080 - 90
        // = 990px.
        width = widthPixels - DimenUtils.dp2px(30f)
        height = DimenUtils.dp2px(233f)
        // Runs on every dismissal, including one triggered by a button, and animates the host
        // window alpha from 0.6 back to 1.0 over 650ms, undoing the dim applied in show().
        setOnDismissListener {
            val windowAttributes = mContext!!.window.attributes
            val valueAnim = ValueAnimator.ofFloat(0.6f, 1.0f).setDuration(650)
            valueAnim.addUpdateListener { p0 ->
                windowAttributes.alpha = p0.animatedValue as Float
                mContext!!.window.attributes = windowAttributes
            }
            valueAnim.start()
        }
    }

    fun show(view: View?) {

        // Posting to the main thread lets callers invoke show() from any thread; the dim animation
        // starts in the same task that shows the window.
        AndroidSchedulers.mainThread().scheduleDirect {
            val windowAttributes = mContext!!.window.attributes
            val valueAnim = ValueAnimator.ofFloat(1.0f, 0.6f).setDuration(650)
            valueAnim.addUpdateListener { p0 ->
                windowAttributes.alpha = p0.animatedValue as Float
                mContext!!.window.attributes = windowAttributes
            }
            valueAnim.start()
            // Anchored at the bottom centre, 15dp above the bottom edge; the view argument is used
            // only for its window token.
            showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, SizeUtils.dp2px(15f))
        }
    }

    /**
     * Dismissing first starts the alpha restore before the reports are sent; the yes string maps
     * to result 1 and any other string maps to 2.
     */
    private fun feedBack2Guide(select: String) {
        this.dismiss()
        MobclickAgent.onEvent(mContext, if(select == "是") "YES_button" else "NO_buttion")
        val result = if (select == "是") 1 else 2
        val xnTongjiStartBean = XnTongjiStartBean()
        xnTongjiStartBean.apply {
            // Every profile field is sent as "-1"; only is_first_examination carries the answer,
            // as a string such as "1".
            gender = "-1"
            age_group = "-1"
            occupation = "-1"
            provinces = "-1"
            city = "-1"
            zone = "-1"
            town = "-1"
            is_first_examination = ("" + result)
        }
        XnTongjiCall.startup(
            mContext,
            ChannelHelper.getChannel(mContext),
            "" + System.currentTimeMillis(),
            "" + LoginHelper.getUserId(),
            xnTongjiStartBean
        )
    }
}

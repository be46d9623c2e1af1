/*
 * Shows a bottom popup with a two-column grid of GuideSkuAdapter choices and dims the host
 * Activity while it is open. Construction builds the grid, registers the popup as the adapter's
 * listener and then sizes the window. show() fades the Activity to 0.6 alpha and displays the
 * popup. Picking any item dismisses it, which fades the Activity back to 1.0. The adapter, not
 * this window, stores the ids for the chosen item.
 */
package com.evdanix.ssx.lib_common.ui.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.evdanix.ssx.lib_common.R
import com.evdanix.ssx.lib_common.utils.DimenUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class GuideSkuPopupWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PopupWindow(context, attrs, defStyleAttr), GuideSkuAdapter.OnItemClickListener {
    private var widthPixels: Int = 0
    private lateinit var recyclerView: RecyclerView
    /**
     * The constructor context cast to Activity; every window-alpha change goes through this field.
     */
    private var mContext: Activity? = null
    private var guideSkuAdapter: GuideSkuAdapter? = null
    private lateinit var mView: View
    /**
     * initView must run before setPopWindow, which installs mView and dereferences mContext.
     */
    init {
        initView(context)
        setPopWindow()
    }

    private fun initView(context: Context) {
        // The cast throws ClassCastException if the popup is given a non-Activity context.
        mContext = context as Activity
        val parent = LayoutInflater.from(context)
        mView = parent.inflate(R.layout.ssx_popup_guide_sku, null)
        recyclerView = mView.findViewById(R.id.rv_category)
        recyclerView.apply {
            addItemDecoration(SkuOptionDecoration())
            // Two columns turn the four items into two rows of two; SkuOptionDecoration relies on
            // this layout to space only the second row.
            layoutManager = GridLayoutManager(mContext, 2)
            guideSkuAdapter = GuideSkuAdapter().also {
                // Registering the popup lets an item tap reach onItemClicked and close the window.
                it.listener = this@GuideSkuPopupWindow
            }
            adapter = guideSkuAdapter
        }
    }

    private fun setPopWindow() {
        val dm = DisplayMetrics()
        mContext!!.windowManager.defaultDisplay.getRealMetrics(dm)
        widthPixels = dm.widthPixels
        contentView = mView
        this.animationStyle = R.style.GuidePopAnimStyle
        isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(0x00000FFF))
        // Width is the real screen width minus 30dp (990px for a 1080px screen at density 3), and
        // the height is fixed at 233dp.
        width = widthPixels - DimenUtils.dp2px(30f)
        height = DimenUtils.dp2px(233f)
        // On every dismissal, restores the host window alpha from 0.6 to 1.0 over 650ms, undoing
        // the dim applied in show().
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
        // Posted to the main thread so show() may be called from any thread; the dim starts in the
        // same task that shows the window 15dp above the bottom edge.
        AndroidSchedulers.mainThread().scheduleDirect {
            val windowAttributes = mContext!!.window.attributes
            val valueAnim = ValueAnimator.ofFloat(1.0f, 0.6f).setDuration(650)
            valueAnim.addUpdateListener { p0 ->
                windowAttributes.alpha = p0.animatedValue as Float
                mContext!!.window.attributes = windowAttributes
            }
            valueAnim.start()
            showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, SizeUtils.dp2px(15f))
        }
    }

    /**
     * The name is ignored; dismissing triggers the alpha restore registered in setPopWindow.
     */
    override fun onItemClicked(skuName: String) {
        this.dismiss()
    }

    private class SkuOptionDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // getItemOffsets runs during layout, which is driven by the GridLayoutManager set in
            // initView, so the layout manager is present here.
            val manager = parent.layoutManager!!
            val position = manager.getPosition(view)
            // Converts 25dp to pixels with rounding; at density 3, 25 * 3 + 0.5 = 75.5, which
            // truncates to 75.
            val marginTop = (25 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.bottom = 0
            outRect.left = 0
            outRect.right = 0
            // Positions 0 and 1 fill the first grid row and get no top gap; positions 2 and 3 get
            // marginTop.
            if(position > 1){
                outRect.top = marginTop
            }else{
                outRect.top = 0
            }
        }
    }
}

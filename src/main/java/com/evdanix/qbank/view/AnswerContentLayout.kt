/*
 * Splits its own measured height between its first two children and adds a draggable handle and a
 * one-pixel divider above the second one. After the first measure, layoutView gives each child
 * half the height and creates a MoveImageView that knows the total height. Each accepted drag
 * reports a new boundary, which becomes the first child's height while the second takes the rest,
 * so the two always sum to layoutHeight.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R

class AnswerContentLayout : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Total height being split; it stays -1 until layoutView runs, and the drag listener reads it
     * only when called, after it has been set.
     */
    var layoutHeight = -1
    lateinit var viewTop: View
    lateinit var viewBottom: View
    lateinit var lineView: View
    lateinit var iv: MoveImageView
    private fun changeButtomHeight(i: Int) {
        Log.e("changeButtomHeight", i.toString())
        val layoutParams = viewBottom.layoutParams
        layoutParams.height = i
        viewBottom.layoutParams = layoutParams
    }

    private fun changeTopHeight(it: Int) {
        val layoutParams = viewTop.layoutParams
        layoutParams.height = it
        viewTop.layoutParams = layoutParams

    }

    private fun initView(context: Context) {
        // Lays out the children once this view's measured height is known
        SizeUtils.forceGetViewSize(this) {
            layoutView(it.measuredHeight)
        }
    }

    private fun layoutView(measuredHeight: Int) {
        iv = MoveImageView(context, measuredHeight)
        iv.setHeightChangeListener {
            // Example: a layoutHeight of 1000 and a reported boundary of 600 give the top child
            // 600 and the bottom child 400.
            changeTopHeight(it)
            changeButtomHeight(layoutHeight - it)
        }
        // Expects at least two children already inflated, in top-then-bottom order.
        viewTop = getChildAt(0)
        viewBottom = getChildAt(1)
        layoutHeight = measuredHeight
        val layoutParam: LayoutParams = viewTop.layoutParams as LayoutParams
        layoutParam.height = layoutHeight / 2
        viewTop.layoutParams = layoutParam
        val layoutParams = viewBottom.layoutParams
        layoutParams.height = layoutHeight / 2
        viewBottom.layoutParams = layoutParams

        val width = SizeUtils.dp2px(82f)
        val height = SizeUtils.dp2px(27f)
        val layoutParams1 = LayoutParams(width, height)
        // Anchoring the handle, and below the divider, above the bottom child keeps both on the
        // boundary as its height changes.
        layoutParams1.addRule(ABOVE, viewBottom.id)
        layoutParams1.addRule(CENTER_HORIZONTAL)
        iv.setBackgroundResource(R.drawable.nqbank_tuku_chouti_daynight)
        addView(iv, layoutParams1)
        lineView = View(context)
        val layoutParams2 = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        layoutParams2.addRule(ABOVE, viewBottom.id)
        lineView.setBackgroundColor(context.resources.getColor(R.color.nqbank_daynight_group32))
        addView(lineView, layoutParams2)
    }


}

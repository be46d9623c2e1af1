/*
 * Rebuilds every row from voteData in render(), which setVoteData and setSelected call.
 * selectedIndex decides both which label is highlighted and, at any value of 0 or more, whether
 * results show. Before results, rows are clickable; afterwards each row gets a bar and a
 * percentage text and has no click handler. setAnimationRate only stores its value, so it takes
 * effect at the next render; the listener is read at click time.
 */
package com.evdanix.duiba.luntan.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 投票：每个选项一行（选项文字、占比条、百分比）。未投票时点击一行交给投票监听；
 * 监听返回 true 时立即选中该行。选中后显示各选项占比，占比条按 animationRate 毫秒展开。
 */
class VoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    /**
     * LinkedHashMap iteration order fixes the row order and so the index each row reports. Values
     * are treated as percentages out of 100.
     */
    private var voteData: LinkedHashMap<String, Int> = LinkedHashMap()
    private var animationRate = 600L
    /**
     * -1 means no result is shown; voteData.size means results are shown with no row highlighted.
     */
    private var selectedIndex = -1
    private var voteListener: ((View, Int, Boolean) -> Boolean)? = null

    init {
        orientation = VERTICAL
    }

    fun setVoteData(data: LinkedHashMap<String, Int>) {
        voteData = data
        // New data resets the selection, so the rows become clickable again.
        selectedIndex = -1
        render()
    }

    fun setAnimationRate(rate: Int) {
        animationRate = rate.toLong()
    }

    /** 选中第 index 项并显示结果；小于 0 时只显示结果 */
    fun setSelected(index: Int) {
        // Example: with three options, setSelected(-1) stores 3, which matches no row but still
        // turns results on.
        selectedIndex = if (index < 0) voteData.size else index
        render()
    }

    fun setVoteListener(listener: (View, Int, Boolean) -> Boolean) {
        voteListener = listener
    }

    private fun showResult() = selectedIndex >= 0

    private fun render() {
        removeAllViews()
        var i = 0
        for ((label, percentage) in voteData) {
            val index = i++
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            val text = TextView(context).apply {
                this.text = label
                setTextColor(if (index == selectedIndex) Color.parseColor("#FF6A00") else Color.DKGRAY)
            }
            row.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (showResult()) {
                // With max at 100 the percentage is used as progress directly; values above 100
                // show a full bar.
                val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
                row.addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                row.addView(TextView(context).apply { this.text = "$percentage%" })
                // A zero or negative rate skips the animator and sets the bar at once.
                if (animationRate > 0) {
                    ValueAnimator.ofInt(0, percentage).setDuration(animationRate).apply {
                        addUpdateListener { bar.progress = it.animatedValue as Int }
                    }.start()
                } else {
                    bar.progress = percentage
                }
            } else {
                // The third listener argument is always true here.
                row.setOnClickListener { v ->
                    if (voteListener?.invoke(v, index, true) == true) {
                        // setSelected re-renders, so this row, including the clicked view, is
                        // removed and rebuilt.
                        setSelected(index)
                    }
                }
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}

/*
 * Draws group headers for a RecyclerView from a map of adapter positions to header text, using the
 * group-start positions that are the map's keys. getItemOffsets reserves a band of height
 * mTitlHeight above each such position, and onDraw fills that band with the background colour and
 * the text. onDrawOver then paints a sticky copy of the current group's header at the top of the
 * list. It finds that header by scanning back from the first visible item with getTag, and shifts
 * it up as the next group's header arrives. The layout manager must be a LinearLayoutManager, and
 * the text metrics set in init are used to centre text in every band.
 */
package com.evdanix.ai_class.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.State
import com.evdanix.ai_class.R
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.CommonUtils2

class FloatingBarItemDecoration(list: Map<Int, String?>) : ItemDecoration() {
    private val mTextPaint: Paint
    private val mBackgroundPaint: Paint
    /**
     * Keys are the adapter positions that start a group. A null value still reserves the band, but
     * no text is drawn there and no sticky header is drawn for that group.
     */
    private val mList: Map<Int, String?>
    /**
     * Full glyph height (bottom minus top of the font metrics), used to centre the text vertically
     * inside a band.
     */
    private var mTextHeight = 0
    private var mTitlHeight: Int = CommonUtils2.dp2px(40F)
    /**
     * Distance from the baseline down to the font's bottom. Subtracting it from the bottom of the
     * centred text box gives the baseline.
     */
    private var mTextBaselineOffset = 0
    private var mTextStartMargin = 0
    /***
     * 每个ItemView的偏移
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //得到当前view位置
        val pos = parent.getChildAdapterPosition(view)
        var offset = 0
        if (mList.containsKey(pos)) { //需要在偏移中悬停显示，即ItemView上移
            offset = mTitlHeight
        }
        // Only the top is offset, so the item moves down and leaves an empty band above it for
        // onDraw to paint.
        outRect.set(0, offset, 0, 0)
    }

    //根据adapter位置返回显示的标题
    fun getTag(position: Int): String? {
        // Walks back to the nearest group start at or before position. For example, with keys {0,
        // 5}, getTag(7) checks 7, 6 and 5 and returns mList[5]. It returns null when no key is at
        // or below position.
        for (i in position downTo 0) {
            if (mList.containsKey(i)) {
                return mList[i]
            }
        }
        return null
    }

    /***
     * 绘制Decoration
     */
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: State
    ) {
        super.onDraw(c, parent, state)
        val lastIndex = parent.childCount - 1
        // No attached children, so there is nothing to draw.
        if (lastIndex < 0) return
        var i = 0
        while (true) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val pos = params.viewAdapterPosition
            if (mList.containsKey(pos)) {
                // The band sits between top - mTitlHeight and top, which is exactly the space
                // reserved in getItemOffsets.
                val top =
                    child.top - params.topMargin //item的top位置，因为需要将顶部偏移让出一部分位置给到，decoration,所以需要上移一部分
                c.drawRect(
                    parent.paddingLeft.toFloat(),
                    (top - mTitlHeight).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(),
                    top.toFloat(),
                    mBackgroundPaint
                ) //绘制区域

                val tag = mList[pos]
                if (tag != null) {
                    c.drawText(
                        tag,
                        (child.paddingLeft + mTextStartMargin).toFloat(),
                        (top - (mTitlHeight - mTextHeight) / 2 - mTextBaselineOffset).toFloat(),
                        mTextPaint
                    ) //绘制文字
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }


    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: State
    ) {
        super.onDrawOver(c, parent, state)
        //得到一个LinearLayoutManager，用来拿到第一个可见的view
        val manager = parent.layoutManager as LinearLayoutManager
        //得到第一个可见的view
        val pos = manager.findFirstVisibleItemPosition()
        // -1 means no item is visible.
        if (pos == -1) return
        //拿到第一个可见view的holder
        val holderForAdapterPosition = parent.findViewHolderForAdapterPosition(pos)!!
        val itemView = holderForAdapterPosition.itemView
        //得到当前显示的文本
        val tag = getTag(pos)
        // No group at or before pos, or empty text, means no sticky header is drawn.
        if (tag == null || tag.isEmpty()) return
        // True when the next item starts a different group and the first visible item's bottom has
        // risen above mTitlHeight, so the sticky header must be pushed up by the incoming one.
        val isCrossFlag =
            getTag(pos + 1) != null && tag != getTag(pos + 1) && itemView.height + itemView.top < mTitlHeight
        if (isCrossFlag) { //绘制区域
            //使用canvas的位移绘制在上方Item之上,即cy变负，绘制区域位于顶部
            c.save() //保存当前画布的最新状态，并入栈。
            // Shifts up by the amount the item's bottom is short of mTitlHeight, for example
            // bottom at 20 with header height 50 moves the header up 30.
            c.translate(0f, (itemView.height + itemView.top - mTitlHeight).toFloat())
        }
        // Drawn in onDrawOver, so the band covers the children at the padded top of the list.
        c.drawRect(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(),
            (parent.paddingTop + mTitlHeight).toFloat(),
            mBackgroundPaint
        )
        c.drawText(
            tag,
            (itemView.paddingLeft + mTextStartMargin).toFloat(),
            (parent.paddingTop + mTitlHeight - mTextBaselineOffset - (mTitlHeight - mTextHeight) / 2).toFloat(),
            mTextPaint
        ) //绘制文字
        //恢复，将位移效果消除
        if (isCrossFlag) c.restore()
    }

    init {
        mBackgroundPaint = Paint()
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.color = CommonUtils2.getColor(R.color.cl_ffffff)
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.color = CommonUtils2.getColor(R.color.cl_909399)
        mTextPaint.textSize = AppContextHelper.get().resources.getDimension(R.dimen.ai_report_t_size_14)
        val fontMetrics = mTextPaint.fontMetrics
        mTextHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        mTextBaselineOffset = fontMetrics.bottom.toInt()
        // 8 * 3.75 = 30dp left inset added to the item's own left padding.
        mTextStartMargin = CommonUtils2.dp2px(8 * 3.75F)
        mList = list
    }
}

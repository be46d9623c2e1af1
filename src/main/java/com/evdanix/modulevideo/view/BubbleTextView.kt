/*
 * Draws a dark translucent rounded bubble behind the text, with a triangular pointer below it
 * whose tip sits at a caller-set x position. onMeasure adds 20dp to the height and stores the
 * bubble rectangle, inset 8dp from top and bottom, and onDraw builds on that rectangle, so drawing
 * relies on a prior measure pass. onDraw rebuilds and fills the path on every frame, then draws
 * the text on top.
 */
package com.evdanix.modulevideo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evdanix.modulevideo.utils.CommonUtil

class BubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val mBubblePaint: Paint
    private val mBubblePath: Path
    private val mBubbleRectF: RectF
    /**
     * Pointer tip x in view pixels; it stays 0, the left edge, until setBubbleX is called.
     */
    private var bubbleX = 0f
        private set

    init {
        mBubblePaint = Paint()
        mBubblePaint.isAntiAlias = true
        mBubblePaint.textAlign = Paint.Align.CENTER
        mBubblePath = Path()
        mBubbleRectF = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is reused across frames, so without this reset the shapes would pile up.
        mBubblePath.reset()
        mBubblePaint.setColor(Color.parseColor("#B30A0C17"))
        // Corners use a 20dp radius on both axes.
        mBubblePath.addRoundRect(
            mBubbleRectF,
            CommonUtil.dip2px(context, 20f) * 1.0f,
            CommonUtil.dip2px(context, 20f) * 1.0f,
            Path.Direction.CW
        )
        // pointer triangle below the bubble, centred on bubbleX
        val three = bubbleX - CommonUtil.dip2px(context, 8f)
        val four = bubbleX + CommonUtil.dip2px(context, 8f)
        // With density 1 and a 60px measured height, the rectangle spans 8 to 52 and its height is
        // 44, so the base sits at 40, inside the bubble.
        val y =
            mBubbleRectF.height() - CommonUtil.dip2px(context, 4f) * 1.0f
        // The tip is 1dp above the view's bottom, 7dp below the bubble, so the triangle pokes out
        // of it.
        mBubblePath.moveTo(bubbleX, measuredHeight - CommonUtil.dip2px(context, 1f) * 1.0f)
        mBubblePath.lineTo(three, y)
        mBubblePath.lineTo(four, y)
        mBubblePath.close()
        canvas.drawPath(mBubblePath, mBubblePaint)
        // Super runs last so the text is painted over the bubble.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            measuredHeight + CommonUtil.dip2px(context, 20f)
        )
        // This uses the enlarged measuredHeight, so the 20dp extra is counted before the 8dp
        // insets.
        mBubbleRectF.set(
            0f, CommonUtil.dip2px(context, 8f) * 1.0f,
            measuredWidth * 1.0f, measuredHeight - CommonUtil.dip2px(context, 8f) * 1.0f
        )
    }

    fun setBubbleX(bubbleX: Float) {
        this.bubbleX = bubbleX
        // Triggers onDraw so the pointer moves at once.
        invalidate()
    }
}

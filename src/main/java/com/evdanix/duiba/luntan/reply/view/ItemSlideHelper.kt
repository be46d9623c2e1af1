/*
 * Touch listener for the list. onInterceptTouchEvent records the down point and the row under it,
 * and claims the gesture once it turns sideways. onTouchEvent then moves that row and settles it
 * on release.
 */
package com.evdanix.duiba.luntan.reply.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项左滑露出"删除"：横向拖动一项时平移它（最多 getHorizontalRange 像素），
 * 松手时过半则停在露出位置，否则收回。同时只打开一项。
 */
class ItemSlideHelper(context: Context, private val callback: SwipeCallback) : RecyclerView.OnItemTouchListener {

    interface SwipeCallback {
        fun getHorizontalRange(holder: RecyclerView.ViewHolder): Int
        fun getChildViewHolder(childView: View): RecyclerView.ViewHolder?
        fun findTargetView(x: Float, y: Float): View?
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var target: RecyclerView.ViewHolder? = null
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                val view = callback.findTargetView(e.x, e.y)
                val holder = view?.let { callback.getChildViewHolder(it) }
                // Touching another row, or empty space, snaps the previously opened row back to 0
                // at once, without animation.
                if (target != null && target !== holder) {
                    target?.itemView?.translationX = 0f
                }
                target = holder
                // Starting from the row's current offset lets an open row be dragged closed. With
                // range 200, a row at -200 dragged 50 px right goes to -150.
                startTranslation = holder?.itemView?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // Only a sideways move larger than both the slop and the vertical move counts, so
                // vertical scrolling still reaches the list.
                if (target != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val holder = target ?: return
        val range = callback.getHorizontalRange(holder).toFloat()
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // coerceIn keeps the offset between -range and 0, so the row only slides left and
                // never past its range.
                val t = (startTranslation + e.x - downX).coerceIn(-range, 0f)
                holder.itemView.translationX = t
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A row more than half open stays open. With range 200, an offset of -101 animates
                // to -200, and -100 animates back to 0.
                val open = -holder.itemView.translationX > range / 2
                holder.itemView.animate().translationX(if (open) -range else 0f).setDuration(150).start()
                dragging = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

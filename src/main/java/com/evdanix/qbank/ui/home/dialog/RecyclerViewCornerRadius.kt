package com.evdanix.qbank.ui.home.dialog

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * Rounds the corners of a list: the list is clipped to a rounded outline, the top corners by the
 * larger top radius, the bottom ones by the larger bottom radius (0 leaves them square).
 */
class RecyclerViewCornerRadius(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    fun setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        val top = maxOf(topLeft, topRight)
        val bottom = maxOf(bottomLeft, bottomRight)
        recyclerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val r = maxOf(top, bottom)
                // A corner with no radius is pushed outside the view so only the rounded ones show.
                val rect = Rect(0, if (top == 0) -r else 0, view.width, view.height + if (bottom == 0) r else 0)
                outline.setRoundRect(rect, r.toFloat())
            }
        }
        recyclerView.clipToOutline = true
    }
}

/*
 * Small Android view helpers: setting a view's visibility to shown, hidden with its space kept, or
 * removed from layout, with null-tolerant forms for Java callers, and click listeners, one of
 * which drops repeated clicks by keeping the last accepted click time on the view itself.
 */
package com.evdanix.duiavideomiddle.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Distinct JVM names are needed because the View extension of the same name compiles to the same
 * static (View, boolean) method in this file's class.
 */
@JvmName("visibleOrInvisibleView")
fun visibleOrInvisible(view: View?, visible: Boolean) {
    view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("visibleOrGoneView")
fun visibleOrGone(view: View?, visible: Boolean) {
    view?.visibility = if (visible) View.VISIBLE else View.GONE
}

private const val CLICK_TIME_KEY = 0x7f0f_f001

/** A click listener that ignores a second click within [interval] ms. */
fun <T : View> T.clickNoMultiple(interval: Long = 800L, action: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The time lives in the view's tag, so each view has its own window, and only accepted
        // clicks update it. With the default 800 ms, clicks at 1000 and 1500 drop the second, and
        // a click at 1900 passes because 900 ≥ 800.
        val last = getTag(CLICK_TIME_KEY) as? Long ?: 0L
        if (now - last < interval) return@setOnClickListener
        setTag(CLICK_TIME_KEY, now)
        action(this)
    }
}

fun <T : View> T.click(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

/*
 * Declares a chained setup for RiseNumberTextView: withNumber and setDuration return the view so
 * calls can be chained before start.
 */
package com.evdanix.three_in_one.widget

interface RiseNumberBase {

    fun withNumber(number: Float): RiseNumberTextView

    fun withNumber(number: Float, isInt: Boolean): RiseNumberTextView

    fun withNumber(number: Int): RiseNumberTextView

    fun setDuration(duration: Long): RiseNumberTextView

    fun setOnEnd(callback: RiseNumberTextView.EndListener?)

    fun start()
}

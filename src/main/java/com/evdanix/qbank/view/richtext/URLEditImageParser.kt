/*
 * Wraps a URLImageParser bound to an EditText and passes both getDrawable calls straight through
 * to it, so an editable answer loads pictures the same way the question text does.
 */
package com.evdanix.qbank.view.richtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.EditText

/**
 * URLImageParser for the images of an editable answer.
 */
class URLEditImageParser(editText: EditText, context: Context, width: Int, height: Int) {
    private val parser = URLImageParser(editText, context, width, height)

    fun getDrawable(url: String): Drawable = parser.getDrawable(url)

    fun getDrawable(url: String, color: Int): Drawable = parser.getDrawable(url, color)
}

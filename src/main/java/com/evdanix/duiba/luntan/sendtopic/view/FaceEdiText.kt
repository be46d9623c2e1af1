/*
 * Edit text with a companion that swaps emoji codes in text for drawables. The view adds no
 * behavior of its own, so text must go through getFaceSpannable.
 */
package com.evdanix.duiba.luntan.sendtopic.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 可输入表情的输入框。表情在文字中写作 "lt_emoji_NNN"（NNN 三位数字），显示时换成同名的图片。
 */
class FaceEdiText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyle) {

    companion object {
        private val FACE = Regex("lt_emoji_\\d{3}")

        /** 把文字中的表情码换成表情图片；没有对应图片的表情码保留为文字 */
        @JvmStatic
        fun getFaceSpannable(context: Context, text: String?): SpannableString {
            val spannable = SpannableString(text ?: "")
            for (match in FACE.findAll(spannable)) {
                // Each code is looked up as a drawable of the same name, and getIdentifier returns
                // 0 when there is none.
                val resId = context.resources.getIdentifier(match.value, "drawable", context.packageName)
                if (resId != 0) {
                    // range.last is inclusive, so the +1 gives the exclusive end setSpan expects,
                    // covering all 12 characters of a code.
                    spannable.setSpan(ImageSpan(context, resId), match.range.first, match.range.last + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
    }
}

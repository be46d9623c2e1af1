/*
 * An EditText that takes HTML-like text, turns it into plain lines and shows each img tag as an
 * inline image. setEditDes passes the text to getSpannable, which first cleans it with editData
 * and then covers each remaining img tag with a CenterImageSpan whose drawable comes from
 * URLEditImageParser. The view is its own touch listener, so a parent scroll container leaves the
 * gesture to it until the finger lifts. isbanClick is read on each setEditDes call, so it has to
 * be set before the text.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.qbank.view.richtext.CenterImageSpan
import com.evdanix.qbank.view.richtext.URLEditImageParser
import java.util.regex.Pattern

/**
 *  功能描述：会变色的大图（解决滑动）
 *
 */

class QbankRichEditTextForScrollView : AppCompatEditText, View.OnTouchListener {
    /**
     * When true, getSpannable leaves the movement method unchanged instead of setting
     * LinkMovementMethod.
     */
    var isbanClick: Boolean = false

    /**
     * All three constructors register the view as its own touch listener, so onTouch runs however
     * the view is inflated.
     */
    constructor(context: Context) : super(context) {
        this.setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        this.setOnTouchListener(this)
    }

    /**
     * 解决图片换行
     *
     * @param des 给定的字符串（里面可能包含图片）
     * @return sb 改变后的字符串
     */
    private fun editData(des: String?): String {
        var des = des
        // 替换字符串
        if (des!!.contains("<image") || des.contains("url=")) {
            des = des.replace("<image", "<img").replace("url=", "src=")
        }
        val m = Pattern.compile("<[\\s\\S]*?>").matcher(des)
        // The matcher scans the text as it was before the loop, while des is rebuilt. Each match
        // removes the first copy of that tag text still in des.
        while (m.find()) {
            val group: String = m.group()
            if (group.contains("img")) {
                continue
            }
            // Closing paragraphs and br become newlines, and other tags are dropped. For example,
            // "<p>a</p><br>b" becomes "a\n\nb", which the later newline collapse turns into
            // "a\nb".
            if (group.contains("</p>") || group.contains("<br>")) {
                des = des!!.replaceRange(des!!.indexOf(group), des.indexOf(group, 0, false) + group.length, "\n")
            } else
                des = des!!.removeRange(des.indexOf(group), des.indexOf(group, 0, false) + group.length)
        }

        des = des!!.replace("<p>", "").replace("&nbsp;", " ").replace("&nbsp", " ")
        var sb = des.replace("(\\n)+".toRegex(), "\n")
        sb = sb.trim()
        if (sb.contains("\n") && sb.lastIndexOf("\n") == sb.length - 1) {
            sb = sb.substring(0, sb.length - 1)
        }
        return sb.trim()
    }

    private fun getSpannable(des: String): SpannableString {
        val description = editData(des)
        // 示范去掉highlightcolor
        highlightColor = 0
        if (!isbanClick)
            movementMethod = LinkMovementMethod.getInstance()
        val string = SpannableString(description)
        // The tag text stays in the string, and the span set below draws the image over that
        // range.
        val m = Pattern.compile("<img[\\s\\S]*?src=\"[\\s\\S]*?>").matcher(description)
        var width: Int
        var height: Int
        var isYuanbing: Boolean
        while (m.find()) {
            isYuanbing = false
            val group: String = m.group()
            // The URL is the first quoted text starting with "http", and the closing quote is cut
            // off next. A tag without one makes the [0] lookup throw.
            var url = RegexUtils.getMatches("http([\\s\\S]*?)\"", group)[0] as String
            url = url.substring(0, url.length - 1)
            // The width comes from the first digits after "width", so width="320" gives 320.
            width = if (group.contains("width")) {
                Integer.parseInt(
                    RegexUtils.getMatches("[0-9]+", RegexUtils.getMatches("width[\\s\\S]*?[0-9]+", group)[0] as CharSequence)[0] as String
                )
            } else {
                (ScreenUtils.getScreenWidth() * 0.5).toInt()
            }
            // A missing height also falls back to half the screen width, not to a value based on
            // the width.
            height = if (group.contains("height")) {
                Integer.parseInt(
                    RegexUtils.getMatches("[0-9]+", RegexUtils.getMatches("height[\\s\\S]*?[0-9]+", group)[0] as CharSequence)[0] as String
                )
            } else {
                (ScreenUtils.getScreenWidth() * 0.5).toInt()
            }
            // Wider than 70% of ScreenUtils.getScreenWidth() scales down with the ratio kept. For example, 1000x500
            // with ScreenUtils.getScreenWidth()=1000 gives 700x350.
            if (width > ScreenUtils.getScreenWidth() * 0.7) {
                val asw = width.toFloat()
                val ash = height.toFloat()
                width = (ScreenUtils.getScreenWidth() * 0.7).toInt()
                height = (width / (asw / ash)).toInt()
            }
            // An alt value of exactly "gs" selects the drawable variant that takes the current
            // text color.
            if ("gs" == if (group.contains("alt")) RegexUtils.getMatches("(?<=\")[\\s\\S]*?(?=\")", RegexUtils.getMatches("alt=\"[\\s\\S]*?\"", group)[0] as CharSequence)[0] as String else "") {
                isYuanbing = true
            }
            val drawable:Drawable = if(isYuanbing){
                val parser =
                    URLEditImageParser(this, context, width, height)
                parser.getDrawable(url, currentTextColor)
            }else{
                val parser =
                    URLEditImageParser(this, context, width, height)
                parser.getDrawable(url)
            }

            string.setSpan(
                CenterImageSpan(
                    drawable,
                    DynamicDrawableSpan.ALIGN_BOTTOM
                ), m.start(), m.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // This keeps the parent from taking over the gesture, for example scrolling, until
        // ACTION_UP gives it back.
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the EditText still handle the event itself, including cursor
        // placement and link taps.
        return false
    }

    fun setEditDes(des: String) {
        setText(getSpannable(des))
    }
}

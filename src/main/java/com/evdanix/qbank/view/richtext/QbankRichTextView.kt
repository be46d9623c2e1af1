/*
 * Turns a question's html into a spannable in two passes. editData strips every tag except img
 * tags, turning paragraph ends and breaks into newlines. getSpannable then covers each img tag's
 * raw text with an image span whose drawable comes from URLImageParser. The two setTitleDes
 * variants differ only in whether the result is shown directly or first passed through
 * setTianKongDes.
 */
package com.evdanix.qbank.view.richtext

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.qbank.bean.answer.TitleEntity
import java.util.regex.Pattern

/**
 * A question's text from its html: paragraphs and breaks become new lines, other tags go, and
 * each img shows its picture (loaded by URLImageParser, at most 70% of the screen wide); a
 * fill-in stem also gets its blanks (QbankTianKongTextView).
 */
class QbankRichTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    QbankTianKongTextView(context, attrs, defStyleAttr) {

    /**
     * The text takes no taps (an option's text: the row takes them).
     */
    fun banClick() {
        movementMethod = null
        isClickable = false
        isFocusable = false
    }

    fun setTitleDes(des: String?) {
        text = getSpannable(des ?: "")
    }

    fun setTitleDes(des: String?, options: List<TitleEntity.OptionEntity>?, answers: List<String>?,
                    userAnswers: MutableList<String>?, typeModel: Int, isJieXi: Boolean) {
        setTianKongDes(getSpannable(des ?: ""), options, answers, userAnswers, typeModel, isJieXi)
    }

    private fun editData(des: String): String {
        // "<image" and "url=" are rewritten first so such tags pass both the img test below and
        // getSpannable's src= match.
        var d = des.replace("<image", "<img").replace("url=", "src=")
        val m = Pattern.compile("<[\\s\\S]*?>").matcher(d)
        val sb = StringBuffer()
        while (m.find()) {
            val group = m.group()
            val rep = when {
                // Img tags stay in the text as raw markup; getSpannable later lays an image span
                // over exactly that range.
                group.contains("img") -> group
                group.contains("</p>") || group.contains("<br") -> "\n"
                else -> ""
            }
            // quoteReplacement keeps any $ or \ in the replacement from being read as a group
            // reference.
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(rep))
        }
        m.appendTail(sb)
        d = sb.toString().replace("&nbsp;", " ").replace("&nbsp", " ")
        // Runs of newlines collapse into one, so "</p><br>" yields a single line break, and the
        // ends are trimmed.
        return d.replace("(\\n)+".toRegex(), "\n").trim()
    }

    private fun getSpannable(des: String): SpannableString {
        val description = editData(des)
        val string = SpannableString(description)
        val m = Pattern.compile("<img[\\s\\S]*?src=\"[\\s\\S]*?>").matcher(description)
        while (m.find()) {
            val group = m.group()
            val urls = RegexUtils.getMatches("http([\\s\\S]*?)\"", group)
            if (urls.isEmpty()) continue
            val url = urls[0].let { it.substring(0, it.length - 1) }
            var width = size(group, "width")
            var height = size(group, "height")
            val max = (ScreenUtils.getScreenWidth() * 0.7).toInt()
            // Example: a 1080-wide screen gives max 756, so a 1000 x 500 image becomes 756 x 378,
            // keeping its proportions.
            if (width > max && width > 0) {
                height = (height.toFloat() * max / width).toInt()
                width = max
            }
            val drawable = URLImageParser(this, context, width, height).getDrawable(url)
            string.setSpan(CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), m.start(), m.end(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    private fun size(group: String, name: String): Int {
        val attr = RegexUtils.getMatches("$name[\\s\\S]*?px", group)
        // With no "px" attribute, or no digits in it, the size falls back to half the screen
        // width, for height as well as width.
        if (attr.isEmpty()) return (ScreenUtils.getScreenWidth() * 0.5).toInt()
        val n = RegexUtils.getMatches("[0-9]+", attr[0])
        return if (n.isEmpty()) (ScreenUtils.getScreenWidth() * 0.5).toInt() else n[0].toInt()
    }
}

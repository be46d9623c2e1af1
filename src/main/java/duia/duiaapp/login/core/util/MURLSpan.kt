/*
 * A clickable link span that hands its URL to a callback instead of opening it itself, and draws
 * link text in the app colour with no underline.
 */
package duia.duiaapp.login.core.util

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import duia.duiaapp.login.R

class MURLSpan(private val context: Context, private val url: String,val urlClickCallBack:UrlClickCallBack) : URLSpan(url) {

    override fun onClick(widget: View) {
        val mView = widget as? TextView
        mView?.setHighlightColor(0) //设置点击后的颜色为透明，

        // The default URLSpan navigation is not run, since super.onClick is never called, so the
        // callback alone decides what a tap does.
        urlClickCallBack.urlClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = context.resources.getColor(R.color.cl_00C693)
        ds.isUnderlineText = false //去掉下划线
    }
    interface UrlClickCallBack{
        fun urlClick(url: String?)
    }
}

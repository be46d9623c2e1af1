package duia.duiaapp.login.core.helper

import android.content.Intent
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.evdanix.tool_core.helper.AppContextHelper
import duia.duiaapp.login.core.util.MURLSpan
import duia.duiaapp.login.core.view.NormalWebViewActivity

class LoginCommonHelper {
    companion object {
        fun interceptHyperLink(view: TextView?, content: String) {
            val spanned = Html.fromHtml(content)
            // Html.fromHtml is typed as Spanned, so this guard leaves the view untouched when the
            // result is not Spannable.
            if (spanned !is Spannable) {
                return
            }

            val end = spanned.length
            var urls = spanned.getSpans(0, end, URLSpan::class.java)
            // The builder copies the spans from spanned, so each urlSpan can still be found in
            // style by getSpanStart and getSpanEnd.
            var style = SpannableStringBuilder(spanned)
            for (urlSpan in urls) {
                var url = urlSpan.url
                if (url.indexOf("http://", startIndex = 0, ignoreCase = false) == 0 || url.indexOf(
                        "https://", startIndex = 0, ignoreCase = false
                    ) == 0
                ) {
                    var application = AppContextHelper.getContext()
                    val callBack = object : MURLSpan.UrlClickCallBack {
                        override fun urlClick(url: String?) {
                            val intent = Intent(AppContextHelper.getContext(), NormalWebViewActivity::class.java)
                            intent.putExtra("url", url)
                            // This flag lets the launch succeed when the context returned by
                            // AppContextHelper is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppContextHelper.getContext().startActivity(intent)
                        }
                    }
                    var murlSpan = MURLSpan(application, url, callBack)
                    // The range is read from urlSpan while it is still attached, so the new span
                    // is added before the old one is removed.
                    style.setSpan(murlSpan, style.getSpanStart(urlSpan), style.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    style.removeSpan(urlSpan)
                }
            }
            view?.text = style
            // Without LinkMovementMethod, clickable spans in the TextView receive no taps.
            view?.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}

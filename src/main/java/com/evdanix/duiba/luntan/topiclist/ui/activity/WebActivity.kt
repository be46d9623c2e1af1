package com.evdanix.duiba.luntan.topiclist.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R

class WebActivity : BaseActivity() {

    companion object {
        /**
         * Starts the activity directly and returns nothing; the URL travels under the "url" key
         * that handleView reads.
         */
        fun newInstance(context: Context, url: String) {
            var intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    var mUrl: String? = null


    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_web

    }

    private fun handleUrl() {
        if (!mUrl!!.startsWith("http")) {
            mUrl = "http://$mUrl"
        }
    }

    override fun business() {

    }

    override fun click(v: View) {

    }

    override fun handleView() {
        mUrl = intent.getStringExtra("url")
        var  backItfv = findViewById<IconFontTextView>(R.id.bang_tool_bar_back_itv).apply {
            setOnClickListener {
                finish()
            }
        }
        val titleTv = findViewById<TextView>(R.id.bang_tool_bar_title_tv).apply {
            setText("")
        }
        val rightIftv = findViewById<IconFontTextView>(R.id.bang_tool_bar_right_itv).apply {
            setText("")
        }
        initWebView()
    }

    private fun initWebView() {

        findViewById<WebView>(R.id.webView)?.let { it.settings.setBuiltInZoomControls(false) }
        findViewById<WebView>(R.id.webView)?.let { it.settings.setJavaScriptEnabled(true) }
        findViewById<WebView>(R.id.webView)?.let { it.settings.setSupportZoom(false) }
        findViewById<WebView>(R.id.webView)?.let { it.settings.setDomStorageEnabled(true) }
        // With a WebViewClient set, links the page follows open in this WebView rather than being
        // handed to another app.
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {


            fun shouldOverrideUrlLoading(): Boolean {
                return false
            }

        }

        // Must run before loadUrl so the prefixed address is the one loaded.
        handleUrl()
        findViewById<WebView>(R.id.webView)?.loadUrl(mUrl)
    }
}

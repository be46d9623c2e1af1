/*
 * Reads the page address and the mock details from the intent, then shows the page in a WebView
 * with JavaScript enabled. The back arrow closes the screen at once, while the system back key
 * first steps through the page's own history.
 */
package com.evdanix.qbank.ui.report

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel

/**
 * The mock exam's ranking: a web page (key_web_url, built with the user's free-login info) for the
 * mock of qbank_mock_type in the class key_classify_id.
 */
class QbankMockRankActivity : QbankBaseActivity() {

    var webUrl: String? = null
    var mockType: Int = 1
    var classifyId: String? = null
    var examinationed: Boolean = true
    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.nqbank_activity_mock_rank

    override fun initViewModel(): QbankBaseViewModel? = null

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // This address is the only extra that the code shown here loads; the other three extras
        // are stored in fields.
        webUrl = intent.getStringExtra("key_web_url")
        mockType = intent.getIntExtra("qbank_mock_type", 1)
        classifyId = intent.getStringExtra("key_classify_id")
        examinationed = intent.getBooleanExtra("key_examinationed", true)
    }

    override fun initView(view: View?) {
        webView = findViewById(R.id.qbank_mock_rank_wv)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
    }

    override fun initListener() {
        findViewById<View>(R.id.qbank_mock_rank_back_iv).setOnClickListener { finish() }
    }

    override fun initAfterView() {
        // Without key_web_url the WebView stays blank.
        webUrl?.let { webView.loadUrl(it) }
    }

    override fun isEnabledStatusManager(): Boolean = false

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}

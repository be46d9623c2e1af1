/*
 * Opens a poster's page in a WebView. startPosterWeb builds the intent through urlOf and intentOf,
 * and onCreate reads the extras back. Because intentOf takes the target class, the same extras can
 * start another class, such as a subclass of this open class. When EXTRA_HTML carries markup, it
 * is rendered instead of loading the address.
 */
package com.evdanix.posters.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdanix.posters.model.PosterBean
import com.evdanix.ssx.app_ssx.R
import org.json.JSONObject

/**
 * A poster's web page (type 2 posters): its title on top, the page below. The address is the
 * "param" of the poster's jump JSON, or the jump param itself when it is a plain address.
 */
open class PosterWebActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TITLE = "poster_title"
        const val EXTRA_URL = "poster_url"
        const val EXTRA_HTML = "poster_html"

        @JvmStatic
        fun startPosterWeb(context: Context, posterBean: PosterBean) {
            context.startActivity(intentOf(context, PosterWebActivity::class.java, posterBean.topTitle, urlOf(posterBean)))
        }

        @JvmStatic
        fun urlOf(posterBean: PosterBean): String {
            // A poster with no jump param gives an empty address.
            val jump = posterBean.jumpParam ?: return ""
            // JSON input yields its param field, empty when that field is absent: {"param":"p"}
            // gives p. Text that is not JSON throws and is returned as it stands.
            return try {
                JSONObject(jump).optString("param")
            } catch (e: Exception) {
                jump
            }
        }

        @JvmStatic
        fun intentOf(context: Context, cls: Class<*>, title: String?, url: String?): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(EXTRA_TITLE, title ?: "")
            intent.putExtra(EXTRA_URL, url ?: "")
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.posters_activity_web)
        findViewById<TextView>(R.id.poster_web_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.poster_web_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.poster_web_view)
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links inside the page load in this WebView rather than in
        // another app.
        webView.webViewClient = WebViewClient()
        val html = intent.getStringExtra(EXTRA_HTML)
        if (!html.isNullOrEmpty()) {
            // With a null base URL, relative links in the markup have no address to resolve
            // against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else {
            webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        }
    }
}

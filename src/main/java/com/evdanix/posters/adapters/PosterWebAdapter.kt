/*
 * Adapter with exactly one row that shows a web page for the URL given at construction. Each bind
 * hands that URL to the holder. The holder configures its WebView with JavaScript and DOM storage
 * on, zoom off, no HTTP cache, and a wide viewport fitted to the screen width. It then loads the
 * URL and attaches clients that drive a progress bar: shown and reset to 0 when a page starts,
 * updated as progress arrives, and hidden when the page finishes.
 */
package com.evdanix.posters.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.posters.R

class PosterWebAdapter(private val url:String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always one row, the page itself.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder){
            holder.update(url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // No parent is passed, so width and height are set in the holder's init.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_item_web, null)
        return ViewHolder(view)
    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val webView: WebView
        private val processBar: ProgressBar


        /**
         * Each bind reapplies every setting and calls loadUrl again, so rebinding the row restarts
         * the page load.
         */
        fun update(url: String) {
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.useWideViewPort = true
            // Fetches from the network on each load instead of using the HTTP cache.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Together with the wide viewport and overview mode, this lays the page out in one
            // column zoomed out to fit the width.
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.loadWithOverviewMode = true
            webView.settings.setAppCacheEnabled(true)
            // Lets pages that rely on localStorage or sessionStorage work.
            webView.settings.domStorageEnabled = true

            // An https page may load http images and media, but no http scripts.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            webView.loadUrl(url)

            webView.webChromeClient = object : WebChromeClient() {

                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    processBar.progress = newProgress
                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the bar once loading ends.
                    processBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Fires for each navigation, including link clicks inside the page, so the bar
                    // restarts from 0 every time.
                    processBar.visibility = View.VISIBLE
                    processBar.progress = 0
                }
            }
        }

        init {
            // Full width and content height, since inflation dropped the XML params.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            webView = itemView.findViewById<WebView>(R.id.web_view)
            processBar = itemView.findViewById<ProgressBar>(R.id.poster_web_progress)

        }
    }
}

/*
 * Shows a list of notices and fetches them once. onCreate sends the request on an io thread, gives
 * the result to PosterNoticeListAdapter on the main thread, and shows or hides the empty view to
 * match. The back control finishes the activity. onDestroy disposes the request, so a late answer
 * never reaches the views of a finished screen.
 */
package com.evdanix.posters.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppInfo2
import com.evdanix.posters.R
import com.evdanix.posters.adapters.PosterNoticeListAdapter
import com.evdanix.posters.net.PosterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import session.UserSession
import sku.SkuHelper2

/**
 * The notices (push messages) of the chosen SKU, newest first as the server sends them; a tap
 * opens the notice's jump. No notices: the empty text shows.
 */
class PosterNoticeListActivity : AppCompatActivity() {

    private val adapter = PosterNoticeListAdapter()
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poster_activity_notice_list)
        findViewById<TextView>(R.id.ss_bar_title).text = "消息"
        findViewById<View>(R.id.ssx_bar_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_notice_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val empty = findViewById<View>(R.id.tv_notice_empty)
        // The last argument is 2 for a VIP session and 1 otherwise.
        request = PosterHelper.makeRequest()
            .getPosterNotice(
                AppInfo2.getAppType(), "0", 20, SkuHelper2.getSkuId(this).toInt(), 1, 1,
                if (UserSession.isVip()) 2 else 1
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing resInfo counts as no notices, so the list is cleared and the empty
                // view shows.
                val notices = it.resInfo ?: emptyList()
                for (notice in notices) {
                    // Every notice gets position -2 before submitList, so the adapter sees that
                    // value on each item.
                    notice.position = -2
                }
                adapter.submitList(notices)
                empty.visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
            }, {
                // Nothing is submitted on failure, so on this first load the list stays empty and
                // only the empty view is shown.
                empty.visibility = View.VISIBLE
            })
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }
}

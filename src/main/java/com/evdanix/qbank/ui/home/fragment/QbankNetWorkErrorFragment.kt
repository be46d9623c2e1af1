/*
 * Shows the network error layout with an underlined retry text. Taps on that text are throttled
 * and passed to an optional QbankNetWorkRetryListener, which callers attach through
 * setNetWorkListener. The screen has no view model, and the other setup hooks do nothing.
 */
package com.evdanix.qbank.ui.home.fragment

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.listener.QbankNetWorkRetryListener

import java.util.concurrent.TimeUnit

import yi.ViewClicks

/**
 * 加载网络错误
 */
class QbankNetWorkErrorFragment : QbankBaseFragment() {
    lateinit var qbankNetWorkTv:TextView
    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_net_error_data2
    }

    override fun initAfterView() {
    }

    override fun initListener() {

    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    var listener: QbankNetWorkRetryListener? = null

    override fun initView(view: View) {
        qbankNetWorkTv = view.findViewById<TextView>(R.id.qbank_status_retry)
        // Adds underline while keeping the paint's other flags.
        qbankNetWorkTv.paintFlags = qbankNetWorkTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // throttleFirst passes the first tap and drops any others for the next 1000 ms, so a
        // double tap asks for one retry, not two.
        ViewClicks.clicks(qbankNetWorkTv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            Log.d("QbankHomeFragment", "qbankNetWorkTv click()")
            // With no listener set, a tap is only logged.
            listener?.onRetry()
        }
    }

    /**
     * Builds and returns a new fragment; the fragment this is called on is neither returned nor
     * changed.
     */
    fun getInstance(): QbankNetWorkErrorFragment {
        val fragment = QbankNetWorkErrorFragment()
        return fragment
    }
    /**
     * Returns this so the call can be chained. Set the listener before the user can tap, because
     * taps that come earlier find no listener.
     */
    fun setNetWorkListener(netWorkListener: QbankNetWorkRetryListener):QbankNetWorkErrorFragment{
        this.listener = netWorkListener
        return this
    }

    override fun initViewModel(): QbankBaseViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

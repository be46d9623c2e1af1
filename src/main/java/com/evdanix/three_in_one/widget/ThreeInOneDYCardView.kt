/*
 * Shows one of four card layouts chosen by a topic fetched over the network, and turns taps on the
 * card into local broadcasts. initData requests the topic on an IO thread, then on the main thread
 * stores it in mTopicBean and swaps in the topic, DY, TW or recruit layout. The click listener
 * reads that same mTopicBean to choose between a login broadcast, a jump broadcast carrying the
 * topic as JSON, and a recruit broadcast. Loading starts only through refreshData; the attach and
 * detach hooks only drop a pending request and restart it later.
 */
package com.evdanix.three_in_one.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import broadcast.LocalBroadcastHelper
import com.evdanix.three_in_one.R
import com.evdanix.three_in_one.model.ThreeInOneTopicBean
import com.evdanix.three_in_one.net.ThreeInOneHelper
import com.evdanix.three_in_one.utils.ThreeInOneSpUtils
import com.google.gson.GsonBuilder
import com.umeng.analytics.MobclickAgent
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ThreeInOneDYCardView : ConstraintLayout {

    /**
     * Last fetched topic: null until a fetch succeeds, and set back to null when a response has no
     * resInfo, which makes taps send the recruit broadcast.
     */
    private var mTopicBean: ThreeInOneTopicBean? = null

    private var mDisposable: Disposable? = null

    /**
     * Set only when onDetachedFromWindow disposes a request still in flight; onAttachedToWindow
     * reads it to decide whether to fetch again.
     */
    private var mRequestCancelled = false

    constructor(context: Context) : super(context) { initListener() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initListener()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Each call replaces any pending request; a request still pending at detach is dropped
        // and started again on the next attach.
        mDisposable?.dispose()
        mRequestCancelled = false
        mDisposable = ThreeInOneHelper.makeBangRequest().getThreeTopic(SkuHelper2.getSkuId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mTopicBean = it.resInfo
                    // A response without resInfo falls back to the recruit layout.
                    mTopicBean?.let {
                        // A type outside 1 to 3 matches no branch, so the layout already shown
                        // stays in place.
                        when (it.type) {
                            1 -> {
                                initViewTopic(it)
                            }
                            2 -> {
                                initViewDY(it)
                            }
                            3 -> {
                                initViewTW(it)
                            }
                        }
                    } ?: let { initViewRecruit() }
                }, {
                    // A failed request also shows the recruit layout, but mTopicBean keeps
                    // whatever value it had before.
                    initViewRecruit()
                })
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        setOnClickListener {
            mTopicBean?.let {
                var isLogin = false
                // Types 2 and 3 need a logged-in user; type 1 and any other type go straight to
                // the jump broadcast.
                when (it.type) {
                    1 -> {
                        MobclickAgent.onEvent(context, "shy-up")
                    }
                    2 -> {
                        MobclickAgent.onEvent(context, "shy-disguss")
                        isLogin = true
                    }
                    3 -> {
                        MobclickAgent.onEvent(context, "shy-qa")
                        isLogin = true
                    }
                }
                //需要登录
                val intent = if (isLogin && !UserSession.isLogin()) {
                    val bundle = Bundle().apply {
                        putBoolean("THREE_IN_ONE_RIGHT_TOP_LOGIN_NEED_REFRESH", false)
                    }
                    Intent("THREE_IN_ONE_LOGIN_ACTION").putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
                } else {
                    val bundle = Bundle().apply {
                        // The whole bean is serialized with a default Gson so the receiver can
                        // rebuild it from the bundle.
                        putString("THREE_IN_ONE_DY_CLASS_DATA", GsonBuilder().create().toJson(it, ThreeInOneTopicBean::class.java))
                    }
                    Intent("THREE_IN_ONE_DY_JUMP").putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
                }
                LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
            } ?: jumpRecruit()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewDY(bean: ThreeInOneTopicBean) {
        // Each layout builder clears the children before inflating into this view, so repeated
        // loads never stack layouts.
        removeAllViews()
        View.inflate(context, R.layout.layout_card_dy, this)
        // The title is prefixed with a run of spaces, leaving blank room at the start of the text.
        findViewById<TextView>(R.id.tv_dy_title).text = "         ${bean.title}"
    }

    // 招兵买马
    private fun initViewRecruit() {
        removeAllViews()
        View.inflate(context, R.layout.layout_card_recruit, this)
    }

    private fun initViewTW(bean: ThreeInOneTopicBean) {
        removeAllViews()
        View.inflate(context, R.layout.layout_card_tw, this)
        findViewById<TextView>(R.id.tv_tw_number).text = "${bean.total}"
    }

    @SuppressLint("SetTextI18n")
    private fun initViewTopic(bean: ThreeInOneTopicBean) {
        removeAllViews()
        View.inflate(context, R.layout.layout_card_topic, this)
        findViewById<TextView>(R.id.tv_topic_title).text = "         ${bean.title}"
        findViewById<TextView>(R.id.tv_topic_view_num).text = ThreeInOneSpUtils.formatNumberToW(bean.viewNum)
    }

    private fun jumpRecruit() {
        LocalBroadcastHelper.getInstance(context).sendBroadcast(Intent("THREE_IN_ONE_RECRUIT_ACTION"))
    }

    /**
     * Public entry point for loading; nothing else in this view starts the first request.
     */
    fun refreshData(){
        initData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A first attach with no earlier dropped request does nothing here.
        if (mRequestCancelled) {
            initData()
        }
    }

    override fun onDetachedFromWindow() {
        // A null disposable compares as not equal to false, so a view that never made a request
        // skips this block.
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
            mRequestCancelled = true
        }
        super.onDetachedFromWindow()
    }
}

/*
 * Builds a DanmakuFlameMaster context and drives a DuiaDanmakuView with it. The constructor
 * converts sizes to pixels and builds the context. setDanmakuView then attaches a view and
 * prepares it with an empty parser, and the view starts itself once prepared. addDanmu creates
 * scrolling items timed from the view's clock. The show, hide and clean methods act only when a
 * view is set, and pause and resume also require it to be prepared. destroy releases the view and
 * clears the field, so later calls find no view and do nothing.
 */
package com.evdanix.duiavideomiddle.danmu

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.WindowManager

import com.evdanix.tool_core.utils.CommonUtils

class DanmuControl(private val mContext: Context, windowManager: WindowManager) {


    /**
     * Created once and reused by every later setDanmakuView call; destroy clears it.
     */
    private var callback: DrawHandler.Callback? = null
    private var mDanmakuContext: DanmakuContext? = null // 弹幕配置对象
    private var mDanmakuView: DuiaDanmakuView? = null// 弹幕控件
    /**
     * These four start as dp or sp values and are turned into pixels in place by setSize during
     * init, so calling setSize again would scale them a second time.
     */
    private var DANMU_TEXT_SIZE = 15f
    private var DANMU_PADDING = 8
    private var DANMU_PADDING_INNER = 7
    private var DANMU_RADIUS = 11


    /***
     * 图文混排
     */
    private val mCacheStufferAdapter: BaseCacheStuffer.Proxy = object : BaseCacheStuffer.Proxy() {
        override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {}
        // When the library frees an item's cache, Spanned text is replaced with an empty string so
        // the item no longer holds its spans, such as images.
        override fun releaseResource(danmaku: BaseDanmaku) {
            if (danmaku.text is Spanned) {
                danmaku.text = ""
            }
        }
    }

    init {
        setSize(mContext)
        initDanmuConfig(windowManager)
    }

    /**
     * Returns null without a drawable. Otherwise it puts the image over the text from the first
     * "[" through the first "]"; in "hi[smile]" that covers indices 2 to 8. When a bracket is
     * missing, setSpan throws, the error is printed, and the text is returned without a span.
     */
    private fun createSpannable(drawable: Drawable?, content: String): SpannableStringBuilder? {
        if (drawable == null) return null
        drawable.setBounds(0, 0, CommonUtils.dp2px(24f), CommonUtils.dp2px(25f))
        val stringBuilder = SpannableStringBuilder(content)
        try {
            val span = ImageSpan(drawable)
            stringBuilder.setSpan(span, content.indexOf("["), content.indexOf("]") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder
    }

    /**
     * 初始化弹幕配置
     */
    private fun initDanmuConfig(windowManager: WindowManager) {
        // 设置最大显示行数
        val maxLinesPair = HashMap<Int, Int>()
        // Key 1 is the danmaku type passed to createDanmaku(1) in addDanmu, so scrolling items are limited to
        // 3 lines.
        maxLinesPair[1] = 3
        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean>()
        // Overlap rules are set for danmaku types 1 and 5.
        overlappingEnablePair[1] = true
        overlappingEnablePair[5] = true

        mDanmakuContext = DanmakuContext.create()
        val display = windowManager.defaultDisplay
        // Frame interval in milliseconds; a 60 Hz display gives 1000 / 60 = 16.67, which truncates
        // to 16.
        val refreshRate = (1000 / display.refreshRate).toInt()
        mDanmakuContext?.setFrameUpateRate(refreshRate)// 设置帧更新时间间隔
        mDanmakuContext?.let {
            // Duplicates are not merged. Spanned text is drawn through SpannedCacheStuffer with
            // the proxy above. Line limits and overlap rules come from the two maps.
            it.setDanmakuStyle(1, 3.0f).setDuplicateMergingEnabled(false)
                    .setScrollSpeedFactor(1.0f)
                    .setScaleTextSize(1.0f)
                    .setCacheStuffer(SpannedCacheStuffer(), mCacheStufferAdapter)
                    .setMaximumLines(maxLinesPair)
                    .preventOverlapping(overlappingEnablePair)
                    .setDanmakuMargin(40)
        }
    }


    /**
     * 初始化弹幕控件
     */
    private fun initDanmuView() {
        mDanmakuView?.let {
            if (callback == null) {
                callback = object : DrawHandler.Callback {
                    override fun updateTimer(timer: DanmakuTimer) {
                    }

                    override fun drawingFinished() {
                    }

                    override fun danmakuShown(danmaku: BaseDanmaku) {
                    }

                    // Starting here, rather than in setDanmakuView, waits until the library
                    // reports that preparation has finished.
                    override fun prepared() {
                        mDanmakuView!!.start()
                    }
                }
            }
            it.setCallback(callback)
            // The parser returns an empty collection, so nothing is preloaded and every item comes
            // from addDanmu.
            it.prepare(object : BaseDanmakuParser() {
                protected override fun parse(): Danmakus {
                    return Danmakus()
                }
            }, mDanmakuContext)
            it.enableDanmakuDrawingCache(true)
        }


    }

    private fun setSize(context: Context) {
        DANMU_PADDING = CommonUtils.dp2px(DANMU_PADDING.toFloat())
        DANMU_PADDING_INNER = CommonUtils.dp2px(DANMU_PADDING_INNER.toFloat())
        DANMU_RADIUS = CommonUtils.dp2px(DANMU_RADIUS.toFloat())
        DANMU_TEXT_SIZE = CommonUtils.sp2px(DANMU_TEXT_SIZE)
    }

    /**
     * 新增一条普通小弹幕
     */
    fun addDanmu(danmu: Danmu) {
        // Type 1 is the same key that limits lines in initDanmuConfig; nothing is added if the
        // factory returns null.
        val danmaku = mDanmakuContext!!.mDanmakuFactory.createDanmaku(1) ?: return
            if (!TextUtils.isEmpty(danmu.contentSsb)) {
                danmaku.text = danmu.contentSsb
            }
            danmaku.padding = DANMU_PADDING
            danmaku.priority = 0
            danmaku.isLive = true
            try {
                // With no view set, the null assertion throws here and is caught; the method then
                // returns at the view check below.
                danmaku.setTime(mDanmakuView!!.currentTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            danmaku.textSize = DANMU_TEXT_SIZE
            // Both of the user's own types are drawn white, while other messages keep the default
            // colour. Any msgType other than 0 or 2 is rewritten to MSG_TYPE_OTHER_COMMON.
            // Priority is 0 in every branch.
            if (danmu.msgType == MSG_TYPE_ME_COMMON) {
                danmu.msgType = MSG_TYPE_ME_COMMON
                danmaku.priority = 0
                danmaku.textColor = Color.WHITE
            } else if (danmu.msgType == MSG_TYPE_ME_HUDONG) {
                danmu.msgType = MSG_TYPE_ME_HUDONG
                danmaku.priority = 0
                danmaku.textColor = Color.WHITE
            } else {
                danmu.msgType = MSG_TYPE_OTHER_COMMON
                danmaku.priority = 0
            }
            // Sets the plain content as the final text, replacing any styled text assigned above.
            danmaku.text = danmu.content
            danmaku.textShadowColor = Color.WHITE
            danmaku.padding = 0
            danmaku.borderColor = Color.BLACK
            val view = mDanmakuView ?: return
            // Adds 0 to 1499 ms at random so that messages arriving together are spread out; a
            // random value of 0.4 schedules the item 600 ms after now.
            val time = view.currentTime + (1500 * Math.random()).toInt()
            danmaku.setTime(time)
            if (danmaku.text != null) {
                if (mDanmakuView != null) mDanmakuView!!.addDanmaku(danmaku)
            }
    }

    fun clean() {
        if (mDanmakuView != null) {
            mDanmakuView!!.clearDanmakusOnScreen()
        }
    }

    fun destroy() {

        if (mDanmakuView != null) {
            if (callback != null) {
                callback = null
            }
            // Releases the view's drawing resources; after this the field is null, so every other
            // method here finds no view.
            mDanmakuView!!.release()
            mDanmakuView = null
        }
    }

    fun hide() {
        if (mDanmakuView != null) {
            mDanmakuView!!.hide()
        }
    }

    fun pause() {

        // Pausing or resuming is skipped until prepare has finished.
        if (mDanmakuView != null && mDanmakuView!!.isPrepared) {
            mDanmakuView!!.pause()
        }
    }


    fun resume() {
        if (mDanmakuView != null && mDanmakuView!!.isPrepared) {
            if (mDanmakuView!!.isPaused){
                mDanmakuView!!.resume()
            }
        }
    }

    /**
     * 设置弹幕控件
     */
    fun setDanmakuView(danmakuView: DuiaDanmakuView?) {

        // Replaces any earlier view without releasing it, then prepares the new one with the
        // shared context and callback.
        mDanmakuView = danmakuView
        Log.e("ly", "当前弹幕对象${mDanmakuView}")
        initDanmuView()
    }

    fun show() {
        if (mDanmakuView != null) {
            mDanmakuView!!.show()
        }
    }


    companion object {
        const val MSG_TYPE_ME_COMMON = 0//自己发的弹幕
        const val MSG_TYPE_OTHER_COMMON = 1// 其他人的弹幕
        const val MSG_TYPE_ME_HUDONG = 2//自己接收到的互动弹幕
        private const val TAG = "DanmuControl"
    }
}

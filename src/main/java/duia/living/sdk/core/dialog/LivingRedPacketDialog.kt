/*
 * Runs the live-room red packet popup as a dialog fragment that moves through a cover page, an
 * optional "not started" page, a result page with quick-reply options, and a list of winners. The
 * instance getter builds one shared dialog and showDialog shows it. In onActivityCreated, initView
 * finds the views and initData wires clicks, the danmaku strip and the list adapter, then picks
 * the first page from showPageType, which setOpenType sets beforehand. Opening a packet posts a
 * claim through RedpacketPresenter, and each of its success, error and exception callbacks ends in
 * toRedpacketDetail, which fills the result page and sets pageStatus. The shared animatorListener
 * chains the reply slide animations and, after a page scales in, plays the top animation that
 * matches pageStatus. initData, onResume and orientation changes all rerun
 * setWindowStyleConfigurationChanged, which resizes and re-anchors each page with portrait or
 * landscape values.
 */
package duia.living.sdk.core.dialog

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.bokecc.sdk.mobile.live.DWLive
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.mars.xlog.Log

import duia.living.sdk.R
import duia.living.sdk.chat.tools.ChatResourceManager
import duia.living.sdk.chat.tools.DuiaChatMessage
import duia.living.sdk.core.base.DActivity
import duia.living.sdk.core.base.LivingBaseDialogHelper
import duia.living.sdk.core.commonadapter.CommonAdapter
import duia.living.sdk.core.commonadapter.ViewHolder
import duia.living.sdk.core.helper.common.LivingUtils
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.helper.jump.LivingBroadcastElement
import duia.living.sdk.core.model.RedpacketReceiveEntity
import duia.living.sdk.core.model.RedpacketRecordDetailEntity
import duia.living.sdk.core.net.LivingBaseModel
import duia.living.sdk.core.net.LivingMVPModelCallbacks
import duia.living.sdk.core.presenter.RedpacketPresenter
import duia.living.sdk.core.utils.LivingDialogUtils
import duia.living.sdk.core.utils.PlayTypeUtils
import duia.living.sdk.core.utils.ToolUtils
import duia.living.sdk.core.utils.rsa.RSAUtil

import sku.SkuHelper2
import session.UserSession

import java.net.URLEncoder

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

import org.json.JSONObject

/**
 * Holds each page's views in nullable fields that initView fills. The methods null-check them
 * because they stay null until onActivityCreated runs.
 */
class LivingRedPacketDialog :LivingBaseDialogHelper() {

    /**
     * Released and set to null by onDismiss, so later danmaku calls have no view to draw on.
     */
    var danmuku:DanmakuView? = null
    var clDetail:ConstraintLayout? = null
    var detailHBCl: RelativeLayout? = null
    var detailBgCl:ConstraintLayout? = null
    var detailReplyTv1: TextView? = null
    var detailReplyTv2:TextView? = null
    var detailReplyTv3:TextView? = null
    var detailGuysLuck: ImageView? = null
    var detailReply: ImageView? = null
    var detailMoney: TextView? = null
    var detailWallet: TextView? = null
    var detailClose:ImageView? = null
    var detailTvunLuck:TextView? = null
    var detailClLuck:ConstraintLayout? = null
    var guysLuckCl: ConstraintLayout? = null
    var guysBack: ImageView? = null
    var guysClose:ImageView? = null
    var luckBgCl: ConstraintLayout? = null
    var guysRv:RecyclerView? = null
    var unsentCl:ConstraintLayout? = null
    /**
     * The cover's open button is a lottie animation whose frame number gates opening through
     * allowOpen.
     */
    private var btnOpen: LottieAnimationView? = null
    var ivClose: ImageView? = null
    var unsentClose:ImageView? = null
    var ivTop:ImageView? = null
    var teachNameTv: TextView? = null
    var teacherImg:SimpleDraweeView? = null
    var openBgLp:ConstraintLayout? = null
    /**
     * The cover page with the open button. Claiming or setPage pages 2 and 3 hide it, and the
     * result page takes its place.
     */
    var clOpen:ConstraintLayout? = null
    var parentCl:ConstraintLayout? = null
    /**
     * toRedpacketDetail sets 2, a successful list load sets 3, and the list's back button sets 4.
     * When a page finishes scaling in, the showAnimators end handler plays a top animation only
     * for 1 and 2.
     */
    var pageStatus = 1 //1 未打开，2已打开，3全部抢到列表，4从列表返回详情
    /**
     * Index form of OpenType, from 0 to 3. setPage opens at once for 2 and 3, shows the
     * not-started page for 1 and leaves the cover for 0. Value 3 also suppresses quick replies,
     * and 2 and 3 both make the result page fly in.
     */
    var showPageType = 0
    /**
     * Danmaku settings built in initDanmu and reused by addDanmu through their factory. onDismiss
     * clears them, after which addDanmu creates nothing.
     */
    var mContext:DanmakuContext? = null
    private var detailTopAnim:LottieAnimationView? = null
    /**
     * Amount from the last successful claim. It stays 0.0 when no claim succeeds, so
     * toRedpacketDetail shows the unlucky text.
     */
    var money = 0.0
    /**
     * Step of the expand cascade: 1 while option one slides in, 2 for option two, 3 for option
     * three, then back to 0.
     */
    var replyAnimTag = 0
    /**
     * Step of the collapse cascade, counting down from the highest shown option. Each end event
     * hides that option and collapses the next lower one.
     */
    var replyAnimBackTag = 0
    /**
     * Events are matched by identity, so an end event only counts when it comes from the animator
     * currently held in animatorReply, animatorReplyBack or showAnimators.
     */
    private val animatorListener: AnimatorListener = object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (animation == animatorReply) {
                if (replyAnimTag == 1 || replyAnimTag == 2) {
                    // Worked order: when tag 1 ends, option two slides from -150 over 150 ms and
                    // the tag becomes 2; when that ends, option three slides and the tag becomes
                    // 3; the next end resets it to 0. If an option lacks the "show" tag,
                    // executeReplyAnim only hides it and starts no animator, so no further end
                    // event arrives.
                    executeReplyAnim(if (replyAnimTag == 1) detailReplyTv2 else detailReplyTv3, -150f, 150)
                    replyAnimTag = if (replyAnimTag == 1) 2 else 3
                } else if (replyAnimTag == 3) {
                    replyAnimTag = 0
                }
            } else if (animation == animatorReplyBack) { //回退
                // Each step hides the option whose slide just ended and then collapses the one
                // below it. Option one uses the longer -200 over 300 ms, matching how it expanded.
                when (replyAnimBackTag) {
                    3 -> {
                        detailReplyTv3?.visibility = View.GONE
                        executeReplayAnimBack(detailReplyTv2, -150f, 150)
                        replyAnimBackTag = 2
                    }
                    2 -> {
                        detailReplyTv2?.visibility = View.GONE
                        executeReplayAnimBack(detailReplyTv1, -200f, 300)
                        replyAnimBackTag = 1
                    }
                    1 -> {
                        detailReplyTv1?.visibility = View.GONE
                        replyAnimBackTag = 0
                    }
                }
            } else if (animation == showAnimators) {
                // The cover (1) pops the top icon and the result page (2) plays the lottie header.
                // The list states 3 and 4 play nothing, so returning from the list does not replay
                // the header.
                if (pageStatus == 1) {
                    executeTopAnim()
                } else if (pageStatus == 2) {
                    detailTopAnim?.playAnimation()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    private var animatorReplyBack: ObjectAnimator? = null
    private var animatorReply: ObjectAnimator? = null
    /**
     * Backing list of the winners adapter. Each successful load replaces it with the server list,
     * and the adapter reads its size to find the last row.
     */
    var recordDetailEntity: ArrayList<RedpacketRecordDetailEntity>? = null
    var adapter: CommonAdapter<RedpacketRecordDetailEntity>? = null
    /**
     * True once toRedpacketDetail received at least one quick reply. detailConfigurationChanged
     * only moves the winners button and toggles the reply button while it is set.
     */
    var haveReplay = false
    /**
     * True while the dialog window is hidden but not yet torn down. onResume and
     * onConfigurationChanged hide or show the window according to it.
     */
    var dialogIsHide = false
    /**
     * Refreshed by initData, onResume and onConfigurationChanged. Every isPortraitJudge call reads
     * it.
     */
    var isPortrait = true //竖屏
    enum class OpenType { TEACHER_SENT, TEACHER_UNSENT, STUDENT_ROB, STUDENT_NONE }

    /**
     * Must be called before the view is created, because initData reads showPageType only once, to
     * choose the first page.
     */
    fun setOpenType(openType: OpenType) {
        showPageType = when (openType) {
            OpenType.TEACHER_SENT -> 0
            OpenType.TEACHER_UNSENT -> 1
            OpenType.STUDENT_ROB -> 2
            OpenType.STUDENT_NONE -> 3
        }
    }

    /**
     * Inflates the single layout that holds every page. initView then looks each page up by id.
     */
    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View? {
        return inflater?.inflate(R.layout.living_dialog_red_packet, container, false)
    }

    /**
     * 竖屏取前者，横屏取后者
     */
    private fun <R> isPortraitJudge(a: R, b: R): R {
        // For example, isPortraitJudge(264f, 211f) yields 264 in portrait and 211 in landscape.
        return doJudge(isPortrait, a, b)
    }

    /**
     * Returns a when the flag is true and b otherwise. It is used both for orientation and for
     * detecting the list's last row.
     */
    private fun <R> doJudge(isPortrait: Boolean, a: R, b: R): R {
        return if (isPortrait) {
            a
        } else b
    }

    /**
     * Called from onActivityCreated with the fragment view. A null view skips both the lookups and
     * initData.
     */
    fun initView(view: View?) {
        if (null != view) {
            unsentCl = view.findViewById(R.id.red_packet_unsent_cl)
            btnOpen = view.findViewById(R.id.living_red_packet_open)
            ivClose = view.findViewById(R.id.living_red_packet_close)
            unsentClose = view.findViewById(R.id.red_packet_unsent_close)
            ivTop = view.findViewById(R.id.living_red_packet_top_iv)
            teachNameTv = view.findViewById(R.id.living_red_packet_user_name)
            teacherImg = view.findViewById(R.id.living_red_packet_user_head)
            clOpen = view.findViewById(R.id.red_packet_open_cl)
            detailTopAnim = view.findViewById(R.id.red_packet_detail_top_anim)
            danmuku = view.findViewById(R.id.danmuku)
            clDetail = view.findViewById(R.id.red_packet_detail_cl)
            detailHBCl = view.findViewById(R.id.living_red_packet_detail_cl)
            detailGuysLuck = view.findViewById(R.id.red_packet_detail_guys_luck)
            detailReply = view.findViewById(R.id.red_packet_detail_reply)
            detailWallet = view.findViewById(R.id.red_packet_detail_wallet)
            detailClose = view.findViewById(R.id.red_packet_detail_close)
            detailReplyTv1 = view.findViewById(R.id.red_packet_detail_reply1)
            detailReplyTv2 = view.findViewById(R.id.red_packet_detail_reply2)
            detailReplyTv3 = view.findViewById(R.id.red_packet_detail_reply3)
            detailClLuck = view.findViewById(R.id.red_packet_detail_cl_luck)
            detailTvunLuck = view.findViewById(R.id.red_packet_detail_tv_unluck)
            guysRv = view.findViewById(R.id.red_packet_guys_rv)
            guysBack = view.findViewById(R.id.red_packet_guys_back)
            guysClose = view.findViewById(R.id.red_packet_guys_close)
            guysLuckCl = view.findViewById(R.id.dialog_red_packet_guys_luck_cl)
            detailBgCl = view.findViewById(R.id.red_packet_detail_bg_cl)
            openBgLp = view.findViewById(R.id.living_red_packet_open_bg_cl)
            luckBgCl = view.findViewById(R.id.living_red_packet_luck_bg_cl)
            parentCl = view.findViewById(R.id.dialog_red_packet_parent)
            detailMoney = view.findViewById(R.id.red_packet_detail_money)
            initData()
        }
    }

    /**
     * Page 1 shows the not-started layout with the fly-in animation, and pages 2 and 3 hide the
     * cover and claim at once. Page 0 and any other value leave the cover as laid out.
     */
    private fun setPage(page: Int) {
        when (page) {
            1 -> {
                unsentCl?.visibility = View.VISIBLE
                clOpen?.visibility = View.GONE
                if (null != unsentCl) showAnim(unsentCl!!)
            }
            2 -> {
                clOpen?.visibility = View.GONE
                openRedpacket()
            }
            3 -> {
                clOpen?.visibility = View.GONE
                openRedpacket()
            }
            else -> {
            }
        }
    }

    /**
     * When the open button's lottie finishes, it restarts and jumps to frame 110. Frames before
     * 110 therefore play only on the first run, and later runs loop from 110.
     */
    private val animatorListenerAdapter: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            try {
                btnOpen?.playAnimation()
                btnOpen?.setFrame(110)
            } catch (e: Exception) {
                Log.e(
                    "LivingRedPacketDialog",
                    "(onAnimationEnd:" + Thread.currentThread().stackTrace[2].lineNumber
                            + ") catch animation End !!!!"
                )
                e.printStackTrace()
            }
        }
    }
    /**
     * Set by the open button's update listener once the lottie passes frame 110. Open clicks are
     * ignored until then, and nothing sets it back to false.
     */
    var allowOpen: Boolean = false
    /**
     * Orientation is read and the layouts applied before setPage, so the first page starts at the
     * right size. The cover then scales in from 0, and that animation's end event pops the top
     * icon while pageStatus is still 1.
     */
    private fun initData() {
        isPortrait = LivingUtils.isPortrait()
        setWindowStyleConfigurationChanged()
        /**
         * 赋值点击事件
         */
        ViewClickHelper.setOnClickListener(ivClose, onClickListener)
        ViewClickHelper.setOnClickListener(detailClose, onClickListener)
        ViewClickHelper.setOnClickListener(unsentClose, onClickListener)
        ViewClickHelper.setOnClickListener(detailReply, onClickListener)
        ViewClickHelper.setOnClickListener(detailGuysLuck, onClickListener)
        ViewClickHelper.setOnClickListener(detailWallet, onClickListener)
        ViewClickHelper.setOnClickListener(guysClose, onClickListener)
        ViewClickHelper.setOnClickListener(guysBack, onClickListener)
        ViewClickHelper.setOnClickListener(detailReplyTv3, onClickListener)
        ViewClickHelper.setOnClickListener(detailReplyTv2, onClickListener)
        ViewClickHelper.setOnClickListener(detailReplyTv1, onClickListener)

        //设置页面布局
        setPage(showPageType)
        if (null != btnOpen) {
            btnOpen?.setRenderMode(RenderMode.HARDWARE) //硬件渲染
            ViewClickHelper.setOnClickListener(btnOpen, onClickListener)
            btnOpen?.addAnimatorListener(animatorListenerAdapter) //动画事件
            // Runs on every animation frame; frame 111 is the first one that enables opening.
            btnOpen?.addAnimatorUpdateListener { //动画执行事件
                if (btnOpen!!.frame > 110) {
                    allowOpen = true
                }
            }
        }

        if (null != detailTopAnim) detailTopAnim?.setRenderMode(RenderMode.HARDWARE)
        if (null != clOpen) showDialogAnim(clOpen!!, 0.0f, 1.0f)

        if (null != teachNameTv) teachNameTv?.text =
            LVDataTransfer.getInstance().lvData.teacherName + "的红包"

        /**
         * 设置讲播教师头像
         */
        if (null != teacherImg) {
            // The head image URL is consumed: after loading, it is set to null in the shared
            // dataBean. A later dialog without a fresh URL therefore shows the default head.
            if (LVDataTransfer.getInstance().dataBean.teacherHeadImg != null) {
                teacherImg?.setImageURI(UrlUtils.getImageUrl(LVDataTransfer.getInstance().dataBean.teacherHeadImg))
                LVDataTransfer.getInstance().dataBean.teacherHeadImg = null
            } else {
                teacherImg?.setActualImageResource(R.drawable.lv_icon_teacher_head_default)
            }
        }
        initDanmu()

        //设置恭喜领取列表
        guysRv?.layoutManager = LinearLayoutManager(context)
        recordDetailEntity = ArrayList()
        adapter = RedPacketGuysLuckAdapter(context, recordDetailEntity, R.layout.item_red_packet_guys_luck)
        guysRv?.adapter = adapter
    }

    private fun initDanmu() {
        // 1：从右向左滚动弹幕，5：顶部固定弹幕
        // 设置最大显示行数
        val maxLinesPair = HashMap<Int,Int>()
        // Only the scrolling type gets a line cap, of two rows.
        maxLinesPair.put(1, 2)
        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int,Boolean>()
        overlappingEnablePair[1] = true
        overlappingEnablePair.put(5, true)
        mContext = DanmakuContext.create()
        try {
            val defaultDisplay: Display = (getContext() as DActivity).getWindowManager().getDefaultDisplay()
            val refreshRate: Float = defaultDisplay.getRefreshRate()
            // Frame interval in ms from the display refresh rate: 60 Hz gives 1000/60 = 16.67,
            // truncated to 16. If anything here throws, for example when the context is not a
            // DActivity, the library default stays.
            val frameRate: Int = (1000 / refreshRate).toInt()
            mContext?.setFrameUpateRate(frameRate)
        } catch (e: Exception) {
        }
        // Applies stroke-style text, no merging of duplicates, 1.2x speed and text scale, spanned
        // text drawing, the line cap and overlap rules above, and 40 px between items.
        if (null != mContext) mContext!!.setDanmakuStyle(1, 4f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
            .setCacheStuffer(
                SpannedCacheStuffer(),
                mCacheStufferAdapter
            ).setMaximumLines(maxLinesPair).preventOverlapping(
                overlappingEnablePair
            ).setDanmakuMargin(40)
        if (null != danmuku) {
            danmuku!!.setCallback(drawHandlerCallback)
            // The parser yields an empty Danmakus, so nothing is preloaded; every item arrives
            // later through addDanmu.
            danmuku!!.prepare(object : BaseDanmakuParser() {
                override fun parse() = Danmakus()
            }, mContext)
            danmuku!!.showFPS(false)
            danmuku!!.enableDanmakuDrawingCache(true)

            // The danmaku strip is shown only in portrait; setWindowStyleConfigurationChanged
            // reapplies this after rotation.
            danmuku!!.visibility = doJudge(isPortrait, View.VISIBLE, View.GONE)
        }
    }

    private val drawHandlerCallback: DrawHandler.Callback =
        object : DrawHandler.Callback {
            override fun updateTimer(timer: DanmakuTimer?) {}
            override fun drawingFinished() {}
            // Drawing starts only after prepare has finished and calls back here.
            override fun prepared() {
                if (null != danmuku) danmuku!!.start()
            }

            override fun danmakuShown(danmaku: BaseDanmaku?) {}
        }
    private val mCacheStufferAdapter: BaseCacheStuffer.Proxy =
        object : BaseCacheStuffer.Proxy() {
            override fun prepareDrawing(danmaku: BaseDanmaku?, fromWorkerThread: Boolean) {}
            override fun releaseResource(danmaku: BaseDanmaku?) {}
        }

    /**
     * 执行弹幕添加
     */
    fun addDanmu(str: String) {
        // Builds one live scrolling item (type 1) stamped with the view's current time, so it
        // enters at once. Exceptions are printed and swallowed, so a failed item does not reach
        // the caller.
        try {
            if (null != mContext) {
                mContext!!.mDanmakuFactory.notifyDispSizeChanged(mContext)
            }
            val danmaku: BaseDanmaku? = mContext?.mDanmakuFactory?.createDanmaku(1)
            if (null != danmaku) {
                val spanStr: SpannableStringBuilder = SpannableStringBuilder(str)
                // The red span starts two characters past "抢到". In "A抢到0.5元", indexOf gives 1, so
                // characters from index 3, "0.5元", turn red. Without the marker, indexOf is -1 and
                // colouring starts at index 1.
                spanStr.setSpan(
                    ForegroundColorSpan(Color.argb(255, 255, 0, 0)),
                    str.indexOf("抢到") + 2,
                    spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                danmaku.text = spanStr
                danmaku.padding = 5
                danmaku.priority = 0
                danmaku.isLive = true
                // With no danmaku view, the time falls back to 0.
                danmaku.setTime(danmuku?.currentTime ?: (0).toLong())
                danmaku.textSize = 40f
                danmaku.textShadowColor = Color.WHITE
                danmaku.borderColor = Color.BLACK
                danmuku?.addDanmaku(danmaku)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each close button runs hideAnim on its own page, and hideAnim ends by dismissing the whole
     * dialog. The winners and wallet buttons leave this page for the list or the balance screen.
     */
    private val onClickListener: BaseClickListener = BaseClickListener { view ->
        when (view.id) {
            R.id.living_red_packet_close ->                     //打开红包时，关闭
                if (clOpen != null) {
                    hideAnim(clOpen!!)
                }
            R.id.red_packet_unsent_close ->                     //未开始时，打开红包时，关闭按钮
                if (unsentCl != null) {
                    hideAnim(unsentCl!!)
                }
            R.id.red_packet_detail_close ->                     //打开红包后，关闭
                if (clDetail != null) {
                    hideAnim(clDetail!!)
                }
            R.id.red_packet_guys_close ->                     //红包列表，关闭
                if (guysLuckCl != null) {
                    hideAnim(guysLuckCl!!)
                }
            R.id.red_packet_detail_guys_luck -> getRecordDetail()
            R.id.red_packet_detail_wallet -> toPortrait()
            R.id.living_red_packet_open -> {
                // A tap before the lottie reaches frame 110 is dropped. A logged-out user gets the
                // login dialog, and no claim is sent.
                if (!allowOpen) return@BaseClickListener
                if (!UserSession.isLogin()) {
                    LivingDialogUtils.showLogin(
                        LivingDialogUtils.DialogEnum.DIALOG_STK,
                        (getContext() as DActivity).supportFragmentManager,
                        "登录参与抢红包",
                        "登录了才能提现哦~")
                    return@BaseClickListener
                }
                openRedpacket()
            }
            R.id.red_packet_detail_reply1 -> if (null != detailReplyTv1) onReply(detailReplyTv1)
            R.id.red_packet_detail_reply2 -> if (null != detailReplyTv2) onReply(detailReplyTv2)
            R.id.red_packet_detail_reply3 -> if (null != detailReplyTv3) onReply(detailReplyTv3)
            // A second tap while option one is visible collapses the options instead of expanding
            // again.
            R.id.red_packet_detail_reply -> {
                //回复选项已展开时收起
                if (detailReplyTv1?.visibility == View.VISIBLE) {
                    onReply(null)
                    return@BaseClickListener
                }
                // Expand: the packet body and close button slide up 200 px over 300 ms while
                // option one drops from -200. animatorListener then chains options two and three.
                replyAnimTag = 1
                //普通红包
                if (detailHBCl != null) {
                    executeDetailAnim(detailHBCl!!, 0f, -200f)
                }
                //关闭按钮
                if (detailClose != null) {
                    executeDetailAnim(detailClose!!, 0f, -200f)
                }
                executeReplyAnim(detailReplyTv1, -200f, 300)
            }
            R.id.red_packet_guys_back -> {
                // State 4 keeps the showAnimators end handler from replaying the detail header
                // when the result page scales back in.
                pageStatus = 4
                if (guysLuckCl != null) {
                    guysLuckCl!!.visibility = View.GONE
                }
                clDetail?.visibility = View.VISIBLE
                if (clDetail != null) {
                    showDialogAnim(clDetail!!, 0.0f, 1.0f)
                }
            }
            else -> {}
        }
    }

    /**
     * 执行抢答动画
     */
    fun executeReplyAnim(view: View?, startY: Float, duration: Long) {
        // Only options that toRedpacketDetail tagged "show" are revealed and slid from startY to
        // 0; any other option is set GONE. The new animator replaces animatorReply so
        // animatorListener can match its end event.
        if (null != view) {
            if ("show" == view.tag) {
                view.visibility = View.VISIBLE
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, 0f)
                animatorReply = animator
                if (null != animatorReply) {
                    animatorReply?.setDuration(duration)
                    animatorReply?.start()
                    animatorReply!!.addListener(
                        animatorListener
                    )
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 回撤动画
     */
    fun executeReplayAnimBack(view: View?, endY: Float, duration: Long) {
        // Slides a shown option from 0 up to endY without hiding it; animatorListener sets it GONE
        // when the slide ends. Untagged options are left untouched and start no animator.
        if (null != view) {
            if ("show" == view.tag) {
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, endY)
                animatorReplyBack = animator
                if (null != animatorReplyBack) {
                    animatorReplyBack?.setDuration(duration)
                    animatorReplyBack?.start()
                    animatorReplyBack!!.addListener(animatorListener)
                }
            }
        }
    }

    /**
     * One-shot vertical slide with no listener. It lifts the packet body and close button by 200
     * px and brings them back.
     */
    fun executeDetailAnim(view: View, fromY: Float, toY: Float) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY)
        animator.setDuration(300)
        animator.start()
    }

    /**
     * 红包顶部图标弹出动画
     */
    fun executeTopAnim() {
        // The cover's top icon grows from zero on both axes over 300 ms. The overshoot briefly
        // takes it past full size before it settles.
        val set = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(ivTop, "scaleX", 0f, 1f)
        animator1.duration = 300
        val animator2 = ObjectAnimator.ofFloat(ivTop, "scaleY", 0f, 1f)
        animator2.duration = 300
        set.interpolator = OvershootInterpolator()
        set.duration = 300
        set.play(animator1).with(animator2)
        ivTop?.visibility = View.VISIBLE
        set.start()
    }

    /**
     * Passing null only collapses the options. Passing an option sends its text to public chat and
     * shows a toast before collapsing. Either way, the body and close button slide back down from
     * -200 to 0.
     */
    private fun onReply(tv: TextView?) {
        if (null != tv) {
            sendMessage(tv.text.toString())
            ToastHelper.showToast("已发送")
        }
        // The collapse starts from the highest option tagged "show", so the cascade runs through
        // every visible option.
        if ("show" == detailReplyTv3?.tag) {
            executeReplayAnimBack(detailReplyTv3, -150f, 150)
            replyAnimBackTag = 3
        } else if ("show" == detailReplyTv2?.tag) {
            executeReplayAnimBack(detailReplyTv2, -150f, 150)
            replyAnimBackTag = 2
        } else {
            executeReplayAnimBack(detailReplyTv1, -200f, 300)
            replyAnimBackTag = 1
        }
        if (detailHBCl != null) {
            executeDetailAnim(detailHBCl!!, -200f, 0f)
        }
        //关闭按钮
        if (detailClose != null) {
            executeDetailAnim(detailClose!!, -200f, 0f)
        }
    }

    /**
     * Null or empty text sends nothing. The nickname is set to the stored username right before
     * sending, so the message goes out under that name.
     */
    private fun sendMessage(message: String?) {
        if (notNull(message)) {
            var msg: DuiaChatMessage = DuiaChatMessage()
            msg.strText = message
            msg.chatType = (2)
            msg.userRole = ("self")
            msg.headImg = (LVDataTransfer.getInstance().lvData.picUrl)
            val data: String = msg.strText
            DWLive.getInstance().changeNickName(LVDataTransfer.getInstance().lvData.username)
            DWLive.getInstance().sendPublicChatMsg(data)
        }
    }

    private fun notNull(str: String?): Boolean {
        return null != str && !TextUtils.isEmpty(str)
    }

    /**
     * 转去个人钱包
     */
    private fun toPortrait() {
        // Locks the activity to portrait, opens the balance page, then announces the same jump
        // through LivingBroadcastElement.
        val activity: Activity? = getActivity()
        if (null != activity) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        IntegralAExportHelper.getInstance().jumpToUserBalanceActivity()
        LivingBroadcastElement.sendToUserBalanceBroadcast(getActivity())
    }

    /**
     * Moves the pivot to the icon's offset only when the icon lies below the view's top; otherwise
     * the pivot stays as it was.
     */
    private fun setPivotY(view: View, iconY: Int, viewY: Int) {
        if (iconY > viewY) view.pivotY = (iconY - viewY).toFloat()
    }

    /**
     * 红包关闭动画
     */
    @SuppressLint("WrongConstant")
    private fun hideAnim(relative: View) {
        // In portrait, the page shrinks to 0.1, fades out and slides right by half the screen
        // width minus 33 dp, so it collapses toward the floating icon. For example, 1080 px wide
        // at density 3 gives 540 - 99 = 441 px. Landscape hides at once with no animation. Both
        // paths show the floating icon container again and dismiss.
        try {
            if (isPortrait) {
                val location1 = IntArray(2)
                LVDataTransfer.getInstance().dataBean.redpacketIcon
                    ?.getLocationOnScreen(location1)
                val location2 = IntArray(2)
                relative.getLocationOnScreen(location2)
                val animator1 = ObjectAnimator.ofFloat(relative, "scaleY", 1f, 0.1f)
                // The pivot goes to the icon's height relative to the page. An icon at y 1500 and
                // a page top at 300 give pivotY 1200, so the shrink heads toward the icon's row.
                if (location1[1] > location2[1]) relative.pivotY =
                    (location1[1] - location2[1]).toFloat() //锚点设置红包icon位置
                val animator2 = ObjectAnimator.ofFloat(relative, "scaleX", 1f, 0.1f)
                val animator5 = ObjectAnimator.ofFloat(
                    relative,
                    "alpha",
                    1f, 0f
                )
                val animator = ObjectAnimator
                    .ofFloat(
                        relative,
                        "translationX",
                        0f,
                        (CommonUtils2.getScreenWidth() / 2 - CommonUtils2.dp2px(33f)).toFloat()
                    )
                val set = AnimatorSet()
                set.play(animator1).with(animator2).with(animator).with(animator5)
                set.duration = 300
                set.start()
                set.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The hidden flag is set before the window is hidden, so onResume and
                        // onConfigurationChanged keep it hidden rather than showing it again.
                        dialogIsHide = true
                        if (ToolUtils.NonNull(dialog)) {
                            dialog?.hide()
                        }
                        LVDataTransfer.getInstance().dataBean.redpacketCl
                            ?.setVisibility(View.VISIBLE)
                        dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } else {
                if (ToolUtils.NonNull(dialog)) {
                    dialog?.hide()
                    dialogIsHide = true
                }
                dismiss()
                LVDataTransfer.getInstance().dataBean.redpacketCl
                    ?.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缩放框框
     */
    private fun scaleWindowAnim(view: View, start: Float, end: Float) {
        // A 50 ms scale of both axes. Callers pass portrait and landscape pairs, so a page moves
        // between 1.0 and 0.8 scale on each orientation pass.
        val set = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", start, end)
        animator1.duration = 50
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", start, end)
        animator2.duration = 50
        set.playTogether(animator1, animator2)
        set.start()
    }

    /**
     * A 50 ms move on both axes, used to shift the detail close button between its portrait and
     * landscape spots.
     */
    private fun translationWindowAnim(
        view: View,
        xStart: Float,
        xEnd: Float,
        yStart: Float,
        yEnd: Float
    ) {
        val set = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "translationX", xStart, xEnd)
        animator1.duration = 50
        val animator2 =
            ObjectAnimator.ofFloat(view, "translationY", yStart, yEnd)
        animator2.duration = 50
        set.playTogether(animator1, animator2)
        set.start()
    }

    /**
     * 【红包列表】横竖屏，参数变化
     */
    private fun guysLuckConfigurationChanged() {
        // In portrait the winners list animates from 0.8 to 1.0; in landscape it goes from 1.0 to
        // 0.8, so it ends 20% smaller.
        if (null == luckBgCl) return
        scaleWindowAnim(
            luckBgCl!!,
            isPortraitJudge(0.8f, 1.0f),
            isPortraitJudge(1.0f, 0.8f)
        )
    }

    /**
     * 【详情】横竖屏，参数变化
     */
    private fun detailConfigurationChanged() {
        // Re-lays out the result page for the current orientation; toRedpacketDetail also calls
        // this after filling the page. In portrait the background scales to 1.0 and its offset
        // falls from 40 to 0. In landscape it scales to 0.8 and shifts down 40 px.
        if (null != detailBgCl) scaleWindowAnim(
            detailBgCl!!,
            isPortraitJudge(0.8f, 1.0f),
            isPortraitJudge(1.0f, 0.8f)
        )
        val animatorPost = ObjectAnimator.ofFloat(
            detailBgCl,
            "translationY", isPortraitJudge(40.0f, 0.0f), isPortraitJudge(0.0f, 40.0f)
        )
        animatorPost.duration = 50
        animatorPost.start()

        //有回复信息
        if (haveReplay) {
            // With replies, the winners button sits 20 dp above the bottom in portrait and 40 dp
            // in landscape. The reply button is shown only in portrait.
            if (null != detailGuysLuck) {
                val params = ConstraintLayout.LayoutParams(
                    detailGuysLuck!!.layoutParams
                )
                params.leftToLeft = R.id.red_packet_detail_bg_cl
                params.rightToRight = R.id.red_packet_detail_bg_cl
                params.bottomToBottom = R.id.red_packet_detail_bg_cl
                params.bottomMargin = CommonUtils2.dp2px(isPortraitJudge(20f, 40f))
                detailGuysLuck?.layoutParams = params
            }
            detailReply?.visibility = (isPortraitJudge(View.VISIBLE, View.GONE))
        }

        //关闭按钮
        if (null != detailClose) {
            // The close button is anchored to the right of the packet body, 270 dp above its
            // bottom in portrait and 260 dp in landscape.
            val params = ConstraintLayout.LayoutParams(
                detailClose?.layoutParams
            )
            params.leftToRight = R.id.living_red_packet_detail_cl
            params.bottomToBottom = R.id.living_red_packet_detail_cl
            params.bottomMargin = CommonUtils2.dp2px(isPortraitJudge(270f, 260f))
            detailClose?.layoutParams = params
        }
        if (null != detailClose) {
            // Portrait moves the close button from (-70, 60) back to (0, 0); landscape moves it
            // out to (-70, 60).
            translationWindowAnim(
                detailClose!!,
                isPortraitJudge(-70.0f, 0.0f), isPortraitJudge(0.0f, -70.0f),
                isPortraitJudge(60.0f, 0.0f), isPortraitJudge(0.0f, 60.0f)
            )
        }
        if (null != detailTopAnim) {
            val animator = ObjectAnimator.ofFloat(
                detailTopAnim,
                "translationY",
                isPortraitJudge(120.0f, 0.0f), isPortraitJudge(0.0f, 120.0f)
            )
            animator.duration = 50
            animator.start()

            // The lottie header is 264x126 dp in portrait and 211x101 dp in landscape, and is
            // re-anchored 343 or 332 dp above the bottom.
            val params = ConstraintLayout.LayoutParams(
                CommonUtils2.dp2px(isPortraitJudge(264f, 211f)),
                CommonUtils2.dp2px(isPortraitJudge(126f, 101f))
            )
            params.rightToRight = R.id.living_red_packet_detail_cl
            params.leftToLeft = R.id.living_red_packet_detail_cl
            params.topToTop = R.id.red_packet_detail_cl
            params.bottomToBottom = R.id.red_packet_detail_cl
            params.bottomMargin = CommonUtils2.dp2px(isPortraitJudge(343f, 332f))
            detailTopAnim?.layoutParams = params
        }
        // Landscape has no reply options. The body returns from -200 to 0 and all three options
        // are hidden, whether or not they were expanded.
        if (!isPortrait) {
            if (detailHBCl != null) {
                executeDetailAnim(detailHBCl!!, -200f, 0f)
            }
            //抢答回复1
            detailReplyTv1?.visibility = View.GONE
            //抢答回复2
            detailReplyTv2?.visibility = View.GONE
            //抢答回复3
            detailReplyTv3?.visibility = View.GONE
        }
    }

    /**
     * 开启红包动画
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showAnim(relative: View) {
        // The fly-in counterpart of hideAnim. The page grows from 0.1, fades in, slides left from
        // the icon's x offset and down from -(icon height - 20); an icon 120 px tall starts it 100
        // px up. The floating icon container is hidden while the page is up. If the icon is null,
        // height!! throws and the catch skips the animation, although the window has already been
        // shown.
        try {
            if (ToolUtils.NonNull(dialog)) {
                dialog?.show()
                dialogIsHide = false
            }
            val height = LVDataTransfer.getInstance().dataBean.redpacketIcon?.height?.toFloat()
            val animator1 = ObjectAnimator.ofFloat(relative, "scaleY", 0.1f, 1.0f)
            val animator2 = ObjectAnimator.ofFloat(relative, "scaleX", 0.1f, 1.0f)
            val animator5 = ObjectAnimator.ofFloat(relative, "alpha", 0F, 1F)
            val animator3 = ObjectAnimator
                .ofFloat(
                    relative, "translationX",
                    (CommonUtils2.getScreenWidth() / 2 - CommonUtils2.dp2px(33f)).toFloat(), 0f
                )
            val animator4 = ObjectAnimator.ofFloat(relative, "translationY", -(height!! - 20), 0f)
            val set = AnimatorSet()
            set.play(animator1).with(animator2).with(animator3).with(animator4).with(animator5)
            set.duration = 300
            set.start()
            LVDataTransfer.getInstance().dataBean.redpacketCl?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开红包动画
     */
    @SuppressLint("WrongConstant", "CheckResult")
    fun showDialogAnim(view: View, start: Float, end: Float) {
        // Scales both axes from start to end over 300 ms. Callers pass 0 to 1 so a page grows in,
        // and the set's end event drives the top animations through animatorListener.
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", start, end)
        animator1.duration = 300
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", start, end)
        animator2.duration = 300
        // Each call builds a fresh AnimatorSet with the listener added once. An earlier set that
        // ends later no longer matches showAnimators, so the listener ignores it.
        showAnimators = AnimatorSet()
        showAnimators.playTogether(animator1, animator2)
        showAnimators.start()
        showAnimators.addListener(animatorListener)
    }

    /**
     * Holds the latest page scale-in set; animatorListener compares end events against it.
     */
    var showAnimators = AnimatorSet()

    /**
     * 横竖屏，参数变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reapplies the hidden or shown state of the window, then takes the orientation from the
        // new configuration and re-lays out every page.
        super.onConfigurationChanged(newConfig)
        if (dialogIsHide) {
            dialog?.hide()
        } else {
            dialog?.show()
        }
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        setWindowStyleConfigurationChanged()
    }

    /**
     * dialog使能横竖屏，参数变化
     */
    private fun setWindowStyleConfigurationChanged() {
        // Sizes the root to the full screen, then runs the four per-page layout updates. The
        // danmaku strip is shown only in portrait.
        if (null != danmuku)
            danmuku?.setVisibility(doJudge(isPortrait, View.VISIBLE, View.GONE))

        if (null != parentCl) {
            val params = FrameLayout.LayoutParams(
                CommonUtils2.getScreenWidth(),
                CommonUtils2.getScreenHeight()
            )
            parentCl?.layoutParams = params
        }
        coverConfigurationChanged()
        detailConfigurationChanged()
        guysLuckConfigurationChanged()
        unSentConfigurationChanged()
    }

    /**
     * 【未开始】横竖屏，参数变化
     */
    private fun unSentConfigurationChanged() {
        // The not-started card is 264x373 dp in portrait and 210x280 dp in landscape, centred in
        // its page.
        val width = CommonUtils2.dp2px(isPortraitJudge(264.0f, 210.0f))
        val height = CommonUtils2.dp2px(isPortraitJudge(373.0f, 280.0f))
        val solutionBj: ConstraintLayout? =
            view?.findViewById(R.id.red_packet_unsent_bj)
        if (null != solutionBj) {
            val params = ConstraintLayout.LayoutParams(
                width, height
            )
            params.topToTop = R.id.red_packet_unsent_cl
            params.bottomToBottom = R.id.red_packet_unsent_cl
            params.leftToLeft = R.id.red_packet_unsent_cl
            params.rightToRight = R.id.red_packet_unsent_cl
            solutionBj.layoutParams = params
        }
    }

    /**
     * 【封面】横竖屏，参数变化
     */
    private fun coverConfigurationChanged() {
        // The cover background scales between 0.8 and 1.0 like the other pages. The top icon is
        // re-anchored 330 dp above the bottom in portrait and 268 dp in landscape. The close
        // button moves from -80 to 0 in portrait and out to -80 in landscape.
        if (null != openBgLp) scaleWindowAnim(
            openBgLp!!,
            isPortraitJudge(0.8f, 1.0f),
            isPortraitJudge(1.0f, 0.8f)
        )
        if (null != ivTop) {
            val params = ConstraintLayout.LayoutParams(
                CommonUtils2.dp2px(isPortraitJudge(225.0f, 203.0f)),
                CommonUtils2.dp2px(isPortraitJudge(77.0f, 70.0f))
            )
            params.rightToRight = R.id.living_red_packet_open_bg_cl
            params.leftToLeft = R.id.living_red_packet_open_bg_cl
            params.bottomToBottom = R.id.red_packet_open_cl
            params.topToTop = R.id.red_packet_open_cl
            params.bottomMargin = CommonUtils2.dp2px(isPortraitJudge(330f, 268f))
            ivTop?.layoutParams = params
        }
        if (null != ivClose) {
            val animator = ObjectAnimator.ofFloat(
                ivClose,
                "translationX",
                isPortraitJudge(-80.0f, 0.0f), isPortraitJudge(0.0f, -80.0f)
            )
            animator.duration = 50
            animator.start()
        }
    }

    /**
     * Stores the manager, which onDismiss clears, and shows the fragment without a tag.
     */
    fun showDialog(manager: FragmentManager) {
        this.manager = manager
        show(
            manager,
            null
        )
    }

    /**
     * Stops the open button, builds the claim request and hands it to receiveRedpack. Each
     * callback ends in toRedpacketDetail, and only success passes quick replies.
     */
    private fun openRedpacket() {
        try {
            btnOpen?.cancelAnimation()
        } catch (e1: Exception) {
            // If even the logging fails, the claim is skipped and the result page opens with no
            // replies.
            try {
                Log.e("LivingRedPacketDialog","(openRedpacket:" + Thread.currentThread().stackTrace[2].lineNumber
                        + ") catch animation End !!!!")
                e1.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                toRedpacketDetail(null)
                return
            }
        }
        /**
         * 调用抢到红包接口
         */
        try {
            // The four ids go into a JSON object. That JSON is passed through
            // RSAUtil.encryptByPublicKey with RSAUtil.getPublickKey(), Base64-encoded without line
            // breaks and URL-encoded, and sent as one parameter.
            val map = HashMap<String, String>()
            map.put("redpackRecordId", LVDataTransfer.getInstance().dataBean.redpackRecordId)
            map.put("roomId", LVDataTransfer.getInstance().dataBean.roomId)
            map.put("userId", UserSession.getUserId().toString())
            map.put("relationId", LVDataTransfer.getInstance().lvData.id.toString())
            val s = Base64.encode(
                RSAUtil.encryptByPublicKey(
                    JSONObject(map as Map<*, *>).toString().toByteArray(charset("UTF-8")),
                    RSAUtil.getPublickKey()
                ), Base64.NO_WRAP
            ).toString(charset("UTF-8"))
            val encodeVid: String = URLEncoder.encode(s, "UTF-8")
            val relationType: PlayTypeUtils.playType? = PlayTypeUtils.relationType()
            // Course relation as an int: SystemClass gives 0, Mock gives 2, and OpenClass,
            // SpecialClass or anything else gives 1.
            val c_type: Int = when (relationType) {
                PlayTypeUtils.playType.OpenClass -> 1
                PlayTypeUtils.playType.SystemClass -> 0
                PlayTypeUtils.playType.SpecialClass -> 1
                PlayTypeUtils.playType.Mock -> 2
                else -> 1
            }
            val type:PlayTypeUtils.playType? = PlayTypeUtils.livingClassType()
            // Live class type: SpecialClass gives 1, SystemClass gives 0, anything else gives -1.
            var classType = when(type){
                PlayTypeUtils.playType.SpecialClass -> 1
                PlayTypeUtils.playType.SystemClass -> 0
                else -> -1
            }
            // Sent with the username stripped of ChatResourceManager.VIP, the SKU id and name,
            // both type codes, the lesson title and the encoded payload.
            if (null != redPacketPresenter) {
                redPacketPresenter
                    .receiveRedpack(
                        LVDataTransfer.getInstance().lvData.username
                            .replace(ChatResourceManager.VIP, ""),
                        SkuHelper2.getSkuId(AppContextHelper.getContext()),
                        SkuHelper2.getSkuName(AppContextHelper.getContext()),
                        c_type, classType,
                        LVDataTransfer.getInstance().lvData.title,
                        encodeVid,
                        object : LivingMVPModelCallbacks<RedpacketReceiveEntity>() {
                            /**
                             * 成功
                             * @param data
                             */
                            override fun onSuccess(data: RedpacketReceiveEntity?) {
                                // A null or empty amount counts as 0.0. An amount of "1.25" sets
                                // money to 1.25, which the result page then shows.
                                val m_money: Double =
                                    if (!data?.amount.isNullOrEmpty()) data?.amount!!.toDouble() else 0.0
                                money = m_money
                                toRedpacketDetail(data?.speedyReply)
                            }

                            /**
                             * 发生异常，返回错误信息
                             *
                             * @param throwable
                             */
                            override fun onError(throwable: Throwable?) {
                                // A failure leaves money at its previous value, which is 0.0
                                // unless an earlier claim succeeded, and opens the page without
                                // replies.
                                toRedpacketDetail(null)
                            }

                            /**
                             * 服务器返回异常
                             *
                             * @param model
                             */
                            override fun onException(model: LivingBaseModel<*>?) {
                                toRedpacketDetail(null)
                            }

                        })
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            toRedpacketDetail(null)
        }
    }

    /**
     * Created on first access and kept for the dialog's lifetime. The claim and the winners list
     * share it.
     */
    val redPacketPresenter: RedpacketPresenter by lazy { RedpacketPresenter() }

    /**
     * 跳转红包详情
     */
    fun toRedpacketDetail(speedyReply: List<String>?) {
        // Fills the result page from money and the quick replies, then sets pageStatus to 2 and
        // swaps the cover for the result page. With no winnings, the unlucky text replaces the
        // amount block; otherwise the amount shows as Double.toString, so 1.5 shows "1.5".
        if (money <= 0.0) {
            detailTvunLuck?.visibility = View.VISIBLE
            detailClLuck?.visibility = View.GONE
        } else {
            //大于0时赋值
            detailMoney?.text = money.toString()
        }
        // Lists of one to three replies fill the options in order and tag them "show", the tag the
        // reply animations look for. STUDENT_NONE (showPageType 3) never gets replies.
        if (null != speedyReply && !speedyReply.isEmpty() && showPageType != 3) {
            when (speedyReply.size) {
                1 -> {
                    detailReplyTv1?.text = speedyReply[0]
                    val showTag = "show"
                    detailReplyTv1?.tag = showTag
                }
                2 -> {
                    detailReplyTv1?.text = speedyReply[0]
                    detailReplyTv1?.tag = "show"
                    detailReplyTv2?.text = speedyReply[1]
                    detailReplyTv2?.tag = "show"
                }
                3 -> {
                    detailReplyTv1?.text = speedyReply[0]
                    detailReplyTv1?.tag = "show"
                    detailReplyTv2?.text = speedyReply[1]
                    detailReplyTv2?.tag = "show"
                    detailReplyTv3?.text = speedyReply[2]
                    detailReplyTv3?.tag = "show"
                }
                else -> {
                }
            }
            haveReplay = true
        } else {
            // Without replies, the winners button moves to 40 dp above the bottom and the reply
            // button is hidden.
            if (null != detailGuysLuck) {
                val params = ConstraintLayout.LayoutParams(
                    detailGuysLuck!!.layoutParams
                )
                params.leftToLeft = R.id.red_packet_detail_bg_cl
                params.rightToRight = R.id.red_packet_detail_bg_cl
                params.bottomToBottom = R.id.red_packet_detail_bg_cl
                params.bottomMargin = CommonUtils2.dp2px(40f)
                detailGuysLuck?.layoutParams = params
            }
            detailReply?.visibility = View.GONE
            haveReplay = false
        }
        pageStatus = 2
        clOpen?.visibility = View.GONE
        clDetail?.visibility = View.VISIBLE
        if (null != clDetail)
            // Pages opened straight from setPage (types 2 and 3) fly in from the icon with
            // showAnim. Others scale in, and the end of that scale-in plays the lottie header
            // because pageStatus is now 2.
            if (showPageType != 3 && showPageType != 2) showDialogAnim(clDetail!!, 0.0f, 1.0f) else showAnim(
                clDetail!!
            )
        detailConfigurationChanged()
    }

    /**
     * 获取抢到红包列表
     */
    private fun getRecordDetail() {
        // A record id is required; without one a toast appears and no request is made. Request
        // failures are silent, and the result page stays.
        if (LVDataTransfer.getInstance().dataBean.redpackRecordId == null) {
            ToastHelper.showToast("请求异常，请稍后重试")
            return
        }
        if (null != redPacketPresenter) redPacketPresenter
            .getRecordDetail(
                LVDataTransfer.getInstance().dataBean.redpackRecordId,
                LVDataTransfer.getInstance().lvData.liveId,
                object : LivingMVPModelCallbacks<ArrayList<RedpacketRecordDetailEntity>>() {
                    /**
                     * 成功
                     * @param data
                     */
                    override fun onSuccess(data: ArrayList<RedpacketRecordDetailEntity>?) {
                        // The server list replaces the backing list. The adapter's convert reads
                        // this same field to find the last row.
                        recordDetailEntity = data
                        adapter?.setDatas(recordDetailEntity)
                        adapter?.notifyDataSetChanged()
                        pageStatus = 3
                        clDetail?.visibility = View.GONE
                        guysLuckCl?.visibility = View.VISIBLE
                        if (null != guysLuckCl) showDialogAnim(guysLuckCl!!, 0.0f, 1.0f)
                    }

                    /**
                     * 发生异常，返回错误信息
                     *
                     * @param throwable
                     */
                    override fun onError(throwable: Throwable?) {
                    }

                    /**
                     * 服务器返回异常
                     *
                     * @param model
                     */
                    override fun onException(model: LivingBaseModel<*>?) {}
                })
    }

    /**
     * Stops both lotties and clears the singleton and isShow, so instance builds a fresh dialog
     * next time. It also releases the danmaku view and the lottie composition cache, then
     * dismisses. Errors during cleanup are printed, and dismiss still runs.
     */
    fun onDismiss() {
        try {
            if (null != detailTopAnim) detailTopAnim?.cancelAnimation()
            if (null != btnOpen) btnOpen?.cancelAnimation()
            dialogFragment = null
            isShow = false
            if (null != danmuku) danmuku!!.clearDanmakusOnScreen()
            if (null != danmuku) danmuku!!.release()
            danmuku = null
            manager = null
            mContext = null
            com.airbnb.lottie.LottieCompositionFactory.clearCache(AppContextHelper.getContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismiss()
    }

    var manager: FragmentManager? = null

    /**
     * View lookup waits until here, when the fragment view exists. From here until onDismiss,
     * isShow reports the dialog as up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(view)
        isShow = true
    }

    /**
     * Resumes the open button and reasserts the hidden or shown state. It also rereads the
     * orientation, which may have changed while paused, and re-lays out the pages.
     */
    override fun onResume() {
        super.onResume()
        if (null != btnOpen) btnOpen?.resumeAnimation()
        if (dialogIsHide) {
            dialog?.hide()
        } else {
            dialog?.show()
        }
        isPortrait = LivingUtils.isPortrait()
        setWindowStyleConfigurationChanged()
    }

    /**
     * Pauses the open button so onResume can continue it from the same frame.
     */
    override fun onPause() {
        super.onPause()
        if (null != btnOpen) btnOpen?.pauseAnimation()
    }

    /**
     * Null-aware helper: runs term with the receiver as this when it is present, otherwise
     * nullTerm, and returns that result.
     */
    fun <T : Any, R> T?.forObj(term: T.() -> R, nullTerm: () -> R): R {
        return if (this == null) nullTerm() else term(this)
    }

    /**
     * dialogFragment holds the shared dialog, and isShow is set once its view is initialised.
     * onDismiss resets both.
     */
    companion object {
        var dialogFragment: LivingRedPacketDialog? = null
        var isShow = false

        /**
         * Returns the shared dialog, building and configuring it on first use: centred, with the
         * fading style, a dimmed backdrop, and no cancelling by an outside touch or the back key.
         */
        @get:SuppressLint("WrongConstant")
        val instance: LivingRedPacketDialog?
            get() {
                if (null != dialogFragment) {
                    return dialogFragment
                }
                dialogFragment =
                    LivingRedPacketDialog()
                dialogFragment!!.setGravity(Gravity.CENTER)
                dialogFragment!!.setAnimations(R.style.redPacketDialogAlphaAnim)
                dialogFragment!!.setDimEnabled(
                    true
                )
                dialogFragment!!.setCanceledOnTouchOutside(false)
                dialogFragment!!.setCanceledBack(false)
                return dialogFragment
            }
    }

    /**
     * Binds one winner row per entry of the shared list.
     */
    private inner class RedPacketGuysLuckAdapter(
        context: Context?,
        datas: ArrayList<RedpacketRecordDetailEntity>?,
        layoutId: Int
    ) :
        CommonAdapter<RedpacketRecordDetailEntity>(context, datas, layoutId) {
        /**
         * Rounded ends mark the list edges: row 0 shows the top arc, and the last row shows the
         * bottom arc with no divider. With three rows, row 0 has the top arc and a divider, row 1
         * only a divider, and row 2 the bottom arc without a divider. A single row gets both arcs
         * and no divider.
         */
        override fun convert(viewHolder: ViewHolder, item: RedpacketRecordDetailEntity?, position: Int) {

            //头像
            if (null != item!!.headImg) {
                // A null head image URL falls back to the default head drawable.
                viewHolder.setImageUri(R.id.red_packet_guys_luck_head, item.headImg)
            } else {
                viewHolder.setImageResource(
                    R.id.red_packet_guys_luck_head,
                    R.drawable.lv_icon_red_packet_head_default
                )
            }
            //姓名
            viewHolder.setText(R.id.red_packet_guys_luck_name, item.nickName)
            //金额
            viewHolder.setText(R.id.red_packet_guys_luck_money, item.amount.toString())
            viewHolder.getView<View>(R.id.red_packet_guys_luck_line).visibility =
                doJudge(position == recordDetailEntity!!.size - 1, View.GONE, View.VISIBLE)
            if (position == 0) {
                viewHolder.getView<View>(R.id.item_red_packet_top_arc).visibility = View.VISIBLE
            } else {
                viewHolder.getView<View>(R.id.item_red_packet_top_arc).visibility = View.INVISIBLE
            }
            if (position == recordDetailEntity!!.size - 1) {
                viewHolder.getView<View>(R.id.item_red_packet_bottom_arc).visibility = View.VISIBLE
            } else {
                viewHolder.getView<View>(R.id.item_red_packet_bottom_arc).visibility = View.INVISIBLE
            }
        }
    }
}

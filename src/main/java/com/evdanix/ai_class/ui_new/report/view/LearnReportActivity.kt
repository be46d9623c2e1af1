/*
 * Shows a class learning report and renders a copy of it as a shareable image. initDataBeforeView
 * reads the class bean and report bean from the intent and creates the presenter. findView binds
 * the views, and initView and initDataAfterView then fill the header, the rank request, the
 * study-time chart, the legend rows and the tabbed pager. The rank arrives through updateRank and
 * is kept in ranknum, which share() reads later. share() copies the same figures into the hidden
 * share layout and posts to mHandler. mHandler lays that layout out at a fixed size and saves it,
 * passing handler along, and handler opens the share dialog on what 1 or shows a failure toast on
 * what 2.
 */
package com.evdanix.ai_class.ui_new.report.view

import sku.SkuHelper2
import session.UserSession
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ClassLearnReportBean
import com.evdanix.ai_class.ui_new.report.adapter.LearnReportViewPagerAdapter
import com.evdanix.ai_class.ui_new.report.adapter.ReportNumInfoAdapter
import com.evdanix.ai_class.ui_new.report.model.NumInfo
import com.evdanix.ai_class.ui_new.report.presenter.LRActivityPresenter
import com.evdanix.ai_class.view.CircularProgressView
import com.evdanix.library.share.ShareHelper
import com.evdanix.library.share.selfshare.ShareBuilder
import com.evdanix.library.share.selfshare.ShareItem
import com.evdanix.library.share.selfshare.SharePlatformIds
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.api.ReuseCoreApi
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.NetworkUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import util.ImagePathHelper
import utils.DensityUtils
import com.shizhefei.view.indicator.transition.OnTransitionTextListener

/**
 * Appended to presenter.getExternalStoragePath() both when the image is saved (through mHandler)
 * and when the dialog opens it (through handler), so both sides must use this same name for the
 * dialog to find the file just written.
 */
internal const val LEARNREPORT_SHARE_IMAGE = "learnreport_share.png"

/**
 * description：我的班级 - 学习报告 Activity
 */
class LearnReportActivity : DActivity(),
    ILearnReportView {
    /**
     * Created in initDataBeforeView; every later hook (findView excepted) calls into it, so it
     * must run first or the lateinit access throws.
     */
    private lateinit var presenter: LRActivityPresenter

    /**
     * These views are bound in findView; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var back: ImageView
    lateinit var share: ImageView
    lateinit var rank: ConstraintLayout
    lateinit var rankTxt: TextView
    lateinit var rankNum: TextView
    lateinit var registTime: TextView
    lateinit var userName: TextView
    lateinit var userHead: SimpleDraweeView
    lateinit var courseProgress: TextView
    lateinit var classProgress: TextView
    lateinit var studyProgress: TextView
    lateinit var studyTimeProgress: CircularProgressView
    lateinit var rlevelbiaoshi: SimpleDraweeView
    lateinit var moretab_indicator: MyScrollIndicatorView
    lateinit var moretab_viewPager: ViewPager
    lateinit var rlv_num_info: RecyclerView
    /**
     * Root of the share layout (R.id.ai_report_share); every ai_v_* view used by initView and
     * share() is looked up inside it, and this is the view rendered to the shared image.
     */
    lateinit var view: View
    /**
     * Links the tab strip to the pager; the adapter is attached in initDataAfterView and the
     * page-change listener in initListener reads its indicatorView to restyle tab text.
     */
    lateinit var viewPagerIndicator: IndicatorViewPager
    lateinit var indicatorAdapter: LearnReportViewPagerAdapter
    /**
     * Comes from the "classBean" extra; when null, initDataAfterView skips all its setup and the
     * rank click's non-null assertion throws.
     */
    private var classListBean //  班级详情内容
            : ClassListBean? = null
    /**
     * Starts as the "learnReportBean" extra and is replaced whenever updateStudyProgress receives
     * a non-null bean; share() only builds the image while this is non-null.
     */
    private var classLearnReportBean: ClassLearnReportBean? = null
    private var isRefreshData = false
    private var isRun = false
    /**
     * Holds either the numeric rank as text or "未上榜", set by updateRank; share() compares against
     * that exact string to hide the rank label, and until updateRank runs it stays "0" with the
     * label shown.
     */
    private var ranknum = "0"
    /**
     * The share layout and the legend list are looked up on the activity window rather than on
     * inflateView, so both must be part of the activity's content view.
     */
    override fun findView(inflateView: View, bundle: Bundle?) {
        back = inflateView.findViewById(R.id.ai_report_img_back)
        share = inflateView.findViewById(R.id.ai_report_img_share)
        rank = inflateView.findViewById(R.id.ai_report_cl_rank)
        rankTxt = inflateView.findViewById(R.id.ai_Report_tv_rank)
        rankNum = inflateView.findViewById(R.id.ai_report_tv_ranknum)
        registTime = inflateView.findViewById(R.id.ai_report_tv_time)
        userName = inflateView.findViewById(R.id.ai_report_tv_name)
        userHead = inflateView.findViewById(R.id.ai_report_sd_head)
        courseProgress = inflateView.findViewById(R.id.ai_report_tv_skp)
        classProgress = inflateView.findViewById(R.id.ai_report_tv_bjp)
        studyProgress = inflateView.findViewById(R.id.ai_report_tv_wxp)
        studyTimeProgress = inflateView.findViewById(R.id.ai_report_cp_progress)
        rlevelbiaoshi = inflateView.findViewById(R.id.ai_sdv_rlevel_biaoshi)
        moretab_indicator = inflateView.findViewById(R.id.ai_report_moretab_indicator)
        moretab_viewPager = inflateView.findViewById(R.id.ai_report_moretab_viewPager)
        // Keeps up to four pages on each side of the current one alive, so the tab fragments are
        // not destroyed and rebuilt while the user swipes between them.
        moretab_viewPager.offscreenPageLimit = 4
        viewPagerIndicator = IndicatorViewPager(moretab_indicator, moretab_viewPager)
        view = findViewById(R.id.ai_report_share)
        rlv_num_info = findViewById(R.id.rlv_num_info)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_banji_report
    }

    /**
     * The whole body runs only when classListBean is non-null; without it the header, chart and
     * pager adapter are never set up.
     */
    override fun initDataAfterView() {
        classListBean?.run {
            // Asks the presenter for this user's rank in the class identified by classId; the rank
            // is shown when updateRank is called.
            presenter.getUserStaryRankNum(classId.toLong())
            presenter.headImgRoundCorner(userHead)
            // Falls back to the placeholder name when the session has no user name.
            userName.text = UserSession.getUserName() ?: "我的名字"
            // The level badge is loaded only when SkuHelper2 returns a non-empty icon path, which
            // getFullUrl turns into a full URL before parsing.
            if (!TextUtils.isEmpty(SkuHelper2.getLevelIcon(AppContextHelper.getContext()))) {
                ImagePathHelper.setImage(AppContextHelper.getContext(),rlevelbiaoshi, Uri.parse(CommonUtils2.getFullUrl(
                        SkuHelper2.getLevelIcon(
                                AppContextHelper.getContext()
                        )
                    )))
            }
            // The day difference is made absolute and then incremented, so a class starting today
            // shows 1, and a difference of 3 or -3 shows 4.
            val day =
                DateUtils2.getDayDiff(classStartTime)
            val time = abs(day) + 1
            registTime.text = baseContext.getString(R.string.ai_report_register_time, time)
            // Fills the progress figures and chart from the intent's report bean; a null bean
            // leaves those views as they were.
            updateStudyProgress(classLearnReportBean)

            //初始化底部指示器
            val colorBar =
                LayoutBar(
                    applicationContext,
                    R.layout.ai_view_learnreport_bar,
                    ScrollBar.Gravity.BOTTOM_FLOAT
                )
            // The bar is drawn from its own layout and floats at the bottom of the selected tab.
            moretab_indicator.setScrollBar(colorBar)
            indicatorAdapter = LearnReportViewPagerAdapter(

                supportFragmentManager,
                this)
            viewPagerIndicator.setAdapter(indicatorAdapter)
            // Bolds the tab that is selected at start; later selections are restyled by the
            // page-change listener. The cast assumes the adapter's tab views are TextViews and
            // throws ClassCastException otherwise.
            var itemView = viewPagerIndicator.indicatorView.getItemView(moretab_viewPager.currentItem)
            (itemView as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun initDataBeforeView() {
        classListBean = intent.getParcelableExtra("classBean")
        // A missing extra gives null, but an extra of another type makes this cast throw
        // ClassCastException.
        classLearnReportBean =
            intent.getSerializableExtra("learnReportBean") as ClassLearnReportBean?
        presenter = LRActivityPresenter(this)
        AiClassFrameHelper.getInstance().initAudioPlayer()
    }

    override fun initImmersionBar() {
        // Content is fitted below the status bar, which is painted the same dark color used for
        // the selected tab text.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.cl_13110f)
            .navigationBarEnable(false)
            .navigationBarWithKitkatEnable(false)
            .init()
    }

    override fun initListener() {
        ViewClickHelper.setOnClick(back, this)
        ViewClickHelper.setOnClick(share, this)
        ViewClickHelper.setOnClick(rank, this)
        // In setColor and setSize the first value is for the selected tab and the second for the
        // others, so the selected tab turns cl_13110f at 17 and the rest cl_806242 at 15.
        moretab_indicator.setOnTransitionListener(
            OnTransitionTextListener()
                .setColor(CommonUtils2.getColor(R.color.cl_13110f), CommonUtils2.getColor(R.color.cl_806242))
                .setSize(17f, 15f)
        )
        viewPagerIndicator.setOnIndicatorPageChangeListener(object : IndicatorViewPager.OnIndicatorPageChangeListener {
            override fun onIndicatorPageChange(preItem: Int, currentItem: Int) {
                // preItem is negative when there is no previous tab, so only a real previous tab
                // gets un-bolded.
                if (preItem >= 0) {
                    var view = viewPagerIndicator.indicatorView.getItemView(preItem)
                    (view as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                var view_ = viewPagerIndicator.indicatorView.getItemView(currentItem)
                (view_ as TextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        })
    }

    /**
     * Relies on findView having set view, since the avatar it loads sits inside the share layout.
     */
    override fun initView(inflateView: View, bundle: Bundle?) {
        var sdv = view.findViewById<SimpleDraweeView>(R.id.ai_v_sd_head1)
        // Loads the user's picture into the share layout's avatar at its layout-param size. The
        // same no-login drawable is used while loading and on failure, and every listener callback
        // is a no-op.
        ImagePathHelper.loadImage(
            baseContext,
            sdv,
            Uri.parse(UserSession.getUserPicUrl()),
            sdv.layoutParams.width,
            sdv.layoutParams.height,
            resources.getDrawable(R.drawable.ai_v489_ic_home_no_login1),
            resources.getDrawable(R.drawable.ai_v489_ic_home_no_login1),
            true, 35, 0, 0,
            ScalingUtils.ScaleType.CENTER_CROP,
            object : ControllerListener<ImageInfo> {
                override fun onSubmit(id: String?, callerContext: Any?) {}
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                }

                override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
                override fun onFailure(id: String?, throwable: Throwable?) {}
                override fun onRelease(id: String?) {}
                override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
            })
        // Turning off nested scrolling keeps the legend list from taking part in nested scrolling
        // with its scrolling parent.
        rlv_num_info.layoutManager = LinearLayoutManager(this)
        rlv_num_info.isNestedScrollingEnabled = false

    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.ai_report_img_share -> {
            // Sharing needs a connection; offline, only the toast is shown and no image is built.
            if (NetworkUtils.isConnected()) {
                isRun = false
                share()
            }
            else ToastHelper.showToast("请连接网络后分享～", Toast.LENGTH_SHORT)
        }

            // The rank screen also needs a connection, and it asserts classListBean is non-null,
            // so it throws if the activity opened without a class bean.
            R.id.ai_report_cl_rank -> if (NetworkUtils.isConnected())
            presenter.toQueryResult(this, classListBean!!)
        else ToastHelper.showToast("请连接网络后分享～", Toast.LENGTH_SHORT)

            R.id.ai_report_img_back -> finish()
        }
    }


    /**
     * Receives the outcome of saving the share image: what 1 opens the share dialog on the saved
     * file, what 2 shows a failure toast, and any other value is ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    showShareDialog(presenter.getExternalStoragePath() + LEARNREPORT_SHARE_IMAGE)
                }
                2 -> ToastHelper.showMessage("分享失败")
            }
        }
    }


    /*
     * 显示分享图片
     * @param imagePath 分享图片路径
     */
    private fun showShareDialog(imagePath: String) {
        // Only the two WeChat targets are offered, each pairing a label with its platform id and
        // the share SDK's platform name.
        var shareItems = ArrayList<ShareItem>()
        shareItems.add(ShareItem("微信好友", SharePlatformIds.WECHAT_FRIEND, Wechat.NAME, null))
        shareItems.add(ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null))
        ShareHelper.showShareDialog(
            baseContext,
            ShareBuilder()
                .setImagePath(imagePath)
                .setShareItems(shareItems)
                .setShareCallback { _, _ ->
                    object : Thread() {
                        override fun run() {
                            super.run()
                            try {
                                // Waits 3 × 1000 ms (three seconds) before reporting the task for
                                // the current user id.
                                sleep(3 * 1000.toLong())
                                ReuseCoreApi.completeTasks(
                                    UserSession.getUserId().toLong(),
                                    4,
                                    -1
                                )
                            } catch (e: InterruptedException) {
                                // An interrupt skips the rest of the wait but still reports the
                                // task, so the call happens on both paths.
                                e.printStackTrace()
                                ReuseCoreApi.completeTasks(
                                    UserSession.getUserId().toLong(),
                                    4,
                                    -1
                                )
                            }
                        }
                    }.start()
                })
    }

    // 将分享布局按固定尺寸排版并保存为图片
    var mHandler: Handler = object : Handler() {
        // msg.what is not checked; share() sends 3. Running this from a message lets share()
        // return first, so all the text and adapter changes it makes are in place before layout.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Fixed 414 × 717 dp converted to pixels, so the saved image has the same layout
            // whatever the screen size.
            val ww: Int = CommonUtils2.dp2px(414f)
            val wh: Int = CommonUtils2.dp2px(717f)
            presenter.layoutView(view, ww, wh)
            // handler is passed on so the save result can come back as message 1 or 2.
            presenter.viewSaveToImage(view, LEARNREPORT_SHARE_IMAGE, handler)
        }
    }

    /**
     * A rank of 0 or above 50 counts as not ranked: 12 shows "12" with its label, while 0 or 51
     * shows "未上榜" and hides the label. The same string is kept in ranknum for share().
     */
    override fun updateRank(rank: Long) {
        if (rank == 0L || rank > 50) {
            rankTxt.visibility = View.GONE
            rankNum.text = "未上榜"
            ranknum = "未上榜"
        } else {
            rankTxt.visibility = View.VISIBLE
            ranknum = rank.toString()
            rankNum.text = rank.toString()

        }
    }

    /**
     * Stores the bean first so a later share() uses the latest figures; a null bean changes
     * nothing.
     */
    override fun updateStudyProgress(classLearnReportBean: ClassLearnReportBean?) {
        classLearnReportBean?.run {
            this@LearnReportActivity.classLearnReportBean = classLearnReportBean
            courseProgress.text = classListBean?.process.toString()
            classProgress.text = classAvg.toString()
            studyProgress.text = myRateOfLearn.toString()
            // Totals of 10000 or more show the capped text "9999+"; smaller ones go through the
            // presenter's formatter, and the unit label beside them is always set to "小时".
            if (myTotalTime >= 10000) {
                findViewById<TextView>(
                    R.id.ai_report_tv_totaltime
                )!!
                    .text = "9999+"
            } else {
                findViewById<TextView>(
                    R.id.ai_report_tv_totaltime
                )!!
                    .text = presenter.convertTimeToString(myTotalTime)
            }
            findViewById<TextView>(
                R.id.ai_report_tv_totaltimeu
            )!!
                .text = "小时"

            // valuesList and colorsList are parallel: each category with a positive time adds one
            // chart value and one three-color gradient (end, start, end) at the same index, so
            // zero-time categories get no segment. list holds the legend entries, which are added
            // whether or not a chart segment was.
            var valuesList: ArrayList<Float> = ArrayList()
            var colorsList = ArrayList<ArrayList<Int>>()
            var list = ArrayList<NumInfo>()
            var listFinal = java.util.ArrayList<ArrayList<NumInfo>>()
            if (myLRequiredCoursesTime > 0) {
                valuesList.add(myLRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_end
                        )
                    )
                )
            }

            // The first four categories get a legend entry only when their time is not negative;
            // the last three are added unconditionally.
            if (myLRequiredCoursesTime >= 0)
            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_living_course_tip), "直播课程 "
                    + presenter.convertTimeToString(myLRequiredCoursesTime) + " 小时"
                )
            )
            if (myRRequiredCoursesTime > 0) {
                valuesList.add(myRRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_end
                        )
                    )
                )
            }

            if (myRRequiredCoursesTime >= 0)
            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_replay_course_tip), "回放课程 "
                    + presenter.convertTimeToString(myRRequiredCoursesTime) + " 小时"
                )
            )
            if (myVRequiredCoursesTime > 0) {
                valuesList.add(myVRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_end
                        )
                    )
                )
            }

            if (myVRequiredCoursesTime >= 0)
            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_video_course_tip), "视频课程 "
                    + presenter.convertTimeToString(myVRequiredCoursesTime) + " 小时"
                )
            )
            if (myMRequiredCoursesTime > 0) {
                valuesList.add(myMRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_end
                        )
                    )
                )
            }

            if (myMRequiredCoursesTime >= 0)
            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_audio_course_tip), "音频课程 "
                    + presenter.convertTimeToString(myMRequiredCoursesTime) + " 小时"
                )
            )

            // For example, with live 2, homework 1 and all others 0, the chart gets two segments
            // [2, 1] but the legend still has seven entries.
            if (myHomeTime > 0) {
                valuesList.add(myHomeTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_end
                        )
                    )
                )
            }

            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_home_work_tip), "家庭作业 "
                    + presenter.convertTimeToString(myHomeTime) + " 小时"
                )
            )

            if (myTikuTime > 0) {
                valuesList.add(myTikuTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_end
                        )
                    )
                )
            }

            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_online_qbank_tip), "在线题库 "
                    + presenter.convertTimeToString(myTikuTime) + " 小时"
                )
            )

            if (myFreeVideoTime > 0) {
                valuesList.add(myFreeVideoTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_end
                        )
                    )
                )
            }

            list.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_online_video_tip), "在线视频 "
                    + presenter.convertTimeToString(myFreeVideoTime) + " 小时"
                )
            )

            // 两两一组，最后剩下的单独一组
            var i: Int = 0
            // Each odd index closes a pair with the entry before it, and an even last index is put
            // in a row of its own. Seven entries (0–6) give rows (0,1), (2,3), (4,5), (6), and six
            // entries give three pairs.
            for (item in list) {
                if (i > 0 && i % 2 != 0) {
                    listFinal.add(arrayListOf(list[i - 1], item))
                } else if (i == list.size - 1) {
                    listFinal.add(arrayListOf(item))
                }
                i++
            }
            // The two lists must stay the same length and in the same order, or values and
            // gradients would be mismatched.
            this@LearnReportActivity.studyTimeProgress.setValuesColors(valuesList, colorsList)
            rlv_num_info.adapter = ReportNumInfoAdapter(this@LearnReportActivity, listFinal)
        }
    }

    override fun onResume() {
        super.onResume()
        if (moretab_viewPager != null)
        // Posting defers the height calculation until after the current message, giving the layout
        // a chance to be measured first.
        moretab_viewPager.post { this.resetVPHeight() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending save and share messages so neither handler runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 重新计算 viewpager 高度
     */
    fun resetVPHeight() {
        if (moretab_viewPager == null) {
            return
        }
        val lp = moretab_viewPager!!.layoutParams
        val screenHeight = getWindowManager().getDefaultDisplay().getHeight()
        // Both a missing container and a zero measured height count as not yet laid out.
        if (findViewById<CoordinatorLayout>(R.id.ai_report_cl_study) != null
            && findViewById<CoordinatorLayout>(
                R.id.ai_report_cl_study
            )!!.measuredHeight > 0
        ) {
            lp.height = screenHeight - DensityUtils.dip2px(this, 90f)
            moretab_viewPager!!.layoutParams = lp
        } else {
            // 布局还未测量完成，300ms 后重试
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300, null) { this.resetVPHeight() }
        }
    }


    /**
     * Fills the share layout from classLearnReportBean and ranknum and then triggers rendering;
     * with no report bean it only shows the "暂无分享数据" toast.
     */
    fun share() {
        classLearnReportBean?.run {
            val name_v = view.findViewById<TextView>(R.id.ai_v_tv_name)
            val userName_v = UserSession.getUserName()
            name_v.text = userName_v ?: "我的名字"
            val title_v = view.findViewById<TextView>(R.id.ai_v_tv_time)
            // Same day count as the header (absolute day difference plus one); when classListBean
            // is null the field keeps whatever text it already had.
            classListBean?.let {
                title_v.text =
                    baseContext.getString(
                        R.string.ai_report_register_time,
                        (abs(DateUtils2.getDayDiff(it.classStartTime)) + 1)
                    )
            }
            // Must match the exact string updateRank stores for an unranked user, or the rank
            // label would stay visible.
            if (ranknum.equals("未上榜")) {
                view.findViewById<TextView>(R.id.ai_v_tv_rank).setVisibility(View.GONE)
            } else {
                view.findViewById<TextView>(R.id.ai_v_tv_rank).setVisibility(View.VISIBLE)
            }

            view.findViewById<TextView>(R.id.ai_v_tv_ranknum).text = ranknum

            var courseProgress_v = view.findViewById<TextView>(R.id.ai_v_tv_skp)
            courseProgress_v.text = classListBean?.process.toString()

            var classProgress_v = view.findViewById<TextView>(R.id.ai_v_tv_bjp)
            classProgress_v.text = classAvg.toString()

            var studyProgress_v = view.findViewById<TextView>(R.id.ai_v_tv_wxp)
            studyProgress_v.text = myRateOfLearn.toString()
            view.findViewById<TextView>(R.id.ai_v_tv_totaltime).text =
                if (myTotalTime >= 10000) "9999+"
                else presenter.convertTimeToString(myTotalTime)


            view.findViewById<TextView>(R.id.ai_v_tv_totaltimeu).text = "小时"

            // Builds the same chart values, gradients, legend entries and pairs as
            // updateStudyProgress, but into the share layout's views; a change to either copy must
            // be made in both for the image to match the screen.
            var valuesList: ArrayList<Float> = ArrayList()
            var colorsList = ArrayList<ArrayList<Int>>()
            var listall = ArrayList<NumInfo>()
            var list = ArrayList<ArrayList<NumInfo>>()
            if (myLRequiredCoursesTime > 0) {
                valuesList.add(myLRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_living_course_end
                        )
                    )
                )
            }

            if (myLRequiredCoursesTime >= 0)
            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_living_course_tip), "直播课程 "
                    + presenter.convertTimeToString(myLRequiredCoursesTime) + " 小时"
                )
            )
            if (myRRequiredCoursesTime > 0) {
                valuesList.add(myRRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_replay_course_end
                        )
                    )
                )
            }

            if (myRRequiredCoursesTime >= 0)
            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_replay_course_tip), "回放课程 "
                    + presenter.convertTimeToString(myRRequiredCoursesTime) + " 小时"
                )
            )
            if (myVRequiredCoursesTime > 0) {
                valuesList.add(myVRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_video_course_end
                        )
                    )
                )
            }

            if (myVRequiredCoursesTime >= 0)
            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_video_course_tip), "视频课程 "
                    + presenter.convertTimeToString(myVRequiredCoursesTime) + " 小时"
                )
            )
            if (myMRequiredCoursesTime > 0) {
                valuesList.add(myMRequiredCoursesTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_audio_course_end
                        )
                    )
                )
            }

            if (myMRequiredCoursesTime >= 0)
            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_audio_course_tip), "音频课程 "
                    + presenter.convertTimeToString(myMRequiredCoursesTime) + " 小时"
                )
            )

            if (myHomeTime > 0) {
                valuesList.add(myHomeTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_home_work_end
                        )
                    )
                )
            }

            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_home_work_tip), "家庭作业 "
                    + presenter.convertTimeToString(myHomeTime) + " 小时"
                )
            )

            if (myTikuTime > 0) {
                valuesList.add(myTikuTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_qbank_end
                        )
                    )
                )
            }

            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_online_qbank_tip), "在线题库 "
                    + presenter.convertTimeToString(myTikuTime) + " 小时"
                )
            )

            if (myFreeVideoTime > 0) {
                valuesList.add(myFreeVideoTime)
                colorsList.add(
                    arrayListOf(
                        ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_end
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_start
                        ), ContextCompat.getColor(
                            this@LearnReportActivity,
                            R.color.cl_online_video_end
                        )
                    )
                )
            }

            listall.add(
                NumInfo(
                    ContextCompat.getColor(this@LearnReportActivity, R.color.cl_online_video_tip), "在线视频 "
                    + presenter.convertTimeToString(myFreeVideoTime) + " 小时"
                )
            )

            // 两两一组，最后剩下的单独一组
            var i: Int = 0
            // Same pairing as on screen: odd indexes pair with the previous entry, and an even
            // last index stands alone.
            for (item in listall) {
                if (i > 0 && i % 2 != 0) {
                    list.add(arrayListOf(listall[i - 1], item))
                } else if (i == listall.size - 1) {
                    list.add(arrayListOf(item))
                }
                i++
            }
            view.findViewById<CircularProgressView>(R.id.ai_v_cp_progress).setValuesColors(
                valuesList,
                colorsList
            )
            val mlv_share_num_info = view.findViewById<RecyclerView>(R.id.rlv_share_num_info)
            mlv_share_num_info.layoutManager = LinearLayoutManager(this@LearnReportActivity)
            mlv_share_num_info.isNestedScrollingEnabled = false
            mlv_share_num_info.adapter = ReportNumInfoAdapter(this@LearnReportActivity, list)
            // Hands off to mHandler, which lays the layout out at its fixed size and saves it as
            // the share image.
            mHandler.sendEmptyMessage(3)
        } ?: ToastHelper.showMessage("暂无分享数据")
    }

}

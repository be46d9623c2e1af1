package com.evdanix.ai_class.ui.addofflinecache.view

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ChapterBean
import com.evdanix.ai_class.entity.LearnParamBean
import com.evdanix.ai_class.event.CachePathEvent
import com.evdanix.ai_class.event.ChaptersCacheEvent
import com.evdanix.ai_class.ui.addofflinecache.presenter.VideoPdfCachePresenter
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.StorageUtils
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import adapter.VideoPdfPagerAdapter
import downcore.DownConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transition.TabTextTransitionListener
import java.util.ArrayList

class VideoAndPdfCacheActivity : DActivity() {

    var pfl_video_pdf: ProgressFrameLayout? = null
    var iv_title_back: View? = null
    var tv_mycache: View? = null
    var tv_storage_info: TextView? = null
    var pb_storager_progress: ProgressBar? = null
    var idx_video_pdf: ScrollIndicatorView? = null
    var vp_video_pdf: ViewPager? = null

    var courseData: LearnParamBean? = null
    var msData: ArrayList<TeacherDialogueBean>? = null
    var chapters: ArrayList<ChapterBean>? = null
    var downType = 1

    var presenter: VideoPdfCachePresenter? = null

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_video_pdf_cache
    }

    override fun findView(rootView: View?, savedInstanceState: Bundle?) {
        iv_title_back = FBIA(R.id.iv_title_back)
        tv_mycache = FBIA(R.id.tv_mycache)
        pb_storager_progress = FBIA(R.id.pb_storager_progress) as ProgressBar?
        tv_storage_info = FBIA(R.id.tv_storage_info) as TextView?
        idx_video_pdf = FBIA(R.id.idx_video_pdf) as ScrollIndicatorView?
        vp_video_pdf = FBIA(R.id.vp_video_pdf) as ViewPager?
        pfl_video_pdf = FBIA(R.id.pfl_video_pdf) as ProgressFrameLayout?
    }

    override fun initDataBeforeView() {
        downType = intent.getIntExtra("downType", 1)
        courseData = intent.getSerializableExtra("learnParamBean") as LearnParamBean?
        if (courseData == null) {
            courseData = LearnParamBean()
            ToastHelper.show("参数异常")
            finish()
        }
        when (downType) {
            1 -> {

            }
            2 -> {
                msData = intent.getParcelableArrayListExtra("dialogueBeans")
                if (msData == null) {
                    msData = ArrayList()
                    ToastHelper.show("参数异常")
                    finish()
                }
                msData!!.forEachIndexed { index, teacherDialogueBean ->
                    teacherDialogueBean.skuId = courseData!!.skuId
                    teacherDialogueBean.className = courseData!!.className
                    teacherDialogueBean.classId = courseData!!.classId
                    teacherDialogueBean.orderNum = index
                }
            }
        }

        presenter = VideoPdfCachePresenter ({
            pfl_video_pdf?.showLoading()
        },{
            pfl_video_pdf?.showContent()
        }, ::resetChapterBeans)
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val titlePlayed = CommonUtils2.getColor(R.color.cl_13110f)
        val titleNoPlayed = CommonUtils2.getColor(R.color.cl_333333)
        val transitionDrawable = TabTextTransitionListener(18f, 14f, titlePlayed, titleNoPlayed)
        idx_video_pdf?.setOnTransitionListener(transitionDrawable)
        idx_video_pdf?.setScrollBar(
            LayoutBar(
                this@VideoAndPdfCacheActivity, R.layout.ai_tab_video_pdf_layout,
                ScrollBar.Gravity.BOTTOM_FLOAT
            )
        )

        val indicatorViewPager = IndicatorViewPager(idx_video_pdf, vp_video_pdf)
        indicatorViewPager.setAdapter(VideoPdfPagerAdapter(supportFragmentManager, this@VideoAndPdfCacheActivity, downType))
        indicatorViewPager.setOnIndicatorPageChangeListener { preItemPosition, currentItemPosition ->
            if (preItemPosition >= 0) {
                val preTab = indicatorViewPager.indicatorView.getItemView(
                    preItemPosition) as TextView?
                preTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            val currentTab = indicatorViewPager.indicatorView.getItemView(
                currentItemPosition) as TextView?
            currentTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        val currentTab = indicatorViewPager.indicatorView.getItemView(
            vp_video_pdf!!.currentItem) as TextView?
        currentTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun initListener() {
        ViewClickHelper.setOnClick(iv_title_back, this)
        ViewClickHelper.setOnClick(tv_mycache, this)
    }

    override fun initDataAfterView() {
        if (DownConfig.storageType == 3) {
            tv_storage_info?.text = "SD卡存储：" + StorageUtils.formatSize(StorageUtils.SD_PATH)
            pb_storager_progress?.progress = (100 * StorageUtils.getUsedRatio(StorageUtils.SD_PATH)).toInt()
        } else {
            tv_storage_info?.text = "手机存储：" + StorageUtils.formatSize(StorageUtils.PHONE_PATH)
            pb_storager_progress?.progress = (100 * StorageUtils.getUsedRatio(StorageUtils.PHONE_PATH)).toInt()
        }
    }

    override fun onStart() {
        super.onStart()

        if (downType == 1 ) {
            presenter?.getChapterBeans(courseData!!)
        } else {
            Handler(Looper.getMainLooper()).post {
                EventBusHelper.post(ChaptersCacheEvent(null, courseData, msData))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCachePathEvent(cachePathEvent: CachePathEvent) {
        tv_storage_info?.text = cachePathEvent.tip
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.iv_title_back) {
            onBackPressed()
        } else if (view?.id == R.id.tv_mycache) {
            IntentFactory.start(61556, null)
        }
    }

    fun resetChapterBeans(chapters: ArrayList<ChapterBean>?) {
        if (CommonUtils2.isNotEmpty(chapters)) {
            this.chapters = chapters
            Handler(Looper.getMainLooper()).post {
                EventBusHelper.post(ChaptersCacheEvent(this.chapters, courseData, null))
            }
        } else if (CommonUtils2.isNotEmpty(this.chapters)) {
            // 原来有数据，用原来的数据，不处理
        } else {
            // 原来也无数据，提示刷新
            this.chapters = null
            pfl_video_pdf?.showError(
                R.drawable.ai_v510_ic_def_nonet, "网络连接失败，点击重新加载", ""
            ) {
                if (downType == 1) {
                    presenter?.getChapterBeans(courseData!!)
                }
            }
        }
    }
}

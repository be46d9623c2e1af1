/*
 * Hosts the wrong-question screen: a view pager whose pages are wrong-question list fragments, a
 * row of three tab labels, a "more" menu button, a network-error panel and a first-use guide.
 * Launch extras are read in initBeforeView, which either asks the view model for point data or
 * posts false straight to requestModelPointLivaData. requestModelPointObserver then builds two or
 * three pages. While exportPdfState is true, the more button is hidden, paging is locked and tab
 * clicks are ignored. export starts this mode, and cancelExport or a ChangeExportPdfStateEvent
 * whose isState is false ends it.
 */
package com.evdanix.qbank.ui.wrongset

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.ChangeExportPdfStateEvent
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.ui.wrongset.fragment.QbankNewsetWrongListFragment
import com.evdanix.qbank.ui.wrongset.fragment.QbankRandomWrongListFragment
import com.evdanix.qbank.ui.wrongset.fragment.QbankWrongTopicSetFragment
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankNoScrollViewPager
import com.evdanix.qbank.view.QbankWrongMorePopupWindow
import com.evdanix.qbank_transfer.LoginStateChecker

import java.util.concurrent.TimeUnit

import yi.ViewClicks
import org.greenrobot.eventbus.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 错题本
 */
class QbankWrongTopicSetActivity : QbankBaseActivity(), View.OnClickListener {
    lateinit var tagLeft: TextView
    lateinit var tagCentre: TextView
    lateinit var tagRight: TextView
    lateinit var viewPager: QbankNoScrollViewPager
    lateinit var qbankWrongsMore: ImageView
    lateinit var netError: View
    lateinit var retry: TextView
    lateinit var nqbank_rl_guide_wrong_more: RelativeLayout
    /**
     * True while export mode is on. It hides the more button, blocks its popup and makes
     * wrongClick ignore the tab labels.
     */
    var exportPdfState = false
    lateinit var qbankWrongTopicSetViewModel: QbankWrongTopicSetViewModel

    /**
     * Page to open once the adapter is built. It is taken from the "currentPage" extra, with 2 as
     * the default, and -1 means keep the pager's own page.
     */
    var currentPage: Int =  2

    /**
     * Launch "type" extra. A value of 0 makes initData fetch point data, and the value is also
     * passed to closeWrongTopicData.
     */
    var type: Int = 0

    var wrongData: Boolean = false

    /**
     * Defaults to AppInfo.subjectId as read when the activity is created. The "mId" extra
     * overrides it, and only clearWrong uses it.
     */
    var mId: Long = AppInfo.subjectId

    /**
     * Serializable "info" extra. It stays an empty map when the extra is absent and is passed on
     * unchanged to closeWrongTopicData.
     */
    var info: HashMap<String, Any>  = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_wrong_topic_set
    }

    override fun initViewModel(): QbankBaseViewModel? {
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        qbankWrongTopicSetViewModel = ViewModelProviders.of(this@QbankWrongTopicSetActivity).get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongTopicSetViewModel.requestModelPointLivaData.observe(this@QbankWrongTopicSetActivity, requestModelPointObserver)
        qbankWrongTopicSetViewModel.qbankWrongTopicSetOneLiveData.observe(this@QbankWrongTopicSetActivity, requestWrongOneLiveData)
        return qbankWrongTopicSetViewModel
    }


    /**
     * 记录错题数据是否非空
     */
    private var requestWrongOneLiveData = Observer<ArrayList<TestingPointsEntity>> { testingPointsEntities -> wrongData = !(testingPointsEntities == null || testingPointsEntities.size <= 0) }

    /**
     * Layout id handed to the base class for its empty-data state.
     */
    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }


    override fun initListener() {
        // Clicks on the more button are throttled to one per two seconds. They are dropped while
        // exporting or while the view model reports no data. The popup's flag is true only on page
        // 2 with a non-empty wrong list and a logged-in user.
        ViewClicks.clicks(qbankWrongsMore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter { o -> !exportPdfState && !qbankWrongTopicSetViewModel.isNoData }
                .subscribe { o -> mMorePopupWindow.showPopupWindow(qbankWrongsMore, viewPager.getCurrentItem() == 2 && wrongData && LoginStateChecker.getInstance(mContext).isLogin())
                }
        // Any tap on the guide overlay dismisses it.
        ViewClicks.clicks(nqbank_rl_guide_wrong_more)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { o -> nqbank_rl_guide_wrong_more.setVisibility(View.GONE) }

        // A false value hides the more button, while a true value leaves it as it is.
        qbankWrongTopicSetViewModel.isDataLivaData.observe(this,
                Observer<Boolean>{aBoolean ->
                    if (!aBoolean!!) {
                        qbankWrongsMore.setVisibility(View.GONE)
                    }
                })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            // Gives the tab label for the selected page the "sel" background and white text, and
            // gives the other two the "nor" background and dark text. Pages 0, 1 and 2 map to the
            // left, centre and right labels.
            override fun onPageSelected(i: Int) {
                when (i) {
                    0 -> {
                        tagLeft.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_left_sel)
                        tagCentre.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_centre_nor)
                        tagRight.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_right_nor)
                        tagLeft.setTextColor(resources.getColor(R.color.qbank_c_ffffff))
                        tagCentre.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagRight.setTextColor(resources.getColor(R.color.qbank_c_303133))
                    }

                    1 -> {
                        tagLeft.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_left_nor)
                        tagCentre.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_centre_sel)
                        tagRight.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_right_nor)
                        tagLeft.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagCentre.setTextColor(resources.getColor(R.color.qbank_c_ffffff))
                        tagRight.setTextColor(resources.getColor(R.color.qbank_c_303133))
                    }

                    2 -> {
                        tagLeft.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_left_nor)
                        tagCentre.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_centre_nor)
                        tagRight.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_right_sel)
                        tagLeft.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagCentre.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagRight.setTextColor(resources.getColor(R.color.qbank_c_ffffff))
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        // Retry on the network-error panel reruns initData through onClick.
        retry.setOnClickListener(this)
    }


    /**
     * Created on first use, so the popup exists only after the more button has passed its filter.
     */
    private val mMorePopupWindow: QbankWrongMorePopupWindow by lazy {
        QbankWrongMorePopupWindow(this@QbankWrongTopicSetActivity)
    }



    override fun initView(view: View) {
        tagLeft = view.findViewById(R.id.qbank_wrong_tag_left)
        tagCentre = view.findViewById(R.id.qbank_wrong_tag_centre)
        tagRight = view.findViewById(R.id.qbank_wrong_tag_right)
        viewPager = view.findViewById(R.id.qbank_wrong_vp)
        qbankWrongsMore = view.findViewById(R.id.qbank_wrongs_more)
        qbankWrongsMore.setVisibility(View.VISIBLE)
        netError = view.findViewById(R.id.qbank_net_error_wrong_set)
        retry = view.findViewById(R.id.qbank_status_retry)
        nqbank_rl_guide_wrong_more = view.findViewById(R.id.nqbank_rl_guide_wrong_more)
    }

    /**
     * True means three pages and a visible tab row. False with a connection means two pages and a
     * hidden tab row. False with no connection shows the error panel and leaves the pager
     * untouched.
     */
    private var requestModelPointObserver = Observer<Boolean> { aBoolean ->
        //请求到数据之后，只有当阵列表 且 提分表都有的时候。提分列表tab才显示
        //当点阵列表为空 且 没网 的情况下，显示无网络界面
        //其余情况 按照 是否显示提分列表来定
        if (aBoolean!! || NetworkUtils.isConnected()) {
            netError.setVisibility(View.GONE)
        } else {
            netError.setVisibility(View.VISIBLE)
            return@Observer
        }

        val data = ArrayList<Fragment>()
        if (aBoolean) {
            data.add(QbankNewsetWrongListFragment())
            data.add(QbankRandomWrongListFragment())
            data.add(QbankWrongTopicSetFragment())
            viewPager.setOffscreenPageLimit(3)
            findViewById<LinearLayout>(R.id.qbank_wrong_ll).setVisibility(View.VISIBLE)
        } else {
            data.add(QbankNewsetWrongListFragment())
            data.add(QbankRandomWrongListFragment())
            viewPager.setOffscreenPageLimit(2)
            findViewById<LinearLayout>(R.id.qbank_wrong_ll).setVisibility(View.GONE)
        }
        // The pager gets a new adapter each time this observer fires, for example after a retry.
        viewPager.setAdapter(QbankCollectSetActivity.MyPagerAdapter(supportFragmentManager, data))
        // ViewPager clamps an index past the last page. With two pages and currentPage 2, the
        // pager opens page 1.
        if (currentPage != -1 && data.size > 1) {
            viewPager.setCurrentItem(currentPage)
        }
    }

    private fun initData() {
        // If reading the extras fails, the error is printed and any fields not yet assigned keep
        // their defaults.
        try {
            val bundle = intent.extras
            if (bundle != null) {
                type = bundle.getInt("type", 0)
                mId = bundle.getLong("mId", AppInfo.subjectId)
                if (bundle.getSerializable("info") != null) {
                    info = bundle.getSerializable("info") as HashMap<String, Any>
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val extras = intent.extras
        // Point data is fetched only when the type is 0 or absent, and the fetch uses
        // AppInfo.subjectId rather than mId. Any other type skips the request and posts false,
        // which gives the two-page layout, or the error panel when offline.
        if (extras == null || extras.getInt("type", 0) == 0) {
            qbankWrongTopicSetViewModel.getModelPointData(AppInfo.subjectId)
        } else {
            qbankWrongTopicSetViewModel.requestModelPointLivaData.setValue(false)
        }
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.qbank_status_retry) {
            initData()
        }
    }

    /**
     * 首次点击导出时的题型提示弹窗
     */
    private fun showFirstClikExportBtnDialog() {
        // The dialog has a single button, and its click handler does nothing beyond closing the
        // dialog.
        QbankCommonDialog(this@QbankWrongTopicSetActivity)
                .setContent("错题导出功能适用的题型为：单项选择题、多项选择题、判断题。")
                .setBottomType(0)
                .setBottomText("知道了")
                .onCancelable(false)
                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                    override fun onClick() {

                    }
                })
                .show()
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so onExportPdfStateChange receives events
        // only while the activity lives.
        EventBus.getDefault().register(this)
        initData()
        // The page index is read after initData has run.
        currentPage = intent.getIntExtra("currentPage", 2)
    }

    override fun initAfterView() {
        // The more button starts hidden here. It becomes visible again through refreshView,
        // cancelExport or an export-ending event.
        qbankWrongsMore.setVisibility(View.GONE)
    }

    /**
     * Offline, only a toast is shown and export mode stays off. Online, the format dialog appears
     * only the first time, because the stored flag is cleared right after it is shown.
     */
    fun export() {
        if (NetworkUtils.isConnected()) {
            //--- 第一次点击导出时显示该弹窗
            if (SPUtils.getInstance("qbank-setting").getBoolean("qbank_first_click_export_btn", true)) {
                showFirstClikExportBtnDialog()
                SPUtils.getInstance("qbank-setting").put("qbank_first_click_export_btn", false)
            }
            exportPdfState = true
            qbankWrongsMore.setVisibility(View.GONE)
            viewPager.setNoScroll(true)
            // The view model is told about the new state after the screen has been locked.
            qbankWrongTopicSetViewModel.changeErrorExportedState(exportPdfState)
        } else {
            showToast(resources.getString(R.string.qbank_no_network))
        }

    }

    /**
     * 删除弹窗
     */
    fun clearWrong() {
        // Only the right button acts. It clears the list through the view model with mId, type and
        // info from the launch extras and fixed zeros for the other three arguments.
        QbankCommonDialog(this@QbankWrongTopicSetActivity)
                .onCancelable(false)
                .setBottomType(2)
                .setContent("您是否要清空全部错题?")
                .setLeftText("取消")
                .setRightText("确定")
                .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                    override fun onClickLeft() {

                    }

                    override fun onClickRight() {
                        qbankWrongTopicSetViewModel.closeWrongTopicData(mId, 0, 0, 0, type, info)
                    }
                })
                .show()
    }

    /**
     * 取消导出
     */
    fun cancelExport() {
        // Reverses export: the more button comes back, paging is unlocked and the view model is
        // notified.
        exportPdfState = false
        qbankWrongsMore.setVisibility(View.VISIBLE)
        viewPager.setNoScroll(false)
        qbankWrongTopicSetViewModel.changeErrorExportedState(exportPdfState)
    }

    fun emptyData() {
        // Setting this flag makes the more-button click filter drop every click until refreshView
        // clears it.
        qbankWrongTopicSetViewModel.isNoData = true
        qbankWrongsMore.setVisibility(View.GONE)
    }


    fun refreshView() {
        qbankWrongTopicSetViewModel.isNoData = false
        // While exporting, the more button stays hidden even though data now exists.
        if (exportPdfState) {
            qbankWrongsMore.setVisibility(View.GONE)
        } else {
            qbankWrongsMore.setVisibility(View.VISIBLE)
            this.showWrongMoreGuide()
        }
    }


    /**
     * 显示新功能导引
     */
    fun showWrongMoreGuide() {
        // The stored flag is set before the overlay is shown, so the guide appears at most once
        // per install's settings store.
        if (!SPUtils.getInstance("qbank-setting").getBoolean("QBANK_IS_SHOW_WRONG_MORE_GUIDE", false)) {
            SPUtils.getInstance("qbank-setting").put("QBANK_IS_SHOW_WRONG_MORE_GUIDE", true)
            nqbank_rl_guide_wrong_more.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Handles the back icon and the three tab labels. Tab clicks are ignored during export so that
     * the page cannot change while paging is locked.
     */
    fun wrongClick(view: View) {
        val id = view.id
        if (id == R.id.qbank_wrongs_back_iv) {
            finish()
        } else if (id == R.id.qbank_wrong_tag_left) {
            if (exportPdfState) {
                return
            }
            viewPager.setCurrentItem(0)
        } else if (id == R.id.qbank_wrong_tag_centre) {
            if (exportPdfState) {
                return
            }
            viewPager.setCurrentItem(1)
        } else if (id == R.id.qbank_wrong_tag_right) {
            if (exportPdfState) {
                return
            }
            viewPager.setCurrentItem(2)
        }
    }


    /**
     * Serves the given fragments as they are. getItem returns the same stored instance for each
     * position rather than creating a new one.
     */
    class MyPagerAdapter(manager: FragmentManager, list: ArrayList<Fragment>) : FragmentPagerAdapter(manager) {

        var data: ArrayList<Fragment> = ArrayList()

        init {
            // Keeps a reference to the caller's list, so later changes to that list change what
            // the adapter serves.
            data = list
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExportPdfStateChange(state: ChangeExportPdfStateEvent) {
        // Only an event whose isState is false is acted on, and it ends export mode the same way
        // as cancelExport. Events with true are ignored.
        if (!state.isState) {
            exportPdfState = false
            qbankWrongsMore.setVisibility(View.VISIBLE)
            viewPager.setNoScroll(false)
            qbankWrongTopicSetViewModel.changeErrorExportedState(exportPdfState)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Hosts one of three question-bank list screens in a single activity, chosen by the integer "code"
 * extra. setPSCFragment turns that code into a fragment, a title, a reset type and the set of
 * toolbar icons to show. The reset type is the key the view model uses to load and close the
 * description banner and to wipe practice records. Two LiveData streams from the view model drive
 * the screen: a description entity fills the banner through setDescribe, and a reset success makes
 * the current list fragment retry. Because initView already calls the view model, initViewModel
 * must run before it.
 */
package com.evdanix.qbank.ui.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.DeviceUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.ui.chapter.QbankTestChapterFragment
import com.evdanix.qbank.ui.list.viewmodel.QbankPSCListViewModel
import com.evdanix.qbank.ui.points.QbankTestingPointsFragmentNew
import com.evdanix.qbank.ui.special.fragment.QbankSpecialListFragment
import com.evdanix.qbank.utils.QbankModeManager
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankStarTipDialog
import com.evdanix.qbank.view.TwoTabSwitchButton

import yi.ViewClicks

import java.util.concurrent.TimeUnit

/**
 * 题库列表页：章节测试、专项练习、考点练习
 */
class QbankPSCListActivity : QbankBaseActivity() {


    /**
     * Assigned in initViewModel; reading it before that throws, since a lateinit property has no
     * default.
     */
    lateinit var qbankPSCListViewModel: QbankPSCListViewModel


    var showType: Int = 0// 2 章节测试  8 专项练习  10 考点练习

    /**
     * Key sent with getDescribe, closeDescribe and resetDoTitle. setPSCFragment maps code 2 to 2,
     * 8 to 8 and 10 to 21, and any other code leaves it at 0.
     */
    var resetType: Int = 0
    var title: String? = null
    lateinit var qbank_list_title_iv_reset: ImageView
    lateinit var qbank_list_title_iv_star: ImageView

    lateinit var qbank_list_describe: ConstraintLayout
    lateinit var qbank_list_describe_close: ImageView
    lateinit var qbank_list_describe_title: TextView
    lateinit var qbank_list_describe_content: TextView


    lateinit var qbank_switch_button: TwoTabSwitchButton
    /**
     * Set only in the 8 and 10 branches of setPSCFragment, and used by the reset observer to
     * reload the list.
     */
    lateinit var qbankListFragment: QbankBaseFragment
    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_special_list
    }

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
    }


    override fun initView(view: View?) {

        qbank_switch_button = view!!.findViewById(R.id.qbank_switch_button)
        qbank_list_describe = view!!.findViewById(R.id.qbank_list_describe)
        qbank_list_title_iv_reset = view!!.findViewById(R.id.qbank_list_title_iv_reset)
        qbank_list_title_iv_star = view!!.findViewById(R.id.qbank_list_title_iv_star)
        qbank_list_describe_close = view!!.findViewById(R.id.qbank_list_describe_close)
        qbank_list_describe_title = view!!.findViewById(R.id.qbank_list_describe_title)
        qbank_list_describe_content = view!!.findViewById(R.id.qbank_list_describe_content)
        // Read before setPSCFragment, which branches on it. A missing extra gives 0, which matches
        // no branch, so no fragment is placed and the title keeps its layout text.
        showType = intent.getIntExtra("code", 0)
        title = intent.getStringExtra("title")
        findViewById<ImageView>(R.id.qbank_list_back_iv)
                .setOnClickListener { finish() }
        // Runs before the describe request below so that resetType is already derived from
        // showType when the request is sent.
        setPSCFragment()

        // Filling the viewport is applied only when DeviceUtils.getSDKVersionCode() returns 23 or more; below that the
        // ScrollView keeps its layout default.
        if (DeviceUtils.getSDKVersionCode() >= 23) {
            findViewById<ScrollView>(R.id.nqbank_psc_sv).isFillViewport = true
        }

        qbankPSCListViewModel?.getDescribe(resetType, "tikumode")
    }

    override fun initAfterView() {
        // Restores the tab from the shared mode: zjlxMode 1 selects the left tab, and any other
        // value, including 2, selects the right.
        qbank_switch_button.initType(
                if (QbankModeManager.zjlxMode == 1) {
                    TwoTabSwitchButton.TabType.left
                } else {
                    TwoTabSwitchButton.TabType.right
                })


    }

    override fun initViewModel(): QbankBaseViewModel? {
        qbankPSCListViewModel = ViewModelProviders.of(this).get(QbankPSCListViewModel::class.java)


        // After a confirmed reset succeeds, the list fragment is asked to reload so the wiped
        // records no longer appear.
        qbankPSCListViewModel?.qbankResetSuccessLiveData?.observe(this, Observer {

            qbankListFragment?.onRetry()
        })



        // Every emitted description entity goes through setDescribe, which decides whether the
        // banner is shown.
        qbankPSCListViewModel?.qbankHomeDescribeEntityLiveData?.observe(this, Observer {
            setDescribe(it)
        })
        return qbankPSCListViewModel
    }

    override fun initListener() {


        // throttleFirst passes only the first tap of each one-second window, so taps at 0, 300 and
        // 1200 ms open the dialog at 0 and 1200 ms.
        ViewClicks.clicks(qbank_list_title_iv_reset).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            QbankCommonDialog(mContext)
                    .setContent("本操作不可恢复，您确定删除\n本模块做题记录？")
                    .setBottomType(2)
                    .setLeftText("取消")
                    .onCancelable(true)
                    .setRightText("确定")
                    .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                        }

                        // Only the confirm button wipes records, for the current subject and this
                        // screen's resetType; the left button's handler does nothing.
                        override fun onClickRight() {
                            qbankPSCListViewModel?.resetDoTitle(AppInfo.subjectId, resetType)

                        }

                    })
                    .show()


        }

        ViewClicks.clicks(qbank_list_title_iv_star).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            QbankStarTipDialog.getInstance().show(supportFragmentManager, "QbankStarTipDialog")
        }

        // The banner is hidden locally at once, and closeDescribe is sent with the same resetType
        // and mode key that were used to load it.
        ViewClicks.clicks(qbank_list_describe_close).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            qbank_list_describe.visibility = View.GONE
            qbankPSCListViewModel?.closeDescribe(resetType, "tikumode")
        }

        ViewClicks.clicks(qbank_switch_button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {

            // The callback receives the newly selected tab and stores it in the shared mode, left
            // as 1 and right as 2, matching how initAfterView reads it.
            qbank_switch_button.switch {
                    when (it) {
                        TwoTabSwitchButton.TabType.right ->{

                            QbankModeManager.zjlxMode = 2
                        }
                        TwoTabSwitchButton.TabType.left ->{

                            QbankModeManager.zjlxMode = 1
                        }

                    }


            }
        }
    }


    /**
     * 设置刷题描述
     */
    fun setDescribe(homeDescribeEntity: HomeDescribeEntity?) {
        // The banner appears only when state is 200 and both title and describe are non-null and
        // non-empty. Otherwise visibility is left untouched, so a failed load does not hide a
        // banner that is already shown.
        if (homeDescribeEntity != null && 200 == homeDescribeEntity?.state) {
            if (!(null == homeDescribeEntity?.title || homeDescribeEntity.title!!.isEmpty())) {
                if (!(null == homeDescribeEntity?.describe || homeDescribeEntity.describe!!.isEmpty())) {
                    qbank_list_describe?.visibility = View.VISIBLE
                    qbank_list_describe_title?.text = homeDescribeEntity.title
                    // The description is parsed as HTML in the legacy mode instead of
                    // being shown as plain text.
                    qbank_list_describe_content?.setText(HtmlCompat.fromHtml(homeDescribeEntity.describe, HtmlCompat.FROM_HTML_MODE_LEGACY))

                }
            }
        }

    }

    fun setPSCFragment() {
        val bundle = Bundle()
        // Hosted fragments are told not to show a title; the activity sets the title text itself
        // in each branch.
        bundle.putBoolean("showTitle", false)
        when (showType) {




            2 -> {
                resetType = 2


                // Uses the title extra when present, otherwise the default chapter-test name.
                findViewById<TextView>(R.id.qbank_list_title_tv).text = title
                        ?: "章节测试卷"

                supportFragmentManager.beginTransaction()
                        .replace(R.id.qbank_list_frame, QbankTestChapterFragment().getInstance(bundle))
                        .commitAllowingStateLoss()
                // Only the chapter-test screen shows the mode switch, and its reset icon stays
                // hidden.
                qbank_switch_button.visibility = View.VISIBLE

            }


            8 -> {
                qbankListFragment = QbankSpecialListFragment().getInstance(bundle)
                findViewById<TextView>(R.id.qbank_list_title_tv).text = "专项练习"
                resetType = 8
                supportFragmentManager.beginTransaction()
                        .replace(R.id.qbank_list_frame, qbankListFragment)
                        .commitAllowingStateLoss()
                qbank_list_title_iv_reset.visibility = View.VISIBLE
            }


            10 -> {

                qbankListFragment = QbankTestingPointsFragmentNew().getInstance(bundle)
                findViewById<TextView>(R.id.qbank_list_title_tv).text = title
                        ?: "考点练习"
                // Code 10 sends reset type 21, not 10, to the view model.
                resetType = 21
                supportFragmentManager.beginTransaction()
                        .replace(R.id.qbank_list_frame, qbankListFragment)
                        .commitAllowingStateLoss()
                qbank_list_title_iv_reset.visibility = View.VISIBLE
                // Only the testing-points screen shows the star icon, which opens the star tip
                // dialog.
                qbank_list_title_iv_star.visibility = View.VISIBLE
            }


        }
    }

}

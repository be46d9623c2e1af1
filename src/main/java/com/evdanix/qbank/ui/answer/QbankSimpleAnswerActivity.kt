/*
 * Shows the questions of one paper in a list and handles leaving the page and handing the paper
 * in. Startup has a fixed order. The view model is created in initViewModel and reads the intent
 * in initBeforeView. The views are then found in initView. initAfterView wires the adapter and the
 * LiveData observers, then calls getPaper. After that, the view model drives the page through its
 * LiveData: paper data fills the adapter, a start signal starts the singleton SecondTicker, and
 * submit or state-error results open the answer page through QbankSkipApi and close this one.
 * Integer codes on mDialogLiveData pick a dialog. The ticker is stopped in onPause and started
 * again in onResume.
 */
package com.evdanix.qbank.ui.answer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankSimpleAnswerAdapter
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel
import com.evdanix.qbank.utils.SecondTicker
import com.evdanix.qbank.utils.TimeFormatter
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankServerBusyDialog
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class QbankSimpleAnswerActivity : QbankBaseActivity() {

    private var mQbankTitleIvFinish: ImageView? = null
    private var mQbankAnswerRvTitle: RecyclerView? = null
    private var mQbankAnswerTvSubmit: TextView? = null

    /**
     * Assigned in initViewModel; any read before that throws, so initBeforeView depends on
     * initViewModel having run first.
     */
    lateinit var mViewModel: QbankAnswerViewModel
    /**
     * Stays null until initAfterView; the safe call in the data observer means a list emitted
     * before then would be dropped.
     */
    private var answerAdapter: QbankSimpleAnswerAdapter? =null

    private fun initLiveData(){
        // Each emission replaces the adapter's whole list rather than appending to it.
        mViewModel.mDataLiveData.observe(this, Observer {
            answerAdapter?.setNewData(it)
        })
        mViewModel.mStartLiveData.observe(this, Observer {
            // The emitted value is ignored; the signal only starts the ticker with the paper, mode
            // and state the view model holds at that moment.
            SecondTicker.getInstance().start(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState)
        })
        mViewModel.mSubmitLiveData.observe(this, Observer {
            // Cleared before any branch runs, so it is false whether the page opens the answer
            // page or just closes.
            mViewModel.isNeedSave=false
            // In these cases the page only closes without opening the answer page
            if (it?.status==2
                    ||(mViewModel.mPaperSource==9&&TimeFormatter.currentTime()<=mViewModel.mExamGameEndTime)
                    ||mViewModel.mPaperSource==4){

            }else {
                // The result must be non-null here, or the !! throws; its status, userPaperId and
                // name go with the view model's context fields to the answer page.
                QbankSkipApi(mContext, mViewModel.mPaperSource, it!!.status)
                        .setUserPaperId(it.userPaperId)
                        .setExamId(mViewModel.mExamId)
                        .setMockType(mViewModel.mMockType)
                        .setClassId(mViewModel.mClassId)
                        .setClassInfo(mViewModel.mClassInfo)
                        .setClassifyId(mViewModel.mClassifyId)
                        .setExamGameEndTime(mViewModel.mExamGameEndTime)
                        .setTxjxMap(mViewModel.mTxjxMap)
                        .setPaperName(it.name)
                        .setWorkClass(mViewModel.mWorkClass)
                        .setTopicId(mViewModel.mTopicId)
                        .goToAnswer()
            }
            // Runs in both branches, so every submit result closes this page.
            thisFinish()
        })
        mViewModel.mStateErrorLiveData.observe(this, Observer {
            // The emitted value is the user paper id, and the status is fixed at 100; unlike the
            // submit path, this also passes mId and mCurrentTitleId, but not the paper name or
            // topic id.
            QbankSkipApi(this, mViewModel.mPaperSource, 100)
                    .setId(mViewModel.mId)
                    .setUserPaperId(it)
                    .setCurrentTitleId(mViewModel.mCurrentTitleId)
                    .setExamId(mViewModel.mExamId)
                    .setMockType(mViewModel.mMockType)
                    .setClassId(mViewModel.mClassId)
                    .setClassInfo(mViewModel.mClassInfo)
                    .setTxjxMap(mViewModel.mTxjxMap)
                    .setClassifyId(mViewModel.mClassifyId)
                    .setExamGameEndTime(mViewModel.mExamGameEndTime)
                    .setWorkClass(mViewModel.mWorkClass)
                    .goToAnswer()
            thisFinish()
        })
        mViewModel.mDialogLiveData.observe(this, Observer {
            // Values of zero or below, including the -1 reset posted below, open nothing; a null
            // value throws at the !!.
            if (it!! > 0) {
                // Codes with no branch here, such as 4, show no dialog but are still reset to -1.
                when (it) {
                    1 -> QbankCommonDialog(this)
                            .setContent("您尚未作答，是否交卷？")
                            .setBottomType(2)
                            .setLeftText("交卷")
                            .onCancelable(false)
                            .setRightText("继续做题")
                            .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                override fun onClickLeft() {
                                    // Both buttons of codes 1 and 2 behave the same: the left one
                                    // submits with argument 3 and the right one only leaves the
                                    // user on the page.
                                    mViewModel.submit(3)
                                }

                                override fun onClickRight() {

                                }
                            }).show()
                    2 -> QbankCommonDialog(this)
                            .setContent("您还有试题尚未完成，是否交卷？")
                            .setBottomType(2)
                            .setLeftText("交卷")
                            .onCancelable(false)
                            .setRightText("继续做题")
                            .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                override fun onClickLeft() {
                                    mViewModel.submit(3)
                                }

                                override fun onClickRight() {

                                }
                            }).show()
                    3 -> QbankCommonDialog(this)
                            .setContent("是否继续交卷？")
                            .setBottomType(2)
                            .setLeftText("检查")
                            .onCancelable(false)
                            .setRightText("交卷")
                            .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                // For code 3 the button sides are swapped: left does nothing and
                                // right submits.
                                override fun onClickLeft() {

                                }

                                override fun onClickRight() {
                                    mViewModel.submit(3)
                                }
                            }).show()
                    // Code 12 is posted by onBackPressed when some questions have answers; only
                    // the right button closes the page.
                    12 -> QbankCommonDialog(this)
                            .setContent("不保存已录入的答案?")
                            .setBottomType(2)
                            .setLeftText("取消")
                            .onCancelable(false)
                            .setRightText("不保存")
                            .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                override fun onClickLeft() {

                                }

                                override fun onClickRight() {
                                    thisFinish()
                                }
                            }).show()
                    // Code 5 lets the user either close the page or retry the same submit(3) call.
                    5 -> QbankCommonDialog(this)
                            .setContent("世界上最闹心的事情就是准备提交报告了，网络却断了。")
                            .setBottomType(2)
                            .setLeftText("放弃练习")
                            .onCancelable(false)
                            .setRightText("再次提交")
                            .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                override fun onClickLeft() {
                                    thisFinish()
                                }

                                override fun onClickRight() {
                                    mViewModel.submit(3)
                                }
                            }).show()
                    // Code 8 has a single button, and it always closes the page.
                    8 -> QbankCommonDialog(this)
                            .setContent("试卷重复提交!")
                            .setBottomType(0)
                            .setBottomText("确定")
                            .onCancelable(false)
                            .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                                override fun onClick() {
                                    thisFinish()
                                }
                            }).show()
                    // The refresh action of the busy dialog repeats submit(3).
                    11 -> QbankServerBusyDialog(this)
                            .setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                                override fun onClick(dialog: DialogInterface) {
                                    mViewModel.submit(3)
                                }
                            })
                            .show()
                }
                // The value is reset so that the last code, which LiveData gives to any observer
                // registered later, does not open the same dialog again.
                mViewModel.mDialogLiveData.postValue(-1)
            }
        })
    }

    override fun getLayoutId(): Int =R.layout.activity_qbank_simple_answer

    override fun initBeforeView(savedInstanceState: Bundle?) {
        mViewModel.initParameters(intent)
    }

    override fun initAfterView() {
        // The layout manager is set before the adapter so the list can lay out as soon as data
        // arrives.
        mQbankAnswerRvTitle!!.layoutManager = LinearLayoutManager(this)
        answerAdapter = QbankSimpleAnswerAdapter()
        mQbankAnswerRvTitle!!.adapter = answerAdapter
        // Observers are registered after the adapter exists and before getPaper, so the first
        // paper data lands in the adapter.
        initLiveData()
        mViewModel.getPaper()
    }

    override fun initListener() {
        // throttleFirst passes the first tap and drops any further taps in the next 2 seconds, so
        // one dialog or finish is triggered per burst.
        ViewClicks.clicks(mQbankTitleIvFinish!!)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    onBackPressed()
                }
        ViewClicks.clicks(mQbankAnswerTvSubmit!!)
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter {
                    // Submit taps are dropped while the view model reports no usable data.
                    mViewModel.isUsefulData
                }
                .subscribe {
                    mViewModel.submitBefore()
                }
    }

    /**
     * The later !! uses in initAfterView and initListener need these lookups to have run first.
     */
    override fun initView(view: View?) {
        mQbankTitleIvFinish = findViewById(R.id.qbank_title_iv_finish)
        mQbankAnswerRvTitle = findViewById(R.id.qbank_answer_rv_title)
        mQbankAnswerTvSubmit = findViewById(R.id.qbank_answer_tv_submit)
    }

    override fun initViewModel(): QbankBaseViewModel {
        mViewModel = ViewModelProviders.of(this).get(QbankAnswerViewModel::class.java)
        return mViewModel
    }

    fun thisFinish(){
        finish()
    }

    override fun onBackPressed() {
        // For example, if getDidTitleSum returns 3, code 12 opens the discard dialog; if it
        // returns 0, the page closes at once.
        if(mViewModel.getDidTitleSum()>0)mViewModel.mDialogLiveData.postValue(12)
        else thisFinish()
    }

    override fun onPause() {
        super.onPause()
        // The ticker is a shared singleton, so it is stopped whenever this page leaves the
        // foreground.
        SecondTicker.getInstance().stop()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, before getPaper's results may arrive; the
        // mStartLiveData observer starts the ticker again once the view model signals.
        SecondTicker.getInstance().start(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState)
    }

}

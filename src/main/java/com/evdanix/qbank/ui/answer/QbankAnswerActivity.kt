/*
 * Runs one answering session for a paper: initView binds the toolbar, the title ViewPager and the
 * answer-card panel, initBeforeView and initAfterView let QbankAnswerViewModel read the launch
 * Intent and load data, and initLiveData renders whatever the view model publishes.
 * QbankAnswerAdapter turns each TitleEntity into a page fragment, while jumpPage, nextPage and the
 * card panel move the pager. A shared SecondTicker drives the time label, is synced in onResume,
 * paused in onPause and released in onDestroy, and asks for the time-up dialog when it finishes.
 * Integer codes posted to mDialogLiveData choose a dialog, and the dialog and guide observers post
 * -1 afterwards so the same value is not handled twice. Back presses and onPause save progress
 * through submit(2) unless the paper state or mode rules it out.
 */
package com.evdanix.qbank.ui.answer

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.CurrentTitleIdVo
import com.evdanix.qbank.bean.KeyBoardStateEvent
import com.evdanix.qbank.bean.QbankVideoTimerEvent
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.answer.TitleTypeEntity
import com.evdanix.qbank.bean.livedata.ListLiveDataManager
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel
import com.evdanix.qbank.utils.AppContextProvider
import com.evdanix.qbank.utils.AudioPlayerManager
import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.qbank.utils.SecondTicker
import com.evdanix.qbank.utils.TimeFormatter
import com.evdanix.qbank.view.QbankAnswerGuideView
import com.evdanix.qbank.view.QbankAnswerMorePopupWindow
import com.evdanix.qbank.view.QbankNightCommonDialog
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import broadcast.LocalBroadcastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yi.ViewClicks
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 答题页面中容器页面
 */
class QbankAnswerActivity : QbankBaseActivity() {

    private var mQbankTitleIvFinish: ImageView? = null//返回按钮
    private var mQbankTitleTvCard: TextView? = null//答题卡按钮
    private var mQbankTitleRlTitle: RelativeLayout? = null//中间标题按钮
    private var mQbankTitleIvCollect: ImageView? = null//收藏按钮
    private var mQbankTitleIvTiKa: ImageView? = null//题卡按钮
    private var mQbankTitleTvTime: TextView? = null//时间按钮
    private var mQbankTitleTvSubmit: TextView? = null//交卷按钮
    private var mQbankTitleIvRemove: ImageView? = null//移除按钮
    private var mQbankTitleIvMore: ImageView? = null//更多按钮
    var mQbankAnswerVpTitle: ViewPager? = null//题目详情列表
    private var mQbankAnswerIvLiao: ImageView? = null//答疑按钮
    private var mQbankAnswerAgvGuide: QbankAnswerGuideView? = null//答题引导页
    var mQbankAnswerIncludeTika: View? = null//题卡面板
    private var mQbankTikaIvFinish: ImageView? = null//题卡返回按钮
    private var mQbankTikaAcvCard: QbankAnswerCardView? = null//答题卡
    private var mQbankTikaTvSubmit: TextView? = null//题卡交卷按钮
    /**
     * Created only on the first mDataLiveData emission and then only notified, so it keeps the
     * list reference it was built with; later data shows up only if it lands in that same list.
     */
    private var qbankAnswerAdapter: QbankAnswerAdapter? = null
    /**
     * Built lazily on the first tap of the more button rather than while the activity is being
     * constructed.
     */
    private val mMorePopupWindow: QbankAnswerMorePopupWindow by lazy {
        QbankAnswerMorePopupWindow(this)
    }

    /**
     * Assigned by initViewModel; it must be set before initBeforeView or any listener reads it, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: QbankAnswerViewModel

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_answer
    }

    override fun isDarkFont(): Boolean {
        // Dark status-bar text is requested only when DayNightHelper reports mode 0.
        return DayNightHelper.getInstance(this).mode == 0
    }

    override fun getStatusBarColor(): Int {
        return R.color.nqbank_daynight_group27
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Hands the launch Intent to the view model before any view exists, so later setup steps
        // can read the parsed parameters.
        mViewModel.initParameters(intent)
    }

    override fun initAfterView() {

        // With isReCreate set, the view model still holds mPaper, which must be non-null here, so
        // its state is re-applied instead of fetched again. The flag is cleared so this branch
        // runs only once per time it is set.
        if (mViewModel.isReCreate) {
            mViewModel.isReCreate = false
            mViewModel.stateChange(mViewModel.mPaper!!)
            initLiveData()
        } else {
            // The receiver value is read before initLiveData because the list observer there sets
            // mReceiver to 1 once it consumes the shared list. When it is 2, that observer
            // supplies the titles and getPaper is skipped.
            val receiver = ListLiveDataManager.getInstance().mReceiver
            initLiveData()
            if (receiver != 2) mViewModel.getPaper()
        }
    }

    override fun initListener() {
        // Every button uses throttleFirst, so only the first click in any two-second window acts.
        // This keeps a double tap from submitting twice or stacking dialogs.
        ViewClicks.clicks(mQbankTitleIvFinish!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onBackPressed()
        }
        // Buttons that read paper data also filter on isUsefulData, so they do nothing until the
        // view model sets that flag. The card panel's own close and submit buttons below skip this
        // filter.
        ViewClicks.clicks(mQbankTitleTvSubmit!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            mViewModel.submitBefore()
        }
        ViewClicks.clicks(mQbankTitleIvCollect!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            // The pager's current position is used as the title index, as in the remove and more
            // handlers.
            mViewModel.collect(mQbankAnswerVpTitle!!.currentItem)
        }
        ViewClicks.clicks(mQbankTitleIvTiKa!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            showTika()
        }
        ViewClicks.clicks(mQbankTitleIvRemove!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            mViewModel.removeBefore(mQbankAnswerVpTitle!!.currentItem)
        }
        ViewClicks.clicks(mQbankTitleIvMore!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            // Indexes mTitles with the pager position, which assumes mTitles and the adapter's
            // list have the same order and length.
            mMorePopupWindow.showPopupWindow(
                mQbankTitleIvMore!!,
                mViewModel.mTitles[mQbankAnswerVpTitle!!.currentItem],
                mViewModel.mPaperSource,
                mViewModel.mPaperMode,
                mViewModel.isShowCalculator
            )
        }
        ViewClicks.clicks(mQbankAnswerIvLiao!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            // Sends a local broadcast whose action is the app package name plus .QBANK_ACTION,
            // with type 7 and the current topic id, for a receiver outside this class.
            val qbankLiaoIntent = Intent()
            qbankLiaoIntent.action = AppContextProvider.getContext().packageName + ".QBANK_ACTION"
            qbankLiaoIntent.putExtra("QBANK_ACTION_TYPE", 7)
            qbankLiaoIntent.putExtra("qbank_action_liao_topic_id", mViewModel.mTopicId)
            LocalBroadcastHelper.getInstance(AppContextProvider.getContext()).sendBroadcast(qbankLiaoIntent)
        }
        ViewClicks.clicks(mQbankAnswerAgvGuide!!).throttleFirst(2, TimeUnit.SECONDS).filter {
            mViewModel.isUsefulData
        }.subscribe {
            // Tapping the guide overlay dismisses it and clears isShowGuide, the same flag
            // onBackPressed checks.
            mViewModel.isShowGuide = false
            mQbankAnswerAgvGuide!!.visibility = View.GONE
        }
        ViewClicks.clicks(mQbankTikaIvFinish!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mViewModel.isShowTika = false
            mQbankAnswerIncludeTika?.visibility = View.GONE
        }
        ViewClicks.clicks(mQbankTikaTvSubmit!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            mViewModel.submitBefore()
        }
        // Tracks drags to load more titles at the end of the list, hides the keyboard while
        // paging, and tells the view model which title is now showing.
        mQbankAnswerVpTitle?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {//正在被拖拽  
                        // The early return skips the isDragging reset at the bottom, so the flag
                        // survives until the next SETTLING or IDLE state.
                        mViewModel.isDragging = true
                        return
                    }
                    ViewPager.SCROLL_STATE_IDLE -> {//滑动结束
                        // When the pager goes idle on the last page after a drag, and the source
                        // is -445 or -447, the next page of titles is requested unless a load is
                        // already running. Example: with 20 pages, a drag that ends at index 19
                        // increments mPageNum and calls getPaper. A jump made in code never sets
                        // isDragging, so it does not trigger a load.
                        if (mQbankAnswerVpTitle?.currentItem == mQbankAnswerVpTitle?.adapter?.count?.minus(
                                1
                            ) && mViewModel.isDragging
                        ) {
                            if (mViewModel.mPaperSource == -445 || mViewModel.mPaperSource == -447) {
                                if (!mViewModel.isDataLoading) {
                                    mViewModel.mPageNum++
                                    mViewModel.getPaper()
                                }
                            }
                        } else {
                            if (mQbankAnswerVpTitle?.currentItem == 0) {
                            }
                        }
                    }
                    // SETTLING also falls through to the reset below, so IDLE sees isDragging as
                    // true only when the pager goes straight from DRAGGING to IDLE.
                    ViewPager.SCROLL_STATE_SETTLING -> {
                    }//手指抬起和松开,
                    else -> return
                }
                // Only IDLE and SETTLING reach this point, because DRAGGING and any other state
                // return first.
                mViewModel.isDragging = false

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires over and over during a swipe, so the keyboard is hidden as
                // soon as paging starts. Any failure here is only printed, so paging is never
                // interrupted.
                try {
                    val view = this@QbankAnswerActivity.currentFocus
                    if (view != null) {
                        val im =
                            this@QbankAnswerActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        im?.hideSoftInputFromWindow(
                            view.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageSelected(position: Int) {
                // The newly selected title is loaded and given its guide, and its position is
                // stored so a data refresh can return to it when mCurrentTitleId is -9.
                mViewModel.loadTitle(mViewModel.mTitles[position])
                mViewModel.loadGuide(mViewModel.mTitles[position])
                mViewModel.currentPosition=position
            }

        })
        // The tick value is formatted straight into the time label in every mode. In mode 3 it
        // also shows a toast at exactly 300 and, below 300, turns the label and its top icon red.
        // setBounds is required because setCompoundDrawables draws with the drawable's existing
        // bounds.
        SecondTicker.getInstance().addSecondListener {
            if (mViewModel.mPaperMode == 3) {
                if (it == 300L) showToast("距离交卷剩余5分钟") else if (it < 300L) {
                    mQbankTitleTvTime!!.setTextColor(resources.getColor(R.color.nqbank_daynight_group19))
                    val drawable = resources.getDrawable(R.drawable.nqbank_answer_red_time_icon_daynight)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mQbankTitleTvTime!!.setCompoundDrawables(null, drawable, null, null)
                }
            }
            mQbankTitleTvTime!!.text = TimeFormatter.format(it, false)
        }
        // When the countdown finishes it posts code 6, which shows the non-cancelable
        // single-button dialog that submits with 3.
        SecondTicker.getInstance().addFinishListener { mViewModel.mDialogLiveData.postValue(6) }

        // Soft-keyboard changes are rebroadcast on EventBus, with true for any height above zero,
        // for subscribers outside this class.
        KeyboardUtils.registerSoftInputChangedListener(
            this, object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    val event = if (height > 0) {
                        KeyBoardStateEvent(true)
                    } else {
                        KeyBoardStateEvent(false)
                    }
                    EventBus.getDefault().post(event)
                }

            })
    }


    /**
     * Connects every LiveData in the view model to the views. Both branches of initAfterView call
     * it exactly once, after initView has bound the views these observers dereference.
     */
    private fun initLiveData() {
        ListLiveDataManager.getInstance().mListLiveData.observe(this, Observer {
            // Acts only while mReceiver is 2 and then sets it to 1, so later emissions of the
            // shared list are ignored. It wraps all of the list's titles into a single
            // TitleTypeEntity inside a new PaperEntity, and copies mPageNum so that loading at the
            // end of the list continues from the manager's page.
            if (ListLiveDataManager.getInstance().mReceiver == 2) {
                ListLiveDataManager.getInstance().mReceiver = 1
                ListLiveDataManager.getInstance().isChange = false
                mViewModel.mPageNum = ListLiveDataManager.getInstance().mPageNum
                val paperEntity = PaperEntity()
                paperEntity.totalCount = it.titleCount
                val paperTypeEntity = TitleTypeEntity()
                paperTypeEntity.titles = it.titles
                paperEntity.titleTypes = mutableListOf(paperTypeEntity)
                mViewModel.analysisData(paperEntity)
            }
        })

        // These values go straight into setVisibility, so they must be View.VISIBLE, INVISIBLE or
        // GONE.
        mViewModel.mSubmitVisibilityLiveData.observe(this, Observer { mQbankTitleTvSubmit!!.visibility = it })
        mViewModel.mCardVisibilityLiveData.observe(this, Observer { mQbankTitleTvCard!!.visibility = it })
        mViewModel.mTitleVisibilityLiveData.observe(this, Observer { mQbankTitleRlTitle!!.visibility = it })
        mViewModel.mTikaVisibilityLiveData.observe(this, Observer { mQbankTitleIvTiKa!!.visibility = it })
        mViewModel.mTimeVisibilityLiveData.observe(this, Observer { mQbankTitleTvTime!!.visibility = it })
        mViewModel.mRemoveVisibilityLiveData.observe(this, Observer { mQbankTitleIvRemove!!.visibility = it })
        mViewModel.mLiaoVisibilityLiveData.observe(this, Observer { mQbankAnswerIvLiao!!.visibility = it })

        mViewModel.mCollectStateLiveData.observe(this, Observer {
            // Only an explicit 0 shows the not-collected icon. null, 1 or any other value shows
            // the collected one.
            mQbankTitleIvCollect!!.setImageResource(
                if (it == null || it != 0) R.drawable.nqbank_answer_collect_daynight
                else R.drawable.nqbank_answer_not_collect_daynight
            )
        })
        mViewModel.mRemoveStateLiveData.observe(this, Observer {
            mQbankTitleIvRemove!!.setImageResource(
                if (it) R.drawable.nqbank_answer_remove_daynight
                else R.drawable.nqbank_answer_not_remove_daynight
            )
        })

        mViewModel.mDataLiveData.observe(this, Observer {
            // The first emission creates the adapter and picks a start page. An id above 0 jumps
            // to that title, -9 restores the stored currentPosition, and anything else stays on
            // page 0. Later emissions only refresh the pages, and getItemPosition makes that
            // rebuild every page.
            if (qbankAnswerAdapter == null) {
                qbankAnswerAdapter = QbankAnswerAdapter(it, supportFragmentManager)
                mQbankAnswerVpTitle!!.adapter = qbankAnswerAdapter
                if (mViewModel.mCurrentTitleId > 0) jumpPage(mViewModel.mCurrentTitleId) else if (mViewModel.mCurrentTitleId == -9L) jumpPage(
                    mViewModel.currentPosition
                )
            } else qbankAnswerAdapter!!.notifyDataSetChanged()
        })

        // Once a session starts, the elapsed time is shown, the ticker is synced with the paper,
        // mode and state, and the current title and guide are loaded. Resume dialog 13 is then
        // offered when lastDoTitleId is non-zero, its index is not 1, and the state is not 100.
        mViewModel.mStartLiveData.observe(this, Observer {
            mQbankTitleTvTime!!.text = TimeFormatter.format(it?.useTime, false)
            SecondTicker.getInstance().updateState(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState)
            mViewModel.loadTitle(mViewModel.mTitles[mQbankAnswerVpTitle!!.currentItem])
            mViewModel.loadGuide(mViewModel.mTitles[mQbankAnswerVpTitle!!.currentItem])
            if (mViewModel.mPaper?.lastDoTitleId != 0L && mViewModel.getTitleIndex(mViewModel.mPaper!!.lastDoTitleId) != 1 && mViewModel.mPaperState != 100) mViewModel.mDialogLiveData.postValue(
                13
            )
        })

        mViewModel.mSubmitLiveData.observe(this, Observer {
            // isNeedSave is cleared first so that the onPause triggered by finishing does not save
            // again.
            mViewModel.isNeedSave = false
            // Navigation to the result screen is skipped when the status is 2, when the source is
            // 4, or when the source is 9 and now is not yet past mExamGameEndTime. Example: source
            // 9 submitted before the end time just finishes. In every case the activity finishes
            // afterwards.
            if (it?.status != 2 && (mViewModel.mPaperSource != 9 || TimeFormatter.now() > mViewModel.mExamGameEndTime) && mViewModel.mPaperSource != 4) {
                QbankSkipApi(
                    mContext,
                    mViewModel.mPaperSource,
                    it!!.status
                )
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
                    .set3in1(mViewModel.is3in1)
                    .goToAnswer()
            }
            thisFinish()
        })
        mViewModel.mGuideLiveData.observe(this, Observer {
            // A positive value shows the guide for that value, and -1 is posted back so that a
            // value LiveData re-delivers to a new observer, as after recreation, does not show it
            // again.
            if (it > 0) {
                mViewModel.isShowGuide = true
                mQbankAnswerAgvGuide!!.setViewModel(it)
                mQbankAnswerAgvGuide!!.visibility = View.VISIBLE
                mViewModel.mGuideLiveData.postValue(-1)
            }
        })
        mViewModel.mStateErrorLiveData.observe(this, Observer {
            // The same paper is reopened through QbankSkipApi with status 100 and the returned
            // user paper id, carrying mCurrentTitleId so the new screen can return to the same
            // title, and then this activity closes.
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


        // Maps dialog codes to dialogs. Values of 0 or below are ignored, and any positive value,
        // including codes with no branch such as 12, is reset with -1. Because postValue is
        // asynchronous, the reset lands after the dialog is shown.
        mViewModel.mDialogLiveData.observe(this, Observer {
            if (it > 0) {
                when (it) {
                    // Codes 1 and 2 submit with 3 from the left button. The right button only lets
                    // the dialog close.
                    1 -> QbankNightCommonDialog(this).setContent("您尚未作答，是否交卷？").setBottomType(2).setLeftText("交卷")
                        .onCancelable(false)
                        .setRightText("继续做题").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                            mViewModel.submit(3)
                        }

                        override fun onClickRight() {
                        }

                    }).show()
                    2 -> QbankNightCommonDialog(this).setContent("您还有试题尚未完成，是否交卷？").setBottomType(2).setLeftText("交卷")
                        .onCancelable(false)
                        .setRightText("继续做题").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                            mViewModel.submit(3)
                        }

                        override fun onClickRight() {
                        }

                    }).show()
                    // In code 3 the buttons are swapped: the right button submits with 3 and the
                    // left one does nothing.
                    3 -> QbankNightCommonDialog(this).setContent("是否继续交卷？").setBottomType(2).setLeftText("检查")
                        .onCancelable(false)
                        .setRightText("交卷").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                        }

                        override fun onClickRight() {
                            mViewModel.submit(3)
                        }

                    }).show()
                    // Codes 4 and 5 let the user leave without saving from the left button. The
                    // right button retries, with submit(2) for code 4 and submit(3) for code 5.
                    4 -> QbankNightCommonDialog(this).setContent("当前无网络,如您退出,做题记录将不被保存,请谅解!").setBottomType(2).setLeftText("放弃练习")
                        .onCancelable(false)
                        .setRightText("再次提交").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                            thisFinish()
                        }

                        override fun onClickRight() {
                            mViewModel.submit(2)
                        }

                    }).show()
                    5 -> QbankNightCommonDialog(this).setContent("世界上最闹心的事情就是准备提交报告了，网络却断了。").setBottomType(2).setLeftText("放弃练习")
                        .onCancelable(false)
                        .setRightText("再次提交").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                            thisFinish()
                        }

                        override fun onClickRight() {
                            mViewModel.submit(3)
                        }

                    }).show()
                    6 -> QbankNightCommonDialog(this).setContent("考试时间已到,请交卷!").setBottomType(0).setBottomText("交卷")
                        .onCancelable(false)
                        .onClickListener(object : QbankNightCommonDialog.QbankDialogOnlyClickListener {
                            override fun onClick() {
                                mViewModel.submit(3)
                            }
                        }).show()
                    // Code 7 is the only cancelable choice dialog. Confirming removes the title at
                    // the current pager position.
                    7 -> QbankNightCommonDialog(this).setContent("学会了?是否移除出错题集").setBottomType(2).setLeftText("取消")
                        .onCancelable(true)
                        .setRightText("确认").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                        }

                        override fun onClickRight() {
                            mViewModel.remove(mQbankAnswerVpTitle!!.currentItem)
                        }

                    }).show()
                    // Code 8 has a single button that only closes the activity.
                    8 -> QbankNightCommonDialog(this).setContent("试卷重复提交!").setBottomType(0).setBottomText("确定").onCancelable(
                        false
                    )
                        .onClickListener(object : QbankNightCommonDialog.QbankDialogOnlyClickListener {
                            override fun onClick() {
                                thisFinish()
                            }
                        }).show()
                    // Codes 9, 10 and 11 share the server-busy dialog. Its refresh button retries
                    // getPaper, submit(2) or submit(3) respectively.
                    9 -> QbankServerBusyDialog(this).setRefreshListener(object :
                        QbankServerBusyDialog.OnClickListener {
                        override fun onClick(dialog: DialogInterface) {
                            mViewModel.getPaper()
                        }
                    }).show()
                    10 -> QbankServerBusyDialog(this).setRefreshListener(object :
                        QbankServerBusyDialog.OnClickListener {
                        override fun onClick(dialog: DialogInterface) {
                            mViewModel.submit(2)
                        }
                    }).show()
                    11 -> QbankServerBusyDialog(this).setRefreshListener(object :
                        QbankServerBusyDialog.OnClickListener {
                        override fun onClick(dialog: DialogInterface) {
                            mViewModel.submit(3)
                        }
                    }).show()
                    // Code 13 shows the index of lastDoTitleId in its text. Cancel zeroes the id.
                    // Confirm must jump before zeroing, because jumpPage reads the same field.
                    13 -> QbankNightCommonDialog(this).setContent(
                        "是否跳转到上次做题进度\n第${mViewModel.getTitleIndex(mViewModel.mPaper!!.lastDoTitleId)}题"
                    ).setBottomType(2).setLeftText("取消")
                        .onCancelable(false)
                        .setRightText("确认").onClickListener(object :
                        QbankNightCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                            mViewModel.mPaper?.lastDoTitleId = 0
                        }

                        override fun onClickRight() {
                            jumpPage(mViewModel.mPaper!!.lastDoTitleId)
                            mViewModel.mPaper?.lastDoTitleId = 0
                        }

                    }).show()

                }
                mViewModel.mDialogLiveData.postValue(-1)
            }
        })
    }

    /**
     * Opens the answer-card panel. State 100 passes 1 to setAnswerCardTitleType and hides the
     * panel's submit button. Nothing in this class makes that button visible again.
     */
    private fun showTika() {
        mViewModel.isShowTika = true
        var isDisable = 0
        if (mViewModel.mPaperState == 100) {
            isDisable = 1;mQbankTikaTvSubmit!!.visibility = View.GONE
        }
        mQbankTikaAcvCard!!.setAnswerCardTitleType(isDisable)
        mQbankTikaAcvCard!!.setCardDataTitle(mViewModel.mPaper?.titleTypes)
        mQbankTikaAcvCard!!.setPaperStatus(mViewModel.mPaperState)
        // A card tap with non-null data jumps by titleId and closes the panel. A null item is
        // ignored.
        mQbankTikaAcvCard!!.setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
            override fun onItemClick(view: View, position: Int, data: TitleEntity?) {
                if (data != null) {
                    jumpPage(data.titleId)
                    mViewModel.isShowTika = false
                    mQbankAnswerIncludeTika?.visibility = View.GONE
                }
            }

        })
        // The keyboard is hidden before the panel covers the page.
        KeyboardUtils.hideSoftInput(this)
        mQbankAnswerIncludeTika?.visibility = View.VISIBLE
    }

    /**
     * Back closes layers in order: the card panel first, then the guide, and only then the screen.
     */
    override fun onBackPressed() {
        if (mViewModel.isShowTika) {
            mViewModel.isShowTika = false
            mQbankAnswerIncludeTika?.visibility = View.GONE
            return
        }
        if (mViewModel.isShowGuide) {
            mViewModel.isShowGuide = false
            mQbankAnswerAgvGuide!!.visibility = View.GONE
            return
        }
        // With no titles it finishes at once. Otherwise, unless the state is 100 or the mode is 4
        // or 5, it calls submit(2) and does not finish here, so leaving depends on the result or
        // dialog that submit produces.
        if (mViewModel.mTitles.isNullOrEmpty()) thisFinish() else {
            if (mViewModel.mPaperState != 100 && mViewModel.mPaperMode != 4 && mViewModel.mPaperMode != 5) mViewModel.submit(
                2
            ) else thisFinish()
        }
    }


    /**
     * A single exit point that the observers and dialogs above call to close the activity.
     */
    internal fun thisFinish() {
        finish()
    }

    /**
     * Binds every view field. This must run before initListener and initLiveData, which
     * dereference these fields with !!.
     */
    override fun initView(view: View?) {
        mQbankTitleIvFinish = findViewById<ImageView>(R.id.qbank_title_iv_finish)
        mQbankTitleTvCard = findViewById<TextView>(R.id.qbank_title_tv_card)
        mQbankTitleRlTitle = findViewById<RelativeLayout>(R.id.qbank_title_rl_title)
        mQbankTitleIvCollect = findViewById<ImageView>(R.id.qbank_title_iv_collect)
        mQbankTitleIvTiKa = findViewById<ImageView>(R.id.qbank_title_iv_tika)
        mQbankTitleTvTime = findViewById<TextView>(R.id.qbank_title_tv_time)
        mQbankTitleTvSubmit = findViewById<TextView>(R.id.qbank_title_tv_submit)
        mQbankTitleIvRemove = findViewById<ImageView>(R.id.qbank_title_iv_remove)
        mQbankTitleIvMore = findViewById<ImageView>(R.id.qbank_title_iv_more)
        mQbankAnswerVpTitle = findViewById<ViewPager>(R.id.qbank_answer_vp_title)
        mQbankAnswerIvLiao = findViewById<ImageView>(R.id.qbank_answer_iv_liao)
        mQbankAnswerAgvGuide = findViewById<QbankAnswerGuideView>(R.id.qbank_answer_agv_guide)
        mQbankAnswerIncludeTika = findViewById<View>(R.id.qbank_answer_include_tika)
        mQbankTikaIvFinish = findViewById<ImageView>(R.id.qbank_tika_iv_finish)
        mQbankTikaAcvCard = findViewById<QbankAnswerCardView>(R.id.qbank_tika_acv_card)
        mQbankTikaTvSubmit = findViewById<TextView>(R.id.qbank_tika_tv_submit)


    }

    override fun onResume() {
        super.onResume()
        // The guard is needed because onResume can run again without a matching onPause
        // unregister, and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The ticker is synced with the current paper, mode and state each time the screen comes
        // back.
        SecondTicker.getInstance().updateState(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState)
    }

    override fun onPause() {
        super.onPause()
        // While paused, the activity stops receiving events and the ticker stops counting.
        EventBus.getDefault().unregister(this)
        SecondTicker.getInstance().pause()
        // Saves progress with submit(2, false) under the same rules as the back button, plus
        // isNeedSave. After a successful submit, isNeedSave is false, so nothing is saved twice.
        if (!mViewModel.mTitles.isNullOrEmpty()
            && mViewModel.mPaperState != 100
            && mViewModel.mPaperMode != 4
            && mViewModel.mPaperMode != 5
            && mViewModel.isNeedSave
        ) {
            mViewModel.submit(2, false)
        }
    }

    override fun onRetry() {
        mViewModel.getPaper()
    }

    /**
     * Adds the seconds from a sticky timer event to the paper's useTime. The event is then
     * removed, so the registration in the next onResume does not deliver and add it again. With no
     * paper, the seconds are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiptTime(vo: QbankVideoTimerEvent) {
        mViewModel.mPaper?.let { it.useTime += vo.senconds }
        EventBus.getDefault().removeStickyEvent(vo)
    }

    /**
     * Serves one page per entry in titles. As a FragmentStatePagerAdapter it can destroy
     * off-screen fragments and keep only their saved state.
     */
    inner class QbankAnswerAdapter(
        val titles: ArrayList<TitleEntity>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        // 刷新数据时重建所有页面
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getCount(): Int {
            return titles.size
        }


        /**
         * Picks a fragment by title. titleId -9 gives a type header built from the paper name,
         * typeName and tiJudge, and -8 gives the card fragment. typeModel 4 or 9 uses the material
         * pager, and anything else uses the plain answer fragment. Only the position is passed to
         * the answer fragments.
         */
        fun getFragment(position: Int): Fragment {
            val data = titles[position]
            return if (data.titleId == -9L)
                QbankTitleTypeFragment.newInstance(
                    mViewModel.mPaper?.name,
                    data.typeName,
                    data.tiJudge.toString()
                )
            else if (data.titleId == -8L)
                QbankTitleCardFragment.newInstance()
            else if (data.typeModel == 4 || data.typeModel == 9)
                QbankAnswerCaiLiaoVPFragment.newInstance(position)
            else QbankAnswerFragment.newInstance(position)

        }
    }

    fun jumpPage(position: Int) {
        // Moves the pager to a page index directly, with no id lookup and no event.
        mQbankAnswerVpTitle!!.currentItem = position
    }

    fun jumpPage(id: Long) {
        // Converts the title id to a page through the view model. After 300 ms it posts a sticky
        // CurrentTitleIdVo, so a subscriber that registers after the delay, such as a newly
        // created page fragment, still receives the id.
        mQbankAnswerVpTitle!!.currentItem = mViewModel.getTitlePageIndex(id)
        Handler().postDelayed({ EventBus.getDefault().postSticky(CurrentTitleIdVo(id)) }, 300)
    }

    fun nextPage() {
        val current = mQbankAnswerVpTitle?.currentItem
        // Does nothing when the pager is missing. Any other position just moves the pager one page
        // forward.
        if (current != null && current <= mViewModel.mTitles.size - 1) {
            mQbankAnswerVpTitle?.currentItem = current + 1
        }
    }

    override fun initViewModel(): QbankBaseViewModel {
        // ViewModelProviders.of keeps the same instance across configuration changes, which is how
        // mPaper and isReCreate outlive a rotation.
        mViewModel = ViewModelProviders.of(this).get(QbankAnswerViewModel::class.java)
        return mViewModel
    }

    /**
     * The empty body writes nothing to outState, and the annotation silences the lint check for
     * the skipped super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared audio player and the shared ticker that this screen used.
        AudioPlayerManager.getInstance().release()
        SecondTicker.getInstance().release()
    }
}

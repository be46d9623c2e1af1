/*
 * Hosts a paged video-answer quiz. A ViewPager shows one QbankVideoTitleFragment per title. This
 * fragment owns the "current/total" counter, the previous and next controls, the last-page submit
 * bar, the guide overlays and the loading indicator. Results arrive from QbankAnswerViewModel
 * through the LiveData observers set up in initLiveData: the title list builds the pager adapter,
 * the start signal fills the header and starts SecondTicker, and submit or state-error results
 * swap this page for a QbankVideoReportFragment. Integer dialog codes open confirm or retry
 * dialogs that call back into submit or getPaper. initViewModel must assign mViewModel before
 * initBeforeView runs, and initView must bind the views before initListener dereferences them.
 */
package com.evdanix.qbank.videoanswer

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel
import com.evdanix.qbank.utils.AnimUtils
import com.evdanix.qbank.utils.AudioPlayerManager
import com.evdanix.qbank.utils.SecondTicker
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank_transfer.bean.QbankVideoAnswerEvent

import config.AppConfig

import yi.ViewClicks.clicks
import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

/**
 * Answer screen whose current title is the pager's current item; onPageSelected copies that
 * position into mViewModel.currentPosition.
 */
class QbankVideoAnswerFragment : QbankBaseFragment() {

    /**
     * A new animation is built on each landscape showProgressDialog call and cancelled by
     * dismissProgressDialog; in portrait it stays null.
     */
    private var mRotateAnimation: RotateAnimation? = null
    /**
     * Assigned in initViewModel and read by nearly every method, so any access before that
     * assignment throws because of lateinit.
     */
    lateinit var mViewModel: QbankAnswerViewModel
    /**
     * Content panel whose width initAfterView forces to 500dp in landscape.
     */
    private var mQbankVAnswerClContent: ConstraintLayout? = null
    private var mQbankVAnswerIvLoadingBG: ImageView? = null
    private var mQbankVAnswerIvLoading: ImageView? = null
    /**
     * Shown only in landscape, where it replaces mQbankVAnswerRlTitle, which initAfterView hides
     * there.
     */
    private var mQbankVAnswerClLandscapeTitle: ConstraintLayout? = null
    /**
     * Inner guide shown once by loadGuide; tapping it hides only this box.
     */
    private var mQbankVAnswerClGuide: ConstraintLayout? = null
    private var mQbankVAnswerRlTitle: RelativeLayout? = null
    private var mQbankVAnswerVpTitle: ViewPager? = null
    /**
     * Report buttons for the two orientations; the start observer shows both only when mPaperState
     * is 100.
     */
    private var mQbankVAnswerTitleIvFinishPort: ImageView? = null
    private var mQbankVAnswerTitleIvFinishLand: ImageView? = null
    /**
     * Next arrow; on the last page it calls submitBefore instead of paging, and loadTitle swaps
     * its drawable by page and state.
     */
    private var mQbankVAnswerIvNext: ImageView? = null
    /**
     * Text label for next, visible only on the last page while state is not 100; it shares the
     * arrow's click logic.
     */
    private var mQbankVAnswerTvNext: TextView? = null
    private var mQbankVAnswerIvPrevious: ImageView? = null
    /**
     * Created on the first mDataLiveData emission and reused for every later one.
     */
    private var mQbankVAnswerAdapter: QbankVAnswerAdapter? = null
    /**
     * Margin strip made visible in landscape; tapping it goes through readyClose like the close
     * icon.
     */
    private var mQbankVAnswerVMargin: View? = null
    /**
     * Full-screen guide overlay whose visibility comes straight from mVideoGuideLiveData; a tap
     * dismisses it together with the current page's guide.
     */
    private var mQbankVAnswerFlGuide: FrameLayout? = null
    private var mQbankVAnswerTitleIvClose: ImageView? = null
    /**
     * Shows "current/total" with the current number colored by loadTitle.
     */
    private var mQbankVAnswerTvPaperTitleNum: TextView? = null
    private var mQbankVAnswerTvPaperName: TextView? = null
    private var qbankVanswerSubmitContainer: ConstraintLayout? = null//最后一题提交按钮的父布局
    private var qbankVanswerSubmitBtn: TextView? = null//最后一题提交按钮
    /**
     * Multiplier for the landscape spinner: one animation cycle covers mRepeatCount full turns at
     * 2000 ms each, so 10000 turns over 20,000,000 ms.
     */
    private var mRepeatCount = 10000

    companion object {

        /**
         * Packs the paper id, paper state, optional video point list and close flag into the
         * arguments. initBeforeView hands the whole bundle to initParametersByBundle, so these
         * keys form the contract with it.
         */
        fun newInstance(id: String, state: Int,pointList:ArrayList<String>?, isCloseView: Boolean = true): QbankVideoAnswerFragment {
            val ll = QbankVideoAnswerFragment()
            val bundle = Bundle()
            bundle.putString("QBANK_ID", id)
            bundle.putInt("QBANK_PAPER_STATE", state)
            bundle.putSerializable("QBANK_VIDEO_POINT_LIST", pointList)
            bundle.putSerializable("QBANK_IS_CLOSE_VIEW", isCloseView)
            ll.arguments = bundle
            return ll
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qbank_video_answer
    }

    /**
     * @desc 加载视频列表的提示框,横屏的时候用圆圈, 竖屏的时候用正常的dialog
     * @param cancelable
     */
    override fun showProgressDialog(cancelable: Boolean) {
        // In landscape the base dialog is replaced by an inline spinner: the background and icon
        // are shown and a new RotateAnimation turns the icon around its own center.
        if (ScreenUtils.isLandscape()) {
            mQbankVAnswerIvLoadingBG?.visibility = View.VISIBLE
            mQbankVAnswerIvLoading?.visibility = View.VISIBLE
            // Rotates from 3,600,000 degrees down to 0, so counter-clockwise, over 20,000,000 ms;
            // with the linear interpolator this is one turn every 2 seconds, and INFINITE repeat
            // restarts the cycle.
            mRotateAnimation =
                RotateAnimation(
                    (mRepeatCount * 360).toFloat(),
                    0f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                )
            mRotateAnimation?.interpolator = LinearInterpolator()
            mRotateAnimation?.repeatCount = Animation.INFINITE
            mRotateAnimation?.duration = (mRepeatCount * 2000).toLong()
            mRotateAnimation?.fillAfter = true
            mQbankVAnswerIvLoading?.setImageResource(R.drawable.nqbank_loading_iv)
            mQbankVAnswerIvLoading?.startAnimation(mRotateAnimation)
        } else {
            super.showProgressDialog(cancelable)
        }
    }

    override fun dismissProgressDialog() {
        // Uses the same orientation check as showProgressDialog, so the spinner is hidden in
        // landscape and the base dialog dismissed in portrait.
        if (ScreenUtils.isLandscape()) {
            mQbankVAnswerIvLoadingBG?.visibility = View.GONE
            mQbankVAnswerIvLoading?.visibility = View.GONE
            mRotateAnimation?.cancel()
        } else {
            super.dismissProgressDialog()
        }
    }

    /**
     * Forwards the arguments from newInstance to the view model and does nothing when there are
     * none; mViewModel must already be set by initViewModel.
     */
    override fun initBeforeView(savedInstanceState: Bundle?) {
        arguments?.let {
            mViewModel.initParametersByBundle(it)
        }
    }

    /**
     * Binds every view field; initListener later dereferences most of them with !!, so an id
     * missing from the layout fails there.
     */
    override fun initView(view: View?) {
        mQbankVAnswerClContent = view?.findViewById(R.id.qbank_vanswer_cl_content)
        qbankVanswerSubmitContainer = view?.findViewById(R.id.qbank_vanswer_submit_container)
        mQbankVAnswerRlTitle = view?.findViewById(R.id.qbank_vanswer_rl_title)
        mQbankVAnswerVMargin = view?.findViewById(R.id.qbank_vanswer_v_margin)
        mQbankVAnswerTitleIvFinishLand = view?.findViewById(R.id.qbank_vanswer_title_iv_finish_land)
        mQbankVAnswerTitleIvFinishPort = view?.findViewById(R.id.qbank_vanswer_title_iv_finish_port)
        mQbankVAnswerClLandscapeTitle = view?.findViewById(R.id.qbank_vanswer_cl_landscape_title)
        mQbankVAnswerTvPaperName = view?.findViewById(R.id.qbank_vanswer_tv_paper_name)
        mQbankVAnswerTvPaperTitleNum = view?.findViewById(R.id.qbank_vanswer_tv_paper_title_num)
        mQbankVAnswerIvPrevious = view?.findViewById(R.id.qbank_vanswer_iv_previous)
        mQbankVAnswerTvNext = view?.findViewById(R.id.qbank_vanswer_tv_next)
        mQbankVAnswerIvNext = view?.findViewById(R.id.qbank_vanswer_iv_next)
        mQbankVAnswerTitleIvClose = view?.findViewById(R.id.qbank_vanswer_title_iv_close)
        mQbankVAnswerVpTitle = view?.findViewById(R.id.qbank_vanswer_vp_title)
        mQbankVAnswerFlGuide = view?.findViewById(R.id.qbank_vanswer_fl_guide)
        mQbankVAnswerClGuide = view?.findViewById(R.id.qbank_vanswer_cl_guide1)
        mQbankVAnswerIvLoadingBG = view?.findViewById(R.id.qbank_loading_image_bg)
        mQbankVAnswerIvLoading = view?.findViewById(R.id.qbank_loading_image)
        qbankVanswerSubmitBtn = view?.findViewById(R.id.qbank_vanswer_submit_btn)
    }

    /**
     * Landscape gets its own error layout; portrait returns 0 instead of a layout id.
     */
    override fun getNetErrorLayout(): Int {
        if (ScreenUtils.isLandscape()) {
            return R.layout.nqbank_fragment_net_error_data_landscape
        }
        return 0
    }

    /**
     * Same orientation split as getNetErrorLayout, for the empty-data layout.
     */
    override fun getEmptyDataLayout(): Int {
        if (ScreenUtils.isLandscape()) {
            return R.layout.nqbank_fragment_not_data_landscape
        }
        return 0
    }

    /**
     * Applies the orientation-specific layout first, then registers the observers, and only then
     * requests the paper with getPaper.
     */
    override fun initAfterView() {
        //如果是横屏
        if (ScreenUtils.isLandscape()) {
            //设置横屏变量
            AppConfig.getInstance().put("landscape", 1)

            //隐藏标题栏,显示边距,显示横屏专属的标题
            mQbankVAnswerRlTitle?.visibility = View.GONE
            // The margin and the landscape title take the place of the hidden portrait title bar.
            mQbankVAnswerVMargin?.visibility = View.VISIBLE
            mQbankVAnswerClLandscapeTitle?.visibility = View.VISIBLE

            //宽度改为500(去掉两边的边距)
            val layoutParams: ViewGroup.LayoutParams? = mQbankVAnswerClContent?.layoutParams
            // dp2px converts 500dp to pixels, so the panel keeps the same physical width on any
            // density.
            layoutParams?.width = SizeUtils.dp2px(500f)
            mQbankVAnswerClContent?.layoutParams = layoutParams
        } else {
            // Portrait resets AppConfig, so the landscape flag written in the other branch does
            // not linger.
            AppConfig.getInstance().reset()
        }

        //liveData监听
        initLiveData()

        //默认是第一次加载试卷
        mViewModel.getPaper()
    }

    /**
     * Every observer is bound to this fragment's lifecycle. Together they drive paging, the header
     * state, navigation to the report and the dialogs.
     */
    private fun initLiveData() {

        //刷新数据
        mViewModel.mDataLiveData.observe(this, Observer {
            // Only the first list builds the adapter; later emissions only notify, and the adapter
            // keeps counting the list object it received at creation.
            if (mQbankVAnswerAdapter == null) {
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible title page resumed;
                // the other pages are capped at STARTED.
                mQbankVAnswerAdapter = QbankVAnswerAdapter(it, childFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                mQbankVAnswerVpTitle!!.adapter = mQbankVAnswerAdapter
            } else {
                mQbankVAnswerAdapter!!.notifyDataSetChanged()
            }
        })

        //加载试卷成功后
        mViewModel.mStartLiveData.observe(this, Observer {
            mQbankVAnswerTvPaperName?.text = it.name
            // Runs for the current page the same three refreshes that onPageSelected runs; mTitles
            // must hold an entry at currentItem, or the index lookup throws.
            loadTitle(mQbankVAnswerVpTitle!!.currentItem)
            loadBottom(mQbankVAnswerVpTitle!!.currentItem)
            loadGuide(mViewModel.mTitles[mQbankVAnswerVpTitle!!.currentItem])
            // Starts session timing once the paper, mode and state are known; onPause stops it and
            // onResume starts it again.
            SecondTicker.getInstance().start(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState) //上下课时长统计
            // State 100 shows the report buttons in both orientations; any other state hides them.
            if (mViewModel.mPaperState == 100) {
                mQbankVAnswerTitleIvFinishLand?.visibility = View.VISIBLE //可以查看报告
                mQbankVAnswerTitleIvFinishPort?.visibility = View.VISIBLE //可以查看报告
            } else {
                mQbankVAnswerTitleIvFinishLand?.visibility = View.GONE
                mQbankVAnswerTitleIvFinishPort?.visibility = View.GONE
            }
        })

        //提交试卷成功
        mViewModel.mSubmitLiveData.observe(this, Observer {
            //1.避免上级再提示
            mViewModel.isNeedSave = false
            // Status 2 closes the screen; any other status opens a report for the returned
            // userPaperId.
            if (it?.status == 2) {//试卷已经提交过
                thisClose()
            } else {
                    val fl = QbankVideoReportFragment.newInstance(it.userPaperId,mViewModel.mVideoPointList)
                    // The report is added to this fragment's parent container, and this fragment
                    // is only hidden, so both stay in the activity's fragment manager.
                    val parent = view?.parent as ViewGroup

                    val transaction = activity?.supportFragmentManager!!.beginTransaction()
                    transaction.hide(this)
                    transaction.add(parent.id, fl)
                            .setMaxLifecycle(fl, Lifecycle.State.RESUMED)
                            .show(fl)
                            .commit()
            }
        })


        //试卷状态异常,进入报告页
        mViewModel.mStateErrorLiveData.observe(this, Observer {
                // Same hand-off as a successful submit, but the report id is the emitted value
                // itself and isNeedSave is left unchanged.
                val fl = QbankVideoReportFragment.newInstance(it,mViewModel.mVideoPointList)
                val parent = view?.parent as ViewGroup

                val transaction = activity?.supportFragmentManager!!.beginTransaction()
                transaction.hide(this)
                transaction.add(parent.id, fl)
                        .setMaxLifecycle(fl, Lifecycle.State.RESUMED)
                        .show(fl)
                        .commit()
        })

        //引导框显示
        mViewModel.mVideoGuideLiveData.observe(this, Observer {
            // Clears QBANK_VIDEO_IS_NEED_GUIDE on every emission, even one that hides the overlay;
            // loadGuide uses the separate key QBANK_VIDEO_IS_NEED_GUIDE1. The emitted Int is
            // applied directly as a View visibility.
            SPUtils.getInstance("qbank-setting").put("QBANK_VIDEO_IS_NEED_GUIDE", false)
            mQbankVAnswerFlGuide?.visibility = it
        })

        //显示弹窗
        mViewModel.mDialogLiveData.observe(this, Observer {
            // Values of 0 or below open nothing. After a dialog is handled, -1 is posted, so a
            // value delivered again does not reopen the same dialog.
            if (it > 0) {
                when (it) {
                    1 -> {//尚未作答,是否交卷
                        // Left hands in through submit(3) and right only dismisses; in landscape
                        // the dialog also gets a title before show.
                        var dialog = QbankCommonDialog(mActivity)
                                .setContent("您尚未作答，是否交卷？") //提交或者退出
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
                                })
                        if (ScreenUtils.isLandscape()) {
                            dialog = dialog.setTitle("交卷")
                            dialog.show()
                        } else {
                            dialog.show()
                        }
                    }
                    2 -> {//当前有题目未完成,是否交卷
                        // Same buttons and landscape title as code 1; only the message differs.
                        var dialog = QbankCommonDialog(mActivity)
                                .setContent("您还有试题尚未完成，是否交卷？") //提交或者退出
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
                                })
                        if (ScreenUtils.isLandscape()) {
                            dialog = dialog.setTitle("交卷")
                            dialog.show()
                        } else {
                            dialog.show()
                        }
                    }
                    // The roles are reversed here: left (check) only dismisses, and right hands in
                    // through submit(3).
                    3 -> {//检查然后是否提交
                        var dialog = QbankCommonDialog(mActivity)
                                //提交或者退出
                                .setContent("是否继续交卷？")
                                .setBottomType(2)
                                .setLeftText("检查")
                                .onCancelable(false)
                                .setRightText("交卷")
                                .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                    override fun onClickLeft() {
                                    }

                                    override fun onClickRight() {
                                        mViewModel.submit(3)
                                    }
                                })

                        if (ScreenUtils.isLandscape()) {
                            dialog = dialog.setTitle("交卷")
                            dialog.show()
                        } else {
                            dialog.show()
                        }
                    }
                    // Single-button dialog whose confirmation closes the whole screen through
                    // thisClose.
                    8 -> {//试卷重复提交
                        QbankCommonDialog(mActivity)
                                .setContent("试卷重复提交!")
                                .setBottomType(0)
                                .setBottomText("确定")
                                .onCancelable(false)
                                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                                    override fun onClick() {
                                        thisClose()
                                    }
                                }).show()
                    }
                    // Retry reloads the paper with getPaper.
                    9 -> {//服务器繁忙
                        val dialog = QbankServerBusyDialog(mActivity)
                        dialog.setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                            override fun onClick(dialog: DialogInterface) {
                                mViewModel.getPaper()
                            }
                        }).show()
                    }
                    // Retry repeats submit(2).
                    10 -> {//服务器繁忙
                        val dialog = QbankServerBusyDialog(mActivity)
                        dialog.setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                            override fun onClick(dialog: DialogInterface) {
                                mViewModel.submit(2)
                            }
                        }).show()
                    }
                    // Giving up closes without saving, and retry calls submit(2); code 5 below has
                    // the same layout but retries with submit(3).
                    4 -> {
                        //当前无网络,如您退出,做题记录将不被保存,请谅解!
                        var dialog = QbankCommonDialog(mActivity)
                                .setContent("当前无网络,如您退出,做题记录将不被保存,请谅解!") //提交或者退出
                                .setBottomType(2)
                                .setLeftText("放弃练习")
                                .onCancelable(false)
                                .setRightText("再次提交")
                                .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                    override fun onClickLeft() {
                                        thisClose()
                                    }

                                    override fun onClickRight() {
                                        //再次提交
                                        mViewModel.submit(2)
                                    }
                                })
                        dialog.show()
                    }
                    5 -> {
                        var dialog = QbankCommonDialog(mActivity)
                                .setContent("世界上最闹心的事情就是准备提交报告了，网络却断了。") //提交或者退出
                                .setBottomType(2)
                                .setLeftText("放弃练习")
                                .onCancelable(false)
                                .setRightText("再次提交")
                                .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                                    override fun onClickLeft() {
                                        thisClose()
                                    }

                                    override fun onClickRight() {
                                        //再次提交
                                        mViewModel.submit(3)
                                    }
                                })
                        dialog.show()
                    }
                    // Retry repeats submit(3), unlike code 10, which retries with submit(2).
                    11 -> {//服务器繁忙
                        val dialog = QbankServerBusyDialog(mActivity)
                        dialog.setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                            override fun onClick(dialog: DialogInterface) {
                                mViewModel.submit(3)
                            }
                        }).show()
                    }
                }
                //弹窗处理完成后,要清空状态
                mViewModel.mDialogLiveData.postValue(-1) //清除弹窗状态
            }
        })
    }

    /**
     * Registers throttled click streams on views bound in initView, which must be non-null because
     * of the !! dereferences. Close and report taps use a 2-second window, and navigation taps use
     * 200 ms.
     */
    override fun initListener() {
        //关闭按钮:点击关闭(未完成时先保存)
        clicks(mQbankVAnswerTitleIvClose!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // readyClose either saves through submit(2) or closes at once.
            readyClose()
        }

        //点击完成按钮,查看报告
        clicks(mQbankVAnswerTitleIvFinishLand!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            finishReport()
        }
        clicks(mQbankVAnswerTitleIvFinishPort!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            finishReport()
        }

        //点击页面的边距,横屏模式下的关闭动作
        clicks(mQbankVAnswerVMargin!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // The margin is visible only in landscape, so this close path exists only there.
            readyClose()
        }

        //上一题
        clicks(mQbankVAnswerIvPrevious!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // previousPage checks the bound again; this guard just skips the call on the first
            // page.
            if (mQbankVAnswerVpTitle!!.currentItem > 0) {
                previousPage()
            }
        }

        //下一题
        clicks(mQbankVAnswerTvNext!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            //做题时，如果到了最后一题需要提交
            if (mQbankVAnswerVpTitle?.currentItem == mViewModel.mTitles.size - 1) {
                // On the last page, a paper in state 100 ignores the tap; otherwise control passes
                // to submitBefore.
                if (mViewModel.mPaperState != 100){
                    mViewModel.submitBefore()
                }
            } else {
                // Reached only when the current page is not the last one.
                nextPage()
            }
        }
        //下一题按钮
        clicks(mQbankVAnswerIvNext!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            //做题时，如果到了最后一题需要提交
            if (mQbankVAnswerVpTitle?.currentItem == mViewModel.mTitles.size - 1) {
                if (mViewModel.mPaperState != 100){
                    mViewModel.submitBefore()
                }
            } else {
                nextPage()
            }
        }

        //点击整个引导框
        clicks(mQbankVAnswerFlGuide!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // Hides the guide inside the current title page as well as the overlay;
            // getCurrentFragment stays null until the pager has set a primary item.
            mQbankVAnswerAdapter?.getCurrentFragment()?.hideGuide()
            mQbankVAnswerFlGuide?.visibility = View.GONE
        }

        //点击引导框中间进度提示框
        clicks(mQbankVAnswerClGuide!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            mQbankVAnswerClGuide?.visibility = View.GONE
        }

        //点击最后一题的提交按钮
        clicks(qbankVanswerSubmitBtn!!).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // This bar exists only in portrait (see loadBottom) and uses the same state-100 guard
            // as the next buttons.
            if (mViewModel.mPaperState != 100){
                mViewModel.submitBefore()
            }

        }

        //ViewPager切换事件
        mQbankVAnswerVpTitle?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //翻页时,收起键盘
                try {
                    // Hides the soft keyboard on every scroll callback, so a focused input does
                    // not keep it open while paging; any exception is only printed.
                    mActivity?.let { context ->
                        val currentFocus = context.currentFocus
                        if (currentFocus != null) {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                    ?.hideSoftInputFromWindow(
                                            currentFocus.windowToken,
                                            InputMethodManager.HIDE_NOT_ALWAYS
                                    )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stores the new position in the view model before refreshing the header, bottom bar
            // and guide; mTitles must hold an entry at that position.
            override fun onPageSelected(position: Int) {
                //界面选中,则加载相应的布局效果
                mViewModel.currentPosition = position
                loadTitle(position)
                loadBottom(position)
                loadGuide(mViewModel.mTitles[position])
            }

            // Detects a swipe past the last page: DRAGGING sets isDragging, SETTLING clears it,
            // and IDLE checks it. So submitBefore runs only when IDLE follows DRAGGING with no
            // SETTLING in between, on the last page, while state is not 100.
            override fun onPageScrollStateChanged(statue: Int) {
                if (statue == ViewPager.SCROLL_STATE_DRAGGING) {
                    mViewModel.isDragging = true
                } else if (statue == ViewPager.SCROLL_STATE_SETTLING) {
                    mViewModel.isDragging = false
                } else if (statue == ViewPager.SCROLL_STATE_IDLE) {
                    if (mQbankVAnswerVpTitle?.currentItem == mQbankVAnswerAdapter?.count?.minus(1)
                            && mViewModel.isDragging
                            && mViewModel.mPaperState != 100) {
                        mViewModel.submitBefore()
                    }
                    // Cleared on every idle, so each drag starts from false.
                    mViewModel.isDragging = false
                }
            }
        })

    }

    /**
     * Retry from the error layout reloads the paper.
     */
    override fun onRetry() {
        mViewModel.getPaper()
    }

    /**
     * 界面选项卡翻译到下一个
     */
    fun nextPage() {
        // The listeners call this only when the current page is not the last, so index + 1 stays
        // inside the title list.
        val index: Int? = mQbankVAnswerVpTitle?.currentItem
        index?.let {
            if (index > mViewModel.mTitles.size - 1) {//最后一个了无法  下一个
                return
            }
            mQbankVAnswerVpTitle?.currentItem = index + 1
        }
    }

    /**
     * 界面选项卡翻译到上一个
     */
    fun previousPage() {
        // Returns on the first page; otherwise moves back one page.
        val index: Int? = mQbankVAnswerVpTitle?.currentItem
        index?.let {
            if (index <= 0) {//第一个了无法  上一个
                return
            }
            mQbankVAnswerVpTitle?.currentItem = index - 1
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment; initBeforeView and every
     * observer depend on this assignment.
     */
    override fun initViewModel(): QbankBaseViewModel {
        //viewModel初始化
        mViewModel = ViewModelProviders.of(this)[QbankAnswerViewModel::class.java]
        return mViewModel
    }

    /**
     * Pager adapter over the title list; it builds one QbankVideoTitleFragment per position and
     * remembers the page the pager marks as primary.
     */
    inner class QbankVAnswerAdapter(
        val titles: ArrayList<TitleEntity>,
            fm:FragmentManager,
            behavior:Int
    ) : FragmentPagerAdapter(fm,behavior) {

        var mCurrentFragment: QbankVideoTitleFragment? = null

        override fun getCount(): Int {
            return titles.size
        }

        fun getFragment(position: Int): Fragment {
            // Each page receives only its position; no title data is passed here.
            return QbankVideoTitleFragment.newInstance(position)
        }

        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and re-instantiate every page on
            // notifyDataSetChanged, so each data refresh rebuilds the pages.
            return POSITION_NONE
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // Records the page the ViewPager treats as current; the nullable cast lets it hold
            // null.
            mCurrentFragment = obj as QbankVideoTitleFragment?
            super.setPrimaryItem(container, position, obj)
        }

        fun getCurrentFragment() : QbankVideoTitleFragment?{
            return mCurrentFragment
        }
    }

    /**
     * 加载界面标题数字和上下翻页按钮的显示
     */
    private fun loadTitle(position: Int) {

        //页码的展示
        val titlePage = "${position + 1}/${mViewModel.mTitles.size}"
        // For position 2 of 10 the text is "3/10": characters 0–1 take qbank_color_main and
        // characters 1–4 the fixed color. At position 9, the current number "10" covers characters
        // 0–2.
        val mSpannableString = SpannableString(titlePage)
        //当前题号使用主题色
        mSpannableString.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.qbank_color_main)), 0, (position + 1).toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#C1C3C9")), (position + 1).toString().length, mSpannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mQbankVAnswerTvPaperTitleNum?.text = mSpannableString

        //上一题无法再加载
        if (position == 0) {
            // The previous arrow shows its disabled drawable on the first page.
            mQbankVAnswerIvPrevious?.setImageResource(R.drawable.qbank_vanswer_drawable_un_previous)
        } else {
            mQbankVAnswerIvPrevious?.setImageResource(R.drawable.qbank_vanswer_drawable_previous)
        }

        //下一题
        if (position == mViewModel.mTitles.size - 1) {//最后一题
            // On the last page, state 100 shows the un_next1 drawable and hides the label; any
            // other state shows un_next plus the label, so a tap submits.
            if (mViewModel.mPaperState == 100) {//如果最后一题已经完成
                mQbankVAnswerIvNext?.setImageResource(R.drawable.qbank_vanswer_drawable_un_next1)
                mQbankVAnswerTvNext?.visibility = View.GONE
            } else {
                mQbankVAnswerIvNext?.setImageResource(R.drawable.qbank_vanswer_drawable_un_next)
                mQbankVAnswerTvNext?.visibility = View.VISIBLE
            }
        } else {//不是最后一题
            // Every other page shows the normal next arrow with the label hidden.
            mQbankVAnswerIvNext?.setImageResource(R.drawable.qbank_vanswer_drawable_next)
            mQbankVAnswerTvNext?.visibility = View.GONE
        }
    }

    /**
     * 加载最后一题的提交按钮
     */
    private fun loadBottom(position: Int) {
        // Landscape has no bottom submit bar, so it returns without any change.
        if(ScreenUtils.isLandscape()){
            return
        }
        val count = mViewModel.mTitles.size
        if (position == count - 1) {
            qbankVanswerSubmitContainer?.visibility = View.VISIBLE //展示
            // Slides the bar in each time the last page is selected, even when it is already
            // visible.
            qbankVanswerSubmitContainer?.animation = AnimUtils.moveToViewLocation()
        } else {
            //不在最后一题时，判断是否有展示
            if (qbankVanswerSubmitContainer != null && qbankVanswerSubmitContainer?.visibility == View.VISIBLE){
                // Runs only when the bar is visible, so the slide-out animation plays once on
                // leaving the last page.
                qbankVanswerSubmitContainer?.visibility = View.GONE //隐藏
                qbankVanswerSubmitContainer?.animation = AnimUtils.moveToViewBottom()
            }
        }

    }

    /**
     * 加载主观题引导框
     */
    fun loadGuide(titleEntity: TitleEntity) {
        //展示提示条
        if (SPUtils.getInstance("qbank-setting")
                        .getBoolean("QBANK_VIDEO_IS_NEED_GUIDE1", true)) {
            //是主观题才显示
            if (titleEntity.typeModel == 2) {
                // The flag is cleared only when a typeModel 2 title is shown, so the guide appears
                // once, on the first such title reached.
                SPUtils.getInstance("qbank-setting").put("QBANK_VIDEO_IS_NEED_GUIDE1", false)
                mQbankVAnswerClGuide?.visibility = View.VISIBLE//引导框显示
            }
        }
    }

    /**
     * 准备关闭
     */
    fun readyClose() {
        // With titles loaded and state not 100, the paper is saved through submit(2) instead of
        // closing here; a null or empty title list, or state 100, closes at once.
        if (mViewModel.mTitles?.isNotEmpty() == true && mViewModel.mPaperState != 100) {//已经有题目了,并且不是完成状态
            mViewModel.submit(2)
        } else {
            thisClose()
        }
    }

    /**
     * 关闭本页
     */
    private fun thisClose() {
        // Hides this fragment, finishes the host activity, then posts QbankVideoAnswerEvent(2) on
        // the default EventBus.
        activity?.supportFragmentManager!!.beginTransaction()
                .hide(this)
                .commit()
        activity?.finish()

        EventBus.getDefault().post(QbankVideoAnswerEvent(2));
    }

    /**
     * 查看试卷报告
     */
    private fun finishReport() {

        //1.隐藏的答题见
        val fragmentTransaction = activity?.supportFragmentManager!!.beginTransaction()
        // Hides the answer page and shows the first QbankVideoReportFragment found among the
        // activity's fragments; if there is none, the commit only hides this page.
        fragmentTransaction.hide(this)

        //2.显示的报告页
        val fragments: List<Fragment> = activity?.supportFragmentManager!!
                .fragments
        for (fragment in fragments) {
            if (fragment is QbankVideoReportFragment) {
                fragmentTransaction.show(fragment)
                break
            }
        }
        fragmentTransaction.commit()

    }

    override fun onPause() {
        super.onPause()
        // Stops session timing whenever the page leaves the foreground.
        SecondTicker.getInstance().stop()
        // Background save through submit(2, false) for unfinished papers. A successful submit
        // clears isNeedSave, so no save follows once the report has opened.
        if (mViewModel.mTitles?.isNotEmpty()==true&& mViewModel.mPaperState != 100 && mViewModel.isNeedSave) {//未完成,才会去保存
            mViewModel.submit(2,false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts timing on return; the start observer also starts it after the paper loads.
        SecondTicker.getInstance().start(mViewModel.mPaper, mViewModel.mPaperMode, mViewModel.mPaperState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared AudioPlayerManager instance when this fragment is destroyed.
        AudioPlayerManager.getInstance().release()
    }
}

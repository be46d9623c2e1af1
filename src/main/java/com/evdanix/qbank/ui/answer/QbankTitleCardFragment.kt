/*
 * Shows the answer card for the paper held in a QbankAnswerViewModel scoped to the host activity,
 * so it reads the same paper and state the activity uses. showTiKa pushes the card mode, title
 * types and paper state into the QbankAnswerCardView and routes item taps to
 * QbankAnswerActivity.jumpPage. It runs after the views are bound and again each time the fragment
 * becomes visible, and the submit button forwards to submitBefore.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 * Description：答题卡界面<br>
 */

class QbankTitleCardFragment : QbankBaseFragment() {
    private var mQbankTikaRlTitle: RelativeLayout? = null
    private var mQbankTikaAcvCard: QbankAnswerCardView? = null
    private var mQbankTikaTvSubmit: TextView? = null
    lateinit var mViewModel: QbankAnswerViewModel

    companion object {
        fun newInstance(): QbankTitleCardFragment {
            val args = Bundle()
            val fragment = QbankTitleCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_title_card
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {

    }

    override fun initView(view: View) {
        mQbankTikaRlTitle = view.findViewById(R.id.qbank_tika_rl_title)
        mQbankTikaAcvCard = view.findViewById(R.id.qbank_tika_acv_card)
        mQbankTikaTvSubmit = view.findViewById(R.id.qbank_tika_tv_submit)
    }

    override fun initAfterView() {
        mQbankTikaRlTitle!!.visibility = View.GONE
        showTiKa()
    }

    override fun initViewModel(): QbankBaseViewModel? {
        // Scoped to activity!!, so this is the same instance the host activity obtains; it throws
        // if called while the fragment is detached.
        mViewModel = ViewModelProviders.of(activity!!).get(QbankAnswerViewModel::class.java)
        return mViewModel
    }

    override fun initListener() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap cannot call submitBefore twice.
        ViewClicks.clicks(mQbankTikaTvSubmit!!)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { mViewModel.submitBefore() }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before initViewModel or initView has run; both checks skip the
        // refresh until the view model and card view exist.
        if (isVisibleToUser && ::mViewModel.isInitialized && mQbankTikaAcvCard != null) {
            showTiKa()
        }
    }

    /**
     * 展示答题卡
     */
    private fun showTiKa() {
        // 0 is the answering mode; 1 is used once the paper is submitted, and the submit button
        // hidden then is not shown again by this class.
        var answerCardTitleType = 0
        //试卷状态 100 为提交完成
        if (mViewModel.mPaperState == 100) {
            mQbankTikaTvSubmit!!.visibility = View.GONE
            answerCardTitleType = 1
        }
        mQbankTikaAcvCard!!.setAnswerCardTitleType(answerCardTitleType)
        mQbankTikaAcvCard!!.setCardDataTitle(mViewModel.mPaper?.getTitleTypes())
        mQbankTikaAcvCard!!.setPaperStatus(mViewModel.mPaperState)
        mQbankTikaAcvCard!!.setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
            override fun onItemClick(view: View, position: Int, entity: TitleEntity?) {
                // Entries without a TitleEntity are ignored; the cast requires the host activity
                // to be a QbankAnswerActivity.
                if (entity != null) {
                    (activity as QbankAnswerActivity).jumpPage(entity.getTitleId())
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

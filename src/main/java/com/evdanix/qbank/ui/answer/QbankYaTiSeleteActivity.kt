/*
 * Lets the user pick between browsing a paper and answering it, with the title taken from
 * QBANK_PAPER_NAME. Both choices forward this activity's own intent, so all its extras travel on;
 * browsing goes straight to QbankAnswerActivity with QBANK_IS_BROWSE set to true, while answering
 * goes through QbankTypeIntroductionActivity first.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 * Description：押题选择界面<br>
 */

class QbankYaTiSeleteActivity : QbankBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_qbank_ya_ti_selete
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {

    }

    override fun initView(view: View?) {
        mQbankYaTiIvFinish = findViewById(R.id.qbank_yati_iv_finish)
        mQbankYaTiTvTitle = findViewById(R.id.qbank_yati_tv_title)
        mQbankYaTiClPreview = findViewById(R.id.qbank_yati_cl_preview)
        mQbankYaTiClExam = findViewById(R.id.qbank_yati_cl_exam)
    }

    override fun initAfterView() {
        val paperName = intent.getStringExtra("QBANK_PAPER_NAME")
        mQbankYaTiTvTitle?.text = paperName
    }

    override fun initViewModel(): QbankBaseViewModel? {
        return null
    }

    override fun initListener() {
        // The view fields are assigned in initView and dereferenced with !!, so initView must run
        // first; each click stream ignores repeat taps for two seconds after the first.
        ViewClicks.clicks(mQbankYaTiIvFinish!!)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { finish() }

        ViewClicks.clicks(mQbankYaTiClPreview!!)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { goAnswerActivity(true) }

        ViewClicks.clicks(mQbankYaTiClExam!!)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { goAnswerActivity(false) }
    }

    private fun goAnswerActivity(isBrowse: Boolean) {
        if (isBrowse) {
            intent.setClass(this, QbankAnswerActivity::class.java)
            intent.putExtra("QBANK_IS_BROWSE", isBrowse)
        } else {
            intent.setClass(this, QbankTypeIntroductionActivity::class.java)
        }
        startActivity(intent)
        // The selection screen is closed in both cases, so Back from the next screen skips it.
        finish()
    }

    private var mQbankYaTiIvFinish: ImageView? = null
    private var mQbankYaTiTvTitle: TextView? = null
    private var mQbankYaTiClPreview: LinearLayout? = null
    private var mQbankYaTiClExam: LinearLayout? = null

}

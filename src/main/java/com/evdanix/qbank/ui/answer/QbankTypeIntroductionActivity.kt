/*
 * Shows an introduction to a paper before answering: its name, total time, total score and list of
 * parts. The paper is requested from QbankTypeIntroductionViewModel with the source, id and exam
 * id taken from the launching intent, and two LiveData observers fill the header and adapter or
 * toggle the body. The start button forwards the same intent to QbankAnswerActivity, but only when
 * a network connection exists.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankTypeIntroductionAdapter
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankTypeIntroductionViewModel

/**
 * Description：题型介绍页面
 */

class QbankTypeIntroductionActivity : QbankBaseActivity() {
    lateinit var mViewModel: QbankTypeIntroductionViewModel
    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_typeintroduction
    }

    lateinit var typeIntoductionAdapter: QbankTypeIntroductionAdapter
    var papersoure = -1
    var id = ""
    var examId: Long = -1
    /**
     * Uses mViewModel, so initViewModel must already have run or the lateinit access throws;
     * missing extras leave papersoure and examId at -1 and id empty.
     */
    override fun initBeforeView(savedInstanceState: Bundle?) {
        papersoure = intent.getIntExtra("QBANK_PAPER_SOURCE", -1)
        if (!intent.getStringExtra("QBANK_ID").isNullOrEmpty()) {
            id = intent.getStringExtra("QBANK_ID")!!
        }
        examId = intent.getLongExtra("QBANK_EXAM_ID", -1)
        typeIntoductionAdapter = QbankTypeIntroductionAdapter()
        mViewModel.getTitles(papersoure, id, examId)
    }

    override fun initView(view: View?) {
        val layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.qbank_rv_type_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.qbank_rv_type_list).adapter = typeIntoductionAdapter
    }

    override fun initAfterView() {
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.qbank_fl_record_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.qbank_tv_type_start).setOnClickListener {
            if (NetworkUtils.isConnected()) {
                // Reuses the incoming intent, so every extra it carried reaches
                // QbankAnswerActivity; when examId is not positive, any incoming QBANK_EXAM_ID
                // extra is left as it was.
                intent.setClass(this, QbankAnswerActivity::class.java)
                intent.putExtra("QBANK_PAPER_SOURCE", papersoure)
                intent.putExtra("QBANK_ID", id)
                if (examId > 0) {
                    intent.putExtra("QBANK_EXAM_ID", examId)
                }
                // The start call goes through the activity rather than baseContext.
                startActivity(intent)
                // Closes the introduction so Back from the answer screen does not return here.
                finish()
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initViewModel(): QbankBaseViewModel {
        mViewModel = ViewModelProviders.of(this).get(QbankTypeIntroductionViewModel::class.java)
        // Both observers use this activity as owner, so they receive updates only while it is
        // started and are removed when it is destroyed.
        mViewModel.typeLiveData.observe(this, typeObserver)
        mViewModel.typeShowViewLiveData.observe(this, typeShowView)
        return mViewModel
    }

    override fun onRetry() {
        super.onRetry()
        // Repeats the initial request with the same three values read from the intent.
        mViewModel.getTitles(papersoure, id, examId)
    }

    var typeObserver: Observer<PaperEntity> = Observer { paper ->
        findViewById<TextView>(R.id.qbank_tv_t_title).text = paper?.name
        findViewById<TextView>(R.id.qbank_tv_type_time).text = "${paper?.totalTime}分钟"
        findViewById<TextView>(R.id.qbank_tv_type_score).text = "${paper?.totalScore}分"
        // For example, a paper whose typeScore has 3 entries shows 共分为3个部分：.
        findViewById<TextView>(R.id.qbank_tv_type_num).text = "共分为${paper?.typeScore?.size}个部分："
        typeIntoductionAdapter.setNewData(paper?.typeScore)
    }
    var typeShowView: Observer<Boolean> = Observer { showView ->
        if (showView != null) {
            // true hides the body scroll view and false shows it; a null value leaves it
            // unchanged.
            findViewById<NestedScrollView>(R.id.qbank_nsv_typebody).visibility = if (showView) View.GONE else View.VISIBLE
        }
    }
}

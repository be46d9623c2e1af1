/*
 * Shows a list of recite entries for the given AI point ids, either the collected list or the
 * remembered list, chosen by an intent extra. The list type and the ids are read before the views
 * are built. The matching list is requested from the presenter on every resume. The presenter's
 * callbacks then fill the adapter or show an empty view. Tapping a row opens
 * QbankRecitePageActivity for that row's point, passing on which list it came from.
 */
package com.evdanix.qbank.ui.recite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.recite.AiCollectListVo
import com.evdanix.qbank.bean.recite.ReciteCollectListItemVo
import com.evdanix.qbank.ui.recite.adapter.QbankReciteCollectListAdapter
import com.evdanix.qbank.ui.recite.contract.ReciteCollectContract.IReciteCollectView
import com.evdanix.qbank.ui.recite.presenter.ReciteCollectPresenter

class QbankReciteCollectActivity : QbankBaseActivity(), IReciteCollectView, View.OnClickListener {
    var pageType = 1 //1收藏列表 2 已牢记
    lateinit var qbank_back_iv: ImageView
    lateinit var qbank_title_tv: TextView
    lateinit var rc_recitec_collect_list: RecyclerView
    lateinit var reciteCollectAdapter: QbankReciteCollectListAdapter
    private val presenter = ReciteCollectPresenter(this)
    /**
     * Set in initBeforeView and read in onResume, so it must be assigned before the first resume.
     */
    lateinit var aiPointIds: String

    companion object {
        val COLLECT_TYPE = 1
        val REMBER_TYPE = 2
        val KEY_RECITE_LIST_TYPE: String = "recite_list_type"
    }

    override fun getLayoutId(): Int = R.layout.nqbank_activity_recite_collect

    override fun initBeforeView(savedInstanceState: Bundle?) {
        pageType = intent.getIntExtra(KEY_RECITE_LIST_TYPE, COLLECT_TYPE)
        // The !! throws a NullPointerException if the caller omitted QBANK_AI_POINT_IDS, so every
        // launcher must pass it.
        aiPointIds = intent.getStringExtra("QBANK_AI_POINT_IDS")!!
    }

    override fun initView(view: View?) {
        qbank_back_iv = findViewById(com.evdanix.qbank.R.id.qbank_back_iv)
        qbank_title_tv = findViewById(com.evdanix.qbank.R.id.qbank_title_tv)
        // Any pageType other than COLLECT_TYPE, not only REMBER_TYPE, gets the remembered-list
        // title.
        qbank_title_tv.text = if (pageType == COLLECT_TYPE) "收藏列表" else "已牢记"
        rc_recitec_collect_list = findViewById(com.evdanix.qbank.R.id.rc_recitec_collect_list)
        rc_recitec_collect_list.layoutManager = LinearLayoutManager(this)
        reciteCollectAdapter = QbankReciteCollectListAdapter()
        rc_recitec_collect_list.adapter = reciteCollectAdapter


    }

    override fun initAfterView() {

    }

    override fun initListener() {
        qbank_back_iv.setOnClickListener { finish() }
        reciteCollectAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, QbankRecitePageActivity::class.java)
            // Maps to 1 or 2 only, so the detail page never falls back to its default type 3 from
            // this screen.
            intent.putExtra("QBANK_RECITE_PAGE_TYPE", if (pageType == COLLECT_TYPE) 1 else 2)
            // The cast assumes every adapter row is a ReciteCollectListItemVo.
            intent.putExtra("QBANK_AI_POINT_ID", (adapter.data[position] as ReciteCollectListItemVo).threePointId)
            startActivity(intent)
        }

    }

    override fun initViewModel(): QbankBaseViewModel = QbankBaseViewModel()

    /**
     * Loading here rather than in initAfterView refetches each time the screen returns to the
     * foreground, so changes made on the detail page show up on return.
     */
    override fun onResume() {
        super.onResume()
        val map = hashMapOf<String, Any>()
        map["aiPointIds"] = aiPointIds
        if (pageType == COLLECT_TYPE) {
            presenter.getCollectList(this, map)
        } else {
            presenter.getRemberList(this, map)
        }

    }

    override fun onClick(v: View?) {

    }

    override fun getCollectSuccess(vo: AiCollectListVo?) {
        // A null vo, a null list and an empty list all count as size 0 and take the empty branch.
        if ((vo?.reciteCollectList?.size ?: 0) > 0) {
            reciteCollectAdapter.setNewData(vo?.reciteCollectList)
        } else {
            // The empty view is attached to the RecyclerView's parent, and the data is cleared so
            // that stale rows from an earlier load do not stay visible.
            reciteCollectAdapter.setEmptyView(com.evdanix.qbank.R.layout.nqbank_list_empty_view, rc_recitec_collect_list.parent as ViewGroup)
            reciteCollectAdapter.setNewData(null)
        }

    }

    /**
     * A failed load shows the same empty state as an empty result.
     */
    override fun getCollectFail() {
        reciteCollectAdapter.setEmptyView(com.evdanix.qbank.R.layout.nqbank_list_empty_view, rc_recitec_collect_list.parent as ViewGroup)
        reciteCollectAdapter.setNewData(null)
    }

    override fun noNetwork() {
        // Only a toast is shown; rows from an earlier load stay in place.
        showToast(getString(com.evdanix.qbank.R.string.qbank_nonetwork_toast))
    }

}

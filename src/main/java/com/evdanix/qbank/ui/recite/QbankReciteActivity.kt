/*
 * Shows the recite entry list for a set of AI point ids, with a header that carries the collected
 * and remembered counts. The ids come from the launching intent. The presenter reloads the data on
 * every onResume, and its callback fills the header counts and the adapter. Header taps open
 * QbankReciteCollectActivity in collect or remember mode. An item tap stores that entry's detail
 * list in the ReciteDataManager singleton, then opens QbankRecitePageActivity.
 */
package com.evdanix.qbank.ui.recite

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.recite.AiExampointListVo
import com.evdanix.qbank.bean.recite.ReciteEntryListVo
import com.evdanix.qbank.ui.recite.adapter.QbankReciteListAdapter
import com.evdanix.qbank.ui.recite.contract.QbankReciteContract.IQbankReciteView
import com.evdanix.qbank.ui.recite.presenter.QbankRecitePresenter
import recite.ReciteDataManager

/**
 * 考点背诵
 */
class QbankReciteActivity : QbankBaseActivity(), IQbankReciteView {

    /**
     * The presenter is created at construction with this activity as its view, so it exists before
     * any lifecycle callback runs.
     */
    val presenter = QbankRecitePresenter(this)
    lateinit var qbank_back_iv: ImageView
    lateinit var rc_recite_list: RecyclerView

    lateinit var reciteAdapter: QbankReciteListAdapter
    lateinit var headView: View
    lateinit var tv_collect_num: TextView
    lateinit var tv_remember_num: TextView
    lateinit var rl_recite_collect: RelativeLayout
    lateinit var rl_recite_rember: RelativeLayout

    //ai考点id
    var aiPointIds: String? = ""

    override fun getAiExampointListSuceess(t: AiExampointListVo?) {
        // When t or a count is null, toString on the null value gives the text "null", and that
        // text is shown.
        tv_collect_num.setText(t?.reciteCollectNum.toString())
        tv_remember_num.setText(t?.reciteRemberNum.toString())

        reciteAdapter.setNewData(t?.reciteEntryList)
    }

    override fun getLayoutId(): Int = R.layout.nqbank_activity_recite

    override fun initAfterView() {

    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        aiPointIds = intent.getStringExtra("QBANK_AI_POINT_IDS")
        // A missing or empty extra falls back to a fixed id list, so the non-null assertion in
        // onResume has a value to read.
        if(TextUtils.isEmpty(aiPointIds)){
            aiPointIds = "632,633,634"
        }
    }

    override fun initListener() {
        qbank_back_iv.setOnClickListener {
            finish()
        }

        rl_recite_collect.setOnClickListener {
            val intent = Intent(this, QbankReciteCollectActivity::class.java)
            intent.putExtra(QbankReciteCollectActivity.KEY_RECITE_LIST_TYPE, QbankReciteCollectActivity.COLLECT_TYPE)
            intent.putExtra("QBANK_AI_POINT_IDS", aiPointIds)
            startActivity(intent)
        }

        rl_recite_rember.setOnClickListener {
            val intent = Intent(this, QbankReciteCollectActivity::class.java)
            intent.putExtra(QbankReciteCollectActivity.KEY_RECITE_LIST_TYPE, QbankReciteCollectActivity.REMBER_TYPE)
            intent.putExtra("QBANK_AI_POINT_IDS", aiPointIds)
            startActivity(intent)
        }

        // The detail list travels through the singleton rather than the intent. Only page type 3
        // is put in the intent.
        reciteAdapter.setOnItemClickListener { adapter, view, position ->
            ReciteDataManager.getInstance().setReciteDetailList((adapter.data[position] as ReciteEntryListVo).reciteDetailList)
            startActivity(Intent(this, QbankRecitePageActivity::class.java).apply {
                putExtra("QBANK_RECITE_PAGE_TYPE", 3)
            })
        }

    }

    override fun initView(view: View?) {
        qbank_back_iv = findViewById(R.id.qbank_back_iv)
        // The header is inflated without a parent, so the layout params of its XML root are not
        // applied. It is attached as the adapter's header at the end of this method.
        headView = layoutInflater.inflate(R.layout.nqbank_item_recite_head, null)
        tv_collect_num = headView.findViewById(R.id.tv_collect_num)
        tv_remember_num = headView.findViewById(R.id.tv_remember_num)
        rl_recite_collect = headView.findViewById(R.id.rl_recite_collect)
        rl_recite_rember = headView.findViewById(R.id.rl_recite_rember)

        rc_recite_list = findViewById(R.id.rc_recite_list)

        reciteAdapter = QbankReciteListAdapter()
        rc_recite_list.apply {
            layoutManager = LinearLayoutManager(this@QbankReciteActivity)
            adapter = reciteAdapter
        }

        reciteAdapter.addHeaderView(headView)

    }

    override fun initViewModel(): QbankBaseViewModel {

        return QbankBaseViewModel()
    }

    override fun noNetwork() {
        showToast(getString(R.string.qbank_nonetwork_toast))
    }


    /**
     * Reloading here refreshes the counts and the list after the user returns from the collect,
     * remember or page screens.
     */
    override fun onResume() {
        super.onResume()
        var map = HashMap<String, Any>()
        map.put("aiPointIds", aiPointIds!!)
        presenter.getAiExampointList(this, map)
    }

}

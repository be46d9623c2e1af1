/*
 * Shows the user's collected items as a three-level expandable list, with deletion at each level
 * and a jump to an answer screen. The view model is scoped to the host activity. The fragment
 * observes five of its LiveData streams: one supplies the list and four report deletion results.
 * The flow runs initView → requestData → getCollectSetData, and requestOneLiveData then builds a
 * new adapter. Close clicks call closeCollectData with the level number, and a success result
 * triggers a fresh fetch. The type, mId and info values come from the activity intent in
 * initBeforeView and are passed unchanged into every delete call.
 */
package com.evdanix.qbank.ui.wrongset.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetOneAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetThreeAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetTwoAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.livedata.ListLiveDataManager
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankWrongClickListener
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel

class QbankCollectSetFragment : QbankBaseFragment() {

    lateinit var rv: RecyclerView
    /**
     * Becomes true once a non-empty list has assigned the lateinit adapter. The empty branch of
     * requestOneLiveData checks it so that it does not touch the adapter before that.
     */
    var rvInit: Boolean = false
    lateinit var notData: View
    lateinit var netError: View
    lateinit var retry: TextView
    lateinit var adapter: QbankWrongTopicSetOneAdapter
    /**
     * type, mId and info keep these defaults unless the activity intent supplies values in
     * initBeforeView.
     */
    var type = 0
    var mId = AppInfo.subjectId
    lateinit var twoReyclerView: RecyclerView
    var info = HashMap<String, Any>()

    lateinit var listener: QbankWrongClickListener
    override fun getLayoutId(): Int =
        R.layout.nqbank_fragment_wrong_topic_set

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun initViewModel(): QbankBaseViewModel? {
        // Scoping to activity!! shares one view model and its LiveData with the host activity. It
        // also requires the fragment to be attached. Each observer is bound to this fragment's
        // lifecycle.
        qbankWrongTopicSetViewModel = ViewModelProviders.of(activity!!)
            .get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongTopicSetViewModel.qbankCollectSetOneLiveData.observe(
            this,
            requestOneLiveData
        )
        qbankWrongTopicSetViewModel.qbankCollectAllCloseLiveData.observe(
            this,
            closeAllLiveData
        )
        qbankWrongTopicSetViewModel.qbankCollectOneCloseLiveData.observe(
            this,
            closeOneLiveData
        )
        qbankWrongTopicSetViewModel.qbankCollectTwoCloseLiveData.observe(
            this,
            closeTwoLiveData
        )
        qbankWrongTopicSetViewModel.qbankCollectThreeCloseLiveData.observe(
            this,
            closeThreeLiveData
        )
        return qbankWrongTopicSetViewModel
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        try {
            // An exception here, including a detached activity or a bad cast of "info", is caught
            // and printed, so type, mId and info keep their defaults.
            val bundle = activity!!.intent.extras
            if (null != bundle) {
                type = bundle.getInt("type", 0)
                mId = bundle.getLong("mId", AppInfo.subjectId)
                if (null != bundle.getSerializable("info")) {
                    info = bundle.getSerializable("info") as HashMap<String, Any>
                }
            }
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    override fun initListener() {

        retry.setOnClickListener {
            requestData()
        }
    }

    override fun initAfterView() {
    }

    lateinit var qbankWrongTopicSetViewModel: QbankWrongTopicSetViewModel

    override fun initView(view: View) {
        rv = view.findViewById(R.id.qbank_list_wrong_rv)
        rv.layoutManager = LinearLayoutManager(activity)
        notData = view.findViewById(R.id.qbank_not_data_wrong_set)
        netError = view.findViewById(R.id.qbank_net_error_wrong_set)
        retry = view.findViewById(R.id.qbank_status_retry)

        // requestData reads the lateinit qbankWrongTopicSetViewModel, so this first fetch depends
        // on initViewModel having run before initView.
        requestData()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The fragment refetches on every resume while the manager's isChange flag is set. Nothing
        // here clears the flag.
        if (ListLiveDataManager.getInstance().isChange ) {
            requestData()
        }
    }

    /**
     * Each level's index and data pair records the row and list from the most recent close click
     * on that level. Only index1 is stored for level one, because that level's data lives in the
     * data field.
     */
    var index2 = -1
    var data2 = ArrayList<TestingPointsEntity>()

    var index3 = -1
    var data3 = ArrayList<TestingPointsEntity>()

    var index1 = -1
    var data = ArrayList<TestingPointsEntity>()
    /**
     * A non-null, non-empty list calls refreshView on the host, which must be a
     * QbankCollectSetActivity or the cast throws. It then installs a freshly built adapter. A null
     * or empty list shows the empty view instead.
     */
    private val requestOneLiveData = Observer<ArrayList<TestingPointsEntity>> { list ->
        if (list != null && list.size > 0) {
            (activity as QbankCollectSetActivity).refreshView()

            rvInit = true
            notData.visibility = View.GONE
            rv.visibility = View.VISIBLE
            // data now refers to the same list object passed to the adapter below, so a later
            // data.clear() empties that object too.
            data = list
            // Handles delete, unfold and item clicks on every level of the collect list
            adapter = QbankWrongTopicSetOneAdapter(
                    list as ArrayList<TestingPointsEntity?>,
                    object : QbankWrongClickListener {
                        override fun oneCloseClick(
                            index: Int,
                            data: ArrayList<TestingPointsEntity>,
                            adapter: QbankWrongTopicSetOneAdapter
                        ) {
                            index1 = index
                            // The third argument names the level being deleted: 1 here, 2 and 3 in
                            // the nested handlers. The result arrives on the matching close
                            // LiveData.
                            qbankWrongTopicSetViewModel.closeCollectData(
                                mId,
                                data[index].id,
                                1,
                                0,
                                type,
                                info
                            )
                        }

                        override fun oneUnfoldClick(id: Long, rv: RecyclerView) {

                            // Unfolding issues no request. It only keeps the nested RecyclerView
                            // and this listener.
                            twoReyclerView = rv
                            listener = this
                        }

                        override fun twoCloseClick(
                            index: Int,
                            data: ArrayList<TestingPointsEntity>,
                            adapter: QbankWrongTopicSetTwoAdapter
                        ) {
                            index2 = index
                            data2 = data
                            qbankWrongTopicSetViewModel.closeCollectData(
                                mId,
                                data[index].id,
                                2,
                                0,
                                type, info
                            )
                        }

                        override fun twoItemClick(id: Long) {
                            toAnswer(id)
                        }

                        override fun threeCloseClick(
                            index: Int,
                            data: ArrayList<TestingPointsEntity>,
                            adapter: QbankWrongTopicSetThreeAdapter
                        ) {
                            data3 = data
                            index3 = index
                            qbankWrongTopicSetViewModel.closeCollectData(
                                mId,
                                data[index].id,
                                3,
                                0,
                                type, info
                            )
                        }

                        override fun threeItemClick(id: Long) {
                            toAnswer(id)
                        }

                        override fun oneItemClick(id: Long) {
                            toAnswer(id)
                        }
                    }
            ) { _, _ ->
            }
            rv.adapter = adapter
        } else {
            // Clearing data also empties whatever list the current adapter was given, and the
            // refresh then renders zero rows.
            data.clear()
            if (rvInit) {
                try {
                    adapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            netError.visibility = View.GONE
            notData.visibility = View.VISIBLE
        }
    }

    private val closeAllLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            data.clear()
            try {
                adapter?.notifyDataSetChanged()
            }catch (e:Exception){
                e.printStackTrace()
            }
            rv.visibility = View.GONE
            netError.visibility = View.GONE
            notData.visibility = View.VISIBLE
        } else {
            showToast("删除失败")
        }
    }

    private val closeOneLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            // A single-item delete at any level refetches the whole list. The new list replaces
            // the adapter, so no rows are edited in place.
            requestData()
        } else {
            showToast("删除失败")
        }
    }

    private val closeTwoLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            requestData()
        } else {
            showToast("删除失败")
        }
    }

    private val closeThreeLiveData = Observer<String> { s ->
        if (s == "删除成功") {
            requestData()
        } else {
            showToast("删除失败")
        }
    }

    /**
     * This fetch always passes AppInfo.subjectId, not mId. When offline, it only shows the
     * network-error view, and the retry button on that view calls this method again.
     */
    fun requestData() {
        //有网请求
        if (NetworkUtils.isConnected()) {
            // The error view is hidden before the request returns. A non-empty result then shows
            // the list, and an empty result shows the no-data view.
            netError.visibility = View.GONE
            qbankWrongTopicSetViewModel.getCollectSetData(AppInfo.subjectId, 0, 0)
        } else {
            //无网展示无网布局
            netError.visibility = View.VISIBLE
        }

    }

    fun toAnswer(id: Long) {
        // Item clicks on all three levels route here. The clicked point id is passed along with
        // the subject id converted to a string, and goToAnswer launches from the hosting
        // activity's context.
        QbankSkipApi(
                activity as Context,
                -445,
                -1
        ).setId(AppInfo.subjectId.toString() + "")
                .setPointId(id)
                .setType(0)
                .goToAnswer()
    }

}

/*
 * Shows a user's collected items in a vertical list and switches a progress layout between
 * loading, content, empty and error states. initDataBeforeView reads the uid and creates the
 * presenter, and initDataAfterView builds the adapter that initListener and showContentView use.
 * Because the adapter is lateinit, initListener must run after initDataAfterView. Each onResume
 * asks the presenter to reload, and the presenter answers through the ShishuoCollectView
 * callbacks. Tapping an item opens MarkVideoShowActivity with a TSpeakEntity built from that item.
 * On destroy, a refresh event is posted only if the shared collect flag was set while the fragment
 * lived.
 */
package com.evdanix.wulivideo.ui.tspeak

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.tool_core.base.DFragment
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.wulivideo.entity.ShiShouCollectRefresh
import com.evdanix.wulivideo.entity.ShishuoCollectBean
import com.evdanix.wulivideo.entity.TSpeakEntity
import com.evdanix.wulivideo.ui.tspeak.adapter.BaseRecyclerAdapter
import com.evdanix.wulivideo.ui.tspeak.adapter.ShishuoCollectAdapter
import com.evdanix.wulivideo.ui.tspeak.presenter.ShishuoCollectPresenter
import com.evdanix.wulivideo.ui.videoview.MarkVideoShowActivity

import duia.duiaapp.wulivideo.R

import state.CollectFlagHolder

import contract.ShishuoCollectView

import events.EventDispatcher

class ShishuoCollectFragment : DFragment(), ShishuoCollectView {
    private var uid: Long = 0
    private lateinit var adapter : ShishuoCollectAdapter

    private lateinit var mPresenter: ShishuoCollectPresenter

    override fun getCreateViewLayoutId(): Int {
        return R.layout.tp_fragment_sscollectlist
    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun initDataAfterView() {
        adapter = ShishuoCollectAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.wv_ssc_rv_myreply).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.wv_ssc_rv_myreply).adapter = adapter
    }

    override fun initDataBeforeView() {
        // The shared flag is cleared on entry, so the check in onDestroy reflects only collect
        // changes made after this point.
        CollectFlagHolder.getInstance().collectChanged=false
        mPresenter = ShishuoCollectPresenter(this, context)
        // requireArguments throws if the fragment has no arguments, and getLong yields 0 when the
        // "uid" key is missing.
        uid = requireArguments().getLong("uid")
    }

    override fun initListener() {
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener2 {
            override fun onItemClick(v: View?, position: Int) {
                // Items of type 1 ignore taps. Every other item is read through smallVideo, so it
                // needs a non-null smallVideo.
                if (adapter.data[position].type == 1) {
                    return
                }
                val intent = Intent(context, MarkVideoShowActivity::class.java)
                // The video id is sent twice: as the "videoId" extra and, converted to a string,
                // as the id of the entity below.
                intent.putExtra("videoId", adapter.data[position].smallVideo.id)
                val tSpeakEntity = TSpeakEntity()
                tSpeakEntity.id = adapter.data[position].smallVideo.id.toString()
                tSpeakEntity.ccVideoHeight = adapter.data[position].smallVideo.ccVideoHeight
                tSpeakEntity.ccVideoWidth = adapter.data[position].smallVideo.ccVideoWidth
                tSpeakEntity.collectStatus = adapter.data[position].smallVideo.collectStatus
                tSpeakEntity.praiseStatus = adapter.data[position].smallVideo.praiseStatus
                tSpeakEntity.praiseBase = adapter.data[position].smallVideo.praiseBase
                tSpeakEntity.shareBase = adapter.data[position].smallVideo.shareBase
                tSpeakEntity.praiseNum = adapter.data[position].smallVideo.praiseNum
                tSpeakEntity.content = adapter.data[position].smallVideo.content
                tSpeakEntity.lineOneImage = adapter.data[position].smallVideo.lineOneImage
                tSpeakEntity.lineTwoImage = adapter.data[position].smallVideo.lineTwoImage
                tSpeakEntity.shareNum = adapter.data[position].smallVideo.shareNum
                tSpeakEntity.replyNum = adapter.data[position].smallVideo.replyNum
                tSpeakEntity.replyShareState = adapter.data[position].smallVideo.replyShareState
                tSpeakEntity.neteaseVideoHeight = adapter.data[position].smallVideo.neteaseVideoHeight
                tSpeakEntity.neteaseVideoWidth = adapter.data[position].smallVideo.neteaseVideoWidth
                // The entity goes in as an extra under "tspeak", so TSpeakEntity must be storable
                // in an Intent.
                intent.putExtra("tspeak",tSpeakEntity)
                requireContext().startActivity(intent)
            }
        })
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // The content state is shown first, before any data has loaded.
        requireView().findViewById<ProgressFrameLayout>(R.id.wv_ssc_progressFrameLayout).showContent()
    }

    override fun onClick(v: View) {

    }
    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so returning from the video screen refetches it and
        // shows any changes.
        mPresenter!!.loadCollect(uid.toInt())
    }

    override fun showContentView(data: List<ShishuoCollectBean>?) {
        requireView().findViewById<ProgressFrameLayout>(R.id.wv_ssc_progressFrameLayout)?.showContent()
        // The state switches to content before the adapter receives data, even when data is null.
        adapter.updateData(data)
    }

    fun showLoadingView() {
        requireView().findViewById<ProgressFrameLayout>(R.id.wv_ssc_progressFrameLayout)?.showLoading()
    }

    override fun showEmptyView() {
        // The empty state's action reruns the same load for the same uid.
        requireView().findViewById<ProgressFrameLayout>(R.id.wv_ssc_progressFrameLayout)?.showEmpty("暂无收藏内容") { mPresenter!!.loadCollect(uid.toInt()) }
    }

    override fun showLoadFailView() {
        // The error state retries in the same way as the empty state.
        requireView().findViewById<ProgressFrameLayout>(R.id.wv_ssc_progressFrameLayout)?.showError {
            mPresenter!!.loadCollect(uid.toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is built on every destroy but posted only when the flag is true.
        val shiShouCollectRefresh = ShiShouCollectRefresh()
        shiShouCollectRefresh.isRefresh = true
        if (CollectFlagHolder.getInstance().collectChanged){
            EventDispatcher.getDefault().post(shiShouCollectRefresh)
        }
    }
}

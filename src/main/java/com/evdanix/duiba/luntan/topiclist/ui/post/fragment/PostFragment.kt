/*
 * Shows a paged list of one user's posts, either the signed-in user's or another user's, using the
 * uid passed in the arguments. business() reads the arguments and asks PostPresenterImpl for the
 * first page. The presenter answers through the PostView callbacks, and getMyPostList(status,
 * datas) sends each page to the first-load, refresh or load-more handler. Paging relies on
 * mLastMinTopicId, which the load-more listener sets from the id of the last item in the adapter.
 * The placeholder methods show an empty, loading, no-network or error state only while the adapter
 * has no items.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.fragment

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.divider.RecyclerViewDividerDecoration
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic
import com.evdanix.duiba.luntan.topiclist.ui.post.adapter.MyPostAdapter
import com.evdanix.duiba.luntan.topiclist.ui.post.presenter.PostPresenterImpl
import com.evdanix.duiba.luntan.topiclist.ui.post.view.PostView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import utils.DensityUtils
import network.NetworkUtils2
import utils.ToastUtils

import appinfo.AppInfo2
import session.UserSession

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PostFragment: BaseFragment(), PostView, MyPostAdapter.RemoveClickListener {
    companion object {
        val TAG = PostFragment::class.java.simpleName//日志标识
        /**
         * These status codes go to the presenter with each request and come back with the answer,
         * so that getMyPostList(status, datas) can pick a handler.
         */
        val FIRSTLOAD: Int = 0
        var REFRESH: Int = 1
            private set
        var LOADMORE: Int = 2
            private set
        var REPLY_LIST_LOAD_NUM: Int = 20//每次加载数
            private set
        /**
         * This flag lives in the companion object, so every PostFragment instance shares it. Only
         * loadMoreData reads it, to tell an empty first result apart from the end of the list.
         */
        var HAS_DATA :Boolean = false//请求接口是否有数据
        var IS_PWERSION_CENTER_ENTERED: String = "persionCenterEntered"
            private set
        val DEFAULT_LAST_MIN_TOPIC_ID: Long = 0 //请求接口，默认结束的时候返回
    }
    var mDisposables: CompositeDisposable = CompositeDisposable()//暂存请求，用于销毁页面时清空
    var mLastMinTopicId: Long = DEFAULT_LAST_MIN_TOPIC_ID//列表最后一条帖子的id，用于分页
    private var uid: Long = 0//获取他人uid

    var mPersionCenterEntered: Boolean = true//判断是否是他的帖子
    private var myPostAdapter: MyPostAdapter? = null//初始化适配器

    /**
     * The presenter is created lazily on first use. It gets this fragment as its PostView.
     */
    val postPresenterImpl: PostPresenterImpl by lazy { PostPresenterImpl(mContext, this) }//初始化presenter

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_post
    }

    override fun business() {
        val bundle = arguments
        // The uid falls back to the session uid when there are no arguments or no "uid" key.
        uid = bundle?.run { getLong("uid", UserSession.getUid()) } ?: UserSession.getUid()//获取其他人和自己的uid
        mPersionCenterEntered = bundle?.getBoolean(IS_PWERSION_CENTER_ENTERED,true) ?: true//获取是否是个人中心
        view?.run {
            findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout).apply {
                setEnableRefresh(false)
                O(false)
                setEnableAutoLoadMore(false)
            }
        }
        getMyPostList(FIRSTLOAD)
    }

    override fun click(view: View) {}

    override fun mContext(): Context {
        return mContext
    }

    /**
     * Without a network, this stops any load-more spinner and shows the no-network placeholder.
     * The placeholder is skipped if items are already listed. No request is sent. Otherwise the
     * current cursor and the page size of 20 go to the presenter.
     */
    private fun getMyPostList(status: Int) {
        //没有网络
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            view?.run { findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.finishLoadMore() }
            showNoNetPlaceholder(Throwable("no net"))
            return
        }
        postPresenterImpl.getMyPostList(status,uid,mLastMinTopicId,REPLY_LIST_LOAD_NUM,AppInfo2.getAppId())
    }

    /**
     * A null page stops only the load-more spinner. A null first load or refresh leaves the view
     * as it is.
     */
    override fun getMyPostList(status: Int, datas: List<TopicGeneral>?) {
        datas?.run {
            when(status){
                FIRSTLOAD -> firstLoadData(this)
                REFRESH -> refreshData(this)
                LOADMORE -> loadMoreData(this)
            }
        }?:run{
            when(status){
                FIRSTLOAD ->{}
                REFRESH -> {}
                LOADMORE -> view?.run { findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.finishLoadMore() }
            }
        }
    }

    override fun OnRemoveClickListener(tid: Long, position: Int) {
        // The adapter position goes along with the request so that the deleteMyPost callback can
        // remove that row.
        postPresenterImpl.deleteMyPost(position,uid,tid,activity as RxAppCompatActivity)
    }

    /**
     * 首次加载
     */
    private fun firstLoadData(datas: List<TopicGeneral>) {
        //数据为空
        if (datas.size == 0){
            // An empty first page returns before the adapter is built, so myPostAdapter stays
            // null. Later addData and replaceData calls then do nothing, and load-more leaves the
            // cursor unchanged.
            showEmpty(BaseSubstituteEnum.dataEmpty)
            return
        }
        HAS_DATA = true
        //初始化适配器
        myPostAdapter = MyPostAdapter(activity!!, datas)
        view?.run {
            findViewById<RecyclerView>(R.id.fragment_mine_post_rv).apply {
                //适配器
                this.adapter = myPostAdapter
                //布局
                this.layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext,RecyclerView.VERTICAL,false)
                //动画
                this.itemAnimator = DefaultItemAnimator()
                //装饰器
                addItemDecoration(RecyclerViewDividerDecoration(DensityUtils.dp2px(ApplicationHelper.mAppContext,0.5F), ContextCompat.getColor(ApplicationHelper.mAppContext, R.color.bang_color3)))
            }
        }
        // Delete buttons are wired only when the list was opened from the personal center and the
        // uid matches UserSession.getUserId(). Both values are compared after toInt().
        if(mPersionCenterEntered){//用户自己点进去的
            //判断是否为本人的uid
            if (uid.toInt() == UserSession.getUserId().toInt()) {
                //本人的帖子可删除
                myPostAdapter?.setRemoveListener(this)
            }
        }
        // Each item is cast to TopicPublic to get the id, type name and cover URL that
        // TopicDetailActivity.open needs.
        myPostAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                myPostAdapter?.run {
                    val topic = data[i]
                    val t = topic as TopicPublic
                    TopicDetailActivity.open(this@PostFragment.context,t.id,t.getTypeName(),t.getTopicCoverUrl())
                }
            }

        })
    }

    /**
     * 加载更多
     */
    private fun loadMoreData(datas: List<TopicGeneral>) {
        // An empty page always shows the "no more data" toast. It also shows the empty placeholder
        // when no earlier page had data. A non-empty page hides any placeholder and is appended.
        // Either way, the load-more spinner is stopped.
        if (datas.isEmpty()){
            if(!HAS_DATA){//第一次请求为空
                showEmpty(BaseSubstituteEnum.dataEmpty)
            }
            ToastUtils.show(activity,getString(R.string.duia_base_no_more_data))
        }else{
            dismissEmpty()
            myPostAdapter?.addData(datas)
        }
        view?.run {
            findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.finishLoadMore()
        }
    }

    /**
     * 开启刷新和加载
     */
    private fun refreshAndLoadMore() {
        // The cursor is the id of the current last item. For example, if the listed ids are 105,
        // 98 and 73, then 73 is sent. An empty adapter list resets the cursor to 0, and a null
        // adapter keeps the old value.
        view?.run {
            findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.setOnLoadMoreListener(object :
                OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    val topics = myPostAdapter?.data
                    topics?.run {
                        //没有数据
                        if (isEmpty()) {
                            mLastMinTopicId = DEFAULT_LAST_MIN_TOPIC_ID
                        } else {
                            val topic = topics[size - 1]
                            mLastMinTopicId = (topic as TopicGeneral).id
                        }
                    }
                    getMyPostList(LOADMORE)
                }

            })
        }
    }

    /**
     * 下拉刷新
     */
    private fun refreshData(datas: List<TopicGeneral>) {
        // A refresh replaces the whole list and resets HAS_DATA to match. The cursor is not
        // changed here, because the next load-more takes it from the new last item.
        if (datas.isEmpty()) {
            showEmpty(BaseSubstituteEnum.dataEmpty)
            HAS_DATA = false
            myPostAdapter?.removeAllData()
        }else{
            HAS_DATA = true
            myPostAdapter?.replaceData(datas)
        }

    }

    /**
     * 删除帖子成功
     */
    override fun deleteMyPost(position: Int) {
        // When the last row is removed, the count is 0, so showNoDataPlaceholder passes its guard
        // and shows the empty state.
        myPostAdapter?.removeSuccess(position)
        if((myPostAdapter?.itemCount ?: 0) == 0) {
            //占位图
            showNoDataPlaceholder(Throwable("adapter itemCount is 0"))
        }
        ToastUtils.show(context,"删除成功！")
    }

    /**
     * A delay of 0 closes the pull-down header at once.
     */
    override fun finishPullDownRefresh() {
        view?.run {
            findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.finishRefresh(0)
        }
    }

    /**
     * This starts the refresh animation with no delay.
     */
    override fun showPullDownRefresh() {
        view?.run {
            findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.autoRefresh(0)
        }
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showWrongStatePlaceholder(throwable)
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Placeholders are shown only when nothing is listed, so an error during load-more leaves
        // the existing items in place.
        if((myPostAdapter?.itemCount?:0) > 0){
            return
        }
        showEmpty(BaseSubstituteEnum.dataEmpty)
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        if((myPostAdapter?.itemCount?:0) > 0){
            //todo 上拉加载时，列表有数据时，加载更多时没有网络，应该提示上拉加载失败
            return
        }
        // The retry hides the placeholder and reruns business(). That reads the arguments again
        // and sends a FIRSTLOAD request with the current mLastMinTopicId.
        showEmpty(BaseSubstituteEnum.noNet) {
            dismissEmpty()
            business()
        }
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        if((myPostAdapter?.itemCount?:0) > 0){
            //todo 上拉加载时，列表有数据时，加载更多时有错,应该提示上拉加载失败
            return
        }
        // The retry hides the placeholder, calls the refresh layout and reruns business(), which
        // starts again with FIRSTLOAD.
        showEmpty(BaseSubstituteEnum.loadingFail) {
            dismissEmpty()
            view?.run {
                findViewById<SmartRefreshLayout>(R.id.fragment_mine_post_refresh_layout)?.autoRefresh(0)
            }
            business()
        }
    }

    /**
     * The loading indicator uses the same placeholder mechanism as the empty and error states, so
     * dismissEmpty() also hides it.
     */
    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }

    override fun dismissLodding() {
        dismissEmpty()
    }

    override fun showToast(toastString: String) {
        // The toast is skipped once the fragment has no context.
        if((context)!= null)
            ToastUtils.show(context,toastString)
    }

    /**
     * Installing the load-more listener here means paging works only after BaseFragment calls
     * handleView.
     */
    override fun handleView() {
        refreshAndLoadMore()
    }

    override fun addRetrofitDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }
    /**
     * clear() disposes of pending requests but keeps the container usable, so a recreated view can
     * add new ones.
     */
    override fun onDestroyView() {//destroyView时清除请求
        mDisposables.clear()
        super.onDestroyView()
    }
}

/*
 * A vertical topic list that is also the view its own presenter talks to. A host first calls one
 * of the init methods to set the scene (mUseWhere) and filter values, then startLoad. The
 * presenter reads paging and filter state through the interface properties and hands rows back
 * through onDataChange, which replaces the data on the first page and appends on later pages.
 * pullRefresh resets every paging cursor, and pullDownLoadMore derives the cursors from the
 * current last rows. Row clicks record a position and topic id, which the EventBus handlers later
 * use to patch counters on that one row; the constructor registers for events and onDestroy must
 * be called to unregister.
 */
package com.evdanix.duiba.luntan.topiclist.view

import android.content.Context
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_COLLECT_GENERAL
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_COLLECT_SPECIAL_HUO_DONG
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_COLLECT_SPECIAL_ZI_XUN
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_HOME_PAGE_NONE
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_HOME_PAGE_TOT3
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_SHE_QU_MAIN_PAGE_TOP3
import android.content.res.TypedArray
import android.view.View
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.base_core.click.OnItemChildClickListenerNoDouble
import com.evdanix.duiba.base_core.click.OnItemClickListenerNoDouble
import com.evdanix.duiba.base_core.divider.RecyclerViewDividerDecoration
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.base_core.kt.ext.setIndex
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.adapter.TopicListAdapter
import com.evdanix.duiba.luntan.topiclist.entity.EventBusCancelCollectSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusDianTaiLessonedSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusJoinHuoDongSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusReplySuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusViewSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusZanSuccess
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.presenter.ForumListRvTopicListPrecenter
import com.evdanix.duiba.luntan.topiclist.presenter.ITopicListPrecenter
import com.evdanix.duiba.luntan.util.DiantaitopidEntity
import com.evdanix.duiba.luntan.util.PreferenseConstanse
import com.evdanix.duiba.luntan.util.TopicNumberUtil
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst
import com.evdanix.duiba.luntan.voiceplay.view.VoicePlayActivity
import com.tencent.mars.xlog.Log
import com.umeng.analytics.MobclickAgent
import network.NetworkUtils2
import utils.DensityUtils
import utils.ToastUtils
import sku.SkuHelper2
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

/**
 * Implements both the presenter-facing view interfaces and the list itself, so the presenter
 * created in the constructor receives this instance and drives loading through it.
 */
class ForumListRV:RecyclerView,ITopicListPrecenter, IForumListRVView {
    override val useWhere: Int
        get() = mUseWhere
    override val disposables: CompositeDisposable
        get() = mDisposables
    /**
     * specialType, labelId, exampleId and categoryId all parse the same
     * mLunTanHomePageSearchValue. Each falls back to -1 when that value is null or its conversion
     * yields null, so which meaning applies depends only on the request the presenter builds.
     */
    override val specialType: Long
        get() = mLunTanHomePageSearchValue?.toLongNoException() ?: -1
    override val labelId: Long
        get() = mLunTanHomePageSearchValue?.toLongNoException() ?: -1

    override val exampleId: Long
        get() = mLunTanHomePageSearchValue?.toLongNoException() ?: -1

    override val lastInsertMinId: Long get() = mLastInsertMinMMId
    /**
     * Returns the raw filter value, so the same field serves as a keyword when the filter type is
     * a keyword search.
     */
    override val topicKeyword: String? get()=mLunTanHomePageSearchValue
    override val qiuZhuFixedNoFixType: Int
        get() = mFixedNoFixType
    override val lastMinTopicId: Long get() = mLastMinTopicId
    override val pageIndex: Int get() = mPageIndex
    override val categoryId: Long
        get() = mLunTanHomePageSearchValue?.toLongNoException() ?: -1
    override val lunTanHomePageSearchType: Long
        get() = mLunTanHomePageSearchType
    override val willSelectedUserId: Long
        get() = mWillSelectedUserId
    override val lastMinCollectId: Long get() = mLastMinCollectId
    /**
     * Returns the adapter's own list when an adapter exists. Before the first onDataChange it
     * returns a new empty list, and anything added to that list is not shown.
     */
    override val datas: MutableList<TopicPublic>
        get() = if (topicListAdapter == null) mutableListOf() else topicListAdapter?.data as MutableList<TopicPublic>?
                ?: mutableListOf()
    override val dianTaiSearchTopicKeyWord: String
        get() = mDianTaiSearchTopicKeyWord
    var topicListAdapter: TopicListAdapter?=null
    var mUseWhere = IForumListRVView.USE_WHERE_HOME_PAGE_NONE
    /**
     * Starts as the current sku id and is rewritten at the end of every onDataChange; a failed
     * refresh compares against it to decide whether cached rows replace the shown ones.
     */
    var mLastTimeRefreshGroupId=0//判断上一次分组id 如果切换了的话那么列表数据应该要是切换的那个
    var mDisposables = CompositeDisposable()
    //要查看帖子的用户id
    var mWillSelectedUserId: Long = -1
    //社区首页的过滤条件 类型
    var mLunTanHomePageSearchType=-1L
    //社区首页的过滤条件 值
    var mLunTanHomePageSearchValue:String?=null
    //电台主播搜索帖子的关键词
    var mDianTaiSearchTopicKeyWord: String = ""
    //求助页面过滤的条件 精华/全部
    var mFixedNoFixType=ForumHttpApi.HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_NO_FIX
    //上拉加载更多时记录的最后一个帖子id，用于分页
    var mLastMinTopicId = DEFAULT_LAST_MIN_TOPIC_ID
    //上拉加载时取最后一个isCut == 1的帖子的redId，第一次请求时传0
    var mLastInsertMinMMId= DEFAULT_INSERT_TOPIC_MIN_MM_ID
    //我的收藏请求要用到的minid
    var mLastMinCollectId= DEFAULT_LAST_MIN_COLLECT_ID
    //接口分页字段
    var mPageIndex= DEFAULT_PAGE_INDEX

    //记录topicId列表点击位置 话题列表用到
    var mClickPosition=-1
    /**
     * Topic id of the row at mClickPosition when it was clicked; event handlers compare it with
     * the event's topic id before touching the row.
     */
    var mClickPositionTopicId=-1L
    //电台帖点击位置
    var mDianTaiTopicClickPosition=-1
    /**
     * Topic id of the radio row whose play area was clicked; paired with
     * mDianTaiTopicClickPosition in onDianTaiLessonedSuccess.
     */
    var mDianTaiTopicClickPositionTopicId=-1L

    /**
     * Receives the toast and placeholder calls; it stays null until an init method is called, and
     * the forwarding methods then do nothing.
     */
    private var mHostView: IView2? = null
    private var mForumListRvPrecenter: ForumListRvTopicListPrecenter? = null

    /**
     * Delegates with null attrs, so no styled attribute is read and the passed scene is set
     * afterwards.
     */
    constructor(context: Context, useWhere: Int) : this(context, null) {
        this.mUseWhere =
            useWhere
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Seeds the sku snapshot so the first failed refresh is compared against the sku that was
        // active at creation time.
        mLastTimeRefreshGroupId=SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt()
        // Registers for the @Subscribe handlers below; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this)
        layoutManager = LinearLayoutManager(ApplicationHelper.mAppContext, RecyclerView.VERTICAL, false)
        itemAnimator = DefaultItemAnimator()
        // The presenter is created before the scene is read from XML, so it must read useWhere
        // through the getter at request time rather than at construction.
        mForumListRvPrecenter= ForumListRvTopicListPrecenter(this@ForumListRV)
            if (attrs != null) {
                val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.lt_forumlist_RV)
                if (typedArray != null) {
                    // Reads the scene from the lt_use_where attribute, with the no-scene constant
                    // as the default when the attribute is absent.
                    mUseWhere = typedArray.getLayoutDimension(
                        R.styleable.lt_forumlist_RV_lt_use_where,
                        IForumListRVView.USE_WHERE_HOME_PAGE_NONE
                    )
                    typedArray.recycle()
                }
            }

    }
    /**
     * 这里可以告知该rv的使用场景
     */
    fun initForumListRV(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE
    ) {
        // Only a scene other than the no-scene default overrides mUseWhere, so calling with the
        // default keeps what the XML or constructor set. The other init methods follow the same
        // rule.
        mHostView = hostView as IView2?
        if (useWhere != IForumListRVView.USE_WHERE_HOME_PAGE_NONE) {
            mUseWhere = useWhere
        }
    }

    /**
     * Used for the collection list; willSelectedUserId is stored for the presenter through the
     * willSelectedUserId property.
     */
    fun initForumListRVByCollect(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE,
        willSelectedUserId: Long
    ) {
        mHostView = hostView as IView2?
        if (useWhere != IForumListRVView.USE_WHERE_HOME_PAGE_NONE) {
            mUseWhere = useWhere
        }
        this.mWillSelectedUserId = willSelectedUserId
    }

    /**
     * 电台主播搜索帖子会用
     */
    fun initForumListRVByDianTaiSearch(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE,
        topicKeyWord: String
    ) {
        mHostView = hostView as IView2?
        if (useWhere != IForumListRVView.USE_WHERE_HOME_PAGE_NONE) {
            mUseWhere = useWhere
        }
        mDianTaiSearchTopicKeyWord=topicKeyWord
    }

    /**
     * 求助筛选会用
     */
    fun initForumListRVByQiuZhuFiltrate(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE,
        fixedNoFixType: Int) {
        mHostView = hostView as IView2?
        if (useWhere != IForumListRVView.USE_WHERE_HOME_PAGE_NONE) {
            mUseWhere = useWhere
        }
        mFixedNoFixType = fixedNoFixType
    }
    /**
     * 首页筛选会用
     */
    fun initForumListRVBySheQuHomePageFiltrate(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE,
        type:Long,value:String?) {
        mHostView = hostView as IView2?
        if (useWhere != IForumListRVView.USE_WHERE_HOME_PAGE_NONE) {
            mUseWhere = useWhere
        }
        // Type and value together form the home-page filter; the value may be null, which makes
        // the id properties report -1.
        mLunTanHomePageSearchType=type
        mLunTanHomePageSearchValue=value


    }
    /**
     * 首页搜索会用
     */
    fun initForumListRVBySheQuHomePageSearch(
        hostView: IView2? = null,
        useWhere: Int = IForumListRVView.USE_WHERE_HOME_PAGE_NONE,
        topicKeyWord: String?
    ) {
        // Keyword search reuses the filter path with the keyword type, so the keyword lands in
        // mLunTanHomePageSearchValue and is exposed through topicKeyword.
        initForumListRVBySheQuHomePageFiltrate(hostView,useWhere,LabelLunTanHomeSearch.TYPE_KEY_WORD,topicKeyWord)
    }

    override fun dismissLodding() {
    }

    /**
     * Page index 1 means the next result belongs to a first load or refresh. For example, right
     * after pullRefresh the index is 1 and rows replace the list; after one pullDownLoadMore it is
     * 2 and rows are appended.
     */
    override fun isFirstOrRefreshLoad(): Boolean {
        return mPageIndex== DEFAULT_PAGE_INDEX
    }

    override fun mContext(): Context {
        return context
    }

    /**
     * 取消收藏成功后，从收藏列表中移除该帖子
     */
    @Subscribe
    fun onCancelCollectSuccess(eventBusCancelCollectSuccess: EventBusCancelCollectSuccess) {
        Log.e(
            "ForumListRV",
            "onCancelCollectSuccess 取消收藏成功 topicId = " + eventBusCancelCollectSuccess.topicId
        )
        // Only the collection scenes react; other lists keep the row.
        if (!useWhereIsCollect()) return //不是在收藏界面则不做刷新

        // Three checks guard the removal: a row was clicked, the event names the clicked topic,
        // and the row still at that position has that id, so a reordered or reloaded list is left
        // alone.
        if (mClickPosition >= 0 && mClickPositionTopicId == eventBusCancelCollectSuccess.topicId && clickedRowMatches(eventBusCancelCollectSuccess.topicId)) {
            topicListAdapter?.data?.let {
                (it[mClickPosition] as TopicPublic).apply {
                    replyNum += 1
                }
                // Removes the row through the adapter so the list animates and positions after it
                // shift down by one.
                topicListAdapter?.remove(mClickPosition)
            }
            // When the last collected row is removed, the host is told to show its no-data
            // placeholder.
            if (topicListAdapter?.data == null || topicListAdapter?.data?.size == 0) {
                mHostView?.showNoDataPlaceholder(Throwable("data is null"))
            }

        } else {
            Log.e(
                "ForumListRV",
                "onCancelCollectSuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != eventBusCancelCollectSuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }
    /**
     * Called by the presenter with the rows of one response. successOrFailure tells whether they
     * came from a successful request, as opposed to a failed one that supplied cached rows.
     */
    override fun onDataChange(
        datas: List<MultiItemEntity>,
        successOrFailure: Boolean
    ) {
        Log.d("ForumListRV", "帖子列表数据发生了变化")
        val loadFirstOrRefreshLoad=isFirstOrRefreshLoad()
        Log.d("ForumListRV", "isFirstOrRefreshLoad = $loadFirstOrRefreshLoad")

        if (loadFirstOrRefreshLoad) {
            // The adapter and its click listeners are built once, on the first first-page result;
            // later results reuse the same adapter.
            if (topicListAdapter == null) {
                topicListAdapter= TopicListAdapter(
                    this@ForumListRV,
                    datas
                )
                topicListAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListenerNoDouble() {
                    override fun itemChildClickListenerNoDoubleClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                       when(view.id){
                           R.id.lt_item_topic_list_dianta_pic_layout -> {
                               // Playback is only started with a network connection, otherwise a
                               // toast is shown and nothing else changes.
                               if (NetworkUtils2.isNetworkAvailable(mContext())) {
                                   topicListAdapter?.apply {
                                       data[position].let {
                                           // The play area exists only on radio rows, so the row
                                           // is cast to TopicSpecial; its position and id are kept
                                           // for onDianTaiLessonedSuccess.
                                           it as TopicSpecial
                                           mDianTaiTopicClickPosition = position
                                           mDianTaiTopicClickPositionTopicId = it.id
                                           // A delegated preference holding the id of the last
                                           // radio topic played; reading and assigning it goes
                                           // through shared preferences.
                                           var DiantaiTopicId by DelegatesExt.preference(this@ForumListRV.context, PreferenseConstanse.DIANTAITOPICID, PreferenseConstanse.DIANTAITOPICIDDEFAULT)
                                           if (DiantaiTopicId != it.id.toString()) {
                                               //如果收听的声音不一样了  将声音上次的播放进度清除掉
                                               EventBus.getDefault().post(DiantaitopidEntity())
                                               DiantaiTopicId = it.id.toString()
                                           }
                                           // The global playing id and URL are set before the
                                           // player activity opens, and the URL is completed by
                                           // HttpUrlUtils the same way as the one passed to the
                                           // activity.
                                           Voiceplayconst.PLAYING_ID=it.id.toString()
                                           Voiceplayconst.PLAYING_URL=HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(it.fileUrl)
                                           context.run {
                                               VoicePlayActivity.open(this, it.listenNum, HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(it.getTopicCoverUrl()), HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(it.fileUrl), it.title)
                                           }
                                       }
                                   }

                               } else {
                                   ToastUtils.show(context, "无网络链接")
                               }
                           }
                       }
                    }
                })
                // The no-double-click base class filters repeated taps; each accepted tap records
                // the row and opens the detail screen.
                topicListAdapter!!.setOnItemClickListener (object : OnItemClickListenerNoDouble() {
                    override fun itemClickListenerNoDoubleClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        topicListAdapter?.run {
                            //首页-社区置顶帖 埋点
                            if((data[position] as MultiItemEntity).itemType == TopicListAdapter.TOPOC_ITEM_TYPE_SHE_QU_HOME_TOP3){
                                // Analytics event ids are prefixed with the current sku id, e.g.
                                // sku 12 gives "12zhidingtie".
                                MobclickAgent.onEvent(context, "${SkuHelper2.getSkuId(ApplicationHelper.mAppContext)}zhidingtie")
                            }
                            data[position].let {
                                it as TopicPublic
                                // Recording the position and id here is what lets the reply, view,
                                // praise, join and cancel-collect events find this row when the
                                // user returns.
                                mClickPosition = position
                                mClickPositionTopicId = it.id
                                if (it.getTypeName() == context.getString(R.string.lt_topic_type_diantai)) {
                                    // For radio topics the current listen count is handed to the
                                    // detail screen through a static field before it opens.
                                    TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM = (it as TopicSpecial).listenNum
                                }
                                //首页邦邦社区 话题列表item的按钮埋点
                                if (mUseWhere == USE_WHERE_HOME_PAGE_TOT3) {
                                    if (it.getTypeName() == context.getString(R.string.lt_topic_type_huodong)) {
                                        MobclickAgent.onEvent(context, "${SkuHelper2.getSkuId(ApplicationHelper.mAppContext)}huodong")
                                        MobclickAgent.onEvent( context, "${SkuHelper2.getSkuId(ApplicationHelper.mAppContext)}shouyehuodong"  //活动
                                        )
                                    } else if (it.getTypeName() == context.getString(R.string.lt_topic_type_diantai)) {
                                        MobclickAgent.onEvent(
                                            context,
                                            "${SkuHelper2.getSkuId(ApplicationHelper.mAppContext)}shouyediantai"  //电台
                                        )
                                    } else if (it.getTypeName() == context.getString(R.string.lt_topic_type_zixun)) {
                                        MobclickAgent.onEvent(
                                            context,
                                            "${SkuHelper2.getSkuId(ApplicationHelper.mAppContext)}shouyefucai"  //资讯
                                        )
                                    }
                                }
                                // Opens the detail screen with id, type name, cover and activity
                                // status; the events handled below are expected to come back from
                                // there.
                                TopicDetailActivity.open(
                                    context,
                                    it.id,
                                    it.getTypeName(),
                                    it.getTopicCoverUrl(),
                                    it.activityStatus
                                )
                            }
                        }
                    }

                })
                // Attaching the adapter here is the first point at which rows become visible.
                adapter = topicListAdapter
            } else {
                if(successOrFailure){
                    // A successful first-page result always replaces the current rows.
                    topicListAdapter?.replaceData(datas)
                }else{
                    if(!successOrFailure){
                        // A failed refresh keeps the shown rows unless the sku changed since the
                        // last result. Then the cached rows for the new sku replace the list; for
                        // example, a snapshot of 3 against a current sku of 5 triggers the
                        // replace.
                        if(mLastTimeRefreshGroupId !=  SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt()){
                            Log.d("ForumListRV", "当帖子列表接口失败&有缓存时，切换了sku也应该把列表数据换成已缓存的数据")
                            topicListAdapter?.replaceData(datas)
                        }
                    }
                }
            }
        } else {
           // Later pages are appended; the cursors for the next page are recomputed in
           // pullDownLoadMore from the new last rows.
           topicListAdapter?.addData(datas)
        }

        // The snapshot is updated after every result, successful or not, so the next failure
        // compares against the latest sku.
        mLastTimeRefreshGroupId=SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt()
    }


    /**
     * Must be called by the host when the screen goes away: it clears the presenter's
     * subscriptions through the shared CompositeDisposable and stops event delivery to this view.
     */
    fun onDestroy() {
        Log.d("ForumListRV", "onDestroy")
        mDisposables.clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * getOrNull and the safe cast make the check false instead of throwing when the position is
     * beyond the list or the row is not a TopicPublic.
     */
    private fun clickedRowMatches(topicId: Long): Boolean {
        val row = topicListAdapter?.data?.getOrNull(mClickPosition) as? TopicPublic
        return mClickPosition >= 0 && row?.id == topicId
    }

    /**
     * 电台被收听后
     */
    @Subscribe
    fun onDianTaiLessonedSuccess(eventBusDianTaiLessonedSuccess: EventBusDianTaiLessonedSuccess) {
        Log.e(
            "ForumListRV",
            "onDianTaiLessonedSuccess 当电台帖的语音被收听后会发eventbus 即将刷新ui mClickPosition = " + mDianTaiTopicClickPosition + " useWhere = " + mUseWhere
        )

        // Uses the radio click position and id, not the general click position, with the same
        // three-part check as the other handlers.
        if (mDianTaiTopicClickPosition >= 0 && mDianTaiTopicClickPositionTopicId == eventBusDianTaiLessonedSuccess.topicId
            && (topicListAdapter?.data?.getOrNull(mDianTaiTopicClickPosition) as? TopicPublic)?.id == eventBusDianTaiLessonedSuccess.topicId
        ) {
            topicListAdapter?.data?.let {
                (it[mDianTaiTopicClickPosition] as TopicSpecial).apply {
                    // Keeps the larger count. For example, an event count of 120 against a local
                    // 118 gives 120, while an event count of 100 against a local 118 gives 119.
                    listenNum = if (eventBusDianTaiLessonedSuccess.dianTaiVideoLessonNum > listenNum
                    )
                        eventBusDianTaiLessonedSuccess.dianTaiVideoLessonNum
                    else
                        listenNum + 1
                }
            }
            // Only a row that is currently bound has a holder; off-screen rows show the updated
            // model value when they are rebound.
            val holder = this@ForumListRV.findViewHolderForAdapterPosition(mDianTaiTopicClickPosition)
            if (holder is BaseViewHolder) {
                // The visible text is written directly instead of notifying the adapter, so only
                // this TextView changes.
                holder.getView<TextView>(R.id.lt_item_topic_list_dianta_topic_lesson_num_tv)?.text = (TopicNumberUtil().formatNumberToW(
                    (topicListAdapter!!.data[mDianTaiTopicClickPosition] as TopicSpecial).listenNum ))
            }
        } else {
            Log.e(
                "ForumListRV",
                "onDianTaiLessonedSuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != onDianTaiLessonedSuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }

    /**
     * 参与活动成功后刷新活动帖的参与状态和参与人数
     */
    @Subscribe
    fun onJoinHuoDongSuccess(eventBusJoinHuoDongSuccess: EventBusJoinHuoDongSuccess) {
        Log.e(
            "ForumListRV",
            "onJoinHuoDongSuccess 收到参与活动后的event 即将刷新ui mClickPosition = " + mClickPosition + " useWhere = " + mUseWhere
        )

        if (mClickPosition >= 0 && mClickPositionTopicId == eventBusJoinHuoDongSuccess.topicId && clickedRowMatches(eventBusJoinHuoDongSuccess.topicId)) {
            topicListAdapter?.data?.let {
                (it[mClickPosition] as TopicSpecial).apply {
                    // Marks the activity as joined before adjusting the count, so both change
                    // together on the model.
                    isJoin =TopicSpecial.HUO_DONG_JOIN_STATE_ALREADY_JOIN
                    // Same max rule as the other counters: for example, a server count of 50 with
                    // a local count of 50 gives 51.
                    actNum = if (eventBusJoinHuoDongSuccess.newHuoDongJoinNum > actNum)
                        eventBusJoinHuoDongSuccess.newHuoDongJoinNum
                    else
                        actNum + 1
                }
            }
            val holder = this@ForumListRV.findViewHolderForAdapterPosition(mClickPosition)
            if (holder is BaseViewHolder) {
                holder.getView<TextView>(R.id.lt_item_topic_list_huodong_join_num_tv)?.text = (TopicNumberUtil().formatNumberToW(
                    (topicListAdapter!!.data[mClickPosition] as TopicSpecial).actNum ?:0))
            }
        } else {
            Log.e(
                "ForumListRV",
                "onJoinHuoDongSuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != eventBusJoinHuoDongSuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }

    /**
     * 从帖子详情回来之后要刷新热点帖子的回复数
     */
    @Subscribe
    fun onReplySuccess(eventBusReplySuccess: EventBusReplySuccess) {
        Log.e(
            "ForumListRV",
            "onReplySuccess 收到回复成功的event 即将刷新ui mClickPosition = " + mClickPosition + " useWhere = " + mUseWhere
        )

        // Guarded like the other handlers, so a reply on an unrelated topic or a shifted list is
        // ignored.
        if (mClickPosition >= 0 && mClickPositionTopicId == eventBusReplySuccess.topicId && clickedRowMatches(eventBusReplySuccess.topicId)) {
            //话题列表rv
            topicListAdapter?.data?.let {
                (it[mClickPosition]  as TopicPublic).apply {
                    // Replies always add exactly one here; no count is taken from the event.
                    replyNum += 1
                }
            }
            val holder = findViewHolderForAdapterPosition(mClickPosition)
            if (holder is BaseViewHolder) {
                holder.getView<TextView>(R.id.lt_item_topic_list_common_num_tv)?.text = (TopicNumberUtil().formatNumberToW(
                    (topicListAdapter!!.data[mClickPosition] as TopicPublic).replyNum))
            }
        } else {
            Log.e(
                "ForumListRV",
                "onReplySuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != eventBusReplySuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }

    /**
     * 从帖子详情回来之后要刷新热点帖子的   阅读数
     */
    @Subscribe
    fun onViewSuccess(eventBusViewSuccess: EventBusViewSuccess) {
        Log.e(
            "ForumListRV",
            "onViewSuccess 收到点赞后的event 即将刷新ui mClickPosition = " + mClickPosition + " useWhere = " + mUseWhere
        )

        if (mClickPosition >=0 && mClickPositionTopicId == eventBusViewSuccess.topicId && clickedRowMatches(eventBusViewSuccess.topicId)) {
            topicListAdapter?.data?.let {
                (it[mClickPosition] as TopicPublic).apply {
                    // For example, an event count of 5 with a local count of 8 gives 9, and an
                    // event count of 20 with a local count of 8 gives 20.
                    viewNum = if (eventBusViewSuccess.newViewNum > viewNum)
                        eventBusViewSuccess.newViewNum
                    else
                        viewNum + 1
                }
            }
            // Looks the holder up by layout position, so the text is refreshed only when that
            // position is currently laid out.
            val holder = this@ForumListRV.findViewHolderForLayoutPosition(mClickPosition)
            if (holder is BaseViewHolder) {
                holder.getView<TextView>(R.id.lt_item_topic_list_read_num_tv)?.text = (TopicNumberUtil().formatNumberToW(
                    (topicListAdapter!!.data[mClickPosition] as TopicPublic).viewNum))
            }
        } else {
            Log.e(
                "ForumListRV",
                "onViewSuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != eventBusViewSuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }

    /**
     * 从帖子详情回来之后要刷新热点帖子的zan数
     */
    @Subscribe
    fun onZanSuccess(eventBusZanSuccess: EventBusZanSuccess) {
        Log.e(
            "ForumListRV",
            "onZanSuccess 收到点赞后的event 即将刷新ui mClickPosition = " + mClickPosition + " useWhere = " + mUseWhere
        )

        if (mClickPosition >= 0 && mClickPositionTopicId == eventBusZanSuccess.topicId && clickedRowMatches(eventBusZanSuccess.topicId)) {

            topicListAdapter?.data?.let {
                (it[mClickPosition] as TopicPublic).apply {
                    // The praised state and count are set on the model first, so a row rebound
                    // later also shows the praised look.
                    isPraise = TopicPublic.ALREADY_PRAISE
                    upNum = if (eventBusZanSuccess.newUpNum > upNum)
                        eventBusZanSuccess.newUpNum
                    else
                        upNum + 1
                }
            }

            val holder = this@ForumListRV.findViewHolderForAdapterPosition(mClickPosition)
            if (holder is BaseViewHolder) {
                //将底部展示的热门topic的数量和图片状态设置成点赞状态
                holder.getView<TextView>(R.id.lt_item_topic_list_zan_num_tv)?.let { zanNum ->
                    zanNum.text = TopicNumberUtil().formatNumberToW(topicListAdapter!!.data[mClickPosition].let { it as TopicPublic }.upNum)

                    // Both the count text and the icon are recolored to the praised color on the
                    // bound row.
                    zanNum.setTextColor(
                        context?.resources?.getColor(
                            com.evdanix.duiba.luntan.R.color.bang_color5) ?: R.color.bang_color8)
                }
                holder.getView<TextView>(R.id.lt_item_topic_list_zan_ictv)?.apply {
                    setTextColor(this@ForumListRV.context?.resources?.getColor(
                            com.evdanix.duiba.luntan.R.color.bang_color5) ?: R.color.bang_color8)
                }
            }
        } else {
            Log.e(
                "ForumListRV",
                "onZanSuccess mClickPosition < 0 证明该列表没进入过帖子详情，" + " mClickPositionTopicId != eventBusZanSuccess.topicId" + "证明根本点的不是这个帖子进的帖子详情"
            )
        }
    }
    //=============================================

    override fun showToast(toastString: String) {
        mHostView?.showToast(toastString)
    }

    override fun showLodding() {
    }

    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        mHostView?.showOtherWrongPlaceholder(throwable)
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        // Marks the throwable with index -1 before forwarding; the no-net and no-data variants
        // below do the same, while showOtherWrongPlaceholder forwards it unchanged.
        throwable.setIndex(-1)
        mHostView?.showWrongStatePlaceholder(throwable)
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        throwable.setIndex(-1)
        mHostView?.showNoNetPlaceholder(throwable)
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        throwable.setIndex(-1)
        mHostView?.showNoDataPlaceholder(throwable)
    }

    override fun clearAllData() {
        // Clears the adapter's list in place and then redraws; positions recorded by earlier
        // clicks no longer match any row and the event checks reject them.
        topicListAdapter?.data?.clear()
        topicListAdapter?.notifyDataSetChanged()
    }



    /**
     * Resets every cursor to its first-request value so that isFirstOrRefreshLoad is true when the
     * result arrives and the rows replace the list.
     */
    override fun pullRefresh(onComplete: ((List<MultiItemEntity>)->Unit) ? ) {
        Log.d("ForumListRV", "下拉刷新")
        mPageIndex= DEFAULT_PAGE_INDEX
        mLastMinTopicId= DEFAULT_LAST_MIN_TOPIC_ID
        mLastInsertMinMMId= DEFAULT_INSERT_TOPIC_MIN_MM_ID
        mLastMinCollectId= DEFAULT_LAST_MIN_COLLECT_ID
        mForumListRvPrecenter?.pullRefresh(onComplete)
    }



    /**
     * Picks the divider by scene: on the community main page a 0.5dp line inset 15dp on both
     * sides, elsewhere a 5dp divider. Each call adds a new decoration.
     */
    override fun startLoad(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        Log.d("ForumListRV", "首次开始加载")
        var  divider: RecyclerViewDividerDecoration

        if(mUseWhere == USE_WHERE_SHE_QU_MAIN_PAGE_TOP3){//在邦社区页面
            divider=RecyclerViewDividerDecoration(DensityUtils.dp2px(context,0.5f),resources.getColor(R.color.bang_color3),false,DensityUtils.dp2px(context,15f),DensityUtils.dp2px(context,15f))
          }else
        {
            divider=RecyclerViewDividerDecoration(DensityUtils.dp2px(context,5f),resources.getColor(R.color.bang_color3), true)
        }

        addItemDecoration(divider)
        mForumListRvPrecenter?.startLoad(onComplete)
    }

    override fun pullDownLoadMore(onComplete: ((List<MultiItemEntity>)->Unit)?) {
        Log.d("ForumListRV", "上拉加载")
        // With no rows there is nothing to page from, so the request becomes a refresh and the
        // callback is passed through.
        if (topicListAdapter == null || topicListAdapter?.data == null || (topicListAdapter?.data?.size == 0)) {
            pullRefresh{onComplete?.invoke(it)
            }
            return
        }
        topicListAdapter?.data?.apply {
            if(this.isEmpty().not()){
                // Page index goes up by one for each load-more, e.g. from 1 to 2, which is also
                // what makes onDataChange append.
                mPageIndex++
            }

            if(isEmpty().not()){
                // The next page is requested after the id of the last shown row.
                mLastMinTopicId = (get(this.size - 1) as TopicPublic).id

                //从后往前找最后一个isCut == 1的帖子
                val topic = this.let {
                    (list@this.listIterator(it.size)).let {
                        var result: TopicPublic? = null
                        while (it.hasPrevious()) {
                            val temp = it.previous()
                            if ((temp as TopicPublic).isCut == 1) {
                                result = temp
                                break
                            }
                        }
                        result
                    }
                }
                mLastInsertMinMMId = topic?.redId ?: 0
                // The collection cursor is the collectId of the last row, whatever the scene.
                mLastMinCollectId = (get(this.size - 1) as TopicPublic).collectId
            }else{
                mLastMinTopicId = DEFAULT_LAST_MIN_TOPIC_ID
                mLastInsertMinMMId = DEFAULT_INSERT_TOPIC_MIN_MM_ID
                mLastMinCollectId = DEFAULT_LAST_MIN_COLLECT_ID
            }
        }

        // The cursors are set before the presenter call because the presenter reads them through
        // the interface properties.
        mForumListRvPrecenter?.pullDownLoadMore(onComplete)
        Log.d("ForumListRV", "上拉加载 mPageIndex = $mPageIndex , mLastMinTopicId = $mLastMinTopicId  , mLastInsertMinMMId = $mLastInsertMinMMId ")
    }


    override fun reLoad(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        //重新加载走 加载首页的逻辑
        Log.d("ForumListRV", "重新加载")
        pullRefresh(onComplete = onComplete)
    }
    /**
     * True for the four collection scenes only; onCancelCollectSuccess removes rows just in those
     * lists.
     */
    override fun useWhereIsCollect(): Boolean {
        return (mUseWhere == USE_WHERE_COLLECT_SPECIAL_ZI_XUN
                || mUseWhere == USE_WHERE_COLLECT_SPECIAL_DIAN_TAI
                || mUseWhere == USE_WHERE_COLLECT_SPECIAL_HUO_DONG
                || mUseWhere == USE_WHERE_COLLECT_GENERAL
                )
    }
    /**
     * The three cursor defaults are 0 and the first page is 1; pullRefresh restores all four, and
     * isFirstOrRefreshLoad compares against DEFAULT_PAGE_INDEX.
     */
    companion object {
        //社区page3tab，第一次请求的时候传的值== 0
        val DEFAULT_INSERT_TOPIC_MIN_MM_ID = 0L
        //社区page3tab，第一次请求的时候传的值== 0
        val DEFAULT_LAST_MIN_TOPIC_ID = 0L
        //我的收藏 第一次请求的时候传的值== 0
        val DEFAULT_LAST_MIN_COLLECT_ID = 0L
        var DEFAULT_PAGE_INDEX=1
            private set
    }
}

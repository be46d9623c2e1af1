/*
 * Builds a practice panel with one top topic above a horizontally paged list of categories, plus
 * an icon row that follows the current page. On construction it inflates its layout and asks
 * PracticePresent for the top topic and the category list. It then looks up its views, wires the
 * ViewPager2 and icon RecyclerView adapters, and attaches its click and page listeners. The
 * presenter answers through updateTopTic and updateCateList. Once both answers have arrived, the
 * presenter's disposables are released. Navigation and visibility events go out through
 * PracticeRefreshCallback.
 */
package com.evdanix.duiba.luntan.practice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.evdanix.duiba.duiabang_core.utils.AppConfig
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.bean.AnswersBean
import com.evdanix.duiba.luntan.bean.PracticeDataBean
import com.evdanix.duiba.luntan.practice.pre.PracticePresent
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.ViewClickHelper

class PracticeView : FrameLayout,PracticePresent.Pview {


    //顶部疑问
    private lateinit var topView:ConstraintLayout
    private lateinit var top_title: TextView
    private lateinit var top_time: TextView
    private lateinit var top_watchAnswer: TextView
    private lateinit var viewpageList: ViewPager2
    private lateinit var iconList: RecyclerView
    /**
     * Holds the icon flags from the last updateCateList and is handed to iconAdapter; each update
     * clears and refills this same list instead of replacing it.
     */
    private val icons: MutableList<Boolean> = ArrayList()

    private var vadapter: PracticeViewPageAdapter? = null
    private var iconAdapter: IconListAdapter? = null
    private var topAnswer:AnswersBean? = null
    /**
     * The two flags are set by the update methods and cleared by setRefreshView; releaseIfDone
     * needs both to be true.
     */
    private var topArrived = false
    private var cateArrived = false


    /**
     * Stays null until setRefreshCallback runs, so any show/hide or "more" events raised before
     * then go nowhere.
     */
    private var callback: PracticeRefreshCallback? = null

    /**
     * Property initializers run before a secondary constructor body, so presenter already exists
     * when flInflate issues the first requests.
     */
    private val presenter: PracticePresent = PracticePresent(this)


    constructor(context: Context) : super(context) {
        flInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        flInflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        flInflate()
    }

    /**
     * initViewData starts both requests before initView and setViewData. updateTopTic writes to
     * lateinit views, so it must not run before initView finishes. updateCateList reaches the
     * pager adapter only after setViewData has created it.
     */
    private fun flInflate() {
        FrameLayout.inflate(context, R.layout.lt_view_practice, this)
        initViewData()
        initView()
        setViewData()
        setListener()
    }

    private fun initView() {

        topView = findViewById(R.id.p_top)
        top_title = findViewById(R.id.p_txt_title)
        top_time = findViewById(R.id.p_txt_time)
        top_watchAnswer = findViewById(R.id.p_txt_watchanswer)

        viewpageList = findViewById(R.id.p_viewpage_list)

        iconList = findViewById(R.id.p_rcy_iconlist)


    }

    private fun initViewData() {
        setRefreshView()
    }

    private fun setListener() {
        vadapter?.setOnMoreListener(object : PracticeViewPageAdapter.VMoreListener{
            override fun onClick() {
                callback?.jumpClassify()
            }
        })


        ViewClickHelper.click(topView, object : BaseClickListener {
            override fun onClick(v: View?) {
                // The header and its watch-answer link open the same topic; a tap does nothing
                // until updateTopTic has stored a topic.
                if (topAnswer!=null){
                    TopicDetailActivity.open(context, topAnswer?.id!!.toLong())
                }
            }
        })

        ViewClickHelper.click(top_watchAnswer, object : BaseClickListener {
            override fun onClick(v: View?) {
                if (topAnswer!=null){
                    TopicDetailActivity.open(context, topAnswer?.id!!.toLong())
                }
            }
        })


        // While a swipe is under way, position is the leftmost visible page, so the icon row
        // follows the finger instead of waiting for onPageSelected.
        viewpageList?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                iconAdapter?.onItemSelect(position)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })


    }


    private fun setTopView() {
        top_title.text = topAnswer?.title
        // Shows the first reply's time; without any reply the time stays empty.
        val reply = topAnswer?.replys?.firstOrNull()
        top_time.text = if (reply != null) AppConfig.formatTime(reply.replyTime) else ""
    }


    private fun setViewData() {

        vadapter = PracticeViewPageAdapter(context)
        viewpageList?.adapter = vadapter
        viewpageList?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        var transformer = CompositePageTransformer()
        viewpageList?.setPageTransformer(transformer)
        // Keeps one page on each side of the current page laid out.
        viewpageList?.offscreenPageLimit = 1
        viewpageList?.currentItem = 0

        iconAdapter = IconListAdapter(context)
        var manager = LinearLayoutManager(context)
        // ViewPager2.ORIENTATION_HORIZONTAL has the same value as RecyclerView.HORIZONTAL, so the
        // icon row scrolls sideways.
        manager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        iconList.layoutManager = manager
        iconList.adapter = iconAdapter

    }


    override fun noShowView(isShow: Boolean) {
        callback?.isShowView(isShow)
    }



    fun setRefreshCallback(callback: PracticeRefreshCallback){
        this.callback = callback
    }

    /**
     * Clearing both flags first makes releaseIfDone wait for this round's two answers rather than
     * counting the previous round's.
     */
    fun setRefreshView(){
        topArrived = false
        cateArrived = false
        presenter?.getTopicOne()
        presenter?.getCateList()
    }

    override fun updateCateList(dataBean: List<PracticeDataBean>, iconList: List<Boolean>) {
        vadapter?.updateDataChange(dataBean)
        icons?.clear()
        this.icons.addAll(iconList)
        iconAdapter?.update(icons)
        // Disposables are released once both the category list and the top topic have arrived.
        cateArrived = true
        releaseIfDone()
    }

    override fun updateTopTic(answersBean: AnswersBean) {
        this.topAnswer = answersBean
        setTopView()
        topArrived = true
        releaseIfDone()
    }

    private fun releaseIfDone() {
        if (topArrived && cateArrived) {
            presenter?.destroyDisposables()
        }
    }


}

/*
 * Shows a list of home entries as swipeable pages of grids, with a row of page dots underneath.
 * init filters the list, splits it into pages of pageSize entries, builds one grid per page and
 * gives them to the pager. Taps in any grid map back to a full-list index through curIndex, the
 * page last reported as selected. Call setSinglePageNum before init, and set the listeners before
 * the first tap.
 */
package com.prilania

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank.view.MyGridView
import com.evdanix.qbank.view.MyViewPager
import com.evdanix.qbank_transfer.LoginStateChecker

class GridViewPager : RelativeLayout {
    /**
     * mContext is set before initView because initView uses it to get the inflater that init also
     * uses.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
    }

    private lateinit var mPager: MyViewPager
    private lateinit var mLlDot: LinearLayout
    private lateinit var mPagerList: ArrayList<GridView>
    private lateinit var inflater: LayoutInflater
    private var mContext: Context
    /**
     * Reset to 0 by init and updated by onPageSelected; it picks the dot to clear and turns a grid
     * position into a list index.
     */
    private var curIndex = 0
    private var pageCount = 0
    private lateinit var mData: ArrayList<HomeModelInfoEntity>
    private var pageSize = 0
    private lateinit var gridItemClickListener: GridItemClickListener
    private lateinit var gridItemLongClickListener: GridItemLongClickListener

    private fun initView() {
        inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.nqbank_home_girdviewpager, null)
        mPager = view.findViewById(R.id.ntk_home_viewpager)
        mLlDot = view.findViewById(R.id.ntk_home_ll_dot)
        addView(view)
    }

    /**
     * Dots and the page listener exist only when there is more than one page; with a single page
     * the dot row stays empty.
     */
    private fun setOvalLayout() {
        mLlDot.removeAllViews()
        if (pageCount > 1) {
            for (i in 0 until pageCount) {
                mLlDot.addView(inflater.inflate(R.layout.nqbank_home_dot, null))
            }
            setSelDotView(0)
            mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(arg0: Int) {}
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
                // setNorDotView clears the dot at the old curIndex, so it must run before curIndex
                // changes.
                override fun onPageSelected(arg0: Int) {
                    setNorDotView()
                    setSelDotView(arg0)
                    curIndex = arg0
                }
            })
        }
    }

    private fun setSelDotView(index: Int) {
        // A selected dot is 8dp wide, twice a normal dot, with 2dp on each side.
        val params = LayoutParams(SizeUtils.dp2px(8f), SizeUtils.dp2px(4f))
        params.setMargins(SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f), 0)
        mLlDot.getChildAt(index).findViewById<View>(R.id.ntk_home_v_dot).setBackgroundResource(R.drawable.nqbank_home_dot_selected)
        mLlDot.getChildAt(index).findViewById<View>(R.id.ntk_home_v_dot).layoutParams = params
    }

    fun init(list: ArrayList<HomeModelInfoEntity>): GridViewPager {
        //关闭个性化显示时移除 code 为 20 的项
        if (LoginStateChecker.getInstance(context!!).isLogin()) {
            val sharedPrefs = SPUtils.getInstance("qbank-setting")
            val isShowIndividuation = sharedPrefs.getBoolean("qbank_is_show_individuation", true)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val hse = iterator.next()
                if (!isShowIndividuation && hse.code == 20) {
                    iterator.remove()
                }
            }
        }
        curIndex = 0
        mData = list
        // Only Int.MAX_VALUE is kept, and it becomes the list size so everything fits on one page;
        // any other value becomes 5. Because pageSize is overwritten here, calling init again
        // without a new setSinglePageNum gives 5.
        pageSize = if (pageSize == Int.MAX_VALUE) {
            list.size
        } else {
            5
        }
        mPagerList = ArrayList()
        // 12 entries at 5 per page gives ceil(2.4) = 3 pages, and the last page holds 2 entries.
        pageCount = Math.ceil(mData.size * 1.0 / pageSize).toInt()
        for (i in 0 until pageCount) {
            val gridView = inflater.inflate(R.layout.nqbank_home_gridview, null, false) as MyGridView
            gridView.adapter = GridViewAdapter(mContext, mData, i, pageSize)
            mPagerList.add(gridView)
            // The grid gives a position within its own page, so the list index adds the pages
            // before it. On page 2 with 5 per page, position 1 maps to index 11.
            gridView.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                val index = curIndex * pageSize + position
                // If no click listener was set, this lateinit read throws
                // UninitializedPropertyAccessException on the first tap.
                gridItemClickListener.click(position, index, mData[index])
            }
            gridView.onItemLongClickListener = AdapterView.OnItemLongClickListener { _: AdapterView<*>?, item: View, position: Int, _: Long ->
                val index = curIndex * pageSize + position
                gridItemLongClickListener.longClick(item, position, index, mData[index])
                // Returning true marks the long press as handled, so no click follows it.
                true
            }
            mPager.adapter = GridViewPagerAdapter(mPagerList)
        }
        setOvalLayout()
        return this
    }

    fun setGridItemClickListener(listener: GridItemClickListener): GridViewPager {
        this.gridItemClickListener = listener
        return this
    }

    fun setGridItemLongClickListener(listener: GridItemLongClickListener): GridViewPager {
        this.gridItemLongClickListener = listener
        return this
    }

    interface GridItemClickListener {
        fun click(pos: Int, position: Int, modelinfo: HomeModelInfoEntity)
    }

    // The home's listeners take the long-pressed cell too (QbankHomeFragment) or not
    // (ModelInfoLongClickListener): the cell's form hands on to the other.
    interface GridItemLongClickListener {
        /**
         * The empty default lets an implementer override only the form it needs.
         */
        fun longClick(pos: Int, position: Int, modelinfo: HomeModelInfoEntity) {}

        fun longClick(item: View, pos: Int, position: Int, modelinfo: HomeModelInfoEntity) {
            longClick(pos, position, modelinfo)
        }
    }

    /**
     * This needs the dots built by setOvalLayout, so with one page there is no child to change.
     */
    fun setNorDotView() {
        val params = LayoutParams(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f))
        params.setMargins(SizeUtils.dp2px(2f), 0, SizeUtils.dp2px(2f), 0)
        mLlDot.getChildAt(curIndex).findViewById<View>(R.id.ntk_home_v_dot).setBackgroundResource(R.drawable.nqbank_home_dot_normal)
        mLlDot.getChildAt(curIndex).findViewById<View>(R.id.ntk_home_v_dot).layoutParams = params
    }

    /**
     * This returns the view so it can be chained, as in
     * setSinglePageNum(Int.MAX_VALUE).init(list).
     */
    fun setSinglePageNum(size: Int): GridViewPager {
        pageSize = size
        return this
    }
}

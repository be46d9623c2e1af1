package com.prilania

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.evdanix.qbank.bean.home.HomeModelInfoEntity

/**
 * The question bank home's grid of modules: one cell per module (its name), a given number of
 * cells per page (the home puts them all on one page), tap and long tap reported with the page,
 * the cell's place and its module.
 */
class GridViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    interface GridItemClickListener {
        fun click(pos: Int, position: Int, homeModelInfo: HomeModelInfoEntity)
    }

    interface GridItemLongClickListener {
        fun longClick(item: View, pos: Int, position: Int, homeModelInfo: HomeModelInfoEntity) {
            longClick(pos, position, homeModelInfo)
        }

        fun longClick(pagerPosition: Int, position: Int, modelinfo: HomeModelInfoEntity) {}
    }

    private var singlePageNum = 8
    private var clickListener: GridItemClickListener? = null
    private var longClickListener: GridItemLongClickListener? = null

    init {
        columnCount = 4
    }

    fun setSinglePageNum(num: Int): GridViewPager {
        singlePageNum = num
        return this
    }

    fun setGridItemClickListener(listener: GridItemClickListener?): GridViewPager {
        clickListener = listener
        return this
    }

    fun setGridItemLongClickListener(listener: GridItemLongClickListener?): GridViewPager {
        longClickListener = listener
        return this
    }

    /** Lays out the first page of modules (singlePageNum of them). */
    fun init(list: List<HomeModelInfoEntity>?): GridViewPager {
        removeAllViews()
        val items = list ?: emptyList()
        items.take(singlePageNum).forEachIndexed { index, info ->
            val cell = TextView(context)
            cell.text = info.modelName
            cell.gravity = Gravity.CENTER
            cell.setPadding(8, 16, 8, 16)
            cell.setOnClickListener { clickListener?.click(index / singlePageNum, index % singlePageNum, info) }
            cell.setOnLongClickListener {
                longClickListener?.longClick(it, index / singlePageNum, index % singlePageNum, info)
                longClickListener != null
            }
            addView(cell)
        }
        return this
    }
}

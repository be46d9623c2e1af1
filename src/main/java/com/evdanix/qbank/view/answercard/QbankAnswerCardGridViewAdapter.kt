/*
 * Renders one group of an answer card as grid cells, each a TextView showing a question's number,
 * styled by its answer status. Numbers come from the map shared in QbankAnswerCardAdapter, keyed
 * by titleId. The first bind of a question stores position + 1 + the offset from setIndex, and
 * later binds reuse that stored number, so setIndex must be called before the cells are first
 * drawn. setUpdateData swaps the list and redraws. paperStatus decides whether marked questions
 * show "?" and which status styles apply.
 */
package com.evdanix.qbank.view.answercard

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity

/**
 * desc   : 答题卡
 */
class QbankAnswerCardGridViewAdapter(
    private val mContext: Context,
    private var paperStatus: Int
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mData: List<TitleEntity> = ArrayList()
    /**
     * Number shown by the cell being bound; overwritten on every getView call.
     */
    private var currentPosition = 0 //下标
    /**
     * Offset added to each cell's 1-based position so numbering can carry on from earlier groups;
     * read only when a question has no stored number yet.
     */
    private var index = 0//增量

    override fun getCount(): Int {
        Log.e("qbank-position", "${mData.size}")
        return mData.size
    }

    override fun getItem(position: Int): TitleEntity {
        return mData[position]
    }

    override fun getItemId(position: Int): Long {
        // Uses titleId rather than the position as the item id.
        return mData[position].titleId
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        Log.e("qbank-position", "$position---${mData.size}")
        val holder: GridViewHolder
        val view: View
        if (convertView == null) {
            view = inflater.inflate(R.layout.nqbank_item_answercard_content, parent, false)
            holder = GridViewHolder()
            holder.qbank_tv_card_gridview_icon = view.findViewById(R.id.qbank_tv_card_gridview_icon)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as GridViewHolder
        }
        val titleId = mData[position].titleId
        // This local index shadows the offset field, which is why the fallback below reads
        // this.index.
        val index = QbankAnswerCardAdapter.map[titleId]
        // A stored 0 counts as missing. Example: with offset 10 and no stored entry, position 2
        // gets 2 + 1 + 10 = 13, which is saved and shown on every later bind even if the offset
        // changes.
        if (index != null && index != 0) {
            currentPosition = index
        } else {//没有找到
            QbankAnswerCardAdapter.map[titleId] = position + 1 + this.index
            currentPosition = position + 1 + this.index
        }
        //已标记的题显示问号
        if (paperStatus != 100 && mData[position].hadMarked == 1) {
            holder.qbank_tv_card_gridview_icon.text = "?"
        } else {
            holder.qbank_tv_card_gridview_icon.text = currentPosition.toString()
        }
        setStatus(mData[position].status, holder.qbank_tv_card_gridview_icon)
        return view
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    //答题情况
    fun setStatus(status: Int, textView: TextView) {
        // With paperStatus 100, statuses -1, 5, 0 and 1 each get their own background and text
        // color; any other status leaves the TextView's current styling unchanged.
        if (paperStatus == 100) {
            when (status) {
                -1 -> {//答题卡未作答
                    textView.setBackgroundResource(R.drawable.nqbank_answercard_large_unanswer)
                    textView.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group22))
                }
                5 -> {
                    textView.setBackgroundResource(R.drawable.nqbank_answer_card_01_daynight)
                    textView.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group11))
                }
                0 -> {
                    textView.setBackgroundResource(R.drawable.nqbank_answer_card_03_daynight)
                    textView.setTextColor(mContext.resources.getColor(R.color.qbank_c_ffffff))
                }
                1 -> {
                    textView.setBackgroundResource(R.drawable.nqbank_answer_card_02_daynight)
                    textView.setTextColor(mContext.resources.getColor(R.color.qbank_c_ffffff))
                }
            }
        } else {
            // In every other paper status, 0, 1 and 5 share one style, and everything else, -1
            // included, gets the unanswered style.
            if (status == 0 || status == 1 || status == 5) {
                textView.setBackgroundResource(R.drawable.nqbank_answer_card_01_daynight)
                textView.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group11))
            } else {
                textView.setBackgroundResource(R.drawable.nqbank_answercard_large_unanswer)
                textView.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group22))
            }
        }

    }

    fun setUpdateData(mData: List<TitleEntity>?) {
        // A null list is ignored, and the previous data stays on screen.
        if (mData != null) {
            this.mData = mData
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the cell's TextView in the view tag, so recycled views skip findViewById.
     */
    class GridViewHolder {
        lateinit var qbank_tv_card_gridview_icon: TextView
    }


}

package com.evdanix.qbank.view.answercard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.AnswerCardEntity
import com.evdanix.qbank.bean.answer.TitleEntity

/**
 * The answer card: one row per question type, its name over a grid of the type's questions
 * numbered on from the rows before (QbankAnswerCardGridViewAdapter); a tap on a number reports the
 * question.
 */
class QbankAnswerCardAdapter(private val mContext: Context) : RecyclerView.Adapter<QbankAnswerCardAdapter.CardHolder>() {

    companion object {
        /** The number each question got on the card, by titleId. */
        @JvmField
        val map = HashMap<Long, Int>()
    }

    interface AnswerCardOnItemClickListener {
        fun onItemClick(view: View, position: Int, entity: TitleEntity?)
    }

    private var mData: List<AnswerCardEntity> = ArrayList()
    private var paperStatus = -1
    private var topLineVisible = View.VISIBLE
    private var listener: AnswerCardOnItemClickListener? = null

    fun setNewData(data: List<AnswerCardEntity>) {
        mData = data
        notifyDataSetChanged()
    }

    fun setPaperStatus(status: Int) {
        paperStatus = status
        notifyDataSetChanged()
    }

    fun setTopLineVisible(visible: Int) {
        topLineVisible = visible
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: AnswerCardOnItemClickListener) {
        listener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(mContext).inflate(R.layout.nqbank_item_answercard, parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val entity = mData[position]
        holder.line.visibility = if (position == 0) topLineVisible else View.VISIBLE
        holder.name.text = entity.typeName
        var before = 0
        for (i in 0 until position) before += mData[i].sheets.size
        val grid = QbankAnswerCardGridViewAdapter(mContext, paperStatus)
        grid.setIndex(before)
        grid.setUpdateData(entity.sheets)
        holder.grid.adapter = grid
        // the grid's own column count is known only once it is laid out (AUTO_FIT before): the
        // rows come from the columns its layout asks for
        val columns = mContext.resources.getInteger(R.integer.nqbank_answercard_columns)
        val rows = (entity.sheets.size + columns - 1) / columns
        holder.grid.layoutParams = holder.grid.layoutParams.apply {
            height = rows * mContext.resources.getDimensionPixelSize(R.dimen.nqbank_answercard_row)
        }
        holder.grid.setOnItemClickListener { _, view, i, _ ->
            listener?.onItemClick(view, before + i, entity.sheets[i])
        }
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val line: View = view.findViewById(R.id.qbank_v_card_line)
        val name: TextView = view.findViewById(R.id.qbank_tv_card_typename)
        val grid: GridView = view.findViewById(R.id.qbank_gv_card_list)
    }
}

/*
 * Shows a list of chapters in which at most one row, the one at selIndex, is expanded to show a
 * nested list of papers through one shared second-level adapter. Tapping another row only records
 * selIndex and passes the chapter id and position to the listener. Tapping the expanded row
 * collapses it and rebinds everything. setTwoData must run before any bind where selIndex matches,
 * because the lateinit adapter is read there.
 */
package com.evdanix.qbank.adpater.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.listener.QbankChapterClickListener

class QbankChapterOneAdapter(
        testingData: ArrayList<TestChapterEntity>,
        var listener: QbankChapterClickListener,
        var modelVipState: Boolean = false,
        fragmentManager: FragmentManager? = null
) : RecyclerView.Adapter<QbankChapterOneAdapter.ChapterOneViewHolder>() {
    private lateinit var context: Context
    /**
     * -1 means no row is expanded. Any other value is compared with positions during binding.
     */
    var selIndex = -1
    var data: ArrayList<TestChapterEntity> = testingData
    var mfragmentManager: FragmentManager? = fragmentManager
    lateinit var adapter: QbankChapterTwoAdapter

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(p0: ChapterOneViewHolder, p1: Int) {
        p0.itemContent.text = data[p1]?.name
        p0.itemDifficulty.text = data[p1]?.difficulty.toString()
        p0.itemNumber.text = data[p1]?.doCountString
        // A new layout manager is created on every bind, so a recycled holder never shares one
        // with another row.
        p0.itemRv.layoutManager = LinearLayoutManager(context)
        if (selIndex == p1) {
            p0.itemRv.visibility = View.VISIBLE
            p0.itemLine2.visibility = View.VISIBLE
            // Keep the parent from intercepting touches aimed at the nested list
            p0.touchListener?.let { p0.itemRv.removeOnItemTouchListener(it) }
            // Removing the previous listener first keeps a recycled holder from adding one more
            // listener per bind. Returning false leaves the gesture to the nested list; the
            // listener only asks ancestors not to take it.
            p0.touchListener = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }
            p0.itemRv.addOnItemTouchListener(p0.touchListener!!)
            p0.itemRv.adapter = adapter
            p0.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
            p0.itemCenterLine.visibility = View.VISIBLE
            p0.itemBottomLine.visibility = View.VISIBLE
        } else {
            p0.itemRv.visibility = View.GONE
            p0.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
            p0.itemCenterLine.visibility = View.INVISIBLE
            p0.itemBottomLine.visibility = View.INVISIBLE
            p0.itemLine2.visibility = View.GONE
        }

        // The last row hides its divider, and its second line stays hidden even when expanded.
        if (p1 == data.size - 1) {
            p0.itemLine.visibility = View.INVISIBLE
            p0.itemLine2.visibility = View.GONE
        } else {
            p0.itemLine.visibility = View.VISIBLE
        }
        // This check runs for every row. When the last row is the expanded one, all rows show
        // itemLine; for example, with 5 rows and selIndex 4, row 4 first hides the line and then
        // shows it again.
        if (selIndex == data.size - 1) {
            p0.itemLine.visibility = View.VISIBLE
        }
        // Without a connection, a short toast is shown and the selection is left unchanged. The
        // position used is the p1 of this bind.
        p0.itemView.setOnClickListener {
            val isConnected = NetworkUtils.isConnected()
            if (!isConnected) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show()
            } else {
                // No rebind happens on this branch, so the newly selected row expands only when
                // the rows are next bound.
                if (selIndex != p1) {
                    selIndex = p1
                    listener.OneItemClick(data[p1].id, p1)
                } else {
                    selIndex = -1
                    notifyDataSetChanged()
                }

            }
        }

    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ChapterOneViewHolder {
        // The context is stored for binding and for the toast. A holder is always created before
        // it is bound, so the context is set by then.
        context = p0.context
        val view =
                LayoutInflater.from(p0.context).inflate(R.layout.nqbank_item_chapter_one, p0, false)
        return ChapterOneViewHolder(view)
    }

    /**
     * Replaces the shared child adapter with one built from these papers and the current VIP flag
     * and fragment manager. Rows that are already bound keep the old instance until they are
     * rebound.
     */
    fun setTwoData(twoData: ArrayList<TestChapterEntity.PaperVoBean>) {
        adapter = QbankChapterTwoAdapter(twoData, modelVipState, mfragmentManager)
        adapter.notifyDataSetChanged()
    }

    class ChapterOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemStatusIv: ImageView = itemView.findViewById(R.id.qbank_item_chapter_item_one_add_iv)
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_chapter_item_one_tv)
        var itemRv: RecyclerView = itemView.findViewById(R.id.qbank_item_chapter_item_two_rv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_chapter_item_one_top_line)
        var itemCenterLine: View =
                itemView.findViewById(R.id.qbank_item_chapter_item_one_center_line)
        var itemBottomLine: View =
                itemView.findViewById(R.id.qbank_item_chapter_item_one_bottom_line)
        var itemLine: View = itemView.findViewById(R.id.qbank_item_chapter_one_line)
        var itemLine2: View = itemView.findViewById(R.id.qbank_item_chaper_one_line2)
        var itemDifficulty: TextView = itemView.findViewById(R.id.qbank_item_chapter_one_difficulty)
        var itemNumber: TextView = itemView.findViewById(R.id.qbank_item_chapter_one_number)
        var view: View = itemView
        /**
         * Kept so the next bind can remove the listener it added.
         */
        var touchListener: RecyclerView.OnItemTouchListener? = null
    }
}

/*
 * Shows a list of TestingPointsEntity rows for a wrong-topic set in a RecyclerView, each with a
 * name, a count and a swipe-to-remove menu. onCreateViewHolder inflates the row and the holder
 * finds its views once; onBindViewHolder fills them and wires throttled click streams. Row taps
 * and removals go to the QbankWrongClickListener. The export toggle flips isExportPdfState on
 * entries of the shared data list and reports the position and new state through pdfThreeListener.
 * adapterMode chooses between a browse layout with swipe enabled and mode 2, where swipe is off
 * and a select icon shows.
 */
package com.evdanix.qbank.adpater.wrongset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankWrongClickListener
import com.evdanix.qbank.ui.wrongset.view.SwipeMenuLayout

import yi.ViewClicks.clicks

import java.util.concurrent.TimeUnit

/**
 * lashIndex decides whether the final row hides its bottom lines, and mode defaults to 1, the
 * browse layout.
 */
class QbankWrongTopicSetThreeAdapter(
        testingData: ArrayList<TestingPointsEntity>,
        var lashIndex: Boolean,
        var listener: QbankWrongClickListener,
        mode: Int = 1,
        pdfListener: (Int,Boolean) -> Unit
    ) : RecyclerView.Adapter<QbankWrongTopicSetThreeAdapter.PointsThreeViewHolder>() {

    /**
     * Holds the same list reference that was passed in, so toggles change its entities in place
     * and the close listener receives this very list.
     */
    var data = testingData
    /**
     * Only the value 2 is checked; any other value gives the browse layout.
     */
    var adapterMode = mode

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Set from the parent in each onCreateViewHolder, so reading it before the first holder is
     * created throws.
     */
    private lateinit var context: Context
    // export selection change
    var pdfThreeListener : (Int,Boolean) -> Unit = pdfListener

    override fun onBindViewHolder(holder: PointsThreeViewHolder, position: Int) {

        holder.itemContent.text = data[position]?.name                                                      // 套题名称
        // For example, doTitleCount 12 shows "12道"; a null entry gives "null" before the suffix
        // through the safe call and toString.
        holder.itemTopicCount.text = "${data[position]?.doTitleCount.toString()}道"

        // Every row but the last shows both bottom lines; the last hides them only when lashIndex
        // is true and otherwise leaves their visibility as it was.
        if (position == data.size - 1) {
            if (lashIndex) {
                holder.itemBottomLine.visibility = View.INVISIBLE
                holder.itemBottomLine2.visibility = View.INVISIBLE
            }
        } else {
            holder.itemBottomLine.visibility = View.VISIBLE
            holder.itemBottomLine2.visibility = View.VISIBLE

        }

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap flips the
        // state once. The handler uses the position captured at bind time, redraws the icon from
        // the new state and then reports it; the !! throws if that entry is null.
        clicks(holder.qbank_wrong_item_exported_select_iv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (data[position] != null)
                        data[position]?.isExportPdfState = !data[position]!!.isExportPdfState
                    val isSelect = data[position]?.isExportPdfState
                    holder.qbank_wrong_item_exported_select_iv.setImageResource(if (isSelect == true)R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
                    pdfThreeListener(position,data[position]!!.isExportPdfState)
                }

        clicks(holder.itemCenterCl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
           // Sends only the entity id, so the listener gets no position or list here.
           listener.threeItemClick(data[position]!!.id)                                                             // 点击
        }
        // Throttled to one tap per second; the position, the whole list and this adapter are
        // passed so the listener can remove the entry and refresh the rows.
        clicks(holder.itemCloseRl).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            listener.threeCloseClick(position, data,this)                                                // 移除删除
        }

        //适配器目录类型  目前查看 选择
        if (adapterMode == 2) {
            holder.itemIntoIv.visibility = View.GONE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.VISIBLE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(false)
            val isSelect = data[position]?.isExportPdfState
            holder.qbank_wrong_item_exported_select_iv.setImageResource(if (isSelect == true)R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
        } else {
            holder.itemIntoIv.visibility = View.VISIBLE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.GONE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(true)
        }

    }


    /**
     * inflate with attachToRoot false lets the RecyclerView add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsThreeViewHolder {
        context = parent.context
        val view  = LayoutInflater.from(parent.context).inflate(R.layout.nqbank_item_wrong_topic_set_three, parent, false)
        return PointsThreeViewHolder(view)
    }


    /**
     * Looks up every child view once in init, so binds reuse the references instead of searching
     * the row again.
     */
    class PointsThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var itemBottomLine2: View                                              // 最底部白色线条
        lateinit var itemTopicCount: TextView                                                   // 题目数量
        lateinit var itemIntoIv: ImageView                                                      // 移入
        lateinit var itemCloseRl: RelativeLayout                                                // 移除按钮
        lateinit var itemContent: TextView                                                      // 名称
        lateinit var itemCenterCl: LinearLayout                                                 // (详情部分)点击
        lateinit var itemTopLine: View                                                          // 头部线条
        lateinit var itemBottomLine: View                                                       // 尾部线条
        lateinit var itemZk: LinearLayout                                                       // 上下折叠
        lateinit var itemStatusIv: ImageView                                                    // 加减状态
        lateinit var qbank_wrong_slide_sml_one: SwipeMenuLayout
        lateinit var qbank_wrong_item_exported_select_iv : ImageView

        init {
            itemBottomLine2 = itemView.findViewById(R.id.qbank_item_wrong_item_three_bottom_line2)
            itemCloseRl = itemView.findViewById(R.id.qbank_wrong_item_three_close_rl)
            itemTopicCount = itemView.findViewById(R.id.qbank_wrong_item_three_into_tv)
            itemIntoIv = itemView.findViewById(R.id.qbank_wrong_item_into_iv)
            itemContent = itemView.findViewById(R.id.qbank_item_wrong_item_three_tv)
            itemCenterCl = itemView.findViewById(R.id.qbank_item_wrong_item_three_center_ll)
            itemTopLine = itemView.findViewById(R.id.qbank_item_wrong_item_three_top_line)
            itemBottomLine = itemView.findViewById(R.id.qbank_item_wrong_item_three_bottom_line)
            itemZk = itemView.findViewById(R.id.qbank_item_wrong_item_three_left_ll)
            itemStatusIv = itemView.findViewById(R.id.qbank_item_wrong_item_three_add_iv)
            qbank_wrong_slide_sml_one = itemView.findViewById(R.id.qbank_wrong_slide_sml_one)
            qbank_wrong_item_exported_select_iv = itemView.findViewById(R.id.qbank_wrong_item_exported_select_iv)
        }
    }

}

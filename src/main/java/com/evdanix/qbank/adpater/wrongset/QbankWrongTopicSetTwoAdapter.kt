/*
 * Shows second-level testing points in a RecyclerView, each with a name, a question count, an
 * expand toggle and, when expanded, a nested list built by QbankWrongTopicSetThreeAdapter. Every
 * bind recomputes the row's icons and divider lines from the entity's flags and wires throttled
 * clicks. In mode 2, rows show an export checkbox instead of the entry icon and swiping is off.
 * Toggling a row's checkbox sets the same state on all its child points, while changes reported by
 * the nested adapter roll up into the row's state. Both paths report to pdfTwoListener, and center
 * and close clicks go to QbankWrongClickListener.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankWrongClickListener
import com.evdanix.qbank.ui.wrongset.view.SwipeMenuLayout
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class QbankWrongTopicSetTwoAdapter(
        testingData:ArrayList<TestingPointsEntity>,
        lashIndex:Boolean,
        listener:QbankWrongClickListener,
        mode:Int=1,
        pdfListener: (Int, Boolean?) -> Unit
) : RecyclerView.Adapter<QbankWrongTopicSetTwoAdapter.PointsOneViewHolder>() {
    /**
     * Set in onCreateViewHolder, which runs before any bind, and used in onBindViewHolder to build
     * the nested list's layout manager.
     */
    private lateinit var context: Context
    var selIndex=-1
    var data=testingData
    /**
     * When true, the last row hides its bottom lines unless it is expanded.
     */
    var lashIndex=lashIndex
    var listener=listener
    /**
     * Mode 2 turns on export selection; any other value, including the default 1, gives normal
     * mode with swipe enabled.
     */
    var adapterMode=mode
    /**
     * Receives a row position, or -1 when the change came from the nested list, plus the row's new
     * export state.
     */
    var pdfTwoListener=pdfListener
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PointsOneViewHolder, position: Int) {
        holder.itemContent.text=data[position]?.name
        holder.itemTopicCount.text="${data[position]?.doTitleCount}道"
        val childPoints=data[position]?.childPoints
        // Only rows with at least one child point can expand; rows without children get the
        // neutral icon and hidden lines.
        if(childPoints!=null&&childPoints.size>=1){
          if(data[position].isExpandState){
            holder.itemRv.layoutManager= LinearLayoutManager(context)
              // A fresh layout manager and nested adapter are built on every bind of an expanded
              // row, and the adapter is told whether this is the last row.
              holder.itemRv.adapter=QbankWrongTopicSetThreeAdapter(childPoints,position==data.size-1,listener,adapterMode){_,_->
                  // the parent is selected only while every child point is selected
                  data[position]?.isExportPdfState = true
                  // return@forEach only skips to the next child, so the loop still checks every
                  // child; children [true, false, true] leave the parent false.
                  data[position].childPoints.forEach {
                      if (!it.isExportPdfState) {
                          data[position]?.isExportPdfState = false
                          return@forEach
                      }
                  }
                  val subsState = data[position]?.isExportPdfState ?: false
                  holder.qbank_wrong_item_exported_select_iv.setImageResource(if (subsState) R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
                  // -1 marks a change from inside the children rather than a direct tap on this
                  // row.
                  pdfTwoListener.invoke(-1,data[position]?.isExportPdfState)
              }
              holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
              holder.itemBottomLine.visibility=View.VISIBLE
              holder.itemBottomLine2.visibility=View.VISIBLE
              holder.itemRv.visibility=View.VISIBLE
          }else{
              holder.itemRv.visibility=View.GONE
              holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
              holder.itemBottomLine.visibility=View.INVISIBLE
              holder.itemBottomLine2.visibility=View.INVISIBLE
          }
        }else{
            holder.itemRv.visibility=View.GONE
            holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_nol_substact)
            holder.itemBottomLine.visibility=View.INVISIBLE
            holder.itemBottomLine2.visibility=View.INVISIBLE
        }
        // Non-last rows always show their lines, while the last row hides them only when lashIndex
        // is true.
        if(position==data.size-1){
            if(lashIndex){
                holder.itemBottomLine.visibility=View.INVISIBLE
                holder.itemBottomLine2.visibility=View.INVISIBLE
            }
        }else{
            holder.itemBottomLine.visibility=View.VISIBLE
            holder.itemBottomLine2.visibility=View.VISIBLE
        }
        // An expanded row always shows its lines, overriding the hiding above; for example, the
        // last row with lashIndex true still shows them while expanded.
        if(data[position].isExpandState){
            holder.itemBottomLine.visibility=View.VISIBLE
            holder.itemBottomLine2.visibility=View.VISIBLE
        }
        // position is captured at bind time, and taps within 500 ms of the last one handled are
        // dropped.
        ViewClicks.clicks(holder.qbank_wrong_item_exported_select_iv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // A null state counts as false, so the first tap selects the row.
            data[position]?.isExportPdfState = ! (data[position]?.isExportPdfState?: false)
            val subsState = data[position]?.isExportPdfState ?: false
            holder.qbank_wrong_item_exported_select_iv.setImageResource(if (subsState) R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
            if (data[position]?.childPoints?.isNotEmpty() == true) {
                // Pushes the row's new state down to every child and redraws the nested list so
                // its checkboxes match.
                data[position]?.childPoints?.forEach { it.isExportPdfState = subsState }
                holder.itemRv.adapter?.notifyDataSetChanged()
            }
            pdfTwoListener.invoke(position,data[position]?.isExportPdfState)

        }
        ViewClicks.clicks(holder.itemCenterCl).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            listener.twoItemClick(data[position].id)
        }
        // Expansion flips only when the row has children, and the whole list is rebound so the
        // nested list is built or hidden.
        ViewClicks.clicks(holder.itemZk).throttleFirst(1,TimeUnit.SECONDS).subscribe{
            val childPoints=data[position]?.childPoints
            if(childPoints!=null&&childPoints.size>0){
                data[position].isExpandState=!data[position].isExpandState
                notifyDataSetChanged()
            }
        }
        ViewClicks.clicks(holder.itemCloseRl).throttleFirst(1,TimeUnit.SECONDS).subscribe {
            // The listener receives the position, the backing list and this adapter.
            listener.twoCloseClick(position,data,this)
        }
        // The export checkbox's icon is refreshed from the stored state on every bind.
        if (adapterMode == 2){
            holder.itemIntoIv.visibility = View.GONE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.VISIBLE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(false)

            val subsState = data[position]?.isExportPdfState ?: false
            holder.qbank_wrong_item_exported_select_iv.setImageResource(if (subsState) R.drawable.qbank_exported_error_select else R.drawable.qbank_exported_error_unselect)
        }else{
            holder.itemIntoIv.visibility = View.VISIBLE
            holder.qbank_wrong_item_exported_select_iv.visibility = View.GONE
            holder.qbank_wrong_slide_sml_one.setSwipeEnable(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsOneViewHolder {
        context=parent.context

        return PointsOneViewHolder(LayoutInflater.from(parent.context).
        inflate(R.layout.nqbank_item_wrong_topic_set_two,parent,false))
    }
    /**
     * Looks up each row view once when the holder is created.
     */
    class PointsOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var itemTopicCount: TextView=itemView.findViewById(R.id.qbank_wrong_item_two_into_tv)
        var itemCloseRl: RelativeLayout=itemView.findViewById(R.id.qbank_wrong_item_two_close_rl)
        var itemCenterCl: LinearLayout=itemView.findViewById(R.id.qbank_item_wrong_item_two_center_ll)
        var itemZk: LinearLayout=itemView.findViewById(R.id.qbank_item_wrong_item_two_left_ll)
        var itemStatusIv: ImageView=itemView.findViewById(R.id.qbank_item_wrong_item_two_add_iv)
        var itemContent: TextView=itemView.findViewById(R.id.qbank_item_wrong_item_two_tv)
        var itemRv: RecyclerView=itemView.findViewById(R.id.qbank_item_wrong_item_two_rv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_wrong_item_two_top_line)
        var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_wrong_item_two_bottom_line)
        var itemBottomLine2: View = itemView.findViewById(R.id.qbank_item_wrong_item_two_bottom_line2)
        var itemIntoIv: ImageView = itemView.findViewById(R.id.qbank_wrong_item_into_iv)
        var qbank_wrong_item_exported_select_iv: ImageView = itemView.findViewById(R.id.qbank_wrong_item_exported_select_iv)
        var qbank_wrong_slide_sml_one: SwipeMenuLayout = itemView.findViewById(R.id.qbank_wrong_slide_sml_one)
    }

}

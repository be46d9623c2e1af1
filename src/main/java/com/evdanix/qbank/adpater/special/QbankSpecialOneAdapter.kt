/*
 * Shows first-level special-topic rows as an accordion, where at most one row at a time is
 * expanded to show a nested list of second-level items. selIndex records the expanded row. Tapping
 * a collapsed row records it and reports the row's id and position to the listener. Tapping the
 * expanded row collapses it. The nested list uses the adapter built in setTwoData, which must run
 * before an expanded row is bound.
 */
package com.evdanix.qbank.adpater.special

import android.content.Context
import android.graphics.Typeface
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
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.listener.QbankChapterClickListener
import com.evdanix.qbank.utils.AccuracyFormatUtils

class QbankSpecialOneAdapter(
    var data: ArrayList<SpecialListEntity>,
    var listener: QbankChapterClickListener?,
    var modelVipState: Boolean = false,
    var mfragmentManager: FragmentManager? = null
) : RecyclerView.Adapter<QbankSpecialOneAdapter.SpecialOneViewHolder>() {

  /**
   * Set from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
   * binding and click handlers can use it.
   */
  private lateinit var context: Context
  /**
   * Position of the expanded row, or -1 when all rows are collapsed.
   */
  var selIndex: Int = -1
  /**
   * Shared by whichever row is expanded. Reading it before setTwoData has run throws.
   */
  lateinit var adapter: QbankSpecialTwoAdapter
  /**
   * Attached to the nested list so its touches are not taken by the outer scrolling parent.
   */
  private val itemTouchListener = object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
      /** * 请求父控件及祖宗控件不要拦截事件  */
      recyclerView.parent.requestDisallowInterceptTouchEvent(true)
      // Returning false leaves the event to the nested list itself; only interception by ancestors
      // changes.
      return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {}
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialOneViewHolder {
    context = parent.context
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.nqbank_item_special_one, parent, false)
    return SpecialOneViewHolder(view)
  }

  override fun onBindViewHolder(holder: SpecialOneViewHolder, position: Int) {
    holder.itemContent.text = data.get(position)?.name
    holder.tv_exam_part.setText(AccuracyFormatUtils.formatProportion(data.get(position).proportion) + "%")
    holder.tv_special_hot.setText(data.get(position).hotDegree.toString())
    Typeface.createFromAsset(context.assets, "fonts/Qbank-DINCond-Bold.otf")

    holder.itemRv.setLayoutManager(LinearLayoutManager(context))
    if (selIndex == position) {
      holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
      holder.itemCenterLine.visibility = View.VISIBLE
      holder.itemBottomLine.visibility = View.VISIBLE
      holder.itemRv.visibility = View.VISIBLE
      holder.itemLine2.visibility = View.VISIBLE
      // Removing first keeps a recycled view from holding this listener twice after repeated
      // binds.
      holder.itemRv.removeOnItemTouchListener(itemTouchListener)
      holder.itemRv.addOnItemTouchListener(itemTouchListener)
      holder.itemRv.setAdapter(adapter)
    } else {
      holder.itemRv.visibility = View.GONE
      holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
      holder.itemCenterLine.visibility = View.INVISIBLE
      holder.itemBottomLine.visibility = View.INVISIBLE
      holder.itemLine2.visibility = View.GONE
    }

    // The last row hides its divider unless it is itself expanded. With 3 rows and selIndex 2, the
    // check below turns the divider back on for row 2.
    if (position == data.size - 1) {
      holder.itemLine.visibility = View.INVISIBLE
      holder.itemLine2.visibility = View.GONE
    } else {
      holder.itemLine.visibility = View.VISIBLE
    }
    if (selIndex == data.size - 1) {
      holder.itemLine.visibility = View.VISIBLE
    }

    holder.itemView.setOnClickListener {
      // When offline, the tap only shows a short toast and changes no state.
      if (!NetworkUtils.isConnected()) {
        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT)
            .show()
        return@setOnClickListener
      }
      // This branch does not call notifyDataSetChanged, so the new row shows as expanded only when
      // the list is next refreshed.
      if (selIndex != position) {
        selIndex = if (selIndex == position) -1 else position
        listener?.OneItemClick(data.get(position).id, position)
      } else {
        selIndex = if (selIndex == position) -1 else position
        notifyDataSetChanged()
      }
    }

  }

  override fun getItemCount(): Int {
    return data.size
  }

  fun setTwoData(twoData: ArrayList<SpecialListEntity>, standardNum: Int) {
    // A new child adapter is built on each call, passing on the VIP state and fragment manager.
    // The cast only changes the element type the compiler sees.
    adapter = QbankSpecialTwoAdapter(twoData as ArrayList<SpecialListEntity?>, standardNum, modelVipState, mfragmentManager)
    adapter.notifyDataSetChanged()
  }

  /**
   * Looks up the row's child views once when the holder is created, so each bind reuses them.
   */
  class SpecialOneViewHolder(var view: View) : RecyclerView.ViewHolder(view) {


    var itemStatusIv: ImageView = itemView.findViewById(R.id.qbank_item_special_item_one_add_iv)
    var itemContent: TextView = itemView.findViewById(R.id.qbank_item_special_item_one_tv)
    var itemRv: RecyclerView = itemView.findViewById(R.id.qbank_item_special_item_two_rv)
    var itemTopLine: View = itemView.findViewById(R.id.qbank_item_special_item_one_top_line)
    var itemCenterLine: View = itemView.findViewById(R.id.qbank_item_special_item_one_center_line)
    var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_special_item_one_bottom_line)
    var itemLine: View = itemView.findViewById(R.id.qbank_item_special_one_line)
    var itemLine2: View = itemView.findViewById(R.id.qbank_item_special_one_line2)
    val tv_exam_part: TextView = itemView.findViewById(R.id.tv_exam_part)
    val tv_special_hot: TextView = itemView.findViewById(R.id.tv_special_hot)

  }

}

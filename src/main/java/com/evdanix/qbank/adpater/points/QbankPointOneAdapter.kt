/*
 * Binds the first level of testing points into a RecyclerView, one row per TestingPointsEntity,
 * with name, done and total counts, stars and a practice entry label. At most one row is expanded
 * at a time, tracked by selIndex, and only that row shows a nested RecyclerView driven by the
 * second-level adapter built in setTwoData. Taps on the entry label, the row centre and the expand
 * area are throttled and passed to the QbankPointsClickListener. When a row is toggled, the
 * listener gets the point id, the row's nested list and whether it is now expanded. Callers swap
 * rows through setOneAdapterData and refresh nested rows through setTwoAdapterData, and neither
 * redraws the outer rows by itself.
 */
package com.evdanix.qbank.adpater.points

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankPointsClickListener
import com.evdanix.qbank.utils.ViewStatusUtils
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**刷题点一级列表
 */
class QbankPointOneAdapter(
    testingData: ArrayList<TestingPointsEntity>,
    var listener: QbankPointsClickListener
) : RecyclerView.Adapter<QbankPointOneAdapter.PointsOneViewHolder>() {

    var data: ArrayList<TestingPointsEntity> = testingData

    /**
     * -1 means no row is expanded; any other value is a position in data, and the row at that
     * position is the only one bound in expanded form.
     */
    var selIndex = -1 //记录展开的item

    /**
     * Null until setTwoData runs; it is attached only to the expanded row's nested list during
     * binding, so a new instance appears on screen once that row is bound again.
     */
    var adapter: QbankPointTwoAdapter? = null

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any onBindViewHolder, so binding
     * can read colours and show toasts with it.
     */
    private lateinit var context: Context

    private val itemTouchListener = object : RecyclerView.OnItemTouchListener{
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
            // Stops the enclosing scroll parent from taking over gestures that begin on the nested
            // list; returning false leaves the event to the nested list itself.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true)
            return false
        }
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    }



    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: PointsOneViewHolder, position: Int) {
        holder.itemContent.text = data[position].name
        // Done and total counts sit side by side: with 3 done out of 10, itemCurrent reads "3" and
        // itemTotal reads "/10".
        holder.itemTotal.text =  "/" +data[position].titleCount
        holder.itemCurrent.text = data[position].doTitleCount.toString()
        // Stars are set only when something has been done; with zero done they are reset.
        if(data[position].doTitleCount > 0){
            ViewStatusUtils.starNum(data[position].starNum,holder)
        }else{
            ViewStatusUtils.starNum(0,holder)
        }
        if(data[position].titleCount > 0){
            holder.itemIntoIv.visibility = View.VISIBLE
            // A lastDoStatus of 0 or 2 gets the continue label here, and the click handler below
            // routes the same statuses to OneInfoClick instead of OneItemClick.
            if(data[position].lastDoStatus == 0 || data[position].lastDoStatus == 2){
                holder.itemIntoTv.text = "继续练习"
                holder.itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_color_main))
            }else{
                // A run of spaces keeps the label's space in the layout without visible text.
                holder.itemIntoTv.text = "       "
            }
        }else{
            holder.itemIntoTv.text = "暂无题目"
            holder.itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_c_909399))
            holder.itemIntoIv.visibility = View.INVISIBLE
        }



        //如果没有下一级就隐藏+号
        if (data[position].childCount < 1) {
            holder.itemRv.visibility = View.GONE
            holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_nol_substact)
            holder.itemCenterLine.visibility = View.INVISIBLE
            holder.itemBottomLine.visibility = View.INVISIBLE
        } else if (selIndex == position) {
            // A fresh LinearLayoutManager is given on each bind of the expanded row.
            holder.itemRv.layoutManager = LinearLayoutManager(context)
            // One shared touch listener is attached to the expanded row. It asks the parent not
            // to intercept touches so the nested list keeps its own scroll gestures.
            holder.itemRv.removeOnItemTouchListener(itemTouchListener)
            holder.itemRv.addOnItemTouchListener(itemTouchListener)
            holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
            holder.itemCenterLine.visibility = View.VISIBLE
            holder.itemBottomLine.visibility = View.VISIBLE


            // If setTwoData has not run yet, the nested list keeps whatever adapter it already
            // had.
            if (adapter != null) {
                holder.itemRv.adapter = adapter
            }
            holder.itemRv.visibility = View.VISIBLE
        } else {
            holder.itemRv.visibility = View.GONE
            holder.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
            holder.itemCenterLine.visibility = View.INVISIBLE
            holder.itemBottomLine.visibility = View.INVISIBLE
        }



        //开始练习
        ViewClicks.clicks(holder.itemIntoTv)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The lambda reads the position captured at this bind, so it indexes data as it
                // was when the row was last bound.
                if (data[position].titleCount > 0){
                    if(data[position].lastDoStatus == 0 || data[position].lastDoStatus == 2 ){
                        listener.OneInfoClick(data[position])
                    }else{
                        listener.OneItemClick(data[position])
                    }
                } else {
                    Toast.makeText(context, "暂无题目", Toast.LENGTH_SHORT).show()
                }
            }

        // The last row hides its separator; other positions show it.
        if(position == (data.size - 1)){
            holder.itemLine.visibility = View.INVISIBLE
        } else {
            holder.itemLine.visibility = View.VISIBLE
        }

        // When the last row is the expanded one, every row shows its separator, including the
        // last, overriding the rule just above.
        if(selIndex == data.size-1){
            holder.itemLine.visibility = View.VISIBLE
        }


        // Tapping the row centre always goes to OneItemClick, whatever lastDoStatus is, and uses a
        // two-second throttle window instead of one.
        ViewClicks.clicks(holder.itemCenterCl)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                if (data[position].titleCount > 0) {
                    listener.OneItemClick(data[position])
                } else {
                    Toast.makeText(context, "暂无题目", Toast.LENGTH_SHORT).show()
                }
            }




        //测点展开点击
        ViewClicks.clicks(holder.itemZk)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Expanding or collapsing needs a network connection; without one only a toast is
                // shown and selIndex is left as it was.
                if (!NetworkUtils.isConnected()) {
                    Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show()
                } else if (data[position].childCount > 0) {
                    // Collapsing asks for a full rebind; that rebind runs on the next layout pass,
                    // after selIndex has been cleared on the line below, so the row redraws as
                    // collapsed.
                    if (selIndex == position) {
                        notifyDataSetChanged()
                    }
                    // Toggle: with selIndex 3, tapping row 3 sets it to -1 and passes false;
                    // tapping row 5 sets it to 5 and passes true.
                    selIndex = if (selIndex == position) -1 else position
                    listener.OneUnfoldClick(data[position].id, holder.itemRv, selIndex == position)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsOneViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nqbank_item_points_one, parent, false)
        return PointsOneViewHolder(view)
    }


     /**
      * Replaces the list reference only; the caller must notify the adapter for rows to redraw.
      */
     fun setOneAdapterData( testingData: ArrayList<TestingPointsEntity>){
             this.data = testingData
    }

    /**
     * Does nothing while adapter is null, that is, before setTwoData has run.
     */
    fun setTwoAdapterData( twoData: ArrayList<TestingPointsEntity>){
        adapter?.setTwoAdapterData(twoData)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new second-level adapter each call, dropping the previous one; it reaches the
     * screen when the expanded row is next bound.
     */
    fun setTwoData(twoData: ArrayList<TestingPointsEntity>,listener: QbankPointsClickListener?){
        adapter = QbankPointTwoAdapter(twoData,listener)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Looks up each row's views once at creation so binding can reuse them.
     */
    class PointsOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemCenterCl: ConstraintLayout =
            itemView.findViewById(R.id.qbank_item_points_item_one_center_cl)
        var itemZk: ConstraintLayout =
            itemView.findViewById(R.id.qbank_item_points_one_cl)         //扩大点击区域
        var itemStatusIv: ImageView =
            itemView.findViewById(R.id.qbank_item_points_item_one_add_iv)//展开图标
        var itemContent: TextView =
            itemView.findViewById(R.id.qbank_item_points_item_one_tv)    //测点名称
        var itemRv: RecyclerView =
            itemView.findViewById(R.id.qbank_item_points_item_two_rv)   //二级列表
        var itemCurrent: TextView =
            itemView.findViewById(R.id.qbank_item_points_item_one_current)//已做题数
        var itemTotal: TextView =
            itemView.findViewById(R.id.qbank_item_points_item_one_total)  //题目总数
        var itemStar1: ImageView = itemView.findViewById(R.id.qbank_item_points_item_one_start1)
        var itemStar2: ImageView = itemView.findViewById(R.id.qbank_item_points_item_one_start2)
        var itemStar3: ImageView = itemView.findViewById(R.id.qbank_item_points_item_one_start3)
        var itemStar4: ImageView = itemView.findViewById(R.id.qbank_item_points_item_one_start4)
        var itemStar5: ImageView = itemView.findViewById(R.id.qbank_item_points_item_one_start5)
        var itemIntoTv:TextView =itemView.findViewById(R.id.qbank_point_item_into_tv)
        var itemTopLine:View = itemView.findViewById(R.id.qbank_item_points_item_one_top_line)
        var itemCenterLine:View = itemView.findViewById(R.id.qbank_item_points_item_one_center_line)
        var itemBottomLine:View = itemView.findViewById(R.id.qbank_item_points_item_one_bottom_line)
        var itemLine:View = itemView.findViewById(R.id.qbank_item_points_one_line)
        var itemIntoIv:ImageView = itemView.findViewById(R.id.qbank_points_item_into_iv)
    }


}

/*
 * Binds testing points into rows that show the name, the done count over the total, a star rating
 * and an action label, and sends taps to a QbankPointsClickListener. The context used for colours
 * and toasts is captured in onCreateViewHolder, so binding depends on RecyclerView creating a
 * holder before it binds one. Both click targets are throttled to one event per second. On a point
 * with no titles, both show a toast instead of calling the listener.
 */
package com.evdanix.qbank.adpater.points

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankPointsClickListener
import com.evdanix.qbank.utils.ViewStatusUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import yi.ViewClicks

class QbankPointThreeAdapter(
        testingData: ArrayList<TestingPointsEntity>,
        var lashIndex: Boolean,
        var listener: QbankPointsClickListener?
) : RecyclerView.Adapter<QbankPointThreeAdapter.PointsThreeViewHolder>() {
    private lateinit var context: Context
    var data: ArrayList<TestingPointsEntity> = testingData

    override fun getItemCount(): Int {
       return data.size
    }

    override fun onBindViewHolder(holder: PointsThreeViewHolder, position: Int) {
        with(holder){
            itemContent.text = data[position]?.name
            itemTotal.text = "/${data[position]?.titleCount}"
            itemCurrent.text = data[position]?.doTitleCount?.toString()
            // Stars show only after at least one title has been done, so a point with doTitleCount
            // 0 gets 0 stars whatever its starNum is. Both counts are unwrapped with !!, so a null
            // count throws here.
            if(data[position]?.doTitleCount!! > 0){
               ViewStatusUtils.starNum(data[position]!!.starNum,this)
            }else{
               ViewStatusUtils.starNum(0,this)
            }

            // When there are titles, lastDoStatus 0 or 2 shows the continue label in the main
            // colour, and any other status shows only spaces. When there are no titles, the label
            // reads 暂无题目 in grey and the arrow is hidden but still takes up its space.
            if(data[position]?.titleCount!! > 0){
                itemIntoIv.visibility = View.VISIBLE
                val status = data[position]?.lastDoStatus
                if (status == 0|| status == 2) {
                    itemIntoTv.text = "继续练习"
                    itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_color_main))
                }else{
                    itemIntoTv.text = "       "
                }
            }else{
                itemIntoTv.text = "暂无题目"
                itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_c_909399))
                itemIntoIv.visibility = View.INVISIBLE
            }

            // A tap on the label calls ThreeInfoClick for status 0 or 2 and ThreeItemClick for any
            // other status, which matches the label text set above. For example, status 2 with 5
            // titles calls ThreeInfoClick.
            ViewClicks.clicks(itemIntoTv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if(data[position]?.titleCount!! > 0){
                    val status = data[position]?.lastDoStatus
                    if (status == 0|| status == 2) {
                        listener?.ThreeInfoClick(data[position])
                    }else{
                        listener?.ThreeItemClick(data[position])
                    }
                }else{
                    Toast.makeText(context,"暂无题目", Toast.LENGTH_SHORT).show()
                }
            }

            // The lines are hidden only on the last row, and only when lashIndex is true. Every
            // other row makes both lines visible.
            if(position == data.size -1){
                if(lashIndex){
                    itemCenterLine.visibility = View.INVISIBLE
                    itemBottomLine.visibility = View.INVISIBLE
                }

            }else{
                itemCenterLine.visibility = View.VISIBLE
                itemBottomLine.visibility = View.VISIBLE
            }

            // A tap on the row body always uses ThreeItemClick, whatever lastDoStatus is.
            ViewClicks.clicks(itemCenterCl).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if(data[position]?.titleCount!! > 0){
                    listener?.ThreeItemClick(data[position])
                }else{
                    Toast.makeText(context,"暂无题目", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Stores the parent's context in the field that onBindViewHolder reads for colours and toasts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsThreeViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.nqbank_item_points_three, parent, false)
        return PointsThreeViewHolder(view)

    }

    /**
     * Finds every child view once per inflated row, so binding only has to set values on them.
     */
    class PointsThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
        var itemCenterCl: ConstraintLayout = itemView.findViewById(R.id.qbank_item_points_item_three_center_cl)
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_points_item_three_tv)
        var itemCurrent: TextView = itemView.findViewById(R.id.qbank_item_points_item_three_current)
        var itemTotal: TextView = itemView.findViewById(R.id.qbank_item_points_item_three_total)
        var itemStar1: ImageView = itemView.findViewById(R.id.qbank_item_points_item_three_start1)
        var itemStar2: ImageView = itemView.findViewById(R.id.qbank_item_points_item_three_start2)
        var itemStar3: ImageView = itemView.findViewById(R.id.qbank_item_points_item_three_start3)
        var itemStar4: ImageView = itemView.findViewById(R.id.qbank_item_points_item_three_start4)
        var itemStar5: ImageView = itemView.findViewById(R.id.qbank_item_points_item_three_start5)
        var itemIntoTv: TextView = itemView.findViewById(R.id.qbank_point_item_into_tv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_points_item_three_top_line)
        var itemCenterLine: View = itemView.findViewById(R.id.qbank_item_points_item_three_center_line)
        var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_points_item_three_bottom_line)
        var itemIntoIv: ImageView = itemView.findViewById(R.id.qbank_points_item_into_iv)

    }




}

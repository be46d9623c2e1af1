/*
 * Shows a list of second-level point rows, each with a name, done and total counts, stars, an
 * entry label and a collapsible nested list of third-level points built with
 * QbankPointThreeAdapter. onCreateViewHolder inflates a row, keeps its context and sets up touch
 * handling for the nested list. onBindViewHolder fills the row from data and wires throttled
 * clicks to the listener. The field selIndex holds which row is expanded, so at most one is open
 * at a time, and toggling it rebinds every row.
 */
package com.evdanix.qbank.adpater.points

import android.annotation.SuppressLint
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
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankPointsClickListener
import com.evdanix.qbank.utils.ViewStatusUtils
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class QbankPointTwoAdapter(
    testingData: ArrayList<TestingPointsEntity>,
    listener: QbankPointsClickListener?
) :
    RecyclerView.Adapter<QbankPointTwoAdapter.PointsTwoViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for colors and toasts, which works
     * because a holder is always created before it is bound.
     */
    private lateinit var context: Context
    var listener: QbankPointsClickListener? = null
    var data = ArrayList<TestingPointsEntity>()
    /**
     * Position of the expanded row, or -1 when none is open.
     */
    var selIndex = -1
    /**
     * Nested list of the row most recently toggled in the itemZk handler.
     */
    lateinit var selRl: RecyclerView
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(p0: PointsTwoViewHolder, p1: Int) {

        // For doTitleCount 3 and titleCount 10 the row shows "3" and "/10" as separate texts.
        p0.itemContent.text = data?.get(p1)?.name
        p0.itemTotal.text = "/" + data?.get(p1)?.titleCount
        p0.itemCurrent.text = data?.get(p1)?.doTitleCount?.toString()
        // Stars are set only when something was done; otherwise they are reset.
        if ((data?.get(p1)?.doTitleCount ?: 0) > 0) {
            // The holder is passed whole so starNum can reach the five star views.
            ViewStatusUtils.starNum(data?.get(p1)!!.starNum, p0)
        } else {
            ViewStatusUtils.starNum(0, p0)
        }
        if (data?.get(p1)?.titleCount ?: 0 > 0) {
            p0.itemIntoIv.visibility = View.VISIBLE
            // Status 0 or 2 gets a label in the main color; any other status gets a run of spaces
            // instead of a label.
            when (data?.get(p1)?.lastDoStatus) {
                0, 2 -> {
                    p0.itemIntoTv.text = "继续练习"
                    p0.itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_color_main))
                }
                else -> {
                    p0.itemIntoTv.text = "       "
                }
            }
        } else {
            p0.itemIntoTv.text = "暂无题目"
            p0.itemIntoTv.setTextColor(context.resources.getColor(R.color.qbank_c_909399))
            p0.itemIntoIv.visibility = View.INVISIBLE
        }
        p0.itemRv.layoutManager = LinearLayoutManager(context)
        if (data?.get(p1)?.childPoints != null) {
            // The child adapter is told whether this row is last and gets the same listener, so
            // clicks on nested points reach the same receiver.
            p0.itemRv.adapter = QbankPointThreeAdapter(
                data?.get(p1)?.childPoints!!,
                p1 == data.size - 1,
                listener
            )
        }
        // Rows without children get a fixed icon and never expand. Rows with children show the
        // nested list and the expanded icon only when they are selIndex.
        if ((data?.get(p1)?.childCount ?: 0) < 1) {
            p0.itemRv.visibility = View.GONE
            p0.itemStatusIv.setImageResource(R.drawable.nqbank_item_nol_substact)
            p0.itemCenterLine.visibility = View.INVISIBLE
            p0.itemBottomLine.visibility = View.INVISIBLE
        } else {
            if (selIndex == p1) {
                p0.itemStatusIv.setImageResource(R.drawable.nqbank_item_substact)
                p0.itemRv.visibility = View.VISIBLE
            } else {
                p0.itemRv.visibility = View.GONE
                p0.itemStatusIv.setImageResource(R.drawable.nqbank_item_add)
            }
        }
        // Connector lines are set again here, overriding what the childCount branch set. The last
        // row hides them unless it is the expanded one.
        if (p1 == data.size - 1) {
            p0.itemCenterLine.visibility = View.INVISIBLE
            p0.itemBottomLine.visibility = View.INVISIBLE
        } else {
            p0.itemCenterLine.visibility = View.VISIBLE
            p0.itemBottomLine.visibility = View.VISIBLE
        }
        if (selIndex == p1) {
            p0.itemCenterLine.visibility = View.VISIBLE
            p0.itemBottomLine.visibility = View.VISIBLE
        }
        // Each click stream lets through only the first click in every one-second window. The
        // handler uses the p1 captured when this row was bound.
        ViewClicks.clicks(p0.itemIntoTv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if ((data?.get(p1)?.titleCount ?: 0) > 0) {
                when (data?.get(p1)?.lastDoStatus) {
                    // Status 0 or 2 routes to TwoInfoClick and any other status to TwoItemClick,
                    // matching the label chosen above.
                    0, 2 -> listener?.TwoInfoClick(data[p1])
                    else -> listener?.TwoItemClick(data[p1])
                }
            } else {
                Toast.makeText(context, "暂无题目", Toast.LENGTH_SHORT).show()
            }

        }
        // The center area always opens the item through TwoItemClick, whatever lastDoStatus is.
        ViewClicks.clicks(p0.itemCenterCl).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if ((data?.get(p1)?.titleCount ?: 0) > 0) {
                listener?.TwoItemClick(data[p1])
            } else {
                Toast.makeText(context, "暂无题目", Toast.LENGTH_SHORT).show()
            }
        }
        ViewClicks.clicks(p0.itemZk).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if ((data?.get(p1)?.childCount ?: 0) > 0) {
                // Toggle example: with selIndex -1, tapping row 2 sets 2; tapping row 2 again sets
                // -1; tapping row 3 while row 2 is open sets 3.
                selIndex = if (selIndex == p1) -1 else p1
                selRl = p0.itemRv
                // Rebinding every row is what collapses the row that was open before, because each
                // bind compares its position with selIndex.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): PointsTwoViewHolder {
        context = p0.context
        val v = LayoutInflater.from(p0.context)
            .inflate(R.layout.nqbank_item_points_two, p0, false)
        val holder = PointsTwoViewHolder(v)
        // Keep the parent from intercepting touches aimed at the nested list
        holder.itemRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView,
                p1: MotionEvent
            ): Boolean {
                recyclerView.parent.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch events to the nested list itself. The only
                // effect is that its parent stops intercepting them.
                return false;
            }

            override fun onTouchEvent(p0: RecyclerView, p1: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(p0: Boolean) {

            }

        })
        return holder
    }

    /**
     * Only swaps the list reference, with no notify call, so the caller must trigger a refresh.
     * selIndex keeps its old position.
     */
    fun setTwoAdapterData(testingData: ArrayList<TestingPointsEntity>) {
        this.data = testingData
    }

    /**
     * Runs after the property initializers, so the constructor arguments replace the empty default
     * list and the null listener.
     */
    init {
        this.data = testingData
        this.listener = listener
    }

    /**
     * Looks up every view once per inflated row so binding only assigns values.
     */
    class PointsTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_points_item_two_tv)
        var itemTotal: TextView = itemView.findViewById(R.id.qbank_item_points_item_two_total)
        var itemCurrent: TextView = itemView.findViewById(R.id.qbank_item_points_item_two_current)
        var itemZk: ConstraintLayout = itemView.findViewById(R.id.qbank_item_points_two_cl)
        var itemStatusIv: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_add_iv)
        var itemRv: RecyclerView = itemView.findViewById(R.id.qbank_item_points_item_two_rv)
        var itemStar1: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_start1)
        var itemStar2: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_start2)
        var itemStar3: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_start3)
        var itemStar4: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_start4)
        var itemStar5: ImageView = itemView.findViewById(R.id.qbank_item_points_item_two_start5)
        var view: View = itemView
        var itemIntoTv: TextView = itemView.findViewById(R.id.qbank_point_item_into_tv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_points_item_two_top_line)
        var itemCenterLine: View =
            itemView.findViewById(R.id.qbank_item_points_item_two_center_line)
        var itemBottomLine: View =
            itemView.findViewById(R.id.qbank_item_points_item_two_bottom_line)
        var itemCenterCl: ConstraintLayout = itemView.findViewById(R.id.qbank_item_points_item_two_center_cl)
        var itemIntoIv: ImageView = itemView.findViewById(R.id.qbank_points_item_into_iv)
    }

}

/*
 * Shows a list of points, each as a text label; tapping a label passes its bound PointsEntity to a
 * caller-supplied lambda. Data comes in through setNewData, which replaces the whole list and
 * redraws every row. onBindViewHolder sets up the click, then bindTo picks the label text with
 * getPoints. setItemClickListener must be called before any label is tapped, because the listener
 * is lateinit. When rows are laid out by a FlexboxLayoutManager, each row container is allowed to
 * grow.
 */
package com.evdanix.qbank.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.google.android.flexbox.FlexboxLayoutManager

class QbankAnalyzePointAdapter(context: Context) :
        RecyclerView.Adapter<QbankAnalyzePointAdapter.ViewHolder>() {

    lateinit var onItemClickListenter: (TitleEntity.PointsEntity) -> Unit

    var mDatas: List<TitleEntity.PointsEntity> = ArrayList()
    var mContext: Context = context
    var mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        if (mDatas.size > 0) {
            return mDatas.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.nqbank_item_analyze_exam_ponit, null)
        return ViewHolder(view)
    }

    /**
     * The click lambda reads mDatas at tap time with the position captured here, so it sees
     * whatever list is current then.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_point.setOnClickListener {
            onItemClickListenter.invoke(mDatas[position])
        }
        holder.bindTo(mDatas[position])
    }

    fun setNewData(data: List<TitleEntity.PointsEntity>) {
        mDatas = data
        notifyDataSetChanged()
    }

    fun setItemClickListener(lis:(TitleEntity.PointsEntity)->Unit){
        onItemClickListenter = lis
    }

    /**
     * Follows only the first child down at most two levels and returns the epName of the first
     * entity whose childrenPoints is null or empty. For example, if A has children [B, C] and B
     * has none, the result is B's epName. If the second-level first child still has children, the
     * result is an empty string.
     */
    fun getPoints(point: TitleEntity.PointsEntity): String?{
        if (point.childrenPoints == null || point.childrenPoints.isEmpty()){
            return point.epName
        }else{
            if (point.childrenPoints.elementAt(0).childrenPoints == null || point.childrenPoints.elementAt(0).childrenPoints.isEmpty()){
                return point.childrenPoints.elementAt(0).epName
            }else{
                if (point.childrenPoints.elementAt(0).childrenPoints.elementAt(0).childrenPoints == null || point.childrenPoints.elementAt(0).childrenPoints.elementAt(0).childrenPoints.isEmpty()){
                    return point.childrenPoints.elementAt(0).childrenPoints.elementAt(0).epName
                }else{
                    return ""
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_point: RelativeLayout = itemView.findViewById(R.id.rl_point)
        var tv_point: TextView

        init {
            tv_point = itemView.findViewById(R.id.tv_point)
        }

        fun bindTo(data: TitleEntity.PointsEntity) {
            var point: String? = getPoints(data)
            tv_point.text = point
            val layoutParams = rl_point.layoutParams
            // Only Flexbox layout params carry flexGrow, so rows under any other layout manager
            // are left as they are. A value of 1.0 lets the row take a share of the leftover width
            // on its flex line.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                val flexboxLp = layoutParams
                flexboxLp.flexGrow = 1.0f
            }
        }
    }
}

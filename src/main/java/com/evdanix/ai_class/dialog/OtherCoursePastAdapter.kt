/*
 * Binds past classes into rows showing the teacher name, class number, teacher avatar, and either
 * a finished label or the class date. Tapping a row's content layout opens the offline cache
 * screen through AiClassHelper. The adapter reads mDataArrayList by position on each bind, so
 * after the list is replaced, a notify call is needed before rows show the new items.
 */
package com.evdanix.ai_class.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.OtherClassBean
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.tool_core.helper.ImageHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView

class OtherCoursePastAdapter(private val mContext: Context?, var mDataArrayList: List<OtherClassBean>,val classId:Int) :
    RecyclerView.Adapter<OtherCoursePastAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mDataArrayList.size
    }

    /**
     * The position doubles as the item id, so an item's id changes when items before it are
     * inserted or removed.
     */
    override fun getItemId(position: Int):Long {
        return position.toLong()
    }

    class ViewHolder( var view: View, var viewType: Int) :
        RecyclerView.ViewHolder(view) {
        var tv_teacher_name: TextView = view.findViewById(R.id.tv_teacher_name)
        var tv_date: TextView = view.findViewById(R.id.tv_date)
        var tv_classname: TextView = view.findViewById(R.id.tv_classname)
        var c_content_layout: RelativeLayout = view.findViewById(R.id.c_content_layout)
        var sdv_head_img: SimpleDraweeView = view.findViewById(R.id.sdv_head_img)

    }

    /**
     * Every row reports the same view type, so all rows share one layout and one recycle pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 27
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = mDataArrayList[position]
        ViewClickHelper.setClickListener(holder.c_content_layout!!) {
            val classId = mData.classId
            // The this@ qualifier passes the adapter's constructor classId, not the tapped item's
            // classId, together with the item itself.
            AiClassHelper.jumpAddOfflineCacheActivity(
                mContext, this@OtherCoursePastAdapter.classId, null, mData, true
            )
        }
        holder.tv_teacher_name.text = mData.username
        holder.tv_classname.text = mData.classNo
        ImageHelper.loadImage(holder.sdv_head_img, UrlUtils.getFullUrl(mData.teacherSmallImg))
        // Once the current time is past the item's completeEndTime, the row shows the finished
        // label; otherwise it shows classDate in year.month.day form.
        if (TimeHelper.currentTime() > mData.completeEndTime) {
            holder.tv_date.text = "已结课"
        }else {
            holder.tv_date.text = DateUtils2.formatDate(mData.classDate, "yyyy.MM.dd")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.ai_item_otherclass2, parent, false)

        return ViewHolder(view, viewType)
    }
}

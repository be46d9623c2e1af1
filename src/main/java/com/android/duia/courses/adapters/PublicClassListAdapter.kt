/*
 * Shows a list of public classes in a RecyclerView, mixing date header rows and class rows taken
 * from one list, followed by a single footer row. getItemViewType picks the row kind from each
 * bean's isGroup flag. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the holder back and hands it the bean. Class rows set their labels, margins and button look from
 * the bean's states and state fields, and forward taps to the OnPublicClassItemClickedListener.
 * The listener is given to each class holder when that holder is created, so it needs to be set
 * before rows are first built.
 */
package com.android.duia.courses.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.R
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.uitls.CalendarExtension
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.uitls.PicUrlUtils
import com.android.duia.courses.widget.LivingStateView
import com.evdanix.tool_core.utils.CommonUtils2
import com.facebook.drawee.view.SimpleDraweeView
import utils.SelectionBuilder
import java.util.Calendar
import java.util.Date

class PublicClassListAdapter(var context: Context,
                             var data: ArrayList<PublicClassBean>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
        const val VIEW_TYPE_NO_MORE = 3
    }

    var listener: OnPublicClassItemClickedListener? = null

    /**
     * Both branches give data.size + 1, since the extra last position is the footer: 5 beans make
     * 6 rows, and an empty list still shows the footer alone.
     */
    override fun getItemCount(): Int = if (data.size == 0) 1 else data.size + 1

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index data.size and is checked first, so data is never indexed past
        // its end.
        return if (position == data.size) {
            VIEW_TYPE_NO_MORE
        } else {
            if (data[position].isGroup) {
                VIEW_TYPE_HEADER
            } else {
                VIEW_TYPE_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the same
        // view type; the footer needs no binding.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as HeaderHolder).render(position, data[position])

            VIEW_TYPE_ITEM -> (holder as ClassHolder).render(position, data[position], data.size)

            VIEW_TYPE_NO_MORE -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the footer layout, so an unexpected type still yields a
        // holder.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderHolder(LayoutInflater.from(context)
                    .inflate(R.layout.ssx_course_item_public_class_date,
                            parent, false))

            VIEW_TYPE_ITEM -> ClassHolder(LayoutInflater.from(context)
                    .inflate(R.layout.ssx_course_item_public_class,
                            parent, false), listener)

            VIEW_TYPE_NO_MORE -> NoMoreHolder(LayoutInflater.from(context)
                    .inflate(R.layout.ssx_course_item_no_more,
                            parent, false))

            else -> NoMoreHolder(LayoutInflater.from(context)
                    .inflate(R.layout.ssx_course_item_no_more,
                            parent, false))

        }
    }

    /**
     * Binds one class row; when listener is null, the taps that would reach it do nothing.
     */
    class ClassHolder(view: View, private var listener: OnPublicClassItemClickedListener? = null)
        : RecyclerView.ViewHolder(view) {
        private var title: TextView = view.findViewById(R.id.ssx_course_tv_item_public_class_title)
        private var period: TextView = view.findViewById(R.id.ssx_course_tv_item_public_class_period)
        private var subscribeNum: TextView = view.findViewById(R.id.ssx_course_tv_item_public_class_subscribe_num)
        private var teacherName: TextView = view.findViewById(R.id.ssx_course_tv_item_public_class_teacher_name)
        private var action: TextView = view.findViewById(R.id.ssx_course_iv_item_public_class_action)
        private var teacherAvatar: SimpleDraweeView = view.findViewById(R.id.ssx_course_iv_item_public_class_teacher_avatar)
        private var item: View = view.findViewById(R.id.ssx_course_v_item_public_class_bg)
        private val ivRedPacket: ImageView = view.findViewById(R.id.ssx_course_iv_red_packet)
        private val livingStateView: LivingStateView = view.findViewById(R.id.ssx_course_v_living_state)

        /**
         * Only the value 1 shows the red-packet icon; any other value hides it.
         */
        private fun getRedPacketVisibility(hasRedPacket: Int) = if (hasRedPacket == 1) View.VISIBLE else View.GONE

        @SuppressLint("SetTextI18n")
        fun render(position: Int, data: PublicClassBean, count: Int) {
            title.text = data.title
            period.text =
                    "${data.startTime}-${data.endTime}"
            subscribeNum.text = "${data.subscribeNum}人预约"
            // A null teacher name falls back to a fixed label.
            teacherName.text = data.teacherName ?: "晨星课堂老师"

            // A states value other than 0, 1 or 2 matches no branch, so the margin, state view,
            // icon and button keep whatever a recycled row last set.
            when (data.states) {
                0 -> {
                    livingStateView.visibility = View.GONE

                    val topMargin = title.layoutParams as ConstraintLayout.LayoutParams
                    topMargin.topMargin = CommonUtils2.dp(22F)
                    title.layoutParams = topMargin

                    ivRedPacket.visibility = getRedPacketVisibility(data.redpackNotice)

                    // A state of 1 marks an already booked class, shown with a grey frame and the
                    // booked label, and the bean's isAppointment flag is written here during
                    // binding.
                    if (data.state == 1) {
                        action.setBackgroundResource(R.drawable.ssx_course_shape_frame_grey)
                        action.setTextColor(itemView.context.resources.getColor(R.color.surface_grey_300))
                        action.text = "已预约"

                        data.isAppointment = true
                    } else {
                        action.setBackgroundResource(R.drawable.ssx_course_shape_frame_green)
                        action.setTextColor(itemView.context.resources.getColor(R.color.primary_green_600))
                        action.text = "预约"

                        data.isAppointment = false
                    }
                }

                1 -> {
                    livingStateView.visibility = View.VISIBLE

                    // Each of states 0, 1 and 2 sets the title margin, so a recycled view never
                    // keeps the margin of its previous row.
                    val topMargin = title.layoutParams as ConstraintLayout.LayoutParams
                    topMargin.topMargin = CommonUtils2.dp(50F)
                    title.layoutParams = topMargin

                    // In this branch the red-packet flag goes to the state view, and the separate
                    // icon is hidden.
                    livingStateView.showRedPacket = data.redpackNotice == 1

                    ivRedPacket.visibility = View.GONE

                    action.setBackgroundResource(R.drawable.ssx_course_shape_green_bg)
                    action.setTextColor(itemView.context.resources.getColor(R.color.ssx_course_white))
                    action.text = "上课"
                }

                2 -> {
                    livingStateView.visibility = View.GONE

                    val topMargin = title.layoutParams as ConstraintLayout.LayoutParams
                    topMargin.topMargin = CommonUtils2.dp(22F)
                    title.layoutParams = topMargin

                    ivRedPacket.visibility = View.GONE

                    action.setBackgroundResource(R.drawable.ssx_course_shape_frame_green)
                    action.setTextColor(itemView.context.resources.getColor(R.color.primary_green_600))
                    action.text = "回放"
                }
            }

            teacherAvatar.setImageURI(PicUrlUtils.getPicUrl(data.teacherOriImg))

            // Listeners are replaced on every bind so they capture this row's bean and position.
            // For states 0, a booked class only shows a toast and an unbooked one asks the
            // listener to book with the bind-time position; states 1, 2 or any other value go to
            // jump2Living.
            action.setOnClickListener {
                if (data.states == 0) {
                    if (data.state == 1) {
                        Toast.makeText(action.context, "您已预约该课程！", Toast.LENGTH_SHORT).show()
                    } else {
                        listener?.subscribeClass(data, position)
                    }
                } else {
                    listener?.jump2Living(data)
                }
            }
            // Taps on the row background, not on the button, go to classItemClicked through
            // CourseUtils.preventRepeatedClick.
            CourseUtils.preventRepeatedClick(item) {
                listener?.classItemClicked(data)
            }
        }
    }

    /**
     * Renders a date header from the bean's startDate.
     */
    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var date: TextView = view.findViewById(R.id.ssx_course_tv_item_public_class_date_header)

        @SuppressLint("SetTextI18n")
        fun render(position: Int, data: PublicClassBean) {
            // Calendar.getInstance uses the device's default time zone and locale, so the shown
            // day follows the device.
            val calendar = Calendar.getInstance()
            calendar.time = Date(data.startDate)

            // Calendar.MONTH is zero-based, hence the +1, and a month or day below 10 gets a
            // leading zero: March 5 becomes 03月05日.
            val month = if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                "0${calendar.get(Calendar.MONTH) + 1}"
            } else {
                calendar.get(Calendar.MONTH) + 1
            }
            val day = if (calendar.get(Calendar.DAY_OF_MONTH) < 10)
                "0${calendar.get(Calendar.DAY_OF_MONTH)}" else
                calendar.get(Calendar.DAY_OF_MONTH)

            // When CalendarExtension's dateStr() is empty, the header shows month, day and weekday
            // only; otherwise that string is placed before them with a space.
            if (SelectionBuilder.isEmpty(with(CalendarExtension) { calendar.dateStr() })) {
                date.text = "${month}月${day}日 ${with(CalendarExtension) { calendar.weekCN() }}"
            } else {
                date.text = "${with(CalendarExtension) { calendar.dateStr() }} ${month}月${day}日 ${with(CalendarExtension) { calendar.weekCN() }}"
            }
        }
    }

    /**
     * Footer holder with no bound data; it shows its inflated layout unchanged.
     */
    class NoMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callbacks for class rows; subscribeClass also gets the position the row had when it was
     * bound.
     */
    interface OnPublicClassItemClickedListener {
        fun subscribeClass(data: PublicClassBean, position: Int)
        fun jump2Living(data: PublicClassBean)
        fun classItemClicked(data: PublicClassBean)
    }

}

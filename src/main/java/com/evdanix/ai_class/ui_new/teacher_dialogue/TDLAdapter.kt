/*
 * Binds a list of teacher dialogue sessions to rows and routes each row's clicks to the right
 * action for the session's state. onCreateViewHolder inflates one row layout, and the ViewHolder
 * looks up its child views once. onBindViewHolder then fills the teacher face, name, date and time
 * text, and subscribe count, and shows or hides the red envelope and courseware views. Clicks
 * either go back to the caller's OnItemClickListener with a code, or start live or replay playback
 * directly through AiClassFrameHelper after a statistics call. skuId is held as mutable state and
 * passed into both playback calls.
 */
package com.evdanix.ai_class.ui_new.teacher_dialogue

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.helper.ImageHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView
import util.ImagePathHelper
import java.io.File

/**
 * mDataArrayList is used directly as the backing list, so whoever changes it must also notify the
 * adapter.
 */
class TDLAdapter(
    private val mContext: Context,
    var skuId: Int,
    var mDataArrayList: ArrayList<TeacherDialogueBean>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TDLAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mDataArrayList.size

    /**
     * The id is simply the row position, not anything taken from the bean.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the same constant for every position, so all rows share one view type and one
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 8
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val teacherDialogueBean = mDataArrayList[position]

        // The click listener is only set when redpackNotice is 1. Otherwise the view is hidden, so
        // a listener left from a recycled row cannot be reached.
        if (teacherDialogueBean.redpackNotice == 1) {
            holder.iv_td_red_envelope.visibility = View.VISIBLE

            // 86: red envelope clicked
            ViewClickHelper.setOnClick(holder.iv_td_red_envelope){ v: View? ->
                listener.OnItemClick(0, teacherDialogueBean, 86)
            }
        } else {
            holder.iv_td_red_envelope.visibility = View.GONE
        }

        // The teacher's small image is sized from the view's layout params, and the same default
        // face drawable is passed in both drawable slots.
        ImagePathHelper.loadImage(
            mContext,
            holder.dv_td_teacher,
            Uri.parse(UrlUtils.wrap(teacherDialogueBean.smallImg)),
            holder.dv_td_teacher.layoutParams.width,
            holder.dv_td_teacher.layoutParams.height,
            mContext.resources.getDrawable(R.drawable.ai_v489_def_teacher_dialogue_face),
            mContext.resources.getDrawable(R.drawable.ai_v489_def_teacher_dialogue_face),
            false, 0, 0, 0
        )
        holder.tv_td_course_name.text = teacherDialogueBean.name
        // Picks the date pattern: "MM.dd" for a class date in the current year and "yyyy.MM.dd"
        // otherwise, so the year appears only for other years.
        val sd = "${(if (DateUtils2.isCurrentYear(teacherDialogueBean.classDate)) "MM.dd" else "yyyy.MM.dd")}"
        // Produces the formatted date, a space, then the raw start and end times joined by a
        // hyphen.
        holder.tv_td_time.text = "${DateUtils2.format(teacherDialogueBean.classDate, sd)} ${teacherDialogueBean.classStartTime}-${teacherDialogueBean.classEndTime}"
        // Appends a fixed Chinese suffix to the count.
        holder.tv_td_sub_num.text = "${teacherDialogueBean.subscribCount}预约"

        // Courseware shows only when pptUrl is non-empty and ends with ".pdf". The check is
        // case-sensitive, so ".PDF" hides it.
        if (CommonUtils2.isNotEmpty(teacherDialogueBean.pptUrl) && teacherDialogueBean.pptUrl.endsWith(".pdf")) {
            holder.v_td_course_ware.visibility = View.VISIBLE

            // statePdf 1 shows an animated GIF on the courseware icon, and any other value shows a
            // static arrow.
            if (teacherDialogueBean.statePdf == 1) {
                ImageHelper.loadGifResource(
                    holder.sdv_td_course_ware,
                    R.drawable.ai_v468_item_kejian_downing
                )
            } else {
                ImageHelper.loadImageResource(
                    holder.sdv_td_course_ware,
                    R.drawable.ai_v468_item_lesson_arror
                )
            }

            // 82: course ware clicked
            ViewClickHelper.setOnClick(holder.v_td_course_ware){ v: View? ->
                listener.OnItemClick(0, teacherDialogueBean, 82)
            }
        } else {
            holder.v_td_course_ware.visibility = View.GONE
        }

        // The states value picks the row's mode: 0 is not yet started, 1 is live and 2 is replay.
        // No other value changes the icons or the content click listener.
        if (teacherDialogueBean.states == 0) {
            holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_live)

            // For a not-yet-started session, subscribeStatus 1 shows the subscribed icon and
            // anything else shows the subscribe icon.
            if (teacherDialogueBean.subscribeStatus == 1) {
                ImageHelper.loadImageResource(holder.iv_td_state, R.drawable.ai_v542_ic_td_subed)
            } else {
                ImageHelper.loadImageResource(holder.iv_td_state, R.drawable.ai_v542_ic_td_sub)
            }

            // 83: not-yet-started item clicked
            ViewClickHelper.setOnClick(holder.v_td_content){ v: View? ->
                listener.OnItemClick(0, teacherDialogueBean, 83)
            }
        } else if (teacherDialogueBean.states == 1) {
            holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_live)

            ImageHelper.loadGifResource(holder.iv_td_state, R.drawable.ai_v542_gif_living)

            ViewClickHelper.setOnClick(holder.v_td_content){ v: View? ->
                if (teacherDialogueBean.type == 1 && CommonUtils2.isNotEmpty(teacherDialogueBean.ccRoomId) || teacherDialogueBean.type == 2 && CommonUtils2.isNotEmpty(teacherDialogueBean.genseeId)) {
                    // The statistics call runs before playback starts, with "3" for live here and
                    // "4" for replay below.
                    AiClassHelper.MockExamTongJi("${teacherDialogueBean.id}", "3")
                    AiClassFrameHelper.playMockLiving(
                        teacherDialogueBean.classStartTime, teacherDialogueBean.classEndTime, teacherDialogueBean.classId, teacherDialogueBean.id, teacherDialogueBean.type, teacherDialogueBean.ccRoomId,
                        teacherDialogueBean.playPass, teacherDialogueBean.genseeId, teacherDialogueBean.name,
                        teacherDialogueBean.authorityUserId, teacherDialogueBean.teacherName, teacherDialogueBean.liveRoomSignature, 1,
                        true, teacherDialogueBean.redpackNotice, skuId
                    )
                } else {
                    ToastHelper.showToast("打开直播失败！")
                }

            }
        } else if (teacherDialogueBean.states == 2) {
            holder.iv_td_course_type.setImageResource(R.drawable.ai_v542_ic_td_record)

            ImageHelper.loadImageResource(holder.iv_td_state, R.drawable.ai_v542_ic_td_replay)

            ViewClickHelper.setOnClick(holder.v_td_content){ v: View? ->
                var xmlUrl: String? = ""

                // Type 1 passes filePath through unchanged, even if it is empty or null.
                if (teacherDialogueBean.type == 1) {
                    xmlUrl = teacherDialogueBean.filePath
                } else if (teacherDialogueBean.type == 2 && CommonUtils2.isNotEmpty(
                        teacherDialogueBean.filePath
                    )
                ) {
                    // Type 2 appends record.xml when the path lacks it. For example, "a/b" becomes
                    // "a/b/record.xml", since File.separator is "/" on Android.
                    xmlUrl =
                        if (teacherDialogueBean.filePath.contains("record.xml")) teacherDialogueBean.filePath else teacherDialogueBean.filePath + File.separator + "record.xml"
                }
                AiClassHelper.MockExamTongJi("${teacherDialogueBean.id}", "4")
                // The second-to-last argument is true only when downState is exactly 12 or 400.
                AiClassFrameHelper.playMockRecord(
                    teacherDialogueBean.classStartTime, teacherDialogueBean.classEndTime, teacherDialogueBean.classId, teacherDialogueBean.id, teacherDialogueBean.type, teacherDialogueBean.ccRoomId,
                    teacherDialogueBean.videoId, teacherDialogueBean.ccLiveId, teacherDialogueBean.playPass, teacherDialogueBean.genseeId, teacherDialogueBean.name,
                        teacherDialogueBean.authorityUserId, teacherDialogueBean.teacherName, teacherDialogueBean.liveRoomSignature, true, skuId,
                    teacherDialogueBean.downState == 12 || teacherDialogueBean.downState == 400, xmlUrl
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.ai_item_teacher_dialogue_list, parent, false)
        return ViewHolder(view, viewType)
    }

    /**
     * Every child view is found once here, so binding does no lookups. viewType is kept, but in
     * the shown code it is always the single constant above.
     */
    class ViewHolder(var view: View, var viewType: Int) : RecyclerView.ViewHolder(view) {
        var dv_td_teacher: SimpleDraweeView = view.findViewById(R.id.dv_td_teacher)
        var iv_td_course_type: ImageView = view.findViewById(R.id.iv_td_course_type)
        var tv_td_time: TextView = view.findViewById(R.id.tv_td_time)
        var tv_td_course_name: TextView = view.findViewById(R.id.tv_td_course_name)
        var tv_td_sub_num: TextView = view.findViewById(R.id.tv_td_sub_num)
        var v_td_course_ware: View = view.findViewById(R.id.v_td_course_ware)
        var sdv_td_course_ware: SimpleDraweeView = view.findViewById(R.id.sdv_td_course_ware)
        var iv_td_state: SimpleDraweeView = view.findViewById(R.id.iv_td_state)
        var v_td_content: View = view.findViewById(R.id.v_td_content)
        var iv_td_red_envelope: View = view.findViewById(R.id.iv_td_red_envelope)
    }
}

/*
 * Binds a ClassListBean to a class card showing the class title, up to three teacher avatars with
 * names, a current or next lesson with its time, a progress bar, an action label and a click
 * handler. bean.type picks the branch: 1 shows today's or the next lesson, 2 shows an ended label,
 * and 6 shows an expired label with no action button or progress. After that, classCourseType 17
 * overrides parts of the card to show a VIP service end date instead. showCourseName first resets
 * the live and ended styling that a recycled holder may still carry, then applies styling only
 * when given a bean. A click shows a toast, sends an app-local broadcast, or opens the class
 * screen and notifies the app.
 */
package com.android.duia.courses.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.R
import com.android.duia.courses.model.BroadCastEvent
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.uitls.TimeUtils
import com.android.duia.courses.widget.LivingView
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Function:       多课程列表【班级】
 */
class SSXCourseAiClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Inflates the card layout without attaching it to the parent, leaving the RecyclerView to
         * add the returned holder's view.
         */
        fun newInstance(parent: ViewGroup): SSXCourseAiClassHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    com.android.duia.courses.R.layout.ssx_course_item_ai_class,
                    parent,
                    false
                )
            return SSXCourseAiClassHolder(view)
        }
    }

    /**
     * Made visible only for a today-course status of 2. showCourseName hides it again on every
     * call.
     */
    private val livingView: LivingView =
        itemView.findViewById(com.android.duia.courses.R.id.living_view)
    private val tvClassTypeTitle: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_class_type_title)
    private val tvCourseName: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_course_name)
    private val tvCourseTime: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_course_time)
    /**
     * These four paddings are captured from the inflated layout once, at construction, so
     * showCourseName can restore them after a live or ended bind has changed the padding.
     */
    private val timePaddingLeft: Int = tvCourseTime.paddingLeft
    private val timePaddingTop: Int = tvCourseTime.paddingTop
    private val timePaddingRight: Int = tvCourseTime.paddingRight
    private val timePaddingBottom: Int = tvCourseTime.paddingBottom
    private val tvCourseQbankTime: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_course_qbank_time)
    private val tvPbTip: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_progress_tip)
    private val pbClassProcess: ProgressBar =
        itemView.findViewById(com.android.duia.courses.R.id.ssx_course_ai_class_progress)

    /**老师*/
    private val ivTeacherImg: SimpleDraweeView =
        itemView.findViewById(com.android.duia.courses.R.id.sdv_teacher_img)
    private val ivTeacherImg1: SimpleDraweeView =
        itemView.findViewById(com.android.duia.courses.R.id.sdv_teacher_img1)
    private val ivTeacherImg2: SimpleDraweeView =
        itemView.findViewById(com.android.duia.courses.R.id.sdv_teacher_img2)
    private val tvTeacherName: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_teacher_name)
    private val tvTeacherName1: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_teacher_name1)
    private val tvTeacherName2: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.tv_teacher_name2)
    private val tvAction: TextView =
        itemView.findViewById(com.android.duia.courses.R.id.ssx_course_tv_action)

    /**
     * Returns todayCourseStatus only for a type 1 bean that has a course today. Otherwise it
     * returns -1, which matches no branch in showCourseName, so the view stays unstyled; a type 2
     * bean, for example, gives -1.
     */
    private fun getLiveState(bean: ClassListBean): Int {
        if (bean.type == 1) {
            if (bean.isHasTodayCourse)
                return bean.todayCourseStatus
        }
        return -1
    }

    /**
     * 获取课程状态
     * 2代表直播中
     */
    private fun isLiving(bean: ClassListBean): Boolean {
        // Applies the same conditions as getLiveState, so the result equals getLiveState(bean) ==
        // 2.
        if (bean.type == 1) {
            if (bean.isHasTodayCourse) {
                return bean.todayCourseStatus == 2
            }
        }
        return false
    }

    /**
     * 获取课程,显示内容
     */
    private fun showCourseName(
        courseName: String,
        courseTime: String,
        bean: ClassListBean? = null
    ) {
        // The name text is set even when it is empty, so a hidden name view does not keep an old
        // name from a previous bean.
        tvCourseName.text = courseName
        if (TextUtils.isEmpty(courseName))
            tvCourseName.visibility = View.GONE
        else
            tvCourseName.visibility = View.VISIBLE
        // An empty time hides the time view.
        if (TextUtils.isEmpty(courseTime))
            tvCourseTime.visibility = View.GONE
        else {
            tvCourseTime.visibility = View.VISIBLE
            tvCourseTime.text = courseTime
        }

        // The live or ended styling of a previous bind is reset first; only callers that pass the
        // bean get it again.
        livingView.visibility = View.GONE
        tvCourseTime.setPadding(timePaddingLeft, timePaddingTop, timePaddingRight, timePaddingBottom)
        tvCourseTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        bean?.run {
            // Status 2 sets a 76dp start padding on the time view while the living view is shown,
            // and 8dp at the end.
            when (getLiveState(bean)) {
                2 -> {
                    tvCourseTime.setPadding(CommonUtils2.dp2px(76f), 0, CommonUtils2.dp2px(8f), 0)
                    livingView.visibility = View.VISIBLE
                }
                // For status 3 the time text is overwritten with the ended label.
                3 -> {
                    tvCourseTime.text = "直播结束"
                    val drawable = itemView.context.resources.getDrawable(
                        com.android.duia.courses.R.drawable.ssx_course_ic_end
                    )
                    tvCourseTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    tvCourseTime.setPadding(CommonUtils2.dp2px(10f), 0, CommonUtils2.dp2px(8f), 0)
                    livingView.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows or hides the tip and the bar together. Progress is written only when shown, so a
     * hidden bar keeps its last value until it is shown again.
     */
    @SuppressLint("SetTextI18n")
    private fun showProcess(isShow: Boolean, process: Int) {
        if (isShow) {
            tvPbTip.visibility = View.VISIBLE
            pbClassProcess.visibility = View.VISIBLE
            pbClassProcess.progress = process
        } else {
            pbClassProcess.visibility = View.GONE
            tvPbTip.visibility = View.GONE
        }
    }


    /**
     * Rebinds the whole card for one bean. The teacher row is bound first, then the type-dependent
     * lesson, action and progress, then the classCourseType 17 overrides, and finally a click
     * listener that captures this bean.
     */
    fun update(bean: ClassListBean, position: Int, size: Int) {

        tvClassTypeTitle.text = bean.classTypeTitle
        // All six teacher slots start INVISIBLE on each bind, so a reused holder never shows
        // teachers left from a previous bean. INVISIBLE, rather than GONE, keeps each slot's
        // space.
        ivTeacherImg.visibility = View.INVISIBLE
        ivTeacherImg1.visibility = View.INVISIBLE
        ivTeacherImg2.visibility = View.INVISIBLE
        tvTeacherName.visibility = View.INVISIBLE
        tvTeacherName1.visibility = View.INVISIBLE
        tvTeacherName2.visibility = View.INVISIBLE
        if (CommonUtils2.isListNotEmpty(bean.teacherInfo)) {
            // Only three avatar and name slots exist. For example, five teachers show the first
            // three and two teachers fill slots 0 and 1.
            val num: Int = if (bean.teacherInfo.size > 3) //如果超过3组数据，以3组展示
                3
            else
                bean.teacherInfo.size
            when (num) {
                1 -> {
                    ivTeacherImg.visibility = View.VISIBLE
                    tvTeacherName.visibility = View.VISIBLE
                    // An empty teacher name falls back to a fixed placeholder name, and the same
                    // rule applies to every slot below.
                    tvTeacherName.text =
                        if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[0].teacherName)
                        ) bean.teacherInfo[0].teacherName else "示例学堂老师"
                    ivTeacherImg.setImageURI(bean.teacherInfo[0].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                }
                2 -> {
                    ivTeacherImg.visibility = View.VISIBLE
                    ivTeacherImg1.visibility = View.VISIBLE
                    tvTeacherName.visibility = View.VISIBLE
                    tvTeacherName1.visibility = View.VISIBLE
                    tvTeacherName.text = if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[0].teacherName)
                    )
                        bean.teacherInfo[0].teacherName
                    else
                        "示例学堂老师"
                    tvTeacherName1.text =
                        if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[1].teacherName)
                        )
                            bean.teacherInfo[1].teacherName
                        else
                            "示例学堂老师"
                    ivTeacherImg.setImageURI(bean.teacherInfo[0].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                    ivTeacherImg1.setImageURI(bean.teacherInfo[1].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                }
                3 -> {
                    ivTeacherImg.visibility = View.VISIBLE
                    ivTeacherImg1.visibility = View.VISIBLE
                    ivTeacherImg2.visibility = View.VISIBLE
                    tvTeacherName.visibility = View.VISIBLE
                    tvTeacherName1.visibility = View.VISIBLE
                    tvTeacherName2.visibility = View.VISIBLE
                    tvTeacherName.text =
                        if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[0].teacherName)
                        ) bean.teacherInfo[0].teacherName else "示例学堂老师"
                    tvTeacherName1.text =
                        if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[1].teacherName)
                        ) bean.teacherInfo[1].teacherName else "示例学堂老师"
                    tvTeacherName2.text =
                        if (CommonUtils2.isTextNotEmpty(bean.teacherInfo[2].teacherName)
                        ) bean.teacherInfo[2].teacherName else "示例学堂老师"
                    ivTeacherImg.setImageURI(bean.teacherInfo[0].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                    ivTeacherImg1.setImageURI(bean.teacherInfo[1].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                    ivTeacherImg2.setImageURI(bean.teacherInfo[2].teacherPicUrl.let { UrlUtils.getPicUrl(it) })
                }
            }
        }
        // A hasAllCourseStatus of 2 selects 学习进度, and any other value selects 授课进度. For example,
        // process 40 with status 1 gives 授课进度40%. The text is set for every type, even where the
        // tip is later hidden.
        val progressTitle =
            if (bean.hasAllCourseStatus == 2) "学习进度" else "授课进度"
        tvPbTip.text = progressTitle + bean.process + "%"
        // Types other than 1, 2 and 6 match no branch, so the lesson, action and progress views
        // keep whatever state they already had.
        when (bean.type) {
            1 -> {
                tvAction.visibility = View.VISIBLE
                tvAction.text = "学习"
                if (bean.isHasTodayCourse) {
                    if (bean.todayCourseStatus == 3) { //如果是直播结束
                        // The next lesson is passed without a bean, so it is shown without live or
                        // ended styling.
                        if (bean.isHasNextCourseStartTime) { //如果有下一节课，用下节课时间(第一节课结束)
                            val courseName = bean.nextCourseName
                            val courseTime = DateUtils2.getAIClassList(
                                bean.nextCourseStartTime,
                                bean.nextCourseEndTime
                            )
                            showCourseName(courseName, courseTime)
                        }
                    } else {
                        val courseName = bean.todayCourseName
                        val courseTime = DateUtils2.getAIClassList(
                            bean.todayCourseStartTime,
                            bean.todayCourseEndTime
                        )
                        // Only this path passes the bean, so the live styling can apply. A live
                        // status (2) also changes the action label to 上课.
                        showCourseName(courseName, courseTime, bean)
                        if (bean.todayCourseStatus == 2)
                            tvAction.text = "上课"
                    }
                } else {
                    // When there is no course today, the next lesson is shown if one exists, again
                    // without live styling.
                    if (bean.isHasNextCourseStartTime) {
                        val courseName = bean.nextCourseName
                        val courseTime = DateUtils2.getAIClassList(
                            bean.nextCourseStartTime,
                            bean.nextCourseEndTime
                        )
                        showCourseName(courseName, courseTime)
                    }
                }
                // Type 1 always shows the progress bar with bean.process.
                showProcess(true, bean.process)
            }
            2 -> {
                tvAction.visibility = View.VISIBLE
                tvAction.text = "学习"
                // An empty name hides the name view, and the ended label goes into the time view.
                // The end icon is set after showCourseName because that call clears the time
                // view's compound drawables.
                showCourseName("", "直播结束")
                val drawable =
                    itemView.context.resources.getDrawable(com.android.duia.courses.R.drawable.ssx_course_ic_end)
                tvCourseTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                showProcess(true, bean.process)
            }
            6 -> {
                // This follows the same pattern as type 2, with the expired label and icon. The
                // action button and progress are removed because an expired class cannot be
                // studied.
                showCourseName("", "班级已过期")
                val drawable =
                    itemView.context.resources.getDrawable(com.android.duia.courses.R.drawable.ssx_course_ic_calss_expired)
                tvCourseTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                //去掉学习按钮
                tvAction.visibility = View.GONE
                showProcess(false, 0)
            }
        }
        // This check runs after the type branch so that it overrides it. For classCourseType 17 it
        // hides progress, the course name and the living marker, and forces the label to 学习,
        // whatever the type branch set.
        if (bean.classCourseType == 17) {
            tvCourseQbankTime.visibility = View.VISIBLE
            tvPbTip.visibility = View.GONE
            pbClassProcess.visibility = View.GONE
            tvCourseName.visibility = View.GONE
            livingView.visibility = View.GONE
            tvAction.text = "学习"
            // A stop time of 0 or less hides the VIP date line. A positive value is formatted by
            // TimeUtils into the end date shown after VIP服务期至.
            if (bean.classStopTime > 0) {
                tvCourseQbankTime.text =
                    "VIP服务期至" + TimeUtils.getVipQbankclassEndDate(bean.classStopTime);
            } else {
                tvCourseQbankTime.visibility = View.GONE;
            }
        } else {
            tvCourseQbankTime.visibility = View.GONE
        }
        // The listener is replaced on every bind, so it always acts on the most recently bound
        // bean.
        itemView.setOnClickListener {

            // An expired class (type 6) only shows a toast, even when classCourseType is 17.
            when (bean.type) {
                6 -> {
                    Toast.makeText(itemView.context, "该课程已过期", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    if (bean.classCourseType == 17) {
                        // The sku id and the VIPQBANK event type go into a bundle stored under
                        // COURSE_BUNDLE_NAME, and the intent is sent through the app-local
                        // LocalBroadcastManager.
                        val intent = Intent("COURSE_ACTION")
                        val bundle = Bundle()
                        bundle.putInt("COURSE_CLASS_SKUID", bean.skuId)
                        bundle.putInt(
                            "COURSE_EVENT_TYPE",
                            BroadCastEvent.CourseEventType.VIPQBANK.type
                        )
                        intent.putExtra("COURSE_BUNDLE_NAME", bundle)
                        itemView.context?.let {
                            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                        }
                    } else {
                        // Opens the class screen for this bean, then notifies the app with the
                        // COURSE_STUDY_IN_CLASS_LP_ACTION action.
                        AiClassFrameHelper.jumpAiClassActivity(itemView.context, bean)
                        // The resource string is parsed with toLong, so it must hold a plain
                        // integer, or the click throws NumberFormatException.
                        val postDelayMillisecond_lp =
                            itemView.context.resources.getString(R.string.post_delay_millisecond_lp)
                        val timeFormat = postDelayMillisecond_lp.toLong()
                        CourseUtils.sendBroadCastToApp(
                            itemView.context,
                            timeFormat,
                            "COURSE_STUDY_IN_CLASS_LP_ACTION"
                        )
                    }
                }
            }
        }
    }
}

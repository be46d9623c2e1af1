/*
 * Populates the custom share view from the activity's subject name, the user session and one day's
 * study record. Text views get the title, subtitle, user name, the current date and the formatted
 * study duration, then two labels are built from styled spans and the arc view receives the beat
 * percentage.
 */
package com.evdanix.duiavideomodule

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.evdanix.duiavideomiddle.bean.EveryDay
import com.evdanix.duiavideomiddle.utils.DurationFormatter
import com.evdanix.duiavideomiddle.utils.skuName
import com.evdanix.duiavideomiddle.view.ArcBackGroundLayout
import session.UserSession

/**
 * 自定义分享视图对象
 */
internal class ShareViewFiller(
    private val activity: DuiaVideoPlayerActivity,
    private val everyDay: EveryDay
) : (View) -> Unit {

    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.tv_share_view_title).text = skuName
        view.findViewById<TextView>(R.id.tv_share_subtitle).text = activity.mDuiaVideoPlayerViewModel.subjectName
        // A null user name is shown as empty text.
        view.findViewById<TextView>(R.id.tv_content_user_name).text = UserSession.getUserName() ?: ""
        // The date is the current time rendered with a two-digit year pattern.
        view.findViewById<TextView>(R.id.tv_content_date).text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yy年MM月dd日"))
        // The raw study duration is turned into display text by DurationFormatter.
        view.findViewById<TextView>(R.id.tv_share_study_time).text = DurationFormatter.formatDuration(everyDay.videoStudyDuration)
        // Builds three spans on one TextView: grey text at 12sp, the percentage at 16sp in an
        // accent colour, then grey 12sp again; a percentage of 85 renders as "85% " between them.
        SpanUtils.with(view.findViewById<TextView>(R.id.tv_share_beat_label)).also {
            it.append("击败了\n").setForegroundColor(ColorUtils.getColor(R.color.cl_333333)).setFontSize(12, true)
            it.append("${everyDay.videoBeatPercentage}% ").setForegroundColor(Color.parseColor("#EC7033")).setFontSize(16, true)
            it.append("的同学").setForegroundColor(ColorUtils.getColor(R.color.cl_333333)).setFontSize(12, true)
        }.create()
        // Second label keeps the default size; only the middle span gets a different colour, and
        // create applies all spans to the TextView.
        SpanUtils.with(view.findViewById<TextView>(R.id.tv_qcode_label2)).also { s ->
            s.append("在小程序").setForegroundColor(ColorUtils.getColor(R.color.cl_333333))
            s.append("免费学习\n").setForegroundColor(Color.parseColor("#FB6B47"))
            s.append("本节课程全部内容").setForegroundColor(ColorUtils.getColor(R.color.cl_333333))
        }.create()
        // The arc view is looked up as nullable with a safe call, so a layout without it simply
        // skips setting the percent.
        view.findViewById<ArcBackGroundLayout?>(R.id.arc_study_percent)?.setPercent(everyDay.videoBeatPercentage)
    }


}

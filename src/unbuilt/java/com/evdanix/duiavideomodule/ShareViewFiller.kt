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
import com.evdanix.duiavideomodule.R.ViewIds
import user.UserSession

/**
 * 自定义分享视图对象
 */
internal class ShareViewFiller(
    private val activity: DuiaVideoPlayerActivity,
    private val everyDay: EveryDay
) : (View) -> Unit {

    /**
     * Fills the share card's text, study stats and beat-percentage arc from the current sku,
     * subject, user and this day's record.
     */
    override fun invoke(view: View) {
        view.findViewById<TextView>(ViewIds.tv_share_view_title).text = skuName
        view.findViewById<TextView>(ViewIds.tv_share_subtitle).text = activity.mDuiaVideoPlayerViewModel.getSubjectName()
        // A missing user name shows as an empty label rather than failing.
        view.findViewById<TextView>(ViewIds.tv_content_user_name).text = UserSession.getUserName() ?: ""
        view.findViewById<TextView>(ViewIds.tv_content_date).text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yy年MM月dd日"))
        view.findViewById<TextView>(ViewIds.tv_share_study_time).text = DurationFormatter.formatDuration(everyDay.videoStudyDuration)
        // The beat label is styled in three spans: small grey lead text, a larger orange
        // percentage, then small grey trailing text; the true flag marks each size as dp.
        SpanUtils.with(view.findViewById<TextView>(ViewIds.tv_share_beat_label)).also {
            it.a("击败了\n").h(ColorUtils.getColor(R.color.cl_333333)).setFontSize(12, true)
            it.a("${everyDay.videoBeatPercentage}% ").h(Color.parseColor("#EC7033")).setFontSize(16, true)
            it.a("的同学").h(ColorUtils.getColor(R.color.cl_333333)).setFontSize(12, true)
        }.d()
        // Two-line promo label built from grey and orange spans, with the break placed after the
        // orange span.
        SpanUtils.with(view.findViewById<TextView>(ViewIds.tv_qcode_label2)).also { s ->
            s.a("在小程序").h(ColorUtils.getColor(R.color.cl_333333))
            s.a("免费学习\n").h(Color.parseColor("#FB6B47"))
            s.a("本节课程全部内容").h(ColorUtils.getColor(R.color.cl_333333))
        }.d()
        // Nullable lookup lets share layouts without the arc view skip the percentage arc.
        view.findViewById<ArcBackGroundLayout?>(ViewIds.arc_study_percent)?.setPercent(everyDay.videoBeatPercentage)
    }


}

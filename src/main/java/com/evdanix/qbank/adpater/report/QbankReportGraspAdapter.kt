/*
 * Fills each knowledge-point row of a report with its name, a happy or sad face, labels for the
 * current and next difficulty, a progress bar and a status button. Row views are found once in
 * ReportGraspViewHolder and then set by convert. Convert uses getDifficultyText for both labels
 * and spannableStrColor for the stage/portion count while a point is not fully mastered.
 */
package com.evdanix.qbank.adpater.report

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.report.ReportEntity

class QbankReportGraspAdapter : BaseQuickAdapter<ReportEntity.PointInfoForAi, QbankReportGraspAdapter.ReportGraspViewHolder>(R.layout.nqbank_item_report_grasp) {
    override fun convert(helper: ReportGraspViewHolder, item: ReportEntity.PointInfoForAi) {
         item.run {
             helper?.qbank_tv_grasp_name?.setText(this.pointName)
            //开心小脸
             when(smilingFace){
                  1->{
                      helper?.qbank_iv_grasp_brow?.setVisibility(View.VISIBLE)
                      helper?.qbank_iv_grasp_brow?.setImageResource(R.drawable.nqbank_report_xiao)
                  }
                  0->{
                      helper?.qbank_iv_grasp_brow?.setVisibility(View.INVISIBLE)
                  }
                  //难过小脸
                  -1->{
                      helper?.qbank_iv_grasp_brow?.setVisibility(View.VISIBLE)
                      helper?.qbank_iv_grasp_brow?.setImageResource(R.drawable.nqbank_report_ku)
                  }
             }
             helper?.qbank_tv_grasp_diff1?.setText(getDifficultyText(this.difficulty))
             helper?.qbank_tv_grasp_diff2?.setText(getDifficultyText(this.nextDifficulty))
             //总进度
             if(portion>0){
                 // Both values become floats first so integer division does not drop the fraction;
                 // stage 3 of portion 4 gives 75.0, set as 75.
                 val progress=(stage.toFloat()/portion.toFloat())*100
                 helper?.qbank_pb_grasp_progress?.setProgress(progress.toInt())
             }else{
                 helper?.qbank_pb_grasp_progress?.setProgress(0)
             }
            //按钮显示
             if(this.isAllMaster){
                 //已掌握
                 helper?.qbank_tv_grasp?.setBackground(mContext.getResources().getDrawable(R.drawable.nqbank_btn_bg_blue_11))
                 // Both branches set background, text and text color, so a reused row switches
                 // fully between the mastered and in-progress looks.
                 helper?.qbank_tv_grasp?.setText("已掌握")
                 helper?.qbank_tv_grasp?.setTextColor(mContext.getResources().getColor(R.color.qbank_daynight_report_13))
             }else{
                 //剩余进度
                 helper?.qbank_tv_grasp?.setBackground(mContext.getResources().getDrawable(R.drawable.nqbank_btn_bg_gray_11))
                 helper?.qbank_tv_grasp?.setTextColor(mContext.getResources().getColor(R.color.qbank_c_303133))
                 // The stage is passed as the first argument, so the text reads stage/portion and
                 // the stage part is the one colored.
                 helper?.qbank_tv_grasp?.setText(spannableStrColor(this.stage.toString(),this.portion.toString()))
             }
        }
    }
    /**
     * Maps difficulty 0, 1 and 2 to the easy, medium and hard strings; any other value returns an
     * empty string, leaving the label blank.
     */
    fun getDifficultyText( difficulty:Int): String{
        var title: String = ""
        when(difficulty){
            0->{
                title =mContext.getString(R.string.qbank_report_grasp_easy)
            }
            1->{
                title =mContext.getString(R.string.qbank_report_grasp_medium)
            }
            2->{
                title =mContext.getString(R.string.qbank_report_grasp_hard)
            }
        }
        return title
    }
    /**
     * 设置字符串不同颜色：前一段文字着色
     */
    fun spannableStrColor(portion: String, stage: String): SpannableStringBuilder {
        // Only the text before the slash gets the color span: with arguments "3" and "4" the
        // result is "3/4" and only the "3" (index 0 to 1) is colored, while the rest keeps the
        // view's text color.
        val finalText = "$portion/$stage"
        val sb = SpannableStringBuilder(finalText)
        val colorSpan1 = ForegroundColorSpan(mContext.resources.getColor(R.color.qbank_daynight_report_13))
        sb.setSpan(colorSpan1, 0, portion.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return sb
    }
    /**
     * Holds the six row views, found by ID once when the holder is created, so convert sets them
     * directly instead of searching the layout on every bind; the layout must contain all six IDs.
     */
    class ReportGraspViewHolder(view: View) :BaseViewHolder(view){
             var qbank_tv_grasp_name: TextView
             var qbank_iv_grasp_brow: ImageView
             var qbank_tv_grasp_diff1: TextView
             var qbank_pb_grasp_progress: ProgressBar
             var qbank_tv_grasp_diff2: TextView
             var qbank_tv_grasp: TextView
             init {
                 qbank_tv_grasp_name=view.findViewById(R.id.qbank_tv_grasp_name)
                 qbank_iv_grasp_brow=view.findViewById(R.id.qbank_iv_grasp_brow)
                 qbank_tv_grasp_diff1=view.findViewById(R.id.qbank_tv_grasp_diff1)
                 qbank_pb_grasp_progress=view.findViewById(R.id.qbank_pb_grasp_progress)
                 qbank_tv_grasp_diff2=view.findViewById(R.id.qbank_tv_grasp_diff2)
                 qbank_tv_grasp=view.findViewById(R.id.qbank_tv_grasp)
             }
    }
}

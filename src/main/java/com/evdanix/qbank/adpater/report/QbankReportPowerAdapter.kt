/*
 * Binds report rows that compare a point's accuracy before and after. Each row shows the point
 * name, a trend arrow chosen from fluctuate, and two rows of stars that starNum fills from
 * beforeAccuracRate and afterAccuracRate. BaseQuickAdapter calls convert for each bound row with
 * the holder type declared here, whose fields look up the row's views once. Rows are reused, so
 * starNum resets every star before it lights any, and that keeps the previous item's count from
 * showing through.
 */
package com.evdanix.qbank.adpater.report

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.report.ReportEntity

class QbankReportPowerAdapter() : BaseQuickAdapter<ReportEntity.PointInfos, QbankReportPowerAdapter.ReportPowerViewHodler>(R.layout.nqbank_item_report_power_view) {
    override fun convert(helper: ReportPowerViewHodler, item: ReportEntity.PointInfos) {
        helper?.qbank_tv_r_pointname?.text = item.pointName
        // -1: down, 0: unchanged, 1: up
        when (item.fluctuate) {
            -1 -> helper?.qbank_iv_t_diline?.setImageResource(R.drawable.nqbank_report_down_daynight)
            // Only -1, 0 and 1 set an image. Any other fluctuate value leaves the arrow that a
            // reused row showed for its previous item.
            0 -> helper?.qbank_iv_t_diline?.setImageResource(R.drawable.nqbank_report_right_daynight)
            1 -> helper?.qbank_iv_t_diline?.setImageResource(R.drawable.nqbank_report_up_daynight)
        }
        // The left star row shows the rate before and the right star row shows the rate after.
        starNum(item.beforeAccuracRate, helper?.qbank_ll_r_leftstart)
        starNum(item.afterAccuracRate, helper?.qbank_ll_r_rightstart)
    }

    /**
     * Lights stars from the left in steps of 20 points of rate: above 0 and under 40 gives 1, 40
     * to under 60 gives 2, and so on up to 100 or more, which gives 5. So 65 lights 3. A rate of 0
     * or less lights none. Each star first goes back to the image it was inflated with, so a reused
     * row keeps no stars lit from its previous item. The layout needs at least five ImageView
     * children.
     */
    fun starNum(accuracRate: Float, linearLayout: LinearLayout?) {
        // Holds the last star lit in a branch; nothing reads it afterwards.
        var iv: ImageView
        // A null layout gives a count of 0, so the reset loop is skipped.
        for (i in 0 until (linearLayout?.childCount ?: 0)) {
            // Children that are not ImageView are left as they are.
            val star = linearLayout?.getChildAt(i) as? ImageView ?: continue
            if (star.tag == null) star.tag = star.drawable
            (star.tag as? Drawable)?.let { star.setImageDrawable(it) }
        }
        // The bands are half-open, so a rate of exactly 40 falls into the two-star branch and not
        // this one.
        if (accuracRate > 0 && accuracRate < 40) {
            // Each branch reaches the stars by fixed child index, 0 to 4, and not through the loop
            // above.
            iv = linearLayout?.getChildAt(0) as ImageView
            iv.setImageResource(R.drawable.nqbank_report_star_sel_daynight)
        } else if (accuracRate >= 40 && accuracRate < 60) {
            (linearLayout?.getChildAt(0) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            iv = linearLayout?.getChildAt(1) as ImageView
            iv.setImageResource(R.drawable.nqbank_report_star_sel_daynight)
        } else if (accuracRate >= 60 && accuracRate < 80) {
            (linearLayout?.getChildAt(0) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(1) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            iv = linearLayout?.getChildAt(2) as ImageView
            iv.setImageResource(R.drawable.nqbank_report_star_sel_daynight)
        } else if (accuracRate >= 80 && accuracRate < 100) {
            (linearLayout?.getChildAt(0) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(1) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(2) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            // A rate of 85 lands in this branch, which lights children 0 through 3, four stars in
            // all.
            iv = linearLayout?.getChildAt(3) as ImageView
            iv.setImageResource(R.drawable.nqbank_report_star_sel_daynight)
        } else if (accuracRate >= 100) {
            (linearLayout?.getChildAt(0) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(1) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(2) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            (linearLayout?.getChildAt(3) as ImageView).setImageResource(R.drawable.nqbank_report_star_sel_daynight)
            iv = linearLayout?.getChildAt(4) as ImageView
            iv.setImageResource(R.drawable.nqbank_report_star_sel_daynight)
        }
    }

    /**
     * Looks up the views once, when the row is inflated, and reuses them on every convert.
     */
    class ReportPowerViewHodler(view: View) : BaseViewHolder(view) {
        var qbank_tv_r_pointname: TextView = view.findViewById<TextView>(R.id.qbank_tv_r_pointname)
        var qbank_ll_r_leftstart: LinearLayout = view.findViewById<LinearLayout>(R.id.qbank_ll_r_leftstart)
        var qbank_iv_t_diline: ImageView = view.findViewById<ImageView>(R.id.qbank_iv_t_diline)
        var qbank_ll_r_rightstart: LinearLayout = view.findViewById<LinearLayout>(R.id.qbank_ll_r_rightstart)
    }
}

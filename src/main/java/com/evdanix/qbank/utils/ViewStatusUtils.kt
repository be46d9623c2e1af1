package com.evdanix.qbank.utils

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.points.QbankPointOneAdapter
import com.evdanix.qbank.adpater.points.QbankPointThreeAdapter
import com.evdanix.qbank.adpater.points.QbankPointTwoAdapter

class ViewStatusUtils {
    companion object {
        /**
         * 根据当前正确率显示文字
         */
        fun  mathAccuracy(rate: Double ): String{
            // Only exact 0.0 and 100.0 give "0" and "100"; a negative rate, one above 100 or NaN
            // falls through every branch and yields an empty string.
            return if (rate == 0.0) {
                "0"
            } else if (rate > 0.0 && rate < 1.5) {
                "1"
            } else if (rate >= 1.5 && rate < 98.5) {
                // Rates from 1.5 up to but excluding 98.5 round half up, so 1.5 shows "2" and
                // 98.49 shows "98"; the ranges on either side keep a nonzero rate from showing "0"
                // and a rate below 100 from showing "100".
                Math.round(rate).toString()
            } else if (rate >= 98.5 && rate < 100.0) {
                "99"
            } else if (rate == 100.0) {
                "100"
            } else {
                ""
            }
        }
        /**
         * 根据当前正确率显示星数
         */
         fun  starNum(num:Int,viewHolder: RecyclerView.ViewHolder ) {
                 // The three holder types get identical handling; a holder of any other type is
                 // left untouched.
                 if (viewHolder is QbankPointOneAdapter.PointsOneViewHolder) {
                    // A count outside 0 to 5 matches no branch and changes no star.
                    when(num){
                        // Count 0 is the only branch that resets all five stars to the unselected
                        // image.
                        0-> {
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                        }
                        // Counts 1 to 4 also reset the stars above the count to the unselected
                        // image, so a recycled holder that last showed more stars does not keep
                        // them.
                        1->{
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                        }
                        2->{
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                        }
                        3->{
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                        }
                        4->{
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                        }
                        5->{
                            viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                            viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_sel)
                        }
                    }

                 }else if (viewHolder is QbankPointTwoAdapter.PointsTwoViewHolder) {
                     // Same star mapping as the first holder type: 0 clears all five, 1 to 5
                     // select that many from the first star.
                     when(num){
                         0-> {
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         1->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         2->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         3->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         4->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         5->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_sel)
                         }
                     }
                 }else if(viewHolder is QbankPointThreeAdapter.PointsThreeViewHolder){
                     // Same star mapping again; the earlier rule about recycled holders having
                     // the stars above the count reset applies here too.
                     when(num){
                         0-> {
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         1->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         2->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         3->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_nor)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         4->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_nor)
                         }
                         5->{
                             viewHolder.itemStar1.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar2.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar3.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar4.setImageResource(R.drawable.nqbank_points_item_star_sel)
                             viewHolder.itemStar5.setImageResource(R.drawable.nqbank_points_item_star_sel)
                         }
                     }
                 }
        }
    }
}

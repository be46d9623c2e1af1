/*
 * Turns an accuracy percentage into display text and paints a five-star row on item holders of
 * three point adapters. starNum picks the holder type and passes its five star views, first to
 * fifth, to showStars.
 */
package com.evdanix.qbank.utils

import android.widget.ImageView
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
            // Only exact 0 and 100 show themselves, so a nonzero rate under 1.5 becomes 1 and 98.5
            // up to below 100 becomes 99. Negative, above-100 or NaN input returns an empty
            // string.
            return if (rate == 0.0) {
                "0"
            } else if (rate > 0.0 && rate < 1.5) {
                "1"
            } else if (rate >= 1.5 && rate < 98.5) {
                // Math.round rounds halves up: 42.5 gives 43, 2.4 gives 2.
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
                 // Any other holder type is left unchanged. Stars fill from itemStar1, so num 3
                 // selects stars 1 to 3.
                 if (viewHolder is QbankPointOneAdapter.PointsOneViewHolder) {
                     showStars(num, viewHolder.itemStar1, viewHolder.itemStar2, viewHolder.itemStar3, viewHolder.itemStar4, viewHolder.itemStar5)
                 }else if(viewHolder is QbankPointTwoAdapter.PointsTwoViewHolder){
                     showStars(num, viewHolder.itemStar1, viewHolder.itemStar2, viewHolder.itemStar3, viewHolder.itemStar4, viewHolder.itemStar5)
                 }else if(viewHolder is QbankPointThreeAdapter.PointsThreeViewHolder){
                     showStars(num, viewHolder.itemStar1, viewHolder.itemStar2, viewHolder.itemStar3, viewHolder.itemStar4, viewHolder.itemStar5)
                 }
        }

        /**
         * The first num stars get the selected image and the rest the unselected one, so a
         * recycled holder that last showed more stars does not keep them. A count outside 0 to 5
         * changes no star.
         */
        private fun showStars(num: Int, vararg stars: ImageView) {
            if (num !in 0..5) return
            stars.forEachIndexed { i, star ->
                star.setImageResource(if (i < num) R.drawable.nqbank_points_item_star_sel else R.drawable.nqbank_points_item_star_nor)
            }
        }
    }
}

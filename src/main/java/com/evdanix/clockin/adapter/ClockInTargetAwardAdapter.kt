/*
 * Binds target awards into a list. Each row shows the award image and name, a caption built from
 * the required days, and the user's day count against that requirement in a bold condensed
 * typeface. Tapping the image opens it in a photo viewer. Callers pass the day count through the
 * two-argument setNewData, which stores it before the overridden setNewData drops awards the user
 * has already reached.
 */
package com.evdanix.clockin.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.clockin.R
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.clockin.utils.ClockFontHelper
import com.evdanix.clockin.utils.ClockInPhotoActivity
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.facebook.drawee.view.SimpleDraweeView

class ClockInTargetAwardAdapter(private val mAContext: Context) : BaseQuickAdapter<TargetAward, BaseViewHolder>(R.layout.clock_item_target_award) {

    /**
     * This day count is shown on every row and is read by the filter in setNewData, so it must be
     * set before the list is submitted.
     */
    var mUserDayNum = 0

    override fun convert(helper: BaseViewHolder, item: TargetAward?) {


        // The URL is resolved once per bind and captured by the click handler, so the viewer opens
        // the same picture the row shows.
        val awardPicUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(item?.giftImg)

        helper.getView<SimpleDraweeView>(R.id.clock_target_award_sdv)?.setImageURI(awardPicUrl)

        helper.setText(R.id.clock_target_award_title_tv, item?.giftName)

        helper.setText(R.id.clock_target_award_subtitle_tv, mContext.getString(R.string.clock_target_award_tip_format, item?.limitDays))

        helper.setText(R.id.clock_target_award_your_day_num_tv, "$mUserDayNum")
        helper.setText(R.id.clock_target_award_target_day_num_tv, "/${item?.limitDays}")

        helper.setTypeface(ClockFontHelper.INSTANCE.DINCond_Bold, R.id.clock_target_award_your_day_num_tv, R.id.clock_target_award_target_day_num_tv)
        helper.getView<SimpleDraweeView>(R.id.clock_target_award_sdv).setOnClickListener {
            ClockInPhotoActivity.openPhoto(mAContext, it, awardPicUrl)
        }

    }

    override fun setNewData(data: MutableList<TargetAward>?) {
        // A null list goes straight to the base class with no filtering.
        data ?:let {
            super.setNewData(data)
            return
        }
        // The loop runs over a copy so that removing from data does not disturb the iteration;
        // e.g. with mUserDayNum 7 and limits 3, 7 and 14, only the 14-day award remains.
        ArrayList<TargetAward>().apply {
            addAll(data)
            forEach {
                if(mUserDayNum >= it.limitDays){
                    data.remove(it)
                }
            }

        }
        super.setNewData(data)
    }

    fun setNewData(data: MutableList<TargetAward>?,userDayNum: Int) {
        mUserDayNum = userDayNum
        setNewData(data)
    }
}

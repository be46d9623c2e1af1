/*
 * Binds each mock-exam ranking entry to a row of the share layout: rank, round avatar, nickname,
 * formatted total time, score with the 分 suffix, a location marker for the signed-in user and an
 * optional level icon. The base adapter calls convert for each row as it binds, and row views are
 * reused as the list scrolls, so every view state is set on each bind.
 */
package com.evdanix.qbank.adpater.report

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.report.MockRankBean
import com.evdanix.qbank.utils.AccuracyFormatUtils
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils
import com.evdanix.qbank.utils.TimeFormatter
import com.bumptech.glide.request.RequestOptions

class QbankMockRankListShareAdapter: BaseQuickAdapter<MockRankBean.AllRankingBean, BaseViewHolder>(R.layout.nqbank_item_moke_rank_list_share) {
    override fun convert(helper: BaseViewHolder, item: MockRankBean.AllRankingBean) {
            helper?.let {
                // The rank is always prefixed with "0", so ranking 5 shows "05" and ranking 12
                // shows "012".
                it.setText(R.id.tv_rank,"0"+item.ranking)
               val roundedCorners = RequestOptions.bitmapTransform(CircleCrop())
                val glideUrl = ImageUrlUtils.getImageUrl(item.headUrl)
                // Disk caching is turned off, so the avatar is loaded again instead of read from
                // the disk cache; the placeholder shows until it arrives, and CircleCrop makes it
                // round.
                Glide.with(mContext)
                        .load(glideUrl)
                        .placeholder(R.drawable.nqbank_mock_share_def_head_pic)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(roundedCorners)
                        .into(helper.getView<ImageView>(R.id.iv_head))
                it.setText(R.id.tv_nickname,item.userName)
                it.setText(R.id.tv_time,TimeFormatter.formatTime(item.totalTime))
                it.setText(R.id.tv_grade,AccuracyFormatUtils.format(item.score) + "分")
                // Both branches set the visibility, because a reused row may still show the marker
                // it had for an earlier user.
                if (item.userId == UserInfo.userId) {
                    it.getView<ImageView>(R.id.iv_location).visibility = View.VISIBLE
                } else {
                    it.getView<ImageView>(R.id.iv_location).visibility = View.GONE
                }
                val levelIcon = ImageUrlUtils.getImageUrl(item.levelIcon)
                helper.getView<ImageView>(R.id.iv_vip_tag).apply {
                    // The level icon shows only for app type 1 with a resolved URL; otherwise it
                    // is hidden so a reused row does not keep an old icon.
                    if (AppInfo.appType == 1 && levelIcon != null) {
                        Glide.with(mContext).load(levelIcon).into(this)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }

    }

}

/*
 * Builds the extra player actions from the fixed seven-item table in the companion and paints each
 * row, lighting up those whose mode is on. The four mode values are set at construction and
 * replaced through the chained setters. getView reads them on every bind, so after a change the
 * caller must notify the adapter before rows redraw. Each highlight is tied to a table position,
 * not to the item, so reordering the table changes which row reacts to which flag.
 */
package com.evdanix.duiavideomiddle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.hepler.VideoConfig
import com.evdanix.tool_core.utils.BaseRecyclerAdapter

/**
 * des  更多操作
 */
class MoreControlAdapter(context: Context,
                         playWay: Int,
                         showType: Int,
                         playBack: Boolean,
                         subTitle: Boolean) : BaseRecyclerAdapter<MoreControlAdapter.MoreItem, MoreControlAdapter.ControlHolder>(context) {
    /**
     * playBack lights position 2 when true, playWay lights position 4 only when it equals 2,
     * showType lights position 5 only when it equals 4, and subTitle lights position 6 when true.
     */
    var playWay = playWay
    var showType = showType
    var playBack = playBack
    var subTitle = subTitle

    init {
        // Every instance starts from the shared companion table.
        addData(data)
    }

    /**
     * Views are recycled, so each bind first hides the corner badge and restores the table icon,
     * the label and the default text colour, then applies at most one highlight.
     */
    override fun getView(controlHolder: ControlHolder, position: Int) {
        //角标
        controlHolder.tvMoreItemCorner.visibility = View.GONE

        controlHolder.ivMoreItem.setImageResource(mDataList[position].imageId)
        controlHolder.tvMoreItem.text = mDataList[position].label

        //重置状态
        controlHolder.tvMoreItem.setTextColor(ColorUtils.getColor(R.color.video_CCFFFFFF))
        //判断状态
        when (position) {
            1 -> {//判断Lock
                // hasLock is read from the shared VideoConfig at bind time, so the badge on the
                // cache row shows its value when the row was last bound.
                if (VideoConfig.hasLock) {
                    //有角标
                    controlHolder.tvMoreItemCorner.visibility = View.VISIBLE
                }
            }
            2 -> {//判断播放模式
                // The return leaves getView with the reset off-state from above; the branches
                // below end the same way.
                if (!playBack) return
                controlHolder.ivMoreItem.setImageResource(R.drawable.set_icon_playback_on)
                controlHolder.tvMoreItem.setTextColor(ColorUtils.getColor(R.color.style_color))

            }
            4 -> {//判断连播模式
                // For example, playWay 2 turns the continuous-play row on, while 1 or any other
                // value keeps the off icon and the default colour.
                if (playWay != 2) return
                controlHolder.ivMoreItem.setImageResource(R.drawable.set_icon_auto_play_on)
                controlHolder.tvMoreItem.setTextColor(ColorUtils.getColor(R.color.style_color))
            }
            5 -> {//全屏

                if (showType != 4) return
                controlHolder.ivMoreItem.setImageResource(R.drawable.set_icon_full_screen_on)
                controlHolder.tvMoreItem.setTextColor(ColorUtils.getColor(R.color.style_color))
            }
            6 -> {
                if (!subTitle) return
                controlHolder.ivMoreItem.setImageResource(R.drawable.set_icon_subtitle_on)
                controlHolder.tvMoreItem.setTextColor(ColorUtils.getColor(R.color.style_color))
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        return ControlHolder(mLayoutInflater.inflate(R.layout.layout_player_more_control_item, parent, false))
    }

    class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMoreItem = itemView.findViewById<ImageView>(R.id.iv_more_control_item)
        val tvMoreItem = itemView.findViewById<TextView>(R.id.tv_more_control_item)
        val tvMoreItemCorner = itemView.findViewById<ImageView>(R.id.iv_more_control_item_corner)
    }

    /**
     * One table entry: the default icon's drawable id and the label shown with it.
     */
    data class MoreItem(
            @DrawableRes val imageId: Int,
            val label: String)

    companion object {
        /**
         * Order matters because getView picks the rule by index: 1 cache, 2 background play, 4
         * continuous play, 5 fill screen and 6 subtitles.
         */
        val data = mutableListOf(
                MoreItem(R.drawable.set_icon_feedback, "课程反馈"),
                MoreItem(R.drawable.set_icon_cache_default, "缓存"),
                MoreItem(R.drawable.set_icon_playback_off, "后台播放"),
                MoreItem(R.drawable.set_icon_tv, "投屏"),
                MoreItem(R.drawable.set_icon_auto_play_off, "连续播放"),
                MoreItem(R.drawable.set_icon_full_screen_off, "铺满屏幕"),
                MoreItem(R.drawable.set_icon_subtitle_off, "字幕")
        )
    }

    /**
     * Setters return this so calls can chain; none of them notifies the adapter.
     */
    fun setPlayWay(playWay: Int): MoreControlAdapter {
        this.playWay = playWay
        return this
    }

    fun setShowType(showType: Int): MoreControlAdapter {
        this.showType = showType
        return this
    }

    fun setPlayBack(playBack: Boolean): MoreControlAdapter {
        this.playBack = playBack
        return this
    }

    fun setSubTitle(subTitle: Boolean): MoreControlAdapter {
        this.subTitle = subTitle
        return this
    }


}

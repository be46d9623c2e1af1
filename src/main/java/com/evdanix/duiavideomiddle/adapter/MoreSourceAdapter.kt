/*
 * Turns the video's URL infos into quality choices and highlights the one matching sourceType. The
 * init block maps each definition code from 1 to 4 to a triple of code, resolution label and
 * display name. getView colours both texts of a row in the accent colour when its code equals
 * sourceType, and white otherwise. getSourceType maps a clicked position back to its code.
 */
package com.evdanix.duiavideomiddle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.tool_core.utils.BaseRecyclerAdapter

class MoreSourceAdapter(context: Context, val videoUrlInfos: List<VideoUrlInfoBean>, sourceType: Int) : BaseRecyclerAdapter<Triple<Int, String, String>, MoreSourceAdapter.ControlHolder>(context) {
    var sourceType = sourceType

    init {
        val list = mutableListOf<Triple<Int, String, String>>()
        videoUrlInfos.forEach {
            // Codes outside 1 to 4 are dropped, so positions need not match videoUrlInfos indices;
            // infos with codes 2, 7 and 4 give rows for 2 and 4 at positions 0 and 1.
            when (it.videoDefinition) {
                // A null videoDefinitionName falls back to a fixed name per code.
                1 -> list.add(Triple(1, "270P", it.videoDefinitionName
                        ?: "标清"))
                2 -> list.add(Triple(2, "480P", it.videoDefinitionName
                        ?: "高清"))
                3 -> list.add(Triple(3, "720P", it.videoDefinitionName
                        ?: "超清"))
                4 -> list.add(Triple(4, "1080P", it.videoDefinitionName
                        ?: "原画"))
            }
        }
        addData(list)
    }

    override fun getView(controlHolder: ControlHolder, position: Int) {
        controlHolder.tv_more_speed_top.text = mDataList[position].second
        controlHolder.tv_more_speed_bottom.text = mDataList[position].third
        val triple = mDataList[position]
        // For example, sourceType 3 lights only the 720P row, and a sourceType with no matching
        // row leaves every row white.
        val colorId = if (sourceType == triple.first) R.color.style_color else R.color.white
        controlHolder.tv_more_speed_top.setTextColor(ColorUtils.getColor(colorId))
        controlHolder.tv_more_speed_bottom.setTextColor(ColorUtils.getColor(colorId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        return ControlHolder(mLayoutInflater.inflate(R.layout.layout_player_more_source_item, parent, false))
    }

    class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_more_speed_top = itemView.findViewById<TextView>(R.id.tv_more_source_top)
        val tv_more_speed_bottom = itemView.findViewById<TextView>(R.id.tv_more_source_bottom)
    }

    /**
     * This does not notify, so the caller must refresh for the highlight to move.
     */
    fun setSourceType(sourceType: Int): MoreSourceAdapter {
        this.sourceType = sourceType
        return this
    }

    /**
     * This reads the filtered list, so position must be an adapter position, not an index into
     * videoUrlInfos.
     */
    fun getSourceType(position: Int): Int {
        return mDataList[position].first
    }

}

/*
 * Binds the download queue to rows whose icon, circular progress and status text depend on each
 * DownloadTask's status code, with the same edit-mode multi-selection as the cached-course list.
 * onBindViewHolder does all binding, and checkItem toggles an item's isCheck flag and keeps
 * checkCount in step for the listener. Outside edit mode a tap hands the task to
 * VideoDownUtils.clickDownItem. It then redraws the row in paused style through videoPauseState
 * and calls onItemClick with no arguments.
 */
package com.evdanix.duiavideomodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.DownloadTask
import com.evdanix.duiavideomiddle.utils.FileSizeFormat
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.CircleProgressBar
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.ViewClickHelper

class VideoDownloadingAdapter :
    BaseQuickAdapter<DownloadTask, BaseViewHolder>(R.layout.video_downloading_item) {
    /**
     * 是否编辑
     */
    private var isEdit = false
    /**
     * 是否选择
     */
    private var isCheck = false
    /**
     * 选择的个数
     */
    private var checkCount = 0
    /**
     * item点击回调监听
     */
    private var itemClickListener: OnItemCheckClick? = null

    /**
     * 选择或者取消 选择我
     */
    private fun checkItem(position: Int, checkButton: ImageView) {
        // The task's stored flag decides the new state, and the icon and checkCount follow it, so
        // a second tap on the same row undoes the first.
        isCheck = !mData[position].isCheck
        if (isCheck) {
            checkCount++
            checkButton.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            checkCount--
            checkButton.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        mData[position].isCheck = isCheck
        itemClickListener?.onItemCheckClick(checkCount)
    }


    /**
     * Callers that set isCheck on many tasks at once must pass the resulting total here, since
     * checkItem only adjusts the count by one per toggle.
     */
    fun setCheckCount(count: Int) {
        checkCount = count
    }

    /**
     * 设置监听
     */
    fun setOnItemCheckListener(listener: OnItemCheckClick) {
        itemClickListener = listener
    }

    /**
     * 设置是否编辑
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    override fun convert(viewHerder: BaseViewHolder, item: DownloadTask?) {}
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        //checkbutton显示
        val checkButton = holder.getView<ImageView>(R.id.video_iv_mcit_check)
        // The check icon is only refreshed while editing. Outside edit mode the button is hidden
        // and its image is left as it was.
        if (isEdit) {
            checkButton.setVisibility(View.VISIBLE)
            val resId = if (mData[position].isCheck) {
                R.drawable.video_mc_edit_check
            } else {
                R.drawable.video_mc_edit_nomarl
            }
            checkButton.setImageResource(resId)
        } else {
            checkButton.setVisibility(View.GONE)
        }

        //课程名字
        holder.setText(R.id.video_tv_mcit_name, mData[position].skuName)

        val downstatusImage = holder.getView<ImageView>(R.id.vide_mdd_iv_icon)
        //下载状态
        downstatusImage.setImageResource(if (mData[position].status == 200) R.drawable.video_down_mdd_loading else R.drawable.video_down_mdd_load)
        val dcProgressb = holder.getView<CircleProgressBar>(R.id.video_mdd_ipb)
        val downProgress = holder.getView<TextView>(R.id.video_tv_mcit_size)
        // The track color is set on every bind, while the progress color is set only in the 200
        // and 300 branches.
        dcProgressb.setDefaultColor(getAppContext().resources.getColor(R.color.video_mc_prgress_default))
        // Only codes 100, 200, 300 and 500 have a branch. Any other code leaves the progress and
        // text from whatever task this recycled holder showed before.
        when (mData[position].status) {
            200 -> {
                dcProgressb.setProgressColor(getAppContext().resources.getColor(R.color.style_color))
                // The percentage is start * 100 / end, so 25 MB of 100 MB gives 25. When start is
                // 0 or less, or end is not known yet, the progress is shown as 0 and no division
                // happens.
                val progress = if (mData[position].start > 0 && mData[position].end > 0) {
                    (mData[position].start * 100 / mData[position].end).toInt()
                } else 0
                dcProgressb.setProgress(progress)
                downProgress.setTextColor(getAppContext().resources.getColor(R.color.video_mdd_d_downing))
                // The text shows bytes done over the total, each formatted by FileSizeFormat.
                downProgress.text = "${FileSizeFormat.format(mData[position].start)}/${FileSizeFormat.format(mData[position].end)}"
            }
            100 -> {
                dcProgressb.progress = 0
                downProgress.setTextColor(getAppContext().resources.getColor(R.color.video_mdd_d_downing))
                downProgress.text = "待缓存"
            }
            300 -> {
                videoPauseState(position,dcProgressb,downProgress)
            }
            500->{
                dcProgressb.progress=0
                downProgress.setTextColor(getAppContext().resources.getColor(R.color.video_mdd_d_fail))
                downProgress.text="缓存失败"
            }
        }
        //checkbutton监听
        ViewClickHelper.click(checkButton) {
            checkItem(position, checkButton)
        }
        //item点击监听
        ViewClickHelper.click(holder.getView(R.id.video_cl_mc_cacheitem)) {
            if (isEdit) {
                checkItem(position, checkButton)
            } else {
                VideoDownUtils.clickDownItem(
                    mData[position].courseId,
                    mData[position].downUrl.toLong(),
                    ActivityUtils.getTopActivity()
                )
                // The row is redrawn as paused straight away from the current start and end
                // values, without waiting for a new status or a rebind.
                videoPauseState(position,holder.getView<CircleProgressBar>(R.id.video_mdd_ipb),holder.getView<TextView>(R.id.video_tv_mcit_size))
                itemClickListener?.onItemClick()
            }
        }
    }

    /**
     * 暂停
     */
    private fun videoPauseState(position: Int,progressbar: CircleProgressBar,infoText:TextView){
        //进度
        val progress = if (mData[position].start > 0 && mData[position].end > 0) {
            (mData[position].start * 100 / mData[position].end)
        } else {
            0
        }
        progressbar.setProgress(progress.toInt())
        // The pause color replaces the downloading color, and the text shows 已暂停 in the style
        // color whatever the task's status.
        progressbar.setProgressColor(getAppContext().resources.getColor(R.color.video_mc_progress_pause))
        //进度文字
        infoText.setTextColor(getAppContext().resources.getColor(R.color.style_color))
        infoText.text = "已暂停"

    }

    /**
     * item点击回调监听
     * checkboxListener
     */
    interface OnItemCheckClick {
        fun onItemCheckClick(count: Int)
        fun onItemClick()
    }


}

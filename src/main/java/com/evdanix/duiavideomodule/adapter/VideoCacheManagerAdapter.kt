/*
 * Binds a list of downloaded courses to rows that show a rounded cover image, the name, the video
 * count and the total size, with an optional edit mode for multi-selection. All binding happens in
 * onBindViewHolder, and convert is left empty. setEdit switches the mode and redraws every row.
 * checkItem flips an item's isCheck flag and keeps checkCount in step. The listener receives
 * either the new selection count or, outside edit mode, the tapped course's id and name.
 */
package com.evdanix.duiavideomodule.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.DownCourse
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.duiavideomiddle.utils.FileSizeFormat
import com.evdanix.duiavideomiddle.utils.SharedPrefsUtils
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.UrlUtils

class VideoCacheManagerAdapter : BaseQuickAdapter<DownCourse, BaseViewHolder>(R.layout.video_cachemanager_item) {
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
        // The new state is the opposite of the flag stored on the DownCourse, so the flag is the
        // source of truth and the icon follows it. For example, with two rows selected, tapping a
        // third gives checkCount 3.
        isCheck = !mData[position].isCheck
        if (isCheck) {
            checkCount++
            checkButton.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            checkCount--
            checkButton.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        mData[position].isCheck = isCheck
        // The listener receives the running total after every toggle, whether it went up or down.
        itemClickListener?.onItemCheckClick(checkCount)
    }


    /**
     * checkItem only adjusts the count by one per toggle. When the caller changes isCheck on many
     * items at once, it must pass the new total here, or later counts drift.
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
        // Redraws all rows so each check button is shown or hidden to match the new mode.
        notifyDataSetChanged()
    }

    override fun convert(viewHerder: BaseViewHolder, item: DownCourse?) {}
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        //checkbutton显示
        val checkButton = holder.getView<ImageView>(R.id.video_iv_mcit_check)
        checkButton.setVisibility(if (isEdit) View.VISIBLE else View.GONE)
        // The icon is taken from the stored flag, so a recycled row shows the right state after
        // scrolling.
        val resId = if (mData[position].isCheck) {
            R.drawable.video_mc_edit_check
        } else {
            R.drawable.video_mc_edit_nomarl
        }
        checkButton.setImageResource(resId)
        //课程图片
        @SuppressLint("WrongViewCast") val courseimgView = holder.getView<ImageView>(R.id.video_iv_mcit_courseimg)
        val courseImage = mData[position].courseImage
        Log.e(
            "VideoPlayerTimeTask",
            "imgUrl:$courseImage  url:${UrlUtils.buildUrl(mData[position].courseImage, UrlManager.tuUrl)}"
        )
        Glide.with(getAppContext()).load(UrlUtils.buildUrl(mData[position].courseImage, UrlManager.tuUrl))
                .placeholder(R.drawable.video_down_mc_default)
                .error(R.drawable.video_down_mc_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(CommonUtils2.dp2px(8F))))
                .into(courseimgView)

        //课程名字
        holder.setText(R.id.video_tv_mcit_coursename, mData[position].courseName)
        //课程文件个数
        holder.setText(R.id.video_tv_mcit_coursenum, "${mData[position].videoNum}个视频")
        //课程文件大小
        val downSize = SharedPrefsUtils.getLong(AppContextHelper.getContext(), "videodownsize" + mData[position].courseId, 0L)
        // The shown size is videosSize plus a value saved in shared preferences under
        // "videodownsize" followed by the courseId. That value is read as 0 when it is absent.
        holder.setText(R.id.video_tv_mcit_coursesize, FileSizeFormat.format(mData[position].videosSize.toDouble() + downSize))
        //checkbutton监听
        ViewClickHelper.click(checkButton) {
            checkItem(position, checkButton)
        }
        //item点击监听
        ViewClickHelper.click(holder.getView(R.id.video_cl_mc_cacheitem)) {
            if (!isEdit) {
                // Outside edit mode a tap reports the course to the listener, and a null name is
                // sent as an empty string.
                itemClickListener?.onItemClick(mData[position].courseId, mData[position].courseName ?: "")
            } else {
                checkItem(position, checkButton)
            }
        }
    }

    /**
     * item点击回调监听
     * checkboxListener
     */
    interface OnItemCheckClick {
        fun onItemCheckClick(count: Int)
        fun onItemClick(courseId: Long, courseName: String)
    }


}

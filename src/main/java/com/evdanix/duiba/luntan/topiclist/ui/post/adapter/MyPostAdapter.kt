/*
 * Binds TopicGeneral items into list rows, turning emoji markers in the content into face images.
 * When a RemoveClickListener is set, each bound row shows a delete button that opens an action
 * sheet and then a confirm dialog. On confirm, the item's id and position go to the listener. The
 * caller then calls removeSuccess to drop that row, or removeAllData to empty the list.
 */
package com.evdanix.duiba.luntan.topiclist.ui.post.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.duiabang_core.utils.showTwoChoseDialog
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.view.FaceEdiText
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral

class MyPostAdapter : BaseQuickAdapter<TopicGeneral, BaseViewHolder> {
    var removeClickListener: RemoveClickListener? = null

    var context: Context

    constructor(context: Context, data: List<TopicGeneral>?) : super(R.layout.lt_activity_mine_my_post_item, data) {
        this.context = context
    }

    /**
     * A null item leaves every field bound to null text.
     */
    override fun convert(helper: BaseViewHolder, item: TopicGeneral?) {
        helper.setText(R.id.activity_mine_my_post_title_tv, item?.title)
        // an emoji goes out as "[#emoji_NNN#]" and shows as the picture lt_emoji_NNN
        helper.setText(R.id.activity_mine_reply_me_content_tv, FaceEdiText.getFaceSpannable(context,
                item?.content?.replace("[#", "lt_")?.replace("#]", "")))
        helper.setText(R.id.activity_mine_my_post_time_tv, item?.getDuiaTopicTime())
        helper.setText(R.id.activity_mine_my_post_categary_tv, item?.groupName)
        // The button is shown only during binding, so rows bound before setRemoveListener is
        // called stay unchanged until they are rebound.
        if (removeClickListener != null) setDeleteBtnVisible(helper)
    }

    interface RemoveClickListener {
        fun OnRemoveClickListener(id: Long, position: Int)
    }

    private fun setDeleteBtnVisible(helper: BaseViewHolder?) {
        val removeBtn = helper?.itemView?.findViewById<TextView>(R.id.option_ic)
        removeBtn?.setVisibility(View.VISIBLE)
        // The position is read when the button is clicked, not when the row is bound.
        removeBtn?.setOnClickListener { view -> openSelDialog(helper!!.getPosition()) }
    }

    private fun openSelDialog(position: Int) {
        //弹出删除选项
        val optionAppConfig = ActionSheetDialog(context)
        optionAppConfig
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(i: Int) {
                        // The id comes from mData at confirm time using the position captured at
                        // click, so the list must not shift in between.
                        context.showTwoChoseDialog("取消", "确认", "确认删除？", false, {
                            //确认删除
                            removeClickListener?.OnRemoveClickListener(mData[position].id, position)
                        }, {
                        })
                    }
                })
                .show()
    }

    fun setRemoveListener(removeClickListener: RemoveClickListener) {
        this.removeClickListener = removeClickListener
    }

    /**
     * 清空列表
     */
    fun removeAllData() {
        // Clears the adapter's own list in place and redraws every row.
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index in mData; only that row is animated out.
     */
    fun removeSuccess(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
    }
}

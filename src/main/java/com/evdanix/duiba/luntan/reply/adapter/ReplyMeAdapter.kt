/*
 * Binds reply-to-me items into rows that slide to reveal a delete view. Attaching to a
 * RecyclerView installs an ItemSlideHelper with this adapter as its callback, which answers which
 * row lies under a touch and how far it may slide. Tapping delete does not remove anything.
 * removeData reports the item's id and position to removeClickListener, and the caller then calls
 * removeSuccess to drop the row. removeAllData empties the list at once.
 */
package com.evdanix.duiba.luntan.reply.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.reply.view.ItemSlideHelper
import com.evdanix.duiba.luntan.sendtopic.view.FaceEdiText
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe

class ReplyMeAdapter(var context: Context, datas: MutableList<TopicGeneralRelyMe>?) : BaseQuickAdapter<TopicGeneralRelyMe, BaseViewHolder>(R.layout.lt_item_mine_reply_me_item, datas),
        ItemSlideHelper.SwipeCallback {

    /**
     * Set only in onAttachedToRecyclerView; until then the slide lookups return null.
     */
    private var mRecyclerView: RecyclerView? = null

    interface RemoveClickListener {
        fun OnRemoveClickListener(id: Long, position: Int)
    }

    var removeClickListener: RemoveClickListener? = null

    fun setRemoveListener(removeClickListener: RemoveClickListener) {
        this.removeClickListener = removeClickListener
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        val callback = ItemSlideHelper(recyclerView.context, this)
        recyclerView.addOnItemTouchListener(callback)
    }

    override fun convert(helper: BaseViewHolder, item: TopicGeneralRelyMe?) {
        //转换表情的。
        val content = FaceEdiText.getFaceSpannable(mContext, item?.replyContent)
        helper.setText(R.id.activity_mine_reply_me_content_tv, content)
        helper.setText(R.id.activity_mine_reply_me_time_tv, item?.duiaTopicTime)
        // The red dot shows only for unread items (isRead == 0); a null item hides it.
        helper.setVisible(R.id.activity_mine_reply_me_reddot_sdv, item != null && item.isRead == 0)


        helper.itemView?.findViewById<TextView>(R.id.tv_delete)?.setOnClickListener {
            // The position is read when the click happens rather than at bind time, so it follows
            // rows that moved after binding.
            removeData(helper.adapterPosition)
        }
    }


    override fun findTargetView(x: Float, y: Float): View? {
        return mRecyclerView?.findChildViewUnder(x, y)
    }

    override fun getChildViewHolder(childView: View): RecyclerView.ViewHolder? {
        return mRecyclerView?.getChildViewHolder(childView)
    }

    /**
     * The slide distance is the width of the row's second child. For example, a delete view 80px
     * wide lets the row slide 80px, and rows that are not a LinearLayout do not slide.
     */
    override fun getHorizontalRange(holder: RecyclerView.ViewHolder): Int {
        if (holder.itemView is LinearLayout) {
            val viewGroup = holder.itemView as ViewGroup
            val deleteView = viewGroup.getChildAt(1)
            return deleteView.layoutParams.width
        }
        return 0
    }


    /**
     * 清空数据
     */
    fun removeAllData() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * 条目删除
     */
    fun removeData(position: Int) {
        // Only notifies the listener with the item's id as a Long; the row stays until
        // removeSuccess is called.
        removeClickListener?.OnRemoveClickListener(mData[position].id.toLong(), position)
    }

    fun removeSuccess(position: Int) {
        // Expects the same position that was reported to the listener; notifyItemRemoved updates
        // only that row, not the whole list.
        mData.removeAt(position)
        notifyItemRemoved(position)
    }


}

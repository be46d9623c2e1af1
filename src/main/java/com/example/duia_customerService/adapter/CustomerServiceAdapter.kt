/*
 * Holds ChatInfo items in a list that only grows, since no method here removes one. add appends an
 * item and notifies only the new position. Each item's type becomes its view type.
 * onCreateViewHolder inflates one holder per type, and any type it does not list, 21 included,
 * falls back to TextHolder. onBindViewHolder renders the item, and some holders also receive the
 * presenter's teacherUrl, weChatInfo or entNumber.
 */
package com.example.duia_customerService.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.duia_customerService.CustomerServiceContract
import com.example.duia_customerService.R
import com.example.duia_customerService.holders.EmptyHolder
import com.example.duia_customerService.holders.H5Holder
import com.example.duia_customerService.holders.JoinHolder
import com.example.duia_customerService.holders.ManyHolder
import com.example.duia_customerService.holders.PersonServiceHolder
import com.example.duia_customerService.holders.PersonServiceSecondHolder
import com.example.duia_customerService.holders.ReplyMsgsHolder
import com.example.duia_customerService.holders.ReplyMsgsNoIconHolder
import com.example.duia_customerService.holders.TextHolder
import com.example.duia_customerService.holders.TextIconHolder
import com.example.duia_customerService.holders.UserHolder
import com.example.duia_customerService.holders.WeChatHolder
import com.example.duia_customerService.holders.WeChatTeacherHolder
import com.example.duia_customerService.model.ChatInfo

/**
 * The chat list. A ChatInfo's type picks its row: 1 the user's text, 0 a reply with the teacher's
 * head, 30 a further reply, -1 a blank row, 2 and 3 the person-service entries, 31 the WeChat
 * teacher card; a dialogue's options come under the dialogue's showType: 21 a question list,
 * 22 an icon grid, 23 a header with a grid, 24 the WeChat card, 26 an H5 card, 27 a join card.
 */
class CustomerServiceAdapter(private val presenter: CustomerServiceContract.Presenter<*>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ChatInfo<Any>>()

    fun add(chatInfo: ChatInfo<Any>) {
        items.add(chatInfo)
        // size - 1 is the new item's index; the third add notifies position 2.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Returns the live list itself, so callers see later adds.
     */
    fun getItems(): List<ChatInfo<Any>> = items

    override fun getItemCount() = items.size

    /**
     * The item's type is passed to onCreateViewHolder as viewType, so items of the same type reuse
     * one holder class.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types are matched exactly, and anything not listed gets the plain text row.
        return when (viewType) {
            1 -> UserHolder(inflater.inflate(R.layout.customerservice_item_user, parent, false))
            0 -> ReplyMsgsHolder(inflater.inflate(R.layout.customerservice_item_reply, parent, false))
            30 -> ReplyMsgsNoIconHolder(inflater.inflate(R.layout.customerservice_item_reply_noicon, parent, false))
            2 -> PersonServiceHolder(inflater.inflate(R.layout.customerservice_item_person, parent, false))
            3 -> PersonServiceSecondHolder(inflater.inflate(R.layout.customerservice_item_person_second, parent, false))
            31 -> WeChatTeacherHolder(inflater.inflate(R.layout.customerservice_item_wechat_teacher, parent, false))
            22 -> TextIconHolder(inflater.inflate(R.layout.customerservice_item_text_icon, parent, false))
            23 -> ManyHolder(inflater.inflate(R.layout.customerservice_item_many, parent, false))
            24 -> WeChatHolder(inflater.inflate(R.layout.customerservice_item_wechat, parent, false))
            26 -> H5Holder(inflater.inflate(R.layout.customerservice_item_h5, parent, false))
            27 -> JoinHolder(inflater.inflate(R.layout.customerservice_item_join, parent, false))
            -1 -> EmptyHolder(inflater.inflate(R.layout.customerservice_item_empty, parent, false))
            else -> TextHolder(inflater.inflate(R.layout.customerservice_item_text, parent, false))
        }
    }

    /**
     * The presenter's values are read at bind time, so a value that changes later shows only in
     * rows bound after the change.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The when has no else branch, and EmptyHolder is not listed, so blank rows (type -1) get
        // no render call.
        when (holder) {
            is UserHolder -> holder.render(item)
            is ReplyMsgsHolder -> holder.render(item, presenter.teacherUrl)
            is ReplyMsgsNoIconHolder -> holder.render(item)
            is PersonServiceHolder -> holder.render(item)
            is PersonServiceSecondHolder -> holder.render(item)
            is WeChatTeacherHolder -> holder.render(item, presenter.weChatInfo)
            is TextIconHolder -> holder.render(item)
            is ManyHolder -> holder.render(item)
            is WeChatHolder -> holder.render(item, presenter.weChatInfo)
            is H5Holder -> holder.render(item)
            is JoinHolder -> holder.render(item, presenter.entNumber)
            is TextHolder -> holder.render(item)
        }
    }
}

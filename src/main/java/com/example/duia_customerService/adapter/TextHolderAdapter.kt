/*
 * Rows come only from addData, which swaps in the caller's list and redraws everything.
 * onBindViewHolder then gives each row a tap handler: for an option that has a dialogue, the
 * handler sets the option's isClicked flag and posts a ChatEvent on the default EventBus to
 * whichever subscriber is registered.
 */
package com.example.duia_customerService.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.duia_customerService.R
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.Options
import org.greenrobot.eventbus.EventBus

/**
 * The question rows of a dialogue: each shows an option's title, and a tap posts a ChatEvent with
 * that option's dialogue and the user's text for it.
 */
class TextHolderAdapter(var context: Context) : RecyclerView.Adapter<TextHolderAdapter.ViewHolder>() {
    /**
     * Empty until addData, so the list shows no rows; the caller's list is kept by reference, not
     * copied.
     */
    private var list: List<Options> = ArrayList()

    fun addData(optionList: List<Options>) {
        list = optionList
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val options = list[position]
        holder.tv.text = options.option.title
        holder.tv.setOnClickListener {
            // An option whose dialogue is null ignores taps, with no flag set and no event posted.
            options.dialogue?.let {
                options.isClicked = true
                EventBus.getDefault().post(ChatEvent(it, options.option.userMsg, options.id))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.customerservice_item_text_row, parent, false))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.tv)
    }
}

/*
 * Shows an item's options in a grid whose column count follows the number of options.
 */
package com.example.duia_customerService.holders

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.duia_customerService.R
import com.example.duia_customerService.adapter.TextIconHolderAdapter
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Options

class TextIconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview)
    private val textIconHolderAdapter = TextIconHolderAdapter(itemView.context)

    fun render(chatInfo: ChatInfo<Any>) {
        var datas = chatInfo.data as List<Options>
        // One option gives 1 column, two give 2, and any other count, including 0 or 5, gives 3.
        when (datas.size) {
            1 -> {
                recyclerView.layoutManager = GridLayoutManager(itemView.context, 1)
            }
            2 -> {
                recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            }
            else -> recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        }

        // The layout manager is rebuilt and the adapter reattached on every render, so each bind
        // lays out with the current column count.
        recyclerView.adapter = textIconHolderAdapter
        textIconHolderAdapter.addData(datas)
    }
}

/*
 * Shows a list of option entries inside a chat item, as a vertical nested RecyclerView fed by one
 * TextHolderAdapter per holder. The adapter and spacing are set up once in init, and render only
 * hands the item's options to the adapter.
 */
package com.example.duia_customerService.holders

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.duia_customerService.R
import com.example.duia_customerService.adapter.TextHolderAdapter
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Options

/**
 * 问题集合
 */
class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.tv_recyclerview)
    private val textHolderAdapter = TextHolderAdapter(itemView.context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = textHolderAdapter
        val itemDecoration = SpaceDecoration(30)
        // Added once here; adding it in render would stack more spacing on each rebind.
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun render(chatInfo: ChatInfo<Any>) {
        textHolderAdapter.addData(chatInfo.data as List<Options>)
    }


    inner class SpaceDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every row, the last one included, gets a 30 px gap below it.
            outRect.bottom = spacing
        }
    }
}

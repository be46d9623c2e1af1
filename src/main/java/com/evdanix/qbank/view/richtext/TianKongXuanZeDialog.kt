/*
 * Lists the options of a choose-to-fill blank in a RecyclerView inside a plain Dialog. The adapter
 * is built along with the dialog and attached in onCreate. Each row is marked when its content
 * already appears among the user's answers. The dialog only forwards the tap listener; what a tap
 * does is left to the caller.
 */
package com.evdanix.qbank.view.richtext

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity

/**
 * The options of a choose-to-fill blank (type 8): a list of the question's options, the ones
 * already filled in marked; a tap goes to the listener set with setOnItemClickListener.
 */
class TianKongXuanZeDialog(context: Context, private val options: List<TitleEntity.OptionEntity>?,
                           private val userAnswers: List<String>?) : Dialog(context) {

    private val adapter = object : BaseQuickAdapter<TitleEntity.OptionEntity, BaseViewHolder>(
        R.layout.nqbank_item_tiankong_option, options ?: ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: TitleEntity.OptionEntity) {
            val tv = helper.getView<TextView>(R.id.tv_tiankong_option)
            tv.text = item.optionContent
            // Marking compares option content, not position: options with equal text are all
            // marked, and a null answer list marks none.
            tv.isSelected = userAnswers?.contains(item.optionContent) == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nqbank_dialog_tiankong_xuanze)
        val rv = findViewById<RecyclerView>(R.id.rv_tiankong_options)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        // The adapter exists from construction, so the listener can be set before the dialog is
        // shown.
        adapter.setOnItemClickListener(listener)
    }
}

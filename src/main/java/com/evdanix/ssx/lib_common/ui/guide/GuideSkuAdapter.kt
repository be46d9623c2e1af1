/*
 * Fills a list with four fixed names and, on a tap, reports the choice and stores the ids that
 * match its position. onCreateViewHolder inflates each row. onBindViewHolder passes the name, the
 * shared listener and the position to ViewHolder.update. The click handler then uses that position
 * to index four parallel arrays for the event tag, sku id, subject id and virtual sku id.
 */
package com.evdanix.ssx.lib_common.ui.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.lib_common.R
import com.evdanix.ssx.lib_common.utils.ChannelHelper
import com.umeng.analytics.MobclickAgent

import sku.SkuHelper

class GuideSkuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var skuName = arrayOf("会计初级职称", "会计中级职称", "注册会计师", "CMA美国管理会计师")
    var listener: OnItemClickListener? = null
    /**
     * Only holders of the nested ViewHolder type are bound, and position indexes skuName directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.update(skuName[position], listener, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the layout root's params, which is why ViewHolder's
        // init assigns its own.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.ssx_item_option_sku, null)
        return ViewHolder(inflate)
    }

    /**
     * Hard-coded to match the four entries of skuName and of each array in ViewHolder; a larger
     * count would throw ArrayIndexOutOfBoundsException on bind or click.
     */
    override fun getItemCount(): Int = 4

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSkuName: TextView = itemView.findViewById(R.id.tv_sku_name)
        /**
         * These arrays run parallel to skuName; index 2, for example, pairs "CPA_button" with sku
         * id 31, subject id 39 and virtual sku id 81.
         */
        private val umengConsultTag = arrayOf("CJKJ_button", "ZJKJ_button", "CPA_button", "CMA_button")
        private val skuIds = arrayOf(8, 133, 31, 755)
        private val subjectIds = arrayOf(34, 36, 39, 100)
        private val virtualSkuId = arrayOf(51, 52, 53, 81)
        var listener: OnItemClickListener? = null
        fun update(skuName: String, listener: OnItemClickListener? = null, position: Int) {
            tvSkuName.text = skuName
            // The listener is notified before the event and ids are saved, so a listener that
            // dismisses a popup does not stop the saves that follow in this handler.
            tvSkuName.setOnClickListener {
                listener?.onItemClicked(skuName)
                MobclickAgent.onEvent(itemView.context, umengConsultTag[position])
                /** 记录购买类别*/
                SkuHelper.saveSkuId(itemView.context, skuIds[position])
                /** 记录科目Id*/
                ChannelHelper.saveSubjectId(itemView.context, subjectIds[position].toString())
                /** 记录VirtualSkuId*/
                ChannelHelper.saveVirtualSkuId(itemView.context, virtualSkuId[position])
            }
        }

        init {
            // Sets full-width, wrap-height params because the row was inflated without a parent.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    interface OnItemClickListener {
        /**
         * 条目被点击
         * */
        fun onItemClicked(skuName: String)
    }
}

/*
 * Shows flash-sale goods as RecyclerView rows. onCreateViewHolder inflates one item layout per
 * row, and onBindViewHolder passes that row's bean and position to ViewHolder.update, which fills
 * the title, both prices, the action badge and the cover image. A tap does not open a screen here.
 * It sends a local broadcast with the commodity id and row position, so whatever listens for
 * FLASH_GOODS_DETAIL_ACTION handles the jump.
 */
package com.android.duia.flash.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.android.duia.flash.model.BroadCastEvent
import com.android.duia.flash.model.FlashGoodsBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdanix.flash.R
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.UrlUtils

import kotlin.math.floor

class SSXFlashGoodsAdapter(private val list: List<FlashGoodsBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // One row per item in the list; an empty list shows no rows.
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns ViewHolder, so this check passes for every row this
        // adapter creates.
        if (holder is ViewHolder) {
            holder.update(
                list[position],
                position,
                itemCount
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ssx_item_flash_goods,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder and then reused each time a recycled row is
         * rebound.
         */
        private val ivGoodsImg: ImageView = itemView.findViewById(R.id.ssx_iv_goods_img)
        private val tvTitle: TextView = itemView.findViewById(R.id.ssx_tv_goods_title)
        private val tvRealPrice: TextView = itemView.findViewById(R.id.tv_real_price)
        private val tvOriginalPrice: TextView = itemView.findViewById(R.id.tv_original_price)
        private val tvAction: TextView = itemView.findViewById(R.id.ssx_tv_action)

        @SuppressLint("SetTextI18n")
        fun update(bean: FlashGoodsBean, position: Int, count: Int) {
            tvTitle.text = bean.name
            // costPrice is appended as it is, while the original price below is floored to a whole
            // number.
            tvRealPrice.text = "¥" + bean.costPrice
            // Adds the strike-through while keeping the paint's other flags.
            tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // floor drops the fraction before toInt, so an originalPrice of 199.9 shows as "¥199".
            tvOriginalPrice.text = "¥" + floor(bean.originalPrice).toInt()
            // Only a status of exactly 1 shows the sold-out badge, and any other value shows the
            // buy badge. Both branches set the text and the background, so a recycled row never
            // keeps the previous item's badge.
            if (bean.sellOutStatus == 1) {
                tvAction.text = "已售罄"
                tvAction.setBackgroundResource(R.drawable.ssx_flash_action_sold_out)
            } else {
                tvAction.text = "马上抢"
                tvAction.setBackgroundResource(R.drawable.ssx_flash_action_buy)
            }

            // The placeholder drawable is shown when the cover fails to load.
            val options = RequestOptions().error(R.drawable.ssx_forum_cat_pla)
            // Memory and disk caching are both off, so every bind loads the cover again. The
            // corner radius comes from CommonUtils2.dp(8f).
            Glide.with(itemView.context)
                .load(UrlUtils.fixUrl(bean.coverUrl))
                .skipMemoryCache(true)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(CommonUtils2.dp(8f)))
                .into(ivGoodsImg)
            // The listener is replaced on each bind, so a tap uses the bean and position captured
            // at the last bind. If the list changes without a rebind, that position can be stale.
            itemView.setOnClickListener {
                //跳转商品详情
                val intent = Intent(BroadCastEvent.FLASH_GOODS_DETAIL_ACTION)
                val bundle = Bundle()
                bundle.putInt(BroadCastEvent.FLASH_JUMP_DETAIL_ID, bean.commodityId)
                bundle.putInt(BroadCastEvent.FLASH_JUMP_DETAIL_GOODS_POSITION, position)
                // Receivers must first read the Bundle stored under FLASH_BUNDLE_NAME, then read
                // the id and position keys from inside it.
                intent.putExtra(BroadCastEvent.FLASH_BUNDLE_NAME, bundle)
                // Only receivers in this process that registered with LocalBroadcastManager get
                // this intent.
                LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
            }
        }
    }
}

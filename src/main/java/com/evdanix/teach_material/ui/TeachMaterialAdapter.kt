/*
 * Binds a list of book items to RecyclerView rows. Each title comes from createTagOrText: every
 * non-empty brand label becomes a one-character placeholder covered by a TagTextSpan, followed by
 * the book name. A row also shows the price, the buyer count and a cover image loaded with Glide.
 * Row clicks are throttled and, when the item has both a URL and a name, are reported through the
 * view model before TeachMaterialWebActivity opens.
 */
package com.evdanix.teach_material.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanix.teach_material.R
import com.evdanix.teach_material.bean.TeachMaterialVo
import com.evdanix.teach_material.viewmodel.SSXTeachMaterialVM
import com.evdanix.tool_core.utils.UrlUtils

import java.util.concurrent.TimeUnit

import yi.ViewClicks

/**
 * vos is read by position and size; vm may be null, in which case clicks open the page without
 * reporting.
 */
class TeachMaterialAdapter(val vos: List<TeachMaterialVo.Resultbean>, val vm: SSXTeachMaterialVM?) :
    RecyclerView.Adapter<TeachMaterialAdapter.TeachMaterialHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachMaterialHolder {
        val viewRoot: View =
            LayoutInflater.from(parent.context).inflate(R.layout.teach_material_item, parent, false)
        return TeachMaterialHolder(viewRoot)
    }

    class TeachMaterialHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_price: TextView = itemView.findViewById(R.id.tv_price)
        val tv_buy_people_num: TextView = itemView.findViewById(R.id.tv_buy_people_num)

    }

    /**
     * 每个标签的首字符作为占位，由标签样式替换显示，后接书名
     */
    private fun createTagOrText(context: Context, tags: List<String>?, name: String?): SpannableString {
        // Each non-empty tag contributes exactly one character, so the i-th such tag covers index i of the final string.
        var title = ""
        val spanList = ArrayList<TagTextSpan>()
        // startIndex walks the spans in the order they were added, one index per span.
        var startIndex = 0
        tags?.forEachIndexed { index, item ->
            if (item.isEmpty()) return@forEachIndexed
            // Each tag span gets the same color resource, right margin 8 and radius 4.
            val span: TagTextSpan = TagTextSpan(context, R.color.ssx_ff5039, item)
            span.apply {
                setTagRightMargin(8)
                setTagRadius(4)
            }
            spanList.add(span)
            // Empty tags are skipped above, because substring(0, 1) needs at least one character.
            title = title.plus(item.substring(0, 1))
        }

        // A null name is appended as empty text. For example, tags ["新","热"] with name "书"
        // give "新热书", and spans cover indexes 0 and 1.
        val titleSpan = title.plus(name ?: "");
        val titileSpan = SpannableString(titleSpan)
        for (span in spanList) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its
            // edges.
            titileSpan.setSpan(span, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex++
        }
        return titileSpan
    }

    override fun onBindViewHolder(holder: TeachMaterialHolder, position: Int) {
        val bean = vos.get(position)
        val context = holder.itemView.context
        val titileSpan = createTagOrText(context,bean.brandLabels,bean.bookName)
        holder.tv_title.text = titileSpan

        // The price is shown in its toString form with no formatting.
        holder.tv_price.text = bean.bookPrice.toString() //价格
        holder.tv_buy_people_num.text = "${bean.bookPayClicks}人收货"
        // With a null bookImg no image load is started for this row.
        bean.bookImg?.apply {
            val options = RequestOptions().placeholder(R.drawable.teach_material_book_default)
                .error(R.drawable.teach_material_book_default)
            Glide.with(holder.iv_icon).load(UrlUtils.fixUrl(this)).apply(options).into(holder.iv_icon)
        }

        // A click subscription is made on each bind; throttleFirst passes the first click and
        // drops further clicks within one second.
        ViewClicks.clicks(holder.itemView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (!TextUtils.isEmpty(bean.bookUrl) && !TextUtils.isEmpty(bean.bookName)) {
                    // The report's success and error are both ignored, so a failed report does not
                    // stop the page from opening.
                    vm?.postBookClick(bean.id)?.subscribe({}, {})?.isDisposed
                    // bookUrl!! holds here because the emptiness check above rejects null.
                    TeachMaterialWebActivity.startPosterAgentWeb(
                        holder.itemView.context,
                        bean.bookUrl!!,
                        bean.bookName,
                        bean.bookImg
                    )
                }
            }

    }

    override fun getItemCount(): Int = vos.size
}

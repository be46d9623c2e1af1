/*
 * Binds a menu card. The first option in the item's data is shown as a header with an image and
 * title, and the remaining options go into a three-column grid in a nested RecyclerView. The
 * nested adapter and layout manager are created once per holder and reused across binds, so render
 * only swaps the adapter's data. Tapping the header posts a ChatEvent on the default EventBus with
 * the first option's dialogue, userMsg and id.
 */
package com.example.duia_customerService.holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.example.duia_customerService.R
import com.example.duia_customerService.adapter.TextIconHolderAdapter
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.utils.DensityUtil
import com.example.duia_customerService.utils.RoundedCornersTransform
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

internal class ManyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview)
    /**
     * Built from the holder's context in the field initializer, so it already exists when init
     * attaches it below.
     */
    private val textIconHolderAdapter = TextIconHolderAdapter(itemView.context)
    private val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
    private val img: ImageView = itemView.findViewById(R.id.image)
    private val tv: TextView = itemView.findViewById(R.id.tv)

    init {
        // Three columns: with five options the header takes one and the grid shows four, laid out
        // as a row of three and a row of one.
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        recyclerView.adapter = textIconHolderAdapter
    }

    @SuppressLint("CheckResult")
    fun render(chatInfo: ChatInfo<Any>) {
        val needCornerLeftTop = true
        val needCornerRightTop = true
        val needCornerLeftBottom = true
        val needCornerRightBottom = true
        val transform = RoundedCornersTransform(itemView.context, DensityUtil.dip2px(itemView.context, 6f))
        transform.setNeedCorner(needCornerLeftTop,
                needCornerRightTop, needCornerLeftBottom,
                needCornerRightBottom)
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.customerservice_zhanweitu_h5)
        requestOptions.error(R.drawable.customerservice_zhanweitu_h5)
        requestOptions.transform(transform, CenterCrop())
        // data must be a list of Options with at least one element, because dada[0] throws on an
        // empty list.
        val dada = chatInfo.data as List<Options>
        tv.text = dada[0].option.title
        Glide.with(itemView.context).load(dada[0].option.img).apply(requestOptions).into(img)
        RxView.clicks(cl).throttleFirst(2100,TimeUnit.MILLISECONDS).subscribe {
            // dialogue is forced non-null with !! when the click fires. A header option without a
            // dialogue therefore throws at tap time, not at bind time.
            EventBus.getDefault().post(ChatEvent(dada[0].dialogue!!,dada[0].option.userMsg,dada[0].id))
        }
        // the first option is shown as the header, the rest go into the grid
        if (dada.size>1){
            // subList is a view backed by dada, not a copy. addData replaces the adapter's items,
            // and a header-only item empties the grid, so nothing from an earlier bind is kept.
            val list = dada.subList(1, dada.size)
            textIconHolderAdapter.addData(list)
        }else{
            textIconHolderAdapter.addData(emptyList())
        }

    }
}

/*
 * Binds a card with one option's image and title, and taps on it open a mini program through
 * CustomerService.jumCallBack. render reads the first Options in the item's data and loads its
 * image through Glide with the join placeholder, a centre crop and four rounded corners. A
 * throttled click forwards href plus the caller-supplied entNumber. The title is set last, after
 * the click subscription.
 */
package com.example.duia_customerService.holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.example.duia_customerService.CustomerService
import com.example.duia_customerService.R
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.utils.DensityUtil
import com.example.duia_customerService.utils.RoundedCornersTransform
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

internal class JoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val img: ImageView = itemView.findViewById(R.id.image_join)
    private val cl: ConstraintLayout = itemView.findViewById(R.id.root)
    private val tv: TextView = itemView.findViewById(R.id.tv)
    @SuppressLint("CheckResult")
    fun render(chatInfo: ChatInfo<Any>, entNumber: Int) {
        val needCornerLeftTop = true
        val needCornerRightTop = true
        val needCornerLeftBottom = true
        val needCornerRightBottom = true
        val transform = RoundedCornersTransform(itemView.context, DensityUtil.dip2px(itemView.context, 6f))
        transform.setNeedCorner(needCornerLeftTop,
                needCornerRightTop, needCornerLeftBottom,
                needCornerRightBottom)
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.customerservice_zhanweitu_join)
        requestOptions.error(R.drawable.customerservice_zhanweitu_join)
        requestOptions.transform(transform, CenterCrop())
        // data must be a list of Options with at least one element, or reading index 0 throws.
        val dada = chatInfo.data as List<Options>
        Glide.with(itemView.context).load(dada[0].option.img).apply(requestOptions).into(img)
        // throttleFirst lets the first tap through and drops the rest for 2100 ms. Taps at 0, 1000
        // and 2200 ms deliver only the ones at 0 and 2200.
        RxView.clicks(cl).throttleFirst(2100,TimeUnit.MILLISECONDS).subscribe {
            CustomerService.jumCallBack?.jumMiniProgram(itemView.context, dada[0].option.href,entNumber)
        }
        tv.text = dada[0].option.title
    }
}

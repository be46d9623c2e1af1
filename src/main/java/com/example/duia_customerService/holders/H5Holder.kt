/*
 * Binds a card that shows one option's image and title, and passes taps on the card to an external
 * page handler. render takes the first Options in the item's data. It loads that option's image
 * through Glide with a placeholder, a centre crop and rounded corners, then sets the title. Taps
 * on the root layout are throttled, then handed with the option's href to
 * CustomerService.jumCallBack.jumH5.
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

internal class H5Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val img: ImageView = itemView.findViewById(R.id.image_h5)
    private val title: TextView = itemView.findViewById(R.id.tv_h5)
    private val cl: ConstraintLayout = itemView.findViewById(R.id.root)
    @SuppressLint("CheckResult")
    fun render(chatInfo: ChatInfo<Any>) {
        val needCornerLeftTop = true
        val needCornerRightTop = true
        val needCornerLeftBottom = true
        val needCornerRightBottom = true
        // The corner radius comes from 6f passed through DensityUtil.dip2px, and the four true
        // flags above round every corner.
        val transform = RoundedCornersTransform(itemView.context, DensityUtil.dip2px(itemView.context, 6f))
        transform.setNeedCorner(needCornerLeftTop,
                needCornerRightTop, needCornerLeftBottom,
                needCornerRightBottom)
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.customerservice_zhanweitu_h5)
        requestOptions.error(R.drawable.customerservice_zhanweitu_h5)
        requestOptions.transform(transform, CenterCrop())
        // The cast does not check the element type. data must be a non-empty list, since only
        // index 0 is read and an empty list throws there.
        val dada = chatInfo.data as List<Options>
        Glide.with(itemView.context).load(dada[0].option.img).apply(requestOptions).into(img)
        title.text = dada[0].option.title
        // ignore repeated taps within the throttle window
        RxView.clicks(cl).throttleFirst(2100,TimeUnit.MILLISECONDS).subscribe {
            // The ?. call makes the tap do nothing when jumCallBack is null.
            CustomerService.jumCallBack?.jumH5(itemView.context, dada[0].option.href)
        }
    }
}

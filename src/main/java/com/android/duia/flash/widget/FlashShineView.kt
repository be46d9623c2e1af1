/*
 * Shows one recent purchase record at a time, cycling through a list every two seconds with a
 * fade-in. setUpData replaces the list and starts an RxJava interval whose ticks pick a record by
 * index modulo list size. shine then fills the avatar and a text line ending in a coloured title.
 * currentData tracks the shown index so a click reports that record to onItemClickedListener, and
 * detaching from the window stops the ticker.
 */
package com.android.duia.flash.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.evdanix.flash.R
import com.android.duia.flash.model.CommodityBuyRecordBean
import com.android.duia.flash.utils.DateUtils
import com.bumptech.glide.Glide
import com.evdanix.tool_core.utils.UrlUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import com.bumptech.glide.request.RequestOptions

class FlashShineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnItemClickedListener {
        fun onItemClicked(v: View, recordBean: CommodityBuyRecordBean)
    }

    var onItemClickedListener: OnItemClickedListener? = null
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var avatar: FlashCircleImageView
    private var paidContent: TextView
    private var beanList: ArrayList<CommodityBuyRecordBean> = ArrayList()
    /**
     * Index into beanList of the record on screen; the ticker writes it and the click listener
     * reads it.
     */
    private var currentData:Int = 0


    init {
       val view = LayoutInflater.from(context).inflate(R.layout.ssx_item_fun_paid_info, null)
        avatar = view.findViewById(R.id.iv_item_paid_avatar)
        paidContent = view.findViewById(R.id.tv_item_paid_content)

        addView(view)
        setOnClickListener{
            // The size check skips clicks before any data arrives or after a shorter list has
            // replaced the one currentData pointed into.
            if(onItemClickedListener != null && currentData < beanList.size){
                onItemClickedListener?.onItemClicked(this,beanList[currentData])
            }
        }

    }


    private fun shine(bean: CommodityBuyRecordBean) {

        Glide.with(context).load(UrlUtils.getImageUrl(bean.picUrl)).apply(RequestOptions().centerCrop().placeholder(R.drawable.ssx_avatar_pla)).into(avatar)
        paidContent.text = bean.commodityTitle
        var type = ""
        // Unknown types leave the label empty, so the text runs straight from the purchase wording
        // to the title.
        when (bean.type) {
            "system" -> type = "系统班"
            "book" -> type = "图书"
            "thematic" -> type = "专题课"
            else -> {}
        }
        val time = DateUtils.getDescriptionTime15(bean.buyTime)

        val userName: String = "《" + bean.commodityTitle + "》"

        val stringBuilder = SpannableStringBuilder(time  + "  购买了" + type + userName)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.primary_green_600))
        // The span covers the last userName.length characters, which is the bracketed title: for
        // title "AB", userName is four characters long, so the last four are coloured.
        stringBuilder.setSpan(colorSpan, stringBuilder.length - userName.length, stringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //透明度调整
        paidContent.text = stringBuilder
        val animator1 = ObjectAnimator.ofFloat(avatar, "alpha", 0f, 1f)
        val animator2 = ObjectAnimator.ofFloat(paidContent, "alpha", 0f, 1f)
        animator1.duration = 1000
        animator2.duration = 1000
        animator1.start()
        animator2.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable?.clear()
    }


    fun setUpData(list: List<CommodityBuyRecordBean>) {
        beanList.clear()
        beanList.addAll(list)
        // Clearing first keeps only one ticker running at a time.
        compositeDisposable?.clear()
        // Ticks 0, 1, 2, ... start at once and repeat every 2000 ms; with three records they show
        // indexes 0, 1, 2, 0, 1. An empty list makes the modulo throw, and the empty error handler
        // absorbs this, ending the ticker with nothing shown.
        compositeDisposable?.add( Observable.interval(0, 2 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map({
                    currentData = (it % beanList.size).toInt()
                    return@map beanList[(it % beanList.size).toInt()]
                })
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    shine(it)
                }, {
                }))


    }


}

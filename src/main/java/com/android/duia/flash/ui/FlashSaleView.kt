/*
 * A FrameLayout that shows a flash-sale panel: it loads the current sale and the recent purchase
 * records through two Rx requests, then shows a countdown, a goods list and a rotating strip of
 * buyers. fetchData checks a config flag before calling adapterData, which runs both requests on
 * the io scheduler and applies their results on the main thread. startCountDown fills the order
 * count and runs a CountDownTimer that calls fetchData again when it finishes. Clicks are not
 * handled here but sent out as local broadcasts that carry a bundle. Detaching cancels the timer
 * and drops pending requests, and attaching again after a detach reloads.
 */
package com.android.duia.flash.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.flash.adapters.SSXFlashGoodsAdapter
import com.android.duia.flash.model.BaseModel
import com.android.duia.flash.model.CommodityBuyRecordBean
import com.android.duia.flash.model.FlashBean
import com.android.duia.flash.model.OrderBaseModel
import com.android.duia.flash.net.FlashHelper
import com.android.duia.flash.utils.DateUtils
import com.bumptech.glide.Glide
import com.evdanix.flash.R
import com.evdanix.tool_core.utils.UrlUtils
import sku.SkuHelper2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import config.ConfigManager
import broadcast.LocalBroadcastHelper
import com.bumptech.glide.request.RequestOptions

/**
 * 秒杀活动入口view
 */
class FlashSaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Set from each non-null sale response and sent in the home broadcast; it stays 0 until the
     * first response arrives.
     */
    private var flashId: Int = 0
    /**
     * Holds at most one live timer. startCountDown cancels and replaces it, and
     * onDetachedFromWindow cancels it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stores the result of the last isFlashSaleAvailable call. refresh reads this value instead of
     * checking the config again.
     */
    private var visible2User = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Tells a reattach apart from the first attach. init already fetched, so only an attach that
     * follows a detach fetches again.
     */
    private var detachedFromWindow = false

    init {
        // The layout is inflated without attaching and then added as a child, so its root keeps
        // its layout params under this FrameLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_flash, this, false))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ssx_rv_flash_goods).layoutManager = linearLayoutManager

        // Loading starts in the constructor, before the view is attached, and the click listeners
        // are set only after the requests are issued.
        fetchData()
        findViewById<TextView>(R.id.ssx_flash_label).setOnClickListener(this)
        findViewById<TextView>(R.id.ssx_flash_count_down_hour).setOnClickListener(this)
        findViewById<TextView>(R.id.ssx_flash_count_down_min).setOnClickListener(this)
        findViewById<TextView>(R.id.ssx_flash_count_down_second).setOnClickListener(this)
        findViewById<TextView>(R.id.ssx_flash_order_count).setOnClickListener(this)
    }


    /**
     * Issues two independent requests. Each one hides only its own section when its result is null
     * or it fails, so the goods panel and the buyer strip can appear separately.
     */
    private fun adapterData() {
        val disposableGoodsFlashSale =
                FlashHelper.makeRequest().getFlashSaleGoods(SkuHelper2.getSkuId(context).toInt(), 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<BaseModel<FlashBean>> {
                            override fun accept(bean: BaseModel<FlashBean>) {
                                val resInfo = bean.resInfo
                                // A null resInfo hides the whole panel. A non-null one shows it,
                                // stores flashId, restarts the countdown and replaces the goods
                                // adapter.
                                if (resInfo != null) {
                                    findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility = View.VISIBLE
                                    flashId = resInfo.flashId
                                    startCountDown(resInfo)
                                    findViewById<RecyclerView>(R.id.ssx_rv_flash_goods).adapter =
                                            SSXFlashGoodsAdapter(resInfo.bookShopFlashs)
                                } else {
                                    findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility = View.GONE
                                }
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility = View.GONE
                            }
                        })
        // Keeping the disposable here lets onDetachedFromWindow clear it. clear() disposes the
        // held subscriptions but still accepts later adds, so a reattach can subscribe again.
        compositeDisposable.add(disposableGoodsFlashSale)

        val disposableBuyRecord = FlashHelper
                .makeOrderRequest()
                .getRecentBuyRecord(SkuHelper2.getSkuId(context).toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<OrderBaseModel<MutableList<CommodityBuyRecordBean>>> {
                    override fun accept(bean: OrderBaseModel<MutableList<CommodityBuyRecordBean>>) {
                        val resInfo = bean.resInfo
                        if (resInfo != null) {
                            // An empty list hides the flipper in the same way an error does.
                            if (resInfo.isNotEmpty()) {
                                findViewById<ViewFlipper>(R.id.view_flipper)
                                        .visibility = View.VISIBLE
                                // Removing old children first stops refresh, reattach or a
                                // finished timer from stacking duplicate items.
                                findViewById<ViewFlipper>(R.id.view_flipper)
                                        .removeAllViews()
                                for (it in resInfo) {
                                    val inflate = LayoutInflater.from(context)
                                            .inflate(R.layout.ssx_item_fun_paid_info, null)
                                    val imgUrl = inflate
                                            .findViewById<ImageView>(R.id.iv_item_paid_avatar)
                                    val content = inflate
                                            .findViewById<TextView>(R.id.tv_item_paid_content)

                                    val options =
                                            RequestOptions().centerCrop()
                                                    .placeholder(R.drawable.ssx_avatar_pla)

                                    Glide.with(imgUrl)
                                            .load(UrlUtils.getFullUrl(it.picUrl))
                                            .apply(options).into(imgUrl)
                                    content.text = it.commodityTitle
                                    val buyTime = DateUtils.getDescriptionTime15(it.buyTime)
                                    val commodityTitle = "《" + it.commodityTitle + "》"
                                    // The colour span covers the bracketed title at the end. For a
                                    // title "AB", commodityTitle is "《AB》" with length 4, so the
                                    // span runs from ssb.length - 4 to ssb.length.
                                    val ssb = SpannableStringBuilder(
                                            buyTime + "  购买了" + commodityTitle
                                    )
                                    ssb.setSpan(
                                            ForegroundColorSpan(resources.getColor(
                                                    R.color.primary_green_600)),
                                            ssb.length - commodityTitle.length, ssb.length,
                                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    content.text = ssb
                                    // Each listener captures its own loop element, so a tap sends
                                    // that record's comId and type.
                                    inflate.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            val intent = Intent("FLASH_PAID_USER_JUMP_ACTION")
                                            val bundle = android.os.Bundle()
                                            bundle.putLong("PAID_COMMODITY_ID", it.comId)
                                            bundle.putString("PAID_COMMODITY_TYPE", it.type)
                                            intent.putExtra("FLASH_BUNDLE_NAME", bundle)
                                            LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
                                        }
                                    })
                                    findViewById<ViewFlipper>(R.id.view_flipper)
                                            .addView(inflate)
                                }
                                // Auto-start together with startFlipping makes the flipper rotate
                                // as soon as it has children.
                                findViewById<ViewFlipper>(R.id.view_flipper)
                                        .isAutoStart = true
                                findViewById<ViewFlipper>(R.id.view_flipper)
                                        .startFlipping()
                            } else {
                                findViewById<ViewFlipper>(R.id.view_flipper)
                                        .visibility = View.GONE
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        findViewById<ViewFlipper>(R.id.view_flipper)
                                .visibility = View.GONE
                    }
                })
        compositeDisposable.add(disposableBuyRecord)
    }

    /**
     * Gates all loading on the mall config. When the flag is closed, no request is made and the
     * panel is hidden.
     */
    internal fun fetchData() {
        if (isFlashSaleAvailable()) {
            adapterData()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility = View.GONE
        }
    }

    /**
     * Only sends a local broadcast carrying flashId under FLASH_BUNDLE_NAME. It starts no screen
     * itself.
     */
    private fun jumpFlashHome() {
        val intent = Intent("FLASH_HOME_ACTION")
        val bundle = android.os.Bundle()
        bundle.putInt("FLASH_ID", flashId)
        intent.putExtra("FLASH_BUNDLE_NAME", bundle)
        LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(data: FlashBean) {
        // The span bounds cover only the digits and leave out the final character. For orderNum
        // 37, the text "今日下单37人" has length 7, so the span runs from 7 - 2 - 1 = 4 to 6, which
        // covers "37".
        val ssb = SpannableStringBuilder("今日下单${data.orderNum}人")
        val span = ForegroundColorSpan(resources.getColor(
                R.color.ssx_flash_order_num))
        // The second argument true makes 14 a size in dip rather than pixels.
        val absBold = AbsoluteSizeSpan(14, true)
        ssb.setSpan(span, ssb.length - data.orderNum.toString().length - 1, ssb.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(absBold, ssb.length - data.orderNum.toString().length - 1, ssb.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.ssx_flash_order_count).text = ssb
        val endTime = data.endTime
        val currentTimeMillis = System.currentTimeMillis()

        // Cancelling first means a reload never leaves two timers writing to the same text views.
        timer?.cancel()
        timer = null
        // The duration is endTime minus the device clock. If that is already zero or below, no
        // timer is started; otherwise onFinish calls fetchData to reload the sale.
        if (endTime - currentTimeMillis <= 0) return
        // The timer ticks every 1000 ms, and onFinish reloads the sale.
        timer = object : CountDownTimer(
                endTime - currentTimeMillis, 1000
        ) {
            override fun onFinish() {
                fetchData()
            }

            // Splits the remaining milliseconds into days, hours, minutes and seconds, then folds
            // the days into hours so the hour field can go past 24. For example, 90,061,000 ms
            // gives 1 day, 1 h, 1 min and 1 s, which displays "25", "01", "01".
            override fun onTick(millisUntilFinished: Long) {
                val day = millisUntilFinished / (1000 * 60 * 60 * 24)
                val hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val min = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60)
                val s =
                        (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000

                // Values below 10 get a leading zero so each field shows at least two digits.
                val hourStr = if ((hour + 24 * day) < 10) "0${hour + 24 * day}" else "${(hour + 24 * day)}"
                val minStr = if (min < 10) "0${min}" else "$min"
                val sStr = if (s < 10) "0${s}" else "$s"
                findViewById<TextView>(R.id.ssx_flash_count_down_hour)?.text = hourStr
                findViewById<TextView>(R.id.ssx_flash_count_down_min)?.text = minStr
                findViewById<TextView>(R.id.ssx_flash_count_down_second)?.text = sStr
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * A config value that is null, empty or "1" counts as open, and any other value hides the
     * panel. The result is also stored in visible2User.
     */
    fun isFlashSaleAvailable(): Boolean {
        val mallOpenStatus = ConfigManager.getInstance().getString(context, "MALL_OPEN_STATUS")
        visible2User = mallOpenStatus.isNullOrEmpty() || mallOpenStatus == "1"
        return visible2User
    }

    /**
     * All five registered ids lead to the same broadcast. Clicks on other views are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ssx_flash_label,
            R.id.ssx_flash_count_down_hour,
            R.id.ssx_flash_count_down_min,
            R.id.ssx_flash_count_down_second,
            R.id.ssx_flash_order_count
            -> {
                jumpFlashHome()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is reset before fetching, so only the first attach after each detach reloads.
        if (detachedFromWindow) {
            detachedFromWindow = false
            fetchData()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is cancelled but kept. Clearing the composite disposes in-flight requests so
        // their callbacks no longer update this view.
        detachedFromWindow = true
        timer?.cancel()
        compositeDisposable.clear()
    }

    /**
     * Skips the config check and relies on the flag cached by the last isFlashSaleAvailable call,
     * then reloads both requests.
     */
    fun refresh() {
        if (visible2User) {
            adapterData()
        }
    }

    fun startFlipping() {
        // The check makes repeated calls harmless while the flipper is already rotating.
        if (!findViewById<ViewFlipper>(R.id.view_flipper).isFlipping) {
            findViewById<ViewFlipper>(R.id.view_flipper)
                    .startFlipping()
        }
    }

    fun stopFlipping() {
        // Stops the flipper only when it is rotating, so this pairs safely with startFlipping in
        // any order.
        if (findViewById<ViewFlipper>(R.id.view_flipper).isFlipping) {
            findViewById<ViewFlipper>(R.id.view_flipper)
                    .stopFlipping()
        }
    }
}

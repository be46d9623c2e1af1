/*
 * Shows a flash-sale panel (goods list, today's order count and a countdown to the sale's end) and
 * a rotating feed of recent paid purchases, both fed by LiveData from FlashViewModel.
 * onViewCreated sets up the goods list layout and calls fetchData, which checks the
 * MALL_OPEN_STATUS config value and attaches the observers once. Flash emissions restart the
 * countdown and swap the goods adapter, and paid-user emissions rebuild the ViewFlipper. Taps on
 * the panel or on a purchase row are sent as local broadcasts carrying a Bundle under
 * FLASH_BUNDLE_NAME. The single timer is replaced on each flash emission, canceled in
 * onDestroyView, and calls fetchData again when it runs out.
 */
package com.android.duia.flash.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.flash.adapters.SSXFlashGoodsAdapter
import com.android.duia.flash.model.FlashBean
import com.android.duia.flash.utils.DateUtils
import com.android.duia.flash.utils.InjectorUtils
import com.android.duia.flash.viewmodel.FlashViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanix.flash.R
import com.evdanix.tool_core.utils.UrlUtils
import config.ConfigManager
import sku.SkuHelper2

/**
 * 闪购展示界面[FlashFragment]
 */
class FlashFragment : Fragment(), View.OnClickListener {


    private var timer: CountDownTimer? = null
    /**
     * Created lazily on first access, so the factory reads the sku id at that moment; refresh
     * later overwrites skuId on the same model instead of building a new one.
     */
    private val model: FlashViewModel by viewModels {
        InjectorUtils.provideFlashViewModelFactory((SkuHelper2.getSkuId(context)).toInt())
    }

    /**
     * Id of the most recently emitted flash sale, sent by jumpFlashHome; it stays 0 until the
     * first non-null emission arrives.
     */
    private var flashId = 0
    /**
     * Cached result of the last isFlashSaleAvailable call; refresh does nothing until that call
     * has found the sale visible.
     */
    private var visible2User = false

    /**
     * 绑定闪购数据和付费用户信息
     * */
    private fun adapterData() {
        // A null emission hides the whole panel, while a non-null one shows it and rebinds the
        // timer and goods list from the same bean.
        model.getFlashData().observe(viewLifecycleOwner) {
            if (it != null) {
                view!!.findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility =
                        View.VISIBLE
                flashId = it.flashId
                startCountDown(it)
                view!!.findViewById<RecyclerView>(R.id.ssx_rv_flash_goods).adapter =
                        SSXFlashGoodsAdapter(it.bookShopFlashs)
            } else {
                view!!.findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility =
                        View.GONE
            }
        }

        model.getPaidUserList().observe(viewLifecycleOwner) {
            // Each emission replaces the flipper's children with one child per paid user, so
            // repeated emissions do not add to the rotation.
            if (it.isNotEmpty()) {
                view!!.findViewById<ViewFlipper>(R.id.view_flipper).visibility =
                    View.VISIBLE
                view!!.findViewById<ViewFlipper>(R.id.view_flipper).removeAllViews()
                it.forEach { paid ->
                    val lay = LayoutInflater.from(requireContext())
                        .inflate(R.layout.ssx_item_fun_paid_info, null)
                    val avatar = lay.findViewById<ImageView>(R.id.iv_item_paid_avatar)
                    val info = lay.findViewById<TextView>(R.id.tv_item_paid_content)
                    Glide.with(requireContext())
                        .load(UrlUtils.resolveUrl(paid.picUrl))
                        .apply(RequestOptions().centerCrop().placeholder(R.drawable.ssx_avatar_pla))
                        .into(avatar)
                    info.text = paid.commodityTitle
                    var appraise: String
                    // Only the three known type values get a label; any other type leaves the
                    // label empty, so the line reads straight from the verb to the title.
                    when (paid.type) {
                        "system" -> {
                            appraise = "系统班"
                        }
                        "thematic" -> {
                            appraise = "专题课"
                        }
                        "book" -> {
                            appraise = "图书"
                        }
                        else -> {
                            appraise = ""
                        }
                    }
                    val timeDescription = DateUtils.getDescriptionTime15(paid.buyTime)
                    // The title is wrapped in book-title brackets and placed last, so the color
                    // span can be counted back from the end of the text.
                    val firstContent = "《${paid.commodityTitle}》"
                    val span =
                        SpannableStringBuilder("$timeDescription  购买了$appraise$firstContent")
                    // The span covers exactly the bracketed title: for a title of two characters,
                    // firstContent has length 4 and the last 4 characters are colored.
                    span.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.primary_green_600)),
                        span.length - firstContent.length,
                        span.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    info.text = span
                    // The row does not navigate itself; it broadcasts the commodity id and type so
                    // a local receiver for this action can open the item.
                    lay.setOnClickListener { _ ->
                        val intentFlash = Intent("FLASH_PAID_USER_JUMP_ACTION")
                        val bundle = Bundle()
                        bundle.putLong("PAID_COMMODITY_ID", paid.comId)
                        bundle.putString("PAID_COMMODITY_TYPE", paid.type)
                        intentFlash.putExtra("FLASH_BUNDLE_NAME", bundle)
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intentFlash)
                    }
                    view!!.findViewById<ViewFlipper>(R.id.view_flipper).addView(lay)
                }
                // Flipping starts only after every row has been added, so the rotation covers the
                // full rebuilt list.
                view!!.findViewById<ViewFlipper>(R.id.view_flipper)
                    .let { flipper ->
                        flipper.isAutoStart = true
                        flipper.startFlipping()
                    }
            } else {
                view!!.findViewById<ViewFlipper>(R.id.view_flipper).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Binds observers only when none are attached yet, so repeated calls do not add another pair
     * of observers to the same LiveData.
     */
    internal fun fetchData() {
        if (isFlashSaleAvailable()) {
            if (!model.getFlashData().hasObservers()) {
                adapterData()
            }
        } else {
            // This branch also runs when the timer finishes, so a sale switched off in config is
            // hidden even if observers were bound earlier.
            view!!.findViewById<ConstraintLayout>(R.id.cl_flash_sale).visibility =
                View.GONE
        }
    }

    /**
     * 跳转闪购界面
     * */
    private fun jumpFlashHome() {
        // Carries the current flashId so the receiver of this action can open the matching sale.
        val intentFlash = Intent("FLASH_HOME_ACTION")
        val bundle = Bundle()
        bundle.putInt("FLASH_ID", flashId)
        intentFlash.putExtra("FLASH_BUNDLE_NAME", bundle)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intentFlash)
    }

    /**
     * 开始倒计时
     * */
    @SuppressLint("SetTextI18n")
    private fun startCountDown(flashBean: FlashBean) {
        val spannable = SpannableStringBuilder("今日下单${flashBean.orderNum}人")
        // The span colors only the number, leaving out the last character: with orderNum 25 the
        // text has 7 characters, so the span runs from 7-1-2=4 to 6, which is "25".
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.ssx_flash_count_down)),
            spannable.length - 1 - "${flashBean.orderNum}".length,
            spannable.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view!!.findViewById<TextView>(R.id.ssx_flash_order_count).text =
            spannable

        val endTime = flashBean.endTime
        val current = System.currentTimeMillis()
        // The previous timer is canceled first so two timers never write to the same digit views
        // when flash data is emitted again.
        timer?.cancel()
        timer = null
        // The duration is the time left until endTime, ticking once per second.
        timer = object : CountDownTimer(endTime - current, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                var tempMillis = millisUntilFinished
                // Milliseconds are split into days, hours, minutes and seconds by repeated
                // division and subtraction.
                val day = tempMillis / (1000 * 60 * 60 * 24)
                tempMillis -= day * (1000 * 60 * 60 * 24)

                val hour = tempMillis / (1000 * 60 * 60)
                tempMillis -= hour * (1000 * 60 * 60)

                val minute = tempMillis / (1000 * 60)
                tempMillis -= minute * (1000 * 60)

                val second = tempMillis / 1000

                // Days are folded into the hour field, so 90061000 ms (1 day, 1 h, 1 min, 1 s)
                // shows "25", "01", "01"; only values below 10 are zero-padded, so 100 or more
                // hours show three digits.
                var dayText = (day * 24 + hour).toString()
                if (dayText.toInt() < 10) {
                    dayText = "0$dayText"
                }
                var minuteText = minute.toString()
                if (minuteText.toInt() < 10) {
                    minuteText = "0$minuteText"
                }
                var secondText = second.toString()
                if (secondText.toInt() < 10) {
                    secondText = "0$secondText"
                }
                // Safe calls skip the update when no view is attached instead of throwing.
                view?.findViewById<TextView>(R.id.ssx_flash_count_down_hour)?.let { it.text = dayText }
                view?.findViewById<TextView>(R.id.ssx_flash_count_down_min)?.let { it.text = minuteText }
                view?.findViewById<TextView>(R.id.ssx_flash_count_down_second)?.let { it.text = secondText }
            }

            override fun onFinish() {
                // Observers are already attached by then, so this does not bind again; it only
                // rechecks the config and hides the panel if the sale is off.
                fetchData()
            }
        }
        timer?.start()
    }

    /**是否展示闪购*/
    fun isFlashSaleAvailable(): Boolean {
        val status = ConfigManager.getInstance().getString(context, "MALL_OPEN_STATUS")
        // An empty or missing status counts as open, and so does "1"; any other value hides the
        // sale.
        visible2User = TextUtils.isEmpty(status) || status == "1"
        return visible2User
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Every view of the label, countdown and order-count group leads to the same flash
            // home broadcast; the listeners are set in onViewCreated.
            R.id.ssx_flash_label,
            R.id.ssx_flash_count_down_hour,
            R.id.ssx_flash_count_down_min,
            R.id.ssx_flash_count_down_second,
            R.id.ssx_flash_order_count -> {
                jumpFlashHome()
            }
        }
    }

    override fun onDestroyView() {
        // Canceled here, with the view, so no further ticks are scheduled for digit views that no
        // longer exist.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (view?.findViewById<ViewFlipper>(R.id.view_flipper) != null) {
            view?.findViewById<ViewFlipper>(R.id.view_flipper)?.stopFlipping()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before fetchData so the goods list can lay out as soon as the
        // adapter is attached.
        this.view!!.findViewById<RecyclerView>(R.id.ssx_rv_flash_goods).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Runs before the click listeners are set; the observers it attaches use
        // viewLifecycleOwner, so they are removed along with this view.
        fetchData()
        this.view!!.findViewById<TextView>(R.id.ssx_flash_label).setOnClickListener(this)
        this.view!!.findViewById<TextView>(R.id.ssx_flash_count_down_hour).setOnClickListener(this)
        this.view!!.findViewById<TextView>(R.id.ssx_flash_count_down_min).setOnClickListener(this)
        this.view!!.findViewById<TextView>(R.id.ssx_flash_count_down_second).setOnClickListener(this)
        this.view!!.findViewById<TextView>(R.id.ssx_flash_order_count).setOnClickListener(this)
    }

    fun refresh() {
        if (visible2User) {
            // The sku id is read again on each refresh and written into the model before it
            // reloads.
            model.skuId = (SkuHelper2.getSkuId(context)).toInt()
            model.refresh()
        }
    }
}

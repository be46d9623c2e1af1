/*
 * Shows a bottom sheet where the current user picks a gift and rewards the topic mTopicId with it.
 * On creation it starts two requests through the module: the gift goods list, which fills the
 * ViewPager through GiftPagerAdapter, and the user's integral, which fills userCurrentMoney and
 * its TextView. The adapter writes the picked gift into the shared static SELECTED_GIFT, and the
 * give button reads it before calling rewardsTopic. Every subscription goes into mDisposables.
 * Dismissing clears the disposables and SELECTED_GIFT, so the next sheet starts with no selection.
 */
package com.evdanix.duiba.luntan.giftgiving.view

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.evdanix.duiba.base_core.http.HttpServer
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.entity.GiftGivingSuccessEvent
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.evdanix.duiba.luntan.giftgiving.entity.UserIntegral
import com.evdanix.duiba.luntan.giftgiving.module.GiftGivingModuleImp
import com.evdanix.duiba.luntan.giftgiving.module.IGiftGivingModule
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mars.xlog.Log

import network.NetworkUtils2
import utils.ToastUtils

import session.UserSession

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * iscancleble only sets whether a touch outside the sheet closes it. closedialog is the caller's
 * hook, invoked on the close button, on a failed gift list load, on a successful reward and from
 * the dismiss listener.
 */
internal class GiftGivingBottomSheetDialog(
        mCoxtext: Context,
        val mTopicId: Long,
        iscancleble: Boolean = true,
        closedialog: (() -> Unit)? = null
) : BottomSheetDialog(mCoxtext), DialogInterface.OnDismissListener {

    val mIGiftGivingModule: IGiftGivingModule = GiftGivingModuleImp()
    /**
     * Collects the subscription of every request through onSubscribe; clear() on dismiss disposes
     * them all, so requests still pending are cancelled.
     */
    var mDisposables = CompositeDisposable()

    /**
     * Stays at USER_DEFAILT_MONEY (-1) until the integral request succeeds with a body; the give
     * button treats any value at or below it as not loaded.
     */
    var userCurrentMoney = USER_DEFAILT_MONEY
    var iscancleble: Boolean = true
    var closedialog: (() -> Unit)? = null

    init {
        // The init block reads the constructor parameters and copies them into these fields, which
        // the listeners below use later.
        this.iscancleble = iscancleble
        this.closedialog = closedialog
        setCanceledOnTouchOutside(iscancleble)
        setContentView(R.layout.lt_dialog_gift_giving)
        // Runs on every dismissal, including the dismiss() calls below, so neither the static
        // selection nor the pending requests outlive this sheet.
        setOnDismissListener() {
            SELECTED_GIFT = null
            mDisposables.clear()
            this.closedialog?.invoke()
        }

        findViewById<IconFontTextView>(R.id.lt_dialog_gift_giving_close_itv)!!.setOnClickListener {
            this.closedialog?.invoke()
            dismiss()
        }

        //set gift giving button click listenner to dissmiss
        set_lt_dialog_gift_giving_bt_tv_clickListenner()

        // goodsType 1 with minId 0 and the no-paging size asks for the whole list in one request;
        // GiftPagerAdapter then splits it into pages.
        mIGiftGivingModule.getGoodsListWithGoodsType(
                userId = UserSession.getUid(),
                goodsType = 1,
                minId = 0,
                goodsLenght = HttpServer.NO_PAGING_IS_REQUIRED_SIZE,
                onHttpResponseListenner = object : OnHttpResponseListenner2<List<GoodsDetail>> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    override fun onSuccsess(data: List<GoodsDetail>?) {
                        //show gift
                        val itemView = findViewById<ViewPager>(R.id.lt_dialog_gift_giving_vp)!!

                        // A null list gives an adapter with no pages; toMutableList builds a new
                        // list, so the adapter does not share the response's list.
                        itemView.adapter = GiftPagerAdapter(context, data?.toMutableList())
                    }

                    override fun onFailure(data: List<GoodsDetail>?, throwable: Throwable) {
                        // The message depends on connectivity: with a connection the failure is
                        // shown as gifts being unavailable, without one as a network error. Either
                        // way the sheet then closes.
                        ToastUtils.showText(context, if (NetworkUtils2.isConnected(context))
                            context.getString(R.string.lt_gift_giving_no_can_giving)
                        else context.getString(R.string.net_error))
                        this@GiftGivingBottomSheetDialog.closedialog?.invoke()
                        dismiss()
                    }
                }
        )

        mIGiftGivingModule.getUserIntegral(
                userId = UserSession.getUid(),
                onHttpResponseListenner = object : OnHttpResponseListenner2<UserIntegral> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                    // A null body leaves userCurrentMoney at -1, so the give button keeps asking
                    // the user to wait and retry.
                    override fun onSuccsess(data: UserIntegral?) {
                        if (data != null) {
                            userCurrentMoney = data.money
                            //current integral
                            val userCurrentIntegralTV = findViewById<TextView>(
                                    R.id.lt_dialog_gift_giving_integral_tv
                            )
                            userCurrentIntegralTV!!.text = userCurrentMoney.toString()
                        }
                    }

                    override fun onFailure(data: UserIntegral?, throwable: Throwable) {
                        //set current integral -1
                        val userCurrentIntegralTV = findViewById<TextView>(
                                R.id.lt_dialog_gift_giving_integral_tv
                        )
                        // Only the text shows -1; userCurrentMoney is not changed here and keeps
                        // its initial -1, so the button reports the integral as not loaded.
                        userCurrentIntegralTV!!.text = USER_DEFAILT_MONEY.toString()
                    }
                }
        )

    }


    internal fun set_lt_dialog_gift_giving_bt_tv_clickListenner() {
        // The when branches run in order, so each later check may assume the earlier ones passed:
        // the integral has loaded (above -1), it is not zero, a gift is selected, and the balance
        // covers the gift's price. For example, 50 points against a gift costing 80 stops at the
        // fourth branch with the not-enough toast, while 100 against 80 reaches rewardsTopic.
        ViewClickUtils.clicks(findViewById<TextView>(R.id.lt_dialog_gift_giving_bt_tv)!!, ViewClickLister {
            // Checked first, so an offline tap shows the network error even when the integral
            // never loaded.
            if (!NetworkUtils2.isConnected(context)) {
                ToastUtils.showRes(context, R.string.net_error)
                return@ViewClickLister
            }

            when {
                userCurrentMoney <= USER_DEFAILT_MONEY -> {
                    Log.e("GiftGivingBottomSheetDialog", " click lt_dialog_gift_giving_bt_tv ," +
                            "用户积分为：" + userCurrentMoney)
                    ToastUtils.showRes(context, R.string.lt_gift_giving_get_integral_failure_please_wait_retry)
                }
                // Zero is tested before the selection, so a user with no points sees not-enough
                // even without picking a gift.
                userCurrentMoney == 0 -> {
                    Log.e("GiftGivingBottomSheetDialog", " click lt_dialog_gift_giving_bt_tv ," +
                            "用户积分为：0")
                    ToastUtils.showRes(context, R.string.lt_gift_giving_not_enough_integral)
                }
                // Set by GiftPagerAdapter's item click. It stays null until the user taps a gift
                // in this sheet, because dismissal resets it.
                SELECTED_GIFT == null -> {
                    Log.e("GiftGivingBottomSheetDialog", " click lt_dialog_gift_giving_bt_tv ," +
                            "用户积分为：" + userCurrentMoney + " , 当前未选中商品(礼物)")
                    ToastUtils.showRes(context, R.string.lt_gift_giving_please_select)
                }
                userCurrentMoney < SELECTED_GIFT!!.money -> {
                    Log.e("GiftGivingBottomSheetDialog", " click lt_dialog_gift_giving_bt_tv ," +
                            "用户积分为：" + userCurrentMoney + " , 选中商品(礼物)所需" + SELECTED_GIFT!!.money + "积分，所以不能购买")
                    ToastUtils.showRes(context, R.string.lt_gift_giving_not_enough_integral)
                }
                else -> {
                    //可以购买
                    mIGiftGivingModule.rewardsTopic(
                            userId = UserSession.getUid(),
                            topicId = mTopicId,
                            goodsId = SELECTED_GIFT?.id ?: 0,
                            onHttpResponseListenner = object : OnHttpResponseListenner2<Int> {
                                override fun onSubscribe(d: Disposable) {
                                    mDisposables.add(d)
                                }

                                override fun onSuccsess(data: Int?) {
                                    // Subscribers of GiftGivingSuccessEvent learn of the reward
                                    // through EventBus; the event carries no data.
                                    EventBus.getDefault().post(GiftGivingSuccessEvent())
                                    ToastUtils.showRes(context, R.string.lt_gift_giving_success)
                                    val giftgvingbutton = findViewById<TextView>(R.id.lt_dialog_gift_giving_bt_tv)
                                    giftgvingbutton!!.setOnClickListener(null)
                                    Log.e("GiftGivingBottomSheetDialog", " 打赏成功 ")
                                    closedialog?.invoke()
                                    dismiss()
                                }

                                override fun onFailure(data: Int?, throwable: Throwable) {
                                    ToastUtils.showRes(context, R.string.lt_gift_giving_failure)
                                    // Registers the click handler on the button again so the user
                                    // can retry. The sheet stays open and the selection is kept.
                                    set_lt_dialog_gift_giving_bt_tv_clickListenner()
                                }
                            }
                    )
                }
            }
        })
    }

    override fun onDismiss(di: DialogInterface?) {
        closedialog?.invoke()
    }

    companion object {
        /**
         * The give button compares userCurrentMoney against this value to tell a loaded balance
         * from one not yet loaded or failed.
         */
        const val USER_DEFAILT_MONEY = -1

        /**
         * Static, so every dialog and adapter instance shares it: GiftPagerAdapter writes it, the
         * give button reads it and the dismiss listener resets it to null.
         */
        var SELECTED_GIFT: GoodsDetail? = null
    }
}

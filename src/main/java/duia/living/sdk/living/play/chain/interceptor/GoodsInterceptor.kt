/*
 * Shows a timed store-image panel in the live room. As a chain interceptor it marks the state,
 * passes control on at once, then fetches store info for the current course. That fetch writes the
 * image URL, show duration and `menuComplexType` into the shared `LVDataTransfer` `dataBean`.
 * `doLoadGoods` later reads those fields, so it shows nothing until a fetch has stored a positive
 * type. It loads the image, shows the panel and starts a `TimeCount` that hides it again, which
 * `destroy` cancels. A comma-joined list of recently shown URLs in shared preferences records
 * which images were already displayed.
 */
package duia.living.sdk.living.play.chain.interceptor

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evdanix.tool_core.helper.ApiDomains
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.SpUtils
import duia.living.sdk.core.base.BaseViewBuilder
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor
import duia.living.sdk.core.helper.init.chain.StateMessage
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.net.LivingRestApi
import duia.living.sdk.core.utils.TimeCount
import duia.living.sdk.living.play.bean.OpenDouyinEntity
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import java.util.concurrent.TimeUnit

/**
 * 标签： 礼物控制器
 */
class GoodsInterceptor(var viewBuilder: BaseViewBuilder) : DuiaInterceptor {

    var timeCount: TimeCount? = null

    /**
     * Hands `stateMessage` down the chain before the request starts, so the chain does not wait
     * for the store info. Passing null means no callback hears the result.
     */
    override fun intercept(chain: DuiaInterceptor.DuiaChain, stateMessage: StateMessage) {
        //****** 获取直播间内礼物个数 *******//
        stateMessage.state = 10
        stateMessage.message = "proceed_直播获取礼物个数"
        chain.proceed(stateMessage)
        getSensitive(null)
    }
    /**
     * Callback for `getSensitive`. `onSuccess` runs after `dataBean` is updated, and `onError`
     * runs after either failure path has reset `menuComplexType` to 0.
     */
    interface OkGoodsPost{
        fun onSuccess()
        fun onError()
    }
    /**
     * Cancels the pending hide countdown and drops the reference, so a later `afterSecondsVOrGone`
     * starts with no timer.
     */
    fun destroy() {
        timeCount?.apply {
            cancel()
            timeCount=null
        }

    }

    /**
     *  开启礼物浮窗
     */
    fun doLoadGoods() {

        // Checks `menuComplexType` only when the `ViewClickHelper` timer fires. A value of 0,
        // which is also the value after a failed fetch, leaves the panel hidden.
        ViewClickHelper.timer(TimeUnit.SECONDS,1,{}) {
            if (LVDataTransfer.getInstance().dataBean.menuComplexType > 0) {
                Glide.with(AppContextHelper.getContext())
                    .asBitmap()
                    .load(LVDataTransfer.getInstance().dataBean.goodsUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The tag stores the shown state as a string and is replaced by
                            // "View.Gone" when the countdown ends. The countdown length comes from
                            // `douyinShowDuration`.
                            viewBuilder.iv_living_goods.setImageBitmap(resource)
                            viewBuilder.living_goods_cl.visibility = View.VISIBLE
                            viewBuilder.living_goods_cl.tag = "View.VISIBLE"
                            afterSecondsVOrGone(
                                LVDataTransfer.getInstance().dataBean.douyinShowDuration.toInt()
                            )
                        }
                    })
            }
        }


    }

    /***
     * 开启消失控制
     *
     * @param seconds 消失时间
     */


    private fun afterSecondsVOrGone(seconds: Int) {

        // Cancels any earlier countdown before replacing it, so only the newest timer hides
        // the view.
        timeCount?.cancel()
        // Converts seconds to a millisecond total with one-second ticks, so 180 becomes
        // `TimeCount(180000, 1000)`.
        timeCount = TimeCount(seconds * 1000L, 1000)
        timeCount!!.cancel()
        timeCount!!.setOnTimeFinish {
            viewBuilder.living_goods_cl.visibility = View.GONE
            viewBuilder.living_goods_cl.tag = "View.Gone"
        }
        timeCount!!.start()

    }

    /**
     * 获取 抖音店铺信息
     */
    fun getSensitive(post: OkGoodsPost?) {
        // Requests the store info for the current `courseId` from the living API domain.
        // `RxSchedulers.compose()` is applied before subscribing.
        ServiceGenerator.getCustomService(
            ApiDomains.getLivingApiUrl(),
            LivingRestApi::class.java
        ).getDouyinInfo(LVDataTransfer.getInstance().lvData.courseId)
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<OpenDouyinEntity>() {
                override fun onSuccess(openDouyinEntity: OpenDouyinEntity?) {
                    openDouyinEntity?.apply {
                        // Replaces `goodsUrl` only when `douyinPic` is non-empty; otherwise the
                        // previous URL stays.
                        if (!TextUtils.isEmpty(douyinPic)) {
                            LVDataTransfer.getInstance().dataBean.goodsUrl =
                                ApiDomains.getImageUrl(
                                    douyinPic
                                )
                        }
                        // A duration of 0 becomes 180 seconds, and any non-zero value is kept as
                        // sent.
                        if (douyinShowDuration.toInt() == 0) {
                            //兼容，如果时间为0，时间默认为180s
                            douyinShowDuration = 180L
                        }
                        LVDataTransfer.getInstance().dataBean.douyinShowDuration =
                            douyinShowDuration
                        // This is the value that `doLoadGoods` tests for being greater than 0.
                        LVDataTransfer.getInstance().dataBean.menuComplexType =
                            douyinType
                    }
                    post?.onSuccess()

                }

                // Both failure paths zero `menuComplexType`, so `doLoadGoods` will not show the
                // panel.
                override fun onError(throwable: Throwable) {
                    LVDataTransfer.getInstance().dataBean.menuComplexType = 0
                    post?.onError()
                }
                override fun onException(model: BaseModel<*>?) {
                    super.onException(model)
                    LVDataTransfer.getInstance().dataBean.menuComplexType = 0
                    post?.onError()
                }
            })
    }


    //=============== 判断该地址是否尚未展示过 ================
    fun ifShowGoods(url:String?):Boolean{
        // The match is a substring test on the whole comma-joined string. A URL contained inside a
        // stored one therefore counts as already shown. A null URL returns false.
        val context = AppContextHelper.getContext()
        val prefs = SpUtils(context, "goods_shop")
        val result = prefs.getString("goods_shop", "")
        Log.e("luyang", "goods_shop:$result")
        url?.apply {
            return !result.contains(this)
        }
        return false
    }



    // 记录已展示的地址，最多保留最近的5条
    fun reTagGoodsShow(url:String?){
        // With "a,b,c,d,e" stored, a new "f" splits into five entries, "a" is dropped and
        // "b,c,d,e,f" is saved. With fewer entries ",f" is appended, and an empty store saves the
        // URL alone. URLs already present are not saved again.
        val context = AppContextHelper.getContext()
        val prefs = SpUtils(context, "goods_shop")
        val result = prefs.getString("goods_shop", "")
        url?.apply {
            if(!result.contains(this)){
                if (result.isEmpty()) {
                    prefs.putString("goods_shop", this.toString())
                } else {
                    Log.e("luyang", "goods_shop..:$result")
                    var b = mutableListOf<String>()
                    b = result.split(",").toMutableList()
                    if(b.size >= 5){
                      b.removeFirst()
                        val a =   b.joinToString(",")
                        prefs.putString("goods_shop", "$a,${this}")
                        Log.e("luyang", "goods_shop dd>>:$a,${this}")
                    }else{
                        prefs.putString("goods_shop", "${result},${this}")
                        Log.e("luyang", "goods_shop cc>>>:$result,${this}")
                    }

                }
            }
        }
    }
}

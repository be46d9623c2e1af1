/*
 * Declares the flash-sale requests as Retrofit form posts. They come in two interfaces because the
 * goods and the purchase records are served from different hosts, and each Retrofit service has
 * one base URL.
 */
package com.android.duia.flash.net

import com.android.duia.flash.model.BaseModel
import com.android.duia.flash.model.CommodityBuyRecordBean
import com.android.duia.flash.model.FlashBean
import com.android.duia.flash.model.OrderBaseModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The flash sale's goods (api host) and the order service's recent purchases (pay host).
 */
interface FlashApi {

    @FormUrlEncoded
    @POST("bookShop/getFlashSaleGoods")
    fun getFlashSaleGoods(@Field("skuId") skuId: Int, @Field("platform") platform: Int): Observable<BaseModel<FlashBean>>
}

interface FlashOrderApi {

    /**
     * The answer is an OrderBaseModel, the order service's own envelope, not the BaseModel of the
     * goods call.
     */
    @FormUrlEncoded
    @POST("order/getRecentBuyRecord")
    fun getRecentBuyRecord(@Field("skuId") skuId: Int): Observable<OrderBaseModel<MutableList<CommodityBuyRecordBean>>>
}

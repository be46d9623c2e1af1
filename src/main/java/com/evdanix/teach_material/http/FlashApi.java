package com.evdanix.teach_material.http;

import com.evdanix.ssx.lib_common.http.RequestUrlSets;
import com.evdanix.ssx.lib_common.ssx.bean.FlashHttpResult;
import com.evdanix.teach_material.bean.TeachMaterialVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The unify host's book list (a page of the given type) and a book's click report.
 */
public interface FlashApi {
    @FormUrlEncoded
    @POST(RequestUrlSets.SSX_BOOK_LIST)
    Observable<FlashHttpResult<TeachMaterialVo>> getBookList(@Field("currentPage") int currentPage, @Field("showCount") int showCount, @Field("type") int type);

    @FormUrlEncoded
    @POST(RequestUrlSets.SSX_BOOK_CLICK)
    Observable<Object> postBookClick(@Field("id") int bookId);
}

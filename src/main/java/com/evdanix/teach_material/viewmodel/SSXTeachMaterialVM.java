/*
 * Loads the Materials tab's book pages and reports book clicks through a Retrofit interface built
 * lazily from ImagePathHelper. Both calls run on io threads and deliver on the main thread. The
 * book list turns a non-success envelope into an error, while the click report passes on whatever
 * envelope arrives.
 */
package com.evdanix.teach_material.viewmodel;

import com.evdanix.ssx.lib_common.http.RequestUrlSets;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;
import com.evdanix.teach_material.bean.TeachMaterialVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ImagePathHelper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Materials tab's data: pages of the SKU's teaching materials, and the click report of a book.
 */
public class SSXTeachMaterialVM extends BaseViewModel {

    /**
     * Both endpoints send form fields; the list is selected by skuId and paged by currentPage and
     * showCount.
     */
    interface MaterialApi {
        @FormUrlEncoded
        @POST(RequestUrlSets.SSX_BOOK_LIST)
        Observable<KeTangHttpResult<TeachMaterialVo>> getMaterialBookList(@Field("skuId") int skuId, @Field("currentPage") int currentPage, @Field("showCount") int showCount);

        @FormUrlEncoded
        @POST(RequestUrlSets.SSX_BOOK_CLICK)
        Observable<KeTangHttpResult<Object>> postBookClick(@Field("id") int bookId);
    }

    private MaterialApi api;

    /**
     * Synchronized so that concurrent first calls create the service only once; later calls reuse
     * it.
     */
    private synchronized MaterialApi api() {
        if (api == null) {
            api = ImagePathHelper.getInstance().create(MaterialApi.class);
        }
        return api;
    }

    /**
     * One page of the SKU's books; a failed answer comes as an error.
     */
    public Observable<TeachMaterialVo> getMaterialBookList(int skuId, int currentPage, int showCount) {
        return api().getMaterialBookList(skuId, currentPage, showCount)
                .map(result -> {
                    // A state other than STATE_SUCCESS, or a missing payload, becomes an
                    // IllegalStateException carrying stateInfo, which reaches the subscriber's
                    // onError.
                    if (result.getState() != KeTangHttpResult.STATE_SUCCESS || result.getResInfo() == null) {
                        throw new IllegalStateException(result.getStateInfo());
                    }
                    return result.getResInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> postBookClick(int bookId) {
        // The envelope's state is not checked here; callers receive it as a plain Object.
        return api().postBookClick(bookId)
                .map(result -> (Object) result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

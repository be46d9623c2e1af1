/*
 * Repository that exposes the two book calls as RxJava Observables, using the FlashApi service
 * that FlashApiManager caches.
 */
package com.evdanix.teach_material.repository;

import com.evdanix.teach_material.bean.TeachMaterialVo;
import com.evdanix.teach_material.http.FlashApiManager;
import com.evdanix.ssx.lib_common.http.FunctionRespRowData;
import com.evdanix.teach_material.net.SchedulerTransformer;

import io.reactivex.Observable;

public class SSXMainRepo {

    public Observable<TeachMaterialVo> getBookList(int currentPage, int showCount, int type) {
        // The raw response passes through FunctionRespRowData in flatMap before
        // SchedulerTransformer is applied, so downstream subscribers receive a TeachMaterialVo.
        return FlashApiManager.getInstance().getFlashApi().getBookList(currentPage, showCount, type)
                .flatMap(new FunctionRespRowData<TeachMaterialVo>())
                .compose(new SchedulerTransformer<TeachMaterialVo>());
    }


    public Observable<Object> postBookClick(int bookId) {
        // Unlike getBookList there is no flatMap step, so subscribers get the response object
        // exactly as the service emits it.
        return FlashApiManager.getInstance().getFlashApi().postBookClick(bookId)
                .compose(new SchedulerTransformer<>());
    }
}

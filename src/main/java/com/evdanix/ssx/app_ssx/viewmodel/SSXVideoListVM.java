package com.evdanix.ssx.app_ssx.viewmodel;

import com.evdanix.ssx.lib_common.http.CustomHttpException;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

import api.ApiClientHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The Video tab's courses. A failed answer comes as a CustomHttpException with the server's state
 * as its code ("1": the SKU has no courses); a failed request keeps its own exception's message
 * under code "-1".
 */
public class SSXVideoListVM extends BaseViewModel {

    public Observable<List<VideoCourses>> getVideoCourses(int userId, int skuId) {
        return ApiClientHolder.getInstance().getService().getVideoCourses(userId, skuId)
                .map(SSXVideoListVM::coursesOf)
                .onErrorResumeNext((Throwable e) -> Observable.error(e instanceof CustomHttpException ? e
                        : new CustomHttpException(String.valueOf(KeTangHttpResult.STATE_EXCEPTION), e.getMessage())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<VideoCourses> coursesOf(KeTangHttpResult<List<VideoCourses>> result) throws CustomHttpException {
        if (result.getState() != KeTangHttpResult.STATE_SUCCESS || result.getResInfo() == null) {
            throw new CustomHttpException(String.valueOf(result.getState()), result.getStateInfo());
        }
        return result.getResInfo();
    }
}

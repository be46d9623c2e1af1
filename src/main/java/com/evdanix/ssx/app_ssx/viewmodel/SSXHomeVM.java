package com.evdanix.ssx.app_ssx.viewmodel;

import api.ApiClientHolder;

import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ssx.bean.TeachMaterialVo;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * The home page's data: the SKU's teaching materials (the main screen shows the Materials tab only
 * when there are some) and its public classes.
 */
public class SSXHomeVM extends BaseViewModel {

    /**
     * One page of the SKU's teaching materials; a failed answer comes as an error.
     */
    public Observable<TeachMaterialVo> getMaterialBookList(int skuId, int currentPage, int showCount) {
        return ApiClientHolder.getInstance().getService().getMaterialBookList(skuId, currentPage, showCount)
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The SKU's recent public classes, those the user booked marked booked; a missing list comes
     * as an empty one.
     */
    public Observable<List<PubicClassBean>> getPublicClassList(int skuId) {
        return ApiClientHolder.getInstance().getService().getPublicClassRecent(skuId, UserSession.getUserId())
                .map(result -> {
                    List<PubicClassBean> list = result.getState() == KeTangHttpResult.STATE_SUCCESS
                            ? result.getResInfo() : dataOf(result);
                    return list == null ? new ArrayList<PubicClassBean>() : list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Books the public class for the user, as the Courses tab's 预约 does; the answer is the
     * class's bookings now.
     */
    public Observable<Integer> bookPublicClass(long liveCourseId) {
        return ApiClientHolder.getInstance().getService().subscribePublicClass(liveCourseId, 0, UserSession.getUserId())
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether the user's special area of the activity is open (the home page's floating button
     * shows only then).
     */
    public Observable<Boolean> isSpecialAreaOpened(int activityId) {
        return ApiClientHolder.getInstance().getService().isSpecialAreaOpened(UserSession.getUserId(), activityId)
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static <T> T dataOf(KeTangHttpResult<T> result) {
        if (result.getState() != KeTangHttpResult.STATE_SUCCESS || result.getResInfo() == null) {
            throw new IllegalStateException(result.getStateInfo());
        }
        return result.getResInfo();
    }
}

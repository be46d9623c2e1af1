package com.evdanix.ssx.app_ssx.viewmodel;

import com.evdanix.ssx.lib_common.ssx.bean.FlashBean;
import com.evdanix.ssx.lib_common.ssx.bean.InvitationBean;
import com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

import api.ApiClientHolder;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Me tab's data (user info, invitations, coupons, flash sale).
 */
public class SSXUserInfoVM extends BaseViewModel {

    /**
     * How often the user's posts were viewed.
     */
    public Observable<InvitationBean> getInvitation(int userId) {
        return ApiClientHolder.getInstance().getService().getInvitation(userId)
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The logged-in user as the login module stored it; an error when nobody is logged in.
     */
    public Observable<UserInfoEntity> getUserInfo() {
        return Observable.create(emitter -> {
            UserInfoEntity user = LoginHelper.getInstance().getUserInfo();
            if (user == null) {
                emitter.onError(new IllegalStateException("not logged in"));
            } else {
                emitter.onNext(user);
                emitter.onComplete();
            }
        });
    }

    /**
     * The user's largest book coupon for the SKU; an error when there is none.
     */
    public Observable<MaxBookCouponBean> getMaxBookCoupon(int userId, int skuId, int appType) {
        return ApiClientHolder.getInstance().getService().getMaxBookCoupon(userId, skuId, appType)
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The SKU's flash sale; an error when there is none.
     */
    public Observable<FlashBean> getFlash(int skuId) {
        return ApiClientHolder.getInstance().getService().getFlash(skuId)
                .map(SSXHomeVM::dataOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

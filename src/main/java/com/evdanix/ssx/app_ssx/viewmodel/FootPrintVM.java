/*
 * A view model whose footprint list loads lazily. The first getFootprints call creates the
 * LiveData and starts the request; later calls return the same object without loading again. Both
 * requests run on the io scheduler, deliver on the main thread and are handed to addDisposable.
 */
package com.evdanix.ssx.app_ssx.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.evdanix.ssx.lib_common.ssx.bean.CommodityInnerVo;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import api.ApiClientHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

/**
 * The user's footprint: the commodities they looked at, newest day first (each with its day), and
 * putting one of them in the shopping cart. The list is null when it could not be loaded.
 */
public class FootPrintVM extends BaseViewModel {
    /**
     * Null until the first getFootprints call.
     */
    private MutableLiveData<List<CommodityInnerVo>> footprints;

    public MutableLiveData<List<CommodityInnerVo>> getFootprints() {
        if (footprints == null) {
            footprints = new MutableLiveData<>();
            // load runs only after the field is assigned, because its callbacks set values on it.
            load();
        }
        return footprints;
    }

    private void load() {
        addDisposable(ApiClientHolder.getInstance().getService().getUserFootprint(UserSession.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getState() == KeTangHttpResult.STATE_SUCCESS) {
                        // A success with no list becomes an empty list, so an empty footprint
                        // stays apart from a failure, which is null.
                        footprints.setValue(result.getResInfo() == null ? new ArrayList<>() : result.getResInfo());
                    } else {
                        footprints.setValue(null);
                    }
                }, e -> footprints.setValue(null)));
    }

    /**
     * A failed state and a request error both show the same failure toast; only a success state
     * shows the added one.
     */
    public void addToCart(int commodityId, final Context context) {
        addDisposable(ApiClientHolder.getInstance().getService().addShoppingCart(UserSession.getUserId(), commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Toast.makeText(context,
                        result.getState() == KeTangHttpResult.STATE_SUCCESS ? "已加入购物车" : "加入购物车失败",
                        Toast.LENGTH_SHORT).show(),
                        e -> Toast.makeText(context, "加入购物车失败", Toast.LENGTH_SHORT).show()));
    }
}

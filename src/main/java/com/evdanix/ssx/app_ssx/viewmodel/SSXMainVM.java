package com.evdanix.ssx.app_ssx.viewmodel;

import android.content.Context;

import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;

import appconfig.AppConfigManager;

import io.reactivex.Observable;

import java.util.List;

import repository.MainRepository;

/**
 * The main screen's data at start: the SKU list (big main list) the guide and the SKU switch offer.
 */
public class SSXMainVM extends BaseViewModel {
    private final MainRepository mainRepository = new MainRepository();

    public Observable<List<BigMainBean>> getBigMainList(Context context) {
        return mainRepository.getBigMainList(AppConfigManager.getInstance().getAppType());
    }
}

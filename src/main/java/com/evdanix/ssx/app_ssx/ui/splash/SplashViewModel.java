/*
 * Loads the SKU list for the current app type and hands the first entry's SKU to the statistics
 * library, dropping every error.
 */
package com.evdanix.ssx.app_ssx.ui.splash;

import android.content.Context;

import appinfo.AppInfo2;

import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.viewmodel.BaseViewModel;
import com.evdanix.xntongji.XnTongjiUtils;

import repository.BookRepository;

import io.reactivex.disposables.Disposable;

import repository.MainRepository;

import java.util.List;

public class SplashViewModel extends BaseViewModel {



    MainRepository mainRepository = new MainRepository();
    BookRepository skuRepository = new BookRepository();


    public void loadSku(Context context) {
        Disposable d = this.skuRepository.getSkuList(
                AppInfo2.getAppType()
        ).subscribe(
                (bigMainBeans) -> setSkuFromList(context, bigMainBeans),
                (e) -> ignoreError(e)
        );
        d.isDisposed();
    }






    /**
     * Request errors are dropped without logging.
     */
    private static void ignoreError(Throwable e) throws Exception {

    }

    /**
     * An empty list makes get(0) throw inside the success consumer. RxJava's lambda observer then
     * passes that exception to the error consumer, so ignoreError drops it too.
     */
    private static void setSkuFromList(Context context, List<BigMainBean> list) throws Exception {
        XnTongjiUtils.setSku(context, list.get(0).getSku());
    }
}

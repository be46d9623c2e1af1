package repository;

import api.ApiClientHolder;

import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's data: the SKU list (big main list) it switches between, kept after the last
 * successful load so that screens opened later need not ask again.
 */
public class MainRepository {
    private static volatile List<BigMainBean> bigMainList = new ArrayList<>();

    public Observable<List<BigMainBean>> getBigMainList(int appType) {
        return ApiClientHolder.getInstance().getService().getSkuList(appType)
                .map(BookRepository::listOf)
                .doOnNext(list -> bigMainList = list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static List<BigMainBean> getCachedBigMainList() {
        return new ArrayList<>(bigMainList);
    }
}

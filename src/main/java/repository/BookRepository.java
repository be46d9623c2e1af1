package repository;

import api.ApiClientHolder;

import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.NotifyBookBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The SKUs (books of exams) the app offers, from the classroom service.
 */
public class BookRepository {

    /**
     * A failed answer (state not 0) comes as an error; a missing list as an empty one.
     */
    public Observable<List<BigMainBean>> getSkuList(int appType) {
        return ApiClientHolder.getInstance().getService().getSkuList(appType)
                .map(BookRepository::listOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The books pushed to the users of this channel, for the half-screen book notice. */
    public Observable<List<NotifyBookBean>> getNotifyBooks(String channel, int userId) {
        return ApiClientHolder.getInstance().getService().getNotifyBooks(channel, userId)
                .map(result -> {
                    if (result.getState() != KeTangHttpResult.STATE_SUCCESS) {
                        throw new IllegalStateException(result.getStateInfo());
                    }
                    return result.getResInfo() == null ? new ArrayList<NotifyBookBean>() : result.getResInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static List<BigMainBean> listOf(KeTangHttpResult<List<BigMainBean>> result) {
        if (result.getState() != KeTangHttpResult.STATE_SUCCESS) {
            throw new IllegalStateException(result.getStateInfo());
        }
        return result.getResInfo() == null ? new ArrayList<>() : result.getResInfo();
    }
}

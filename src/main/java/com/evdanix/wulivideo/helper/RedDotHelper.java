/*
 * Keeps the last time a new-video count was requested for each entry identifier, and asks the
 * server how many videos are newer than a given timestamp. The stored time is kept in private
 * shared preferences. Callers read that time, pass it to refreshRedDot, and store a new time
 * through saveLastRequestTime, because refreshRedDot never writes the preferences itself.
 */
package com.evdanix.wulivideo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.module_frame.wulivideo.NumResultEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import api.SpeakService;
import sku.SkuHelper2;

/** The red dot of new teacher-says videos: the last time each entry asked, and the count since. */
public class RedDotHelper {
    private static final String PREFS = "tspeak_red_dot";

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long getLastRequestTime(int identify) {
        // An identifier that never saved a time reads 0, so its first count request is sent with
        // timestamp 0.
        return prefs().getLong("last_" + identify, 0L);
    }

    public static void saveLastRequestTime(int identify, long startTime) {
        prefs().edit().putLong("last_" + identify, startTime).apply();
    }

    public static void refreshRedDot(int identify, long timestamp, final MVPModelCallbacks<NumResultEntity> callbacks) {
        // The sku id is narrowed from long to int. A result, a server-side failure and a transport
        // error each go to the matching callback unchanged.
        ServiceGenerator.getService(SpeakService.class)
                .newVideoNum((int) SkuHelper2.getSkuId(AppContextHelper.getContext()), timestamp)
                .compose(RxSchedulers.<NumResultEntity>compose())
                .subscribe(new BaseObserver<NumResultEntity>() {
                    @Override
                    protected void onSuccess(NumResultEntity entity) {
                        callbacks.onSuccess(entity);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        callbacks.onException(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callbacks.onError(e);
                    }
                });
    }
}

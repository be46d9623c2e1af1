/*
 * Base for RxJava subscribers that only need to know an item arrived: each onNext discards the
 * item and calls the subclass's onItem. Errors are reported to Umeng and printed through DebugLog
 * instead of being rethrown, and completion is ignored.
 */
package com.evdanix.duiba.kjb_lib.api;

import android.content.Context;

import com.debug.log.DebugLog;
import com.evdanix.duiba.kjb_lib.util.StringUtils2;
import com.evdanix_utils.ExceptionUtil;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

/**
 * 异常自动处理供Subscriber继承
 */
public abstract class RxErrorSubscriber extends Subscriber {
    private Context context;

    public RxErrorSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(Object o) {
        onItem();
    }

    @Override
    public void onError(Throwable e) {
        StringBuffer throwable = ExceptionUtil.getExceptionInfoByThrowable(e);
        MobclickAgent.reportError(context, StringUtils2.concat("rxViewException:", e));//友盟
        DebugLog.print("rxViewException:", throwable);
    }

    @Override
    public void onCompleted() {

    }

    public abstract void onItem();

}

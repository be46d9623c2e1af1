/*
 * Loads special-area data into LiveData. Each load method creates a fresh LiveData and subscribes
 * to a service Observable on the io scheduler, observing on the main thread. It returns
 * immediately, and the result arrives later through setValue. subjectId and productId are static,
 * so all instances share them; setIds must run before the ID-based loads, or 0 is sent.
 * loadUserSign consults a SpecialCache marker to skip signing again for the same IDs.
 */
package com.evdanix.specialarea.ViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import util.KeyBuilder;
import util.SpecialCache;

import com.evdanix.specialarea.model.bean.ResultBean;
import com.evdanix.specialarea.model.bean.SpecialCompareBean;
import com.evdanix.specialarea.model.bean.SpecialLearnCalendarBean;
import com.evdanix.specialarea.model.bean.SpecialUserBean;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.specialarea.model.bean.UserLogsticsBean;
import com.evdanix.specialarea.model.bean.UserSign;
import com.evdanix.specialarea.view.rx.ResultObserver;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import api.LearnService;
import api.LogisticsService;
import api.ResourceService;
import api.UserService;

public class SpecialAreaModel extends BaseViewModel implements LifecycleObserver {
    /**
     * The four service fields are public and never assigned here. Callers must set them before the
     * matching load method runs, or it throws NullPointerException.
     */
    public UserService userService;
    public ResourceService resourceService;
    public LearnService learnService;
    public LogisticsService logisticsService;
    /**
     * Static, so setIds on any instance changes the IDs every instance sends. Both default to 0.
     */
    private static long productId;
    private static long subjectId;

    public SpecialAreaModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ResultBean<String>> loadSpecialText(long id) {
        // This observer does not override onError, so a failed request leaves the LiveData without
        // a value. Only ResultObserver's own handling runs.
        MutableLiveData<ResultBean<String>> liveData = createLiveData(String.class);
        logisticsService.getSpecialText(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<String>>() {
                    @Override
                    public void onNext(ResultBean<String> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<List<SpecialLearnCalendarBean>>> loadLearnCalendar(long startTime, long endTime) {
        MutableLiveData<ResultBean<List<SpecialLearnCalendarBean>>> liveData = createLiveData(new TypeToken<List<SpecialLearnCalendarBean>>() {
        }.getType());
        // The static IDs are read when the call is made; startTime and endTime are passed through
        // unchanged.
        learnService.getLearnCalendar(subjectId, productId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<List<SpecialLearnCalendarBean>>>() {
                    @Override
                    public void onNext(ResultBean<List<SpecialLearnCalendarBean>> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<List<String>>> loadCourseNames() {
        MutableLiveData<ResultBean<List<String>>> liveData = createLiveData(new TypeToken<List<String>>() {
        }.getType());
        // Like loadSpecialText, there is no onError override, so observers see no value on
        // failure.
        userService.getCourseNames(subjectId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<List<String>>>() {
                    @Override
                    public void onNext(ResultBean<List<String>> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<SpecialVideoAndQuestionBean>> loadVideoAndQuestion(long videoId, long questionId) {
        MutableLiveData<ResultBean<SpecialVideoAndQuestionBean>> liveData = createLiveData(SpecialVideoAndQuestionBean.class);
        // Unlike the loads above, a failure posts null. Observers receive a value either way and
        // must handle null.
        learnService.getVideoAndQuestion(videoId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<SpecialVideoAndQuestionBean>>() {
                    @Override
                    public void onNext(ResultBean<SpecialVideoAndQuestionBean> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<SpecialCompareBean>> loadSpecialCompare() {
        MutableLiveData<ResultBean<SpecialCompareBean>> liveData = createLiveData(SpecialCompareBean.class);
        // Failures leave the LiveData unset, because only onNext is overridden.
        learnService.getSpecialCompare(subjectId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<SpecialCompareBean>>() {
                    @Override
                    public void onNext(ResultBean<SpecialCompareBean> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<UserSign>> loadUserSign() {
        MutableLiveData<ResultBean<UserSign>> liveData = createLiveData(UserSign.class);
        // The cache key is the prefix followed by subjectId and productId as decimal text. For
        // example, prefix "p_" with subject 12 and product 345 gives "p_12345".
        String s = KeyBuilder.getKeyPrefix();
        String is = (String) SpecialCache.getInstance(getApplication()).get(s + subjectId + productId, "");
        // A non-empty marker means signing already succeeded for these IDs. Null is then posted
        // synchronously and no request is made, so this method must run on the main thread, as
        // setValue requires.
        if (!TextUtils.isEmpty(is)) {
            liveData.setValue(null);
            return liveData;
        }
        final long signSubjectId = subjectId;
        final long signProductId = productId;
        userService.getUserSign(signSubjectId, signProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<UserSign>>() {
                    @Override
                    public void onNext(ResultBean<UserSign> resultBean) {
                        super.onNext(resultBean);
                        // Only state 0 stores the marker "1". Other states and a null bean are
                        // still posted but leave the cache unchanged, so the next call requests
                        // again.
                        if (resultBean != null && resultBean.getState() == 0) {
                            String s = KeyBuilder.getKeyPrefix();
                            // IDs are captured when the request starts, so the mark is stored under
                            // the IDs that were signed.
                            SpecialCache.getInstance(getApplication()).put(s + signSubjectId + signProductId, "1");
                        }
                        liveData.setValue(resultBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failure posts null and stores no marker, so signing is retried on the
                        // next call.
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<SpecialUserBean>> loadSpecialUser() {
        MutableLiveData<ResultBean<SpecialUserBean>> liveData = createLiveData(SpecialUserBean.class);
        // Reads the IDs current at call time. On failure it posts null, like the other loads that
        // override onError.
        userService.getSpecialUser(subjectId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<SpecialUserBean>>() {
                    @Override
                    public void onNext(ResultBean<SpecialUserBean> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    public MutableLiveData<ResultBean<UserLogsticsBean>> loadUserLogistics() {
        MutableLiveData<ResultBean<UserLogsticsBean>> liveData = createLiveData(UserLogsticsBean.class);
        // Same pattern as loadSpecialUser. Success posts the bean and failure posts null.
        logisticsService.getUserLogistics(subjectId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResultBean<UserLogsticsBean>>() {
                    @Override
                    public void onNext(ResultBean<UserLogsticsBean> resultBean) {
                        super.onNext(resultBean);
                        liveData.setValue(resultBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * Writes the static fields through this, so the IDs apply to every SpecialAreaModel and to
     * requests started afterwards. A sign request already started keeps the IDs it captured.
     */
    public void setIds(long subjectId, long productId) {
        this.subjectId = subjectId;
        this.productId = productId;
    }

}

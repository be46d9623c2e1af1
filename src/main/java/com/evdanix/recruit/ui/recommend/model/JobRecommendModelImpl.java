/*
 * Fetches one page of job recommendations for the current user from the recruit REST service and
 * passes the outcome to the caller's callbacks. Each subscription goes into one shared
 * CompositeDisposable, so onDestroy can cancel every request still in flight.
 */
package com.evdanix.recruit.ui.recommend.model;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.recruit.ui.recommend.contract.IJobRecommendContract;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class JobRecommendModelImpl implements IJobRecommendContract.Model {

    private final CompositeDisposable mDisposable;

    public JobRecommendModelImpl() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void getJobRecommendList(int page, int pageSize, MVPModelCallbacks<JobRecommendEntity>  callbacks) {
        ServiceGenerator.getCustomService(ApiDomains.getServiceDomain(), RestRecruitApi.class)
                .getJobRecommendList(UserSession.getUserId(), page, pageSize)
                .compose(RxSchedulers.<JobRecommendEntity>compose())
                .subscribe(new BaseObserver<JobRecommendEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the Disposable here is what lets onDestroy cancel this
                        // request; without it the callbacks could still fire after the screen is
                        // gone.
                        mDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(JobRecommendEntity jobRecommendEntity) {
                        callbacks.onSuccess(jobRecommendEntity);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callbacks.onException(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            // clear disposes all tracked requests but leaves the composite usable, so later calls
            // on this model still work.
            mDisposable.clear();
        }
    }
}

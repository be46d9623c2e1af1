/*
 * Drives the job recommendation list. refresh always asks the Model for page 1 and replaces the
 * View's list, while loadMore works out the next page from how many items the View holds and
 * appends that page. Every callback first checks that mView is still set, because destroy nulls it
 * and clears pending requests. start can show the loading frame before the first refresh.
 */
package com.evdanix.recruit.ui.recommend.presenter;

import android.os.Bundle;

import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.recruit.ui.recommend.contract.IJobRecommendContract;
import com.evdanix.recruit.ui.recommend.model.JobRecommendModelImpl;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

public class  JobRecommendPresenter {

    private IJobRecommendContract.View mView;

    private IJobRecommendContract.Model mModel;

    /**
     * Page size used both in the requests and in the page arithmetic in loadMore.
     */
    private int mPageSize = 10;

    public JobRecommendPresenter(IJobRecommendContract.View view) {
        this.mView = view;
        mModel = new JobRecommendModelImpl();
    }

    public void destroy() {
        mModel.onDestroy();
        mView = null;
    }

    public void start(boolean isLoading) {

        if (isLoading) {
            mView.showLoadingFrame();
        }
        refresh(isLoading);
    }

    public void saveState(Bundle outState) {

    }

    public void loadMore() {
        // Page number: with 20 items loaded and a size of 10, 20 / 10 + 1 = 3, so the third page
        // is requested.
        mModel.getJobRecommendList(mView.getListCount() / mPageSize + 1, mPageSize, new MVPModelCallbacks<JobRecommendEntity>() {
            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.stopLoading(false);
            }

            @Override
            public void onException(BaseModel baseModel) {
                if (mView == null) {
                    return;
                }

                mView.stopLoading(false);
            }

            @Override
            public void onSuccess(JobRecommendEntity result) {
                if (mView == null) {
                    return;
                }

                // A successful page switches to the content frame and ends the load-more indicator
                // before the items are appended.
                mView.showContentFrame();
                mView.stopLoading(true);
                mView.addJobList(result.getData());
            }
        });
    }

    /**
     * isRefresh decides whether the frame and the pull-refresh indicator are updated; when it is
     * false, a successful result still replaces the list but failures change nothing on screen.
     */
    public void refresh(final boolean isRefresh) {

        mModel.getJobRecommendList(1, mPageSize, new MVPModelCallbacks<JobRecommendEntity>() {
            @Override
            public void onSuccess(JobRecommendEntity result) {
                if (mView == null) {
                    return;
                }

                if (isRefresh) {
                    mView.showContentFrame();
                    mView.stopRefresh(true);
                }
                mView.refreshJobList(result.getData());
            }

            @Override
            public void onException(BaseModel baseModel) {
                if (mView == null) {
                    return;
                }

                if (isRefresh) {
                    mView.showErrorFrame();
                    mView.stopRefresh(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }

                if (isRefresh) {
                    mView.showErrorFrame();
                    mView.stopRefresh(false);
                }
            }
        });
    }
}

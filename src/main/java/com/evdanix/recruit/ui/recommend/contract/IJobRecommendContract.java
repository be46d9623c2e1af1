/*
 * Defines both sides of the job recommendation screen: a View that shows list pages and frame
 * states, and a Model that fetches one page and reports back through MVPModelCallbacks.
 */
package com.evdanix.recruit.ui.recommend.contract;

import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.util.List;

public interface IJobRecommendContract {

    public interface View{

        void addJobList(List<JobRecommendEntity.DataBean> list);

        void refreshJobList(List<JobRecommendEntity.DataBean> list);

        /**
         * The presenter derives the next page number from this count, so it should return how many
         * items are loaded.
         */
        int getListCount();

        void showContentFrame();

        void showEmptyFrame();

        void showErrorFrame();

        void showLoadingFrame();

        void stopRefresh(boolean success);

        void stopLoading(boolean success);

    }

    public interface Model {
        void getJobRecommendList(int page, int pageSize, MVPModelCallbacks<JobRecommendEntity>  listener);

        void onDestroy();
    }
}

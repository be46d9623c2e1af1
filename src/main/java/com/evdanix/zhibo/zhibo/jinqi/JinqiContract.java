/*
 * Declares the contract for the jinqi list screen. The presenter loads data through a model that
 * reports through JinqiModel.LoadCallback. The view receives the video list or switches among its
 * bad-network, no-data, refresh and progress states.
 */
package com.evdanix.zhibo.zhibo.jinqi;

import android.content.Context;

import com.evdanix.zhibo.base.BaseModel;
import com.evdanix.zhibo.base.BasePresenter;
import com.evdanix.zhibo.base.BaseView;
import com.evdanix.zhibo.bean.JinToday;
import com.evdanix.zhibo.bean.VedioList;

import java.util.List;

public class JinqiContract {

    interface Presenter extends BasePresenter {
        void loadData2();
    }

    interface View2 extends BaseView<Presenter> {
        void removeAll();
        /**
         * Receives the videos of the first day returned by the model.
         */
        void loadData(List<VedioList> vedioLists);
        void showBadInternet();
        void hideBadInternet();
        void showNoData();
        void hideNoData();
        void stopRefresh();
        /**
         * The throwable can be null, because the model forwards a null failure unchanged.
         */
        void fail(Throwable error);

        Context getMContext();
        void showProgressDialog_SSX(String message);
        void dismissProgressDialog_SSX();
    }

    interface Model extends BaseModel {
        /**
         * Results arrive asynchronously through the callback: a list on success, a throwable on
         * failure.
         */
        void fetchJinqiData(final JinqiModel.LoadCallback<JinToday> callback, Context context);
    }
}

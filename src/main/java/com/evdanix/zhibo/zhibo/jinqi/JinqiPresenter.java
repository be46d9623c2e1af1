/*
 * Loads the jinqi list and turns the outcome into view states. start shows a progress dialog and
 * both callbacks dismiss it. Success with videos in the first day's entry hides the error views
 * and loads them. An empty result clears the list and shows no-data, and an error clears the list,
 * shows bad-network and passes the throwable to fail.
 */
package com.evdanix.zhibo.zhibo.jinqi;

import com.evdanix.zhibo.bean.JinToday;
import com.evdanix.zhibo.bean.VedioList;

import java.util.List;

public class JinqiPresenter implements JinqiContract.Presenter{

    private JinqiContract.View2 view;
    private JinqiContract.Model model;

    public JinqiPresenter(JinqiContract.View2 view) {
        this.view = view;
        model = new JinqiModel();
    }

    @Override
    public void start() {
        // The dialog shown here is dismissed in both onSuccess and onError, so every result closes
        // it.
        view.showProgressDialog_SSX(null);
        loadData2();
    }

    @Override
    public void stop() {
        model.cancel();
    }

    @Override
    public void loadData2() {
        model.fetchJinqiData(new JinqiModel.LoadCallback<JinToday>() {
            @Override
            public void onSuccess(List<JinToday> jinTodayList) {

                view.dismissProgressDialog_SSX();
                // Refresh stops on every success path before the list is checked.
                view.stopRefresh();

                if (jinTodayList == null || jinTodayList.size() <= 0) {
                    view.hideBadInternet();
                    view.removeAll();
                    view.showNoData();
                } else {
                    // Only the first day is shown. For example, with three JinToday entries, only
                    // get(0).getList() reaches the view, and an empty first list shows no-data
                    // even if later days have videos.
                    List<VedioList> vedioLists = jinTodayList.get(0).getList();
                    if (vedioLists != null && vedioLists.size() > 0) {
                        // The no-data view is hidden only when there is data to show.
                        hideErrorViews();
                        view.loadData(vedioLists);
                    } else {
                        view.hideBadInternet();
                        view.removeAll();
                        view.showNoData();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissProgressDialog_SSX();
                // The list is cleared before the bad-network view appears, so old rows are not
                // left under it.
                view.removeAll();
                view.stopRefresh();
                view.showBadInternet();
                view.fail(throwable);
            }
        }, view.getMContext());
    }

    /**
     * Hides both the bad-network and no-data views. Used before new data is loaded.
     */
    public void hideErrorViews() {
        view.hideBadInternet();
        view.hideNoData();
    }



}

/*
 * Fetches a user's collected videos from the speak service and puts the view into one of three
 * states: content, empty or failed. On success it puts a header row before each run of items and
 * hands the flat list of rows to the view.
 */
package com.evdanix.wulivideo.ui.tspeak.presenter;

import android.content.Context;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.wulivideo.entity.ShishuoCollectBean;

import java.util.ArrayList;
import java.util.List;

import api.SpeakService;
import contract.ShishuoCollectView;
import network.NetworkUtils2;

/** Loads a user's collected teacher-says videos: the list, empty, or the failure page. */
public class ShishuoCollectPresenter {
    private final ShishuoCollectView view;
    private final Context context;

    public ShishuoCollectPresenter(ShishuoCollectView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** A date row (type 1, a copy of the day's first item) before each day's collected videos. */
    static List<ShishuoCollectBean> withDateHeaders(List<ShishuoCollectBean> data) {
        List<ShishuoCollectBean> rows = new ArrayList<>();
        ShishuoCollectBean previous = null;
        for (ShishuoCollectBean item : data) {
            // Consecutive items that compare equal share one header, so the rows must arrive
            // grouped. Each header is a copy of its run's first item with type 1, and every item
            // is set to type 0 in place. Example: items A, A, B give header-A, A, A, header-B, B.
            if (previous == null || !item.equals(previous)) {
                ShishuoCollectBean header = new ShishuoCollectBean(item);
                header.setType(1);
                rows.add(header);
            }
            item.setType(0);
            rows.add(item);
            previous = item;
        }
        return rows;
    }

    public void loadCollect(int userId) {
        // With no connection the failure view shows at once and no request is made. A null context
        // skips the connection check.
        if (context != null && !NetworkUtils2.isConnected(context)) {
            view.showLoadFailView();
            return;
        }
        ServiceGenerator.getService(SpeakService.class)
                .collectList(userId)
                .compose(RxSchedulers.<List<ShishuoCollectBean>>compose())
                .subscribe(new BaseObserver<List<ShishuoCollectBean>>() {
                    @Override
                    protected void onSuccess(List<ShishuoCollectBean> data) {
                        // A null list and an empty list both show the empty view.
                        if (data == null || data.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showContentView(withDateHeaders(data));
                        }
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        // Server-side failures and transport errors end the same way, after
                        // BaseObserver's own handling has run.
                        super.onException(model);
                        view.showLoadFailView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadFailView();
                    }
                });
    }
}

/*
 * Drives the live-broadcast screen. It switches the pager between the today tab (index 0) and the
 * jinqi tab (index 1) and restyles the buttons, and it loads an ad image unless the user is a VIP.
 * start triggers the ad load and stop cancels the model's pending request.
 */
package com.evdanix.zhibo.zhibo;

import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.manager.LiveListManager;

public class ZhiboPresenter implements ZhiboContract.Presenter {

    private ZhiboContract.View2 view;
    private ZhiboModel model;

    public ZhiboPresenter(ZhiboContract.View2 view) {
        this.view = view;
        // The view gets the presenter reference here, before the model exists.
        view.setPresenter(this);
        model = new ZhiboModel();
    }

    @Override
    public void start() {
        loadAd();
    }

    @Override
    public void stop() {
        model.cancel();
    }

    @Override
    public void selectJinqiTab() {
        // Does nothing when the jinqi tab is already showing. Otherwise it moves the pager first,
        // then swaps the button styles.
        if (view.getCurrentIndex() != 1) {
            view.currentItem(1);
            // 设置 今，进期btn
            view.jinqiBtnSelected ();
            view.todayBtnUnSelected ();
        }
    }

    @Override
    public void selectTodayTab() {
        if (view.getCurrentIndex() != 0) {
            view.currentItem(0);
            view.todayBtnSelected ();
            view.jinqiBtnUnSelected ();
        }
    }

    @Override
    public void loadAd() {
        // The image is hidden before any request, so a stale ad stays hidden while loading, on
        // error and for VIPs.
        view.hideNewsImg();
        if (LiveListManager.isSkuVip(view.getMContext())) {
            view.hideNewsImg();
        } else {
            model.fetchAd(new ZhiboModel.LoadCallback<Msgdesc>() {
                @Override
                public void onSuccess(Msgdesc msgdesc) {
                    if (msgdesc == null) {
                        view.hideNewsImg();
                    } else {
                        view.showNewsImg();
                        view.setAdBean(msgdesc);
                        view.loadNewsImg(msgdesc.getImage());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed request hides the image just as an empty result does, so errors
                    // never surface on this screen.
                    view.hideNewsImg();
                }
            }, view.getMContext());
        }
    }

}

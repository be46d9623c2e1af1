/*
 * Implements the slide-out menu presenter as a pass-through. Each click callback calls exactly one
 * navigation method on the view, and the presenter keeps no state besides the view reference.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu;

public class SlindingMenuPresenterImpl implements SlindingMenuContract.SlindingMenuPresenter {
    SlindingMenuContract.SlindingMenuView view;

    public SlindingMenuPresenterImpl(SlindingMenuContract.SlindingMenuView view) {
        this.view = view;
        // Registering with the view inside the constructor wires both sides as soon as this object
        // is built, so the view must already exist; a null view fails here.
        this.view.setPresenter(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCacheClicked() {
        view.gotoCache();
    }

    @Override
    public void onSettingClicked() {
        view.gotoSetting();
    }

    @Override
    public void onKjbClicked() {
        view.gotoKJB();
    }

    @Override
    public void onDuiaClicked() {
        view.gotoDuia();
    }

    @Override
    public void onAboutClicked() {
        view.gotoAbout();
    }

    @Override
    public void onUmengResClicked() {
        view.gotoUmengRes();
    }

    @Override
    public void onMarketClicked() {
        view.gotoMarket();
    }

    @Override
    public void onMoreClicked() {
        view.gotoMore();
    }

    @Override
    public void onWxClicked() {
        view.gotoWx();
    }

    @Override
    public void refreshSku2() {
        // The view is both source and target, so refreshSku receives whatever getSku returns, null
        // included.
        view.refreshSku(view.getSku());
    }

    @Override
    public void onGwySelectSkuClicked() {
        view.gotoGwySelectSku();
    }
}

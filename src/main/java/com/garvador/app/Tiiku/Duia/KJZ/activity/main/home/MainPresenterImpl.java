/*
 * Passes tab choices and refreshes to a single view, and registers itself with that view when
 * constructed. Each select method marks one tab selected and the other two unselected. Refresh
 * runs the view's checks, and fetches messages only when the stored settings allow it.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home;

import com.blankj.utilcode.util.Utils;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;

public class MainPresenterImpl implements MainContract.MainPresenter {


    private final MainContract.MainView view;

    public MainPresenterImpl(MainContract.MainView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void selectHome() {
    	view.setHomeSelected();
    	view.setZhiboUnSelected();
    	view.setMeUnSelected();
    }

    @Override
    public void selectZhibo() {
        view.setHomeUnSelected();
        view.setZhiboSelected();
        view.setMeUnSelected();
    }

    @Override
    public void selectMe() {
        view.setHomeUnSelected();
        view.setZhiboUnSelected();
        view.setMeSelected();
    }

    @Override
	public void toggle2(Boolean needRefreshSku) {

    	view.toggle();
	}

	@Override
	public void refresh(){
        view.checkMsgState();
		view.initTitle();
        // 有sku、开启show_xn且该sku计数大于1、NPS未在顶层时获取消息
        if (MainDataCache.loadSku(Utils.getApp()) != null
                && ConfigPrefs.getBoolean(Utils.getApp(), "show_xn", false)
                && ConfigPrefs.getInt(Utils.getApp(),"xn_"+MainDataCache.loadSku(Utils.getApp()).getSkuId(),0)>1
                && !NpsManager.getInstance().isNpsOnTop()){
            // The null check comes first, so getSkuId runs only when a sku exists. For sku id 5
            // the counter key is "xn_5": a stored 2 passes, while 1 or a missing key (read as 0)
            // skips the fetch.
            view.getMsg();
        }
        // These two calls run on every refresh, whatever the condition above decided.
        view.checkIsHaveReply();
        view.getsku();
	}




	 @Override
	 public void showXnZiliao2() {
		 
		 view.showXnZiliao();
	 }
        
}

/*
 * Declares the two halves of the slide-out menu's view and presenter pair. The presenter receives
 * one callback per menu entry and answers by calling the matching navigation method on the view.
 * It also has a SKU refresh that reads the list from the view and writes it back.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu;

import com.evdanix.teacher.base.BaseView;
import com.garvador.app.Tiiku.Duia.KJZ.base.Refreshable;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;

import java.util.List;

public class SlindingMenuContract {

    public interface SlindingMenuView extends BaseView<SlindingMenuPresenter> {
        void gotoDuia();
        void gotoCache();
        void gotoSetting();
        void gotoAbout();//进入关于我们
        void gotoMarket();//去评价
        void gotoKJB();//进入kj帮
        void gotoWx();
        void gotoUmengRes();//进入用户反馈
        void gotoMore();//进入更多
        void gotoGwySelectSku();
        void refreshSku(List<BigMainBean> skuList);
        /**
         * Supplies the current list that refreshSku2 passes straight back into refreshSku.
         */
        List<BigMainBean> getSku();
    }

    public interface SlindingMenuPresenter extends Refreshable {
        void onDuiaClicked();
        void onCacheClicked();
        void onSettingClicked();
        void onAboutClicked();//进入关于我们
        void onMarketClicked();//去评价
        void onKjbClicked();//进入kj帮
        void onWxClicked();
        void onUmengResClicked();//进入用户反馈
        void onMoreClicked();//进入更多
        void onGwySelectSkuClicked();
        void refreshSku2();
    }
}

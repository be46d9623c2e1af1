/*
 * Declares the contract for the live-broadcast screen. The presenter switches between two tabs and
 * loads one optional ad image. The view exposes tab state, button styling and ad-image display.
 * Model adds nothing to BaseModel.
 */
package com.evdanix.zhibo.zhibo;

import android.content.Context;

import com.evdanix.zhibo.base.BaseModel;
import com.evdanix.zhibo.base.BasePresenter;
import com.evdanix.zhibo.base.BaseView;
import com.evdanix.zhibo.bean.Msgdesc;

public class ZhiboContract {

    interface Presenter extends BasePresenter {
        void selectTodayTab();
        void selectJinqiTab();
        void loadAd();
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * ZhiboPresenter treats index 0 as the today tab and index 1 as the jinqi tab.
         */
        int getCurrentIndex();
        void currentItem(int index);
        void todayBtnSelected ();
        void jinqiBtnSelected ();
        void todayBtnUnSelected ();
        void jinqiBtnUnSelected ();

        /**
         * Receives the ad entry before loadNewsImg is called with that entry's image.
         */
        void setAdBean(Msgdesc msgdesc);

        void loadNewsImg(String image);
        void hideNewsImg();
        void showNewsImg();
        /**
         * Passed to the VIP check and to the API client when the ad is requested.
         */
        Context getMContext();
    }

    interface Model extends BaseModel {

    }

 
}

/*
 * Defines how the main screen and its presenter talk: the presenter switches among three tabs
 * (home, zhibo, me) by calling the view's paired selected/unselected methods, and refresh, from
 * Refreshable, drives the view's message, title and sku checks.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home;

import com.evdanix.teacher.base.BaseView;
import com.garvador.app.Tiiku.Duia.KJZ.base.Refreshable;

public class MainContract {
    /**
     * Implemented by the screen, which receives its presenter through setPresenter.
     */
    interface MainView extends BaseView<MainPresenter> {

        void setHomeSelected();

        void setHomeUnSelected();

        void setZhiboSelected();

        void setZhiboUnSelected();

        void setMeSelected();

        void setMeUnSelected();

        //    检测回复状态全部
        void checkIsHaveReply();

        // 获取系统消息
        void getMsg();

        //      检测消息状态是否是显示状态
        void checkMsgState();

		void toggle();
		void showXnZiliao();

        void getsku();

        void initTitle();
    }

    interface MainPresenter extends Refreshable {

        public void selectHome();

        public void selectZhibo();

        public void selectMe();

        public void toggle2(Boolean needRefreshInfo);

        void showXnZiliao2();
    }
}

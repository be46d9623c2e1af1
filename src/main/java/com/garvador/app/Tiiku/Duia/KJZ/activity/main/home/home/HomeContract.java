/*
 * Declares the two sides of the home screen's view–presenter pair. HomeView lists the refresh and
 * navigation actions the screen carries out, and HomePresenter, which adds refresh() through
 * Refreshable, lists the calls the screen makes into its presenter. HomePresenterImpl answers each
 * of those calls by calling back into HomeView, which receives its presenter through BaseView's
 * setPresenter.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import com.evdanix.teacher.base.BaseView;
import com.garvador.app.Tiiku.Duia.KJZ.base.Refreshable;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AdBean;

public class HomeContract {

    /**
     * Every method returns void, so loaded data reaches the screen only through its own updates;
     * gotoVideoList and gotoTeacherQBank are called from TeacherTabPagerAdapter's card clicks.
     */
    public interface HomeView extends BaseView<HomePresenter> {
        /**
         * 刷新信息
         */
        void newGetVideoCourse(boolean isVipOk, boolean newLogin);
        
        /**
         * 获取直播信息
         */
        void getLivingMsg();

        /**
         * 获取广告信息
         */
        void getAdMsg(boolean isInit);

        void gotoVideoList();

        void gotoTeacherQBank();
        
        void changeDays();
        
        void initViewPager();

        /**
         * 切换viewpager
         */
        void changeViewPager();
        /**
         * 刷新精选
         */
        void refreshElite();
        //刷新真题
        void refreshQBankBySku();

        void refreshGridView();

        void checkvip();
        
        void changePagerCount();

        void refreshAnswer(boolean hasAnswerOver);

        void gotoKJB();

        void gotoLiving();

        void gotoWebTeacher();

        void followteacher(AdBean adBean);

        void gotoExamTime();

        void gotoEilte();
    }

    interface HomePresenter extends Refreshable {

        /**
         * HomePresenterImpl forwards each method ending in 2 to the HomeView method with the same
         * name minus the suffix.
         */
        void changeDays2();

        void gotoLiving2();

        void gotoKJB2();
        void gotoExamTime2();

        void gotoWebTeacher2();

        void refreshElite2();

        void followTeacher(AdBean adBean);

        void gotoElite();

        void refreshVipState();
        
        void  refreshAllWithViewPager();

        /**
         * 切换viewpager
         */
        void changeViewPager2();
    }

}

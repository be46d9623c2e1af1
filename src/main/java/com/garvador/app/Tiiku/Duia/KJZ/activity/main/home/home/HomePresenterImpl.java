/*
 * Home screen presenter whose only state is the view it drives; it turns every presenter call into
 * one or more HomeView calls. The navigation methods and the methods ending in 2 forward one to
 * one. refresh, refreshVipState and refreshAllWithViewPager each run a fixed sequence of view
 * refreshes, and the three differ in the flags they pass and in how much of the screen they touch.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import com.garvador.app.Tiiku.Duia.KJZ.bean.AdBean;

public class HomePresenterImpl  implements HomeContract.HomePresenter{
    HomeContract.HomeView view;

    /**
     * Registers itself with the view right away, so the view can reach this presenter as soon as
     * the object exists; a null view throws a NullPointerException here.
     */
    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view=view;
        this.view.setPresenter(this);
    }

    @Override
    public void changeDays2() {
        view.changeDays();
    }

    @Override
    public void gotoLiving2() {
        view.gotoLiving();
    }

    @Override
    public void gotoKJB2() {
        view.gotoKJB();
    }

    @Override
    public void gotoWebTeacher2() {
        view.gotoWebTeacher();
    }

    @Override
    public void refreshElite2() {
        view.refreshElite();
    }

    @Override
    public void gotoExamTime2() {
       view.gotoExamTime();
    }

    @Override
    public void gotoElite(){
        view.gotoEilte();

    }

    @Override
    public void followTeacher(AdBean adBean) {
        view.followteacher(adBean);
    }

    /**
     * Plain refresh passes false to newGetVideoCourse, refreshAnswer and getAdMsg, and leaves the
     * pager count, the grid and the pager setup untouched.
     */
    @Override
    public void refresh() {
        view.checkvip();
        view.newGetVideoCourse(false, false);
        view.refreshAnswer(false);
        view.getLivingMsg();
        view.getAdMsg(false);
        view.changeDays();
        view.refreshElite();
        view.refreshQBankBySku();
    }

    /**
     * Compared with refresh, this passes true for the VIP and init flags and skips changeDays and
     * refreshQBankBySku.
     */
    @Override
    public void refreshVipState() {
        view.checkvip();
        view.newGetVideoCourse(true, false);
        view.refreshAnswer(true);
        view.getLivingMsg();
        view.getAdMsg(true);
        view.refreshElite();
    }

    /**
     * The widest refresh and the only one that passes newLogin as true; changePagerCount,
     * refreshQBankBySku and refreshGridView all run before initViewPager, which comes last.
     */
    @Override
    public void refreshAllWithViewPager() {
        view.checkvip();
        view.newGetVideoCourse(true, true);
        view.refreshAnswer(true);
        view.getLivingMsg();
        view.getAdMsg(true);
        view.changeDays();
        view.refreshElite();
        view.changePagerCount();
        view.refreshQBankBySku();
        view.refreshGridView();
        view.initViewPager();
    }

    @Override
    public void changeViewPager2() {
        view.changeViewPager();
    }


}

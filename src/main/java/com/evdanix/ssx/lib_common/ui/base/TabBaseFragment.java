package com.evdanix.ssx.lib_common.ui.base;

/**
 * A page of the main screen's tab bar. The main screen tells it when its tab is entered (first
 * time), left, and entered again; index is the tab's position.
 */
public abstract class TabBaseFragment extends BaseFragment {

    public void onEnter(int index) {
    }

    public void onExit(int index) {
    }

    public void onReenter(int index) {
    }
}

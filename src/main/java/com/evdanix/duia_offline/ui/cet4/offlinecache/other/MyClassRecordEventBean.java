package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * Edit command between the class cache screen and its tabs: 1 leave edit mode, 2 enter it,
 * 3 select all, 5 deselect all, 8-11 delete in one tab; 6 and 7 come back from a tab (something
 * unselected, everything selected).
 */
public class MyClassRecordEventBean {
    private int state;

    public MyClassRecordEventBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

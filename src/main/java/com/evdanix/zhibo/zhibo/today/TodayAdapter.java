package com.evdanix.zhibo.zhibo.today;

import android.content.Context;

import com.evdanix.zhibo.bean.VedioList;

/**
 * The today list of the live tab: its rows (TodayItemView) hand a tap on a class to the host.
 */
public class TodayAdapter {

    /** Opens a class that is live now, or the replay of one that has ended. */
    public interface JumpCallback {
        void gotoLiving(Context context, VedioList video);

        void gotoRecord(VedioList video);
    }
}

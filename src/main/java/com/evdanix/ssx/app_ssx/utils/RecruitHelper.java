package com.evdanix.ssx.app_ssx.utils;

import com.blankj.utilcode.util.Utils;
import com.evdanix.ssx.app_ssx.init.SSXRecruitCallBack;

/**
 * The app's side of the recruit module: after a login the module is set up again with the app's
 * callback, so that its screens read the user who is logged in now.
 */
public class RecruitHelper {

    private static volatile RecruitHelper instance;

    public static RecruitHelper getInstance() {
        if (instance == null) {
            synchronized (RecruitHelper.class) {
                if (instance == null) {
                    instance = new RecruitHelper();
                }
            }
        }
        return instance;
    }

    private RecruitHelper() {
    }

    /**
     * Sets the recruit module up again with its current share id and back button and a callback
     * for the logged-in user.
     */
    public void refresh() {
        com.evdanix.recruit.RecruitHelper recruit = com.evdanix.recruit.RecruitHelper.getInstance();
        com.evdanix.recruit.RecruitHelper.init(recruit.getZwShareId(), recruit.isShowBack(),
                new SSXRecruitCallBack(Utils.getApp()));
    }
}

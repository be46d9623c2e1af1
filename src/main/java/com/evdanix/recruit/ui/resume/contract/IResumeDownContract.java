/*
 * Contract where the model fetches a download URL through a DataCallBack, and the view shows or
 * hides a wait message and reports loading.
 */
package com.evdanix.recruit.ui.resume.contract;

import com.evdanix.recruit.ui.resume.other.DataCallBack;

public interface IResumeDownContract {

    interface Model {
        void getDownUrl(DataCallBack callBack);
    }

    interface View {
        void showWait(String msg);
        void hideWait(String msg);
        boolean isLoading();
    }
}

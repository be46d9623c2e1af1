package com.evdanix.duiba.kjb_lib.activity;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * Init callback: on success closes the loader and continues setup, on failure shows the no-network
 * toast.
 */
class MyTopicActivity$1 implements KjbHelper.Listener {
    final MyTopicActivity activity;

    MyTopicActivity$1(MyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.dismissProgressDialog();
        activity.initOpration();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
        activity.showToast(activity.getString(KjbLibResource.StringRes.kjb_lib_no_net));

    }
}

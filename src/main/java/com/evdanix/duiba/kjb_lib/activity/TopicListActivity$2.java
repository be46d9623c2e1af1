package com.evdanix.duiba.kjb_lib.activity;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * Init callback. On success the loader is left open for initOpration; on failure the back button
 * is wired so the user can leave.
 */
class TopicListActivity$2 implements KjbHelper.Listener {
    final TopicListActivity activity;

    TopicListActivity$2(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The progress dialog is not dismissed here, unlike the failure path.
        activity.initOpration();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
        activity.showToast(activity.getString(KjbLibResource.StringRes.kjb_lib_no_net));
        activity.barBack.setOnClickListener(activity.clickListener);
    }
}

package com.evdanix.duiba.kjb_lib.activity;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * Init callback. On failure the back button is wired before the toast so the screen can still be
 * left.
 */
class WebViewActivity$1 implements KjbHelper.Listener {
    final WebViewActivity activity;

    WebViewActivity$1(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.initOpration();
    }

    @Override
    public void onFailure() {
        activity.barBack.setOnClickListener(activity.onClickListener);
        activity.dismissProgressDialog();
        activity.showToast(activity.getString(KjbLibResource.StringRes.kjb_lib_no_net));

    }
}

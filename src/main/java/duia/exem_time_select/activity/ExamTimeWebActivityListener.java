/*
 * Links the detail page to the helper's listener callbacks. Success starts the page's operations
 * through initOpration. Failure closes the progress dialog and shows the no-network string.
 */
package duia.exem_time_select.activity;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import duia.exem_time_select.ResourceIds;

/**
 * 详情页网络状态监听
 */
class ExamTimeWebActivityListener implements KjbHelper.Listener {

    final ExamTimeWebActivity activity;

    ExamTimeWebActivityListener(ExamTimeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.initOpration();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
        activity.showToast(activity.getString(ResourceIds.Strings.kjb_lib_no_net));
    }

}

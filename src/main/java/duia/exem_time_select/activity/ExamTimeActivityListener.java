/*
 * Fills the exam-time screen's hot-city name list once the helper's listener reports success, then
 * lets the activity build its data and views. onSuccess enqueues the hot-city request and passes
 * the call to the activity. Both response callbacks dismiss the progress dialog and call initdata
 * then initViews on the activity. Only a successful response replaces reCtiylist. onFailure makes
 * no request; it only closes the dialog and shows the no-network message.
 */
package duia.exem_time_select.activity;

import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import duia.exem_time_select.ResourceIds;
import duia.exem_time_select.entity.HotCrty;
import duia.exem_time_select.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 网络状态监听类
 */
class ExamTimeActivityListener implements KjbHelper.Listener {

    final ExamTimeActivity activity;

    ExamTimeActivityListener(ExamTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Call<BaseModle<List<HotCrty>>> listCall = RetrofitClient.createApi(activity.context).listHotCities();
        listCall.enqueue(new ToastCallback<BaseModle<List<HotCrty>>>(activity.getApplicationContext()) {
            @Override
            public void onSuccess(BaseModle<List<HotCrty>> modle) {
                // Names are copied in server order. A null or empty result still yields an empty
                // list, so reCtiylist is never left null on this path.
                ArrayList<String> reCtiylist = new ArrayList<>();
                ArrayList<HotCrty> info = (ArrayList<HotCrty>) modle.getResInfo();
                if (info != null && info.size() > 0) {
                    for (int i = 0; i < info.size(); i++) {
                        reCtiylist.add(info.get(i).getName());
                    }
                }
                // Assigned before initdata and initViews are called, so any read of reCtiylist
                // inside them sees this list.
                activity.reCtiylist = reCtiylist;
                activity.dismissProgressDialog();
                activity.initdata();
                activity.initViews();
            }

            @Override
            public void onDone() {
                activity.dismissProgressDialog();
                activity.initdata();
                activity.initViews();
            }
        });
        activity.addRetrofitCall(listCall);
    }

    @Override
    public void onFailure() {
        // initdata and initViews are not called here, so the screen is not built on this path.
        activity.dismissProgressDialog();
        activity.showToast( activity.getString(ResourceIds.Strings.kjb_lib_no_net));
    }
}

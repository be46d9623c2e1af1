/*
 * Shows the exam-time city list. onCreate shows a progress dialog, starts a cached category load
 * with ExamTimeActivityListener and registers that call through addRetrofitCall. The
 * package-private initdata and initViews build the cities list and bind it to the list view
 * through CityListAdapter.
 */
package duia.exem_time_select.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import duia.exem_time_select.ResourceIds;
import duia.exem_time_select.adapter.CityListAdapter;
import duia.exem_time_select.entity.HotCrty;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam-time city list (ExamTimeNavigator.openExamTime): the hot cities the server lists, in
 * the list's head. Built once the network check (ExamTimeActivityListener) has run.
 */
public class ExamTimeActivity extends BaseActivity {
    Context context;
    ArrayList<String> reCtiylist = new ArrayList<>();
    private final List<HotCrty> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(ResourceIds.LayoutIds.kjb_exam_time_select_activity_examtime);
        showProgressDialog();
        addRetrofitCall(KjbHelper.loadCategoriesCached(this, KjbHelper.getSkuId(this), KjbHelper.getUserId(this), false, new ExamTimeActivityListener(this)));
    }

    void initdata() {
        cities.clear();
        HotCrty head = new HotCrty();
        // The "@" sort letter marks this head entry as the slot for the hot cities, above the
        // lettered groups.
        head.setSortLetters("@");
        cities.add(head);
    }

    void initViews() {
        ListView listView = (ListView) findViewById(ResourceIds.ViewIds.country_lvcountry);
        // initdata must have run first, so that the list holds the head entry when the adapter is
        // built.
        listView.setAdapter(new CityListAdapter(this, cities, reCtiylist, 0, getScreenWidth()));
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }
}

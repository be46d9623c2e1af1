package com.evdanix.duiba.kjb_lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * The old forum's topic list of a community circle (categoryID from ActivityNavigator.startTopicList).
 * The tree has only its name and its init callback (CategoriesLoadListener): the forum's categories are
 * loaded for the sku behind the loader; the circle's name is its category's name.
 */
public class TopicListActivity extends BaseActivity {
    View barBack;
    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == barBack) {
                finish();
            }
        }
    };
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(KjbLibResource.LayoutRes2.kjb_lib_activity_bar);
        barBack = findViewById(KjbLibResource.IdRes.kjb_lib_bar_back);
        categoryId = getIntent().getIntExtra("categoryID", 0);
        showProgressDialog();
        addRetrofitCall(KjbHelper.loadCategoriesCached(context, KjbHelper.getSkuId(context), KjbHelper.getUserId(context), false, new CategoriesLoadListener(this)));
    }

    void initOpration() {
        dismissProgressDialog();
        barBack.setOnClickListener(clickListener);
        ((TextView) findViewById(KjbLibResource.IdRes.kjb_lib_bar_title)).setText(KjbHelper.getCategoryTypeName(context, categoryId));
    }

    /**
     * Init callback. On success the loader is left open for initOpration; on failure the back button
     * is wired so the user can leave.
     */
    private static class CategoriesLoadListener implements KjbHelper.Listener {
        final TopicListActivity activity;

        CategoriesLoadListener(TopicListActivity activity) {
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
}

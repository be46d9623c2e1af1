package com.evdanix.duiba.kjb_lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * The old forum's my topics list. The tree has only its name and its init callback (CategoriesLoadListener): the screen
 * loads the forum's categories for the sku (KjbHelper.loadCategoriesCached) behind the loader, and
 * once they are there the back bar works.
 */
public class MyTopicActivity extends BaseActivity {
    View barBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(KjbLibResource.LayoutRes2.kjb_lib_activity_bar);
        barBack = findViewById(KjbLibResource.IdRes.kjb_lib_bar_back);
        ((TextView) findViewById(KjbLibResource.IdRes.kjb_lib_bar_title)).setText(getTitle());
        showProgressDialog();
        addRetrofitCall(KjbHelper.loadCategoriesCached(context, KjbHelper.getSkuId(context), KjbHelper.getUserId(context), false, new CategoriesLoadListener(this)));
    }

    void initOpration() {
        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Init callback: on success closes the loader and continues setup, on failure shows the no-network
     * toast.
     */
    private static class CategoriesLoadListener implements KjbHelper.Listener {
        final MyTopicActivity activity;

        CategoriesLoadListener(MyTopicActivity activity) {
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
}

/*
 * Shows a web page in a WebView added at runtime into a generic bar layout, and loads it only
 * after the category request reports back. On success the back bar is wired and the page loads,
 * with the dialog held until onPageFinished. On failure the page is never loaded: the back bar is
 * wired, the dialog dismissed and a no-network toast shown.
 */
package com.evdanix.duiba.kjb_lib.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

/**
 * The old forum's web page: wevViewUrl and titleStr in the "bundle" extra
 * (ActivityNavigator.startWebView). The tree has only its name and its init callback
 * (CategoriesLoadListener): the forum's categories are loaded behind the loader, then the page.
 */
public class WebViewActivity extends BaseActivity {
    View barBack;
    /**
     * Both callback paths share this listener so back works whether or not the request succeeded;
     * until one of them runs, the back bar does nothing.
     */
    final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private WebView webView;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(KjbLibResource.LayoutRes2.kjb_lib_activity_bar);
        barBack = findViewById(KjbLibResource.IdRes.kjb_lib_bar_back);
        bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle becomes an empty one, so the title and URL reads fall back to their
        // defaults instead of failing on null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        ((TextView) findViewById(KjbLibResource.IdRes.kjb_lib_bar_title)).setText(bundle.getString("titleStr", ""));
        webView = new WebView(this);
        ((FrameLayout) findViewById(KjbLibResource.IdRes.kjb_lib_bar_content)).addView(webView);
        showProgressDialog();
        // The listener fires only after the request finishes, so the page and the back bar stay
        // idle while it runs.
        addRetrofitCall(KjbHelper.loadCategoriesCached(context, KjbHelper.getSkuId(context), KjbHelper.getUserId(context), false, new CategoriesLoadListener(this)));
    }

    void initOpration() {
        barBack.setOnClickListener(onClickListener);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load, for example on redirects,
                // so the dismiss can be called repeatedly.
                dismissProgressDialog();
            }
        });
        webView.loadUrl(bundle.getString("wevViewUrl", ""));
    }

    private static class CategoriesLoadListener implements KjbHelper.Listener {
        final WebViewActivity activity;

        CategoriesLoadListener(WebViewActivity activity) {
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
}

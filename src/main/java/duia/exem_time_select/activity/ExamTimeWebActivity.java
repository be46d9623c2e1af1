/*
 * Shows one city's exam-time web page. onCreate finds the web view, shows a progress dialog and
 * starts a cached category load with ExamTimeWebActivityListener. initOpration then sets a client
 * that hides the dialog once a page finishes, and loads the page.
 */
package duia.exem_time_select.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import duia.exem_time_select.ResourceIds;
import duia.exem_time_select.network.RetrofitClient;

/**
 * The exam-time page of one city (ExamTimeNavigator.openExamTimeWeb: "type", "crtyname"), loaded
 * once the network check (ExamTimeWebActivityListener) has run.
 */
public class ExamTimeWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exam_time_select_activity_examtimeweb);
        webView = (WebView) findViewById(ResourceIds.ViewIds.examtime_webview);
        showProgressDialog();
        addRetrofitCall(KjbHelper.loadCategoriesCached(this, KjbHelper.getSkuId(this), KjbHelper.getUserId(this), false, new ExamTimeWebActivityListener(this)));
    }

    void initOpration() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }
        });
        String cityName = getIntent().getStringExtra("crtyname");
        // Missing extras give type 0 and an empty city name. The name is percent-encoded, so "New
        // York" with type 2 becomes examTime?type=2&cityName=New%20York after the base URL.
        webView.loadUrl(RetrofitClient.getBaseUrl(this) + "examTime?type=" + getIntent().getIntExtra("type", 0)
                + "&cityName=" + Uri.encode(cityName == null ? "" : cityName));
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }
}

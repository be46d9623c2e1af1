package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.evdanix.duiba.duiabang_core.baseui.WebViewUtilActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.AdMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web pages that have no job test of their own: the forum's web page keeps a link to another site
 * out of the app; the ad message page loads a link given without a scheme over https.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aLinkToAnotherSiteOnTheForumsWebPageOpensOutsideTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewUtilActivity.Companion.open(app, "https://ad.forum.example/spring", "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        WebViewUtilActivity page = Robolectric.buildActivity(WebViewUtilActivity.class, opened).setup().get();
        WebView web = page.findViewById(com.evdanix.duiba.duiabang_core.R.id.duiabang_util_webview);
        // true: the page's view does not load it
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/exam"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void anAdLinkWithoutASchemeLoadsOverHttps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdMsgActivity.class).putExtra("url", "ad.kjz.example/spring");
        AdMsgActivity page = Robolectric.buildActivity(AdMsgActivity.class, intent).setup().get();
        WebView web = page.findViewById(com.garvador.app.Tiiku.Duia.KJZ.R.id.msgwebView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://ad.kjz.example/spring?userId=0&"));
    }
}

/*
 * Runs the goods list, goods detail and book detail fragments inside a bare host activity under
 * Robolectric and checks the free-login URL each one loads into its web view. The `@Before` step
 * prepares the app and logs a user in, so the logged-in user's id (1001 in the asserts) appears
 * wherever the host passes none. The helper `show` attaches a fragment and `loadedUrl` reads back
 * the last URL its web view loaded. The last two tests go through the goods detail page's web view
 * and chrome clients: one for a tapped link, one for a long page title passed to the host's
 * callback.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdanix.ssx.app_ssx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.fragment.BookDetailFragment;
import pay.fragment.GoodsDetailFragment;
import pay.fragment.GoodsListFragment;
import pay.freelogin.NewWapLoginUrlUtil;

/**
 * The goods list, goods detail and book detail fragments as a host shows them: each loads its page's
 * free-login URL (goods list: type 1 for the sku and the user the host passes; goods detail: type 2
 * as a half screen for the logged-in user; book: type 43, a book payment).
 */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentsTest {

    /**
     * `PayTestSupport.start` resets the book-pay and bookshop flags to false before each test, so
     * the book test's `isBookPay` assert can only pass if showing the fragment set the flag
     * itself.
     */
    @Before
    public void setUp() throws Exception {
        PayTestSupport.start();
        PayTestSupport.logIn("13700001001");
    }

    /**
     * Expects the fragment's web view to be the first child of `rl_content`; any other first child
     * fails with a `ClassCastException`. `getView` is non-null only after `show` has run.
     */
    private static String loadedUrl(Fragment fragment) {
        ViewGroup content = fragment.getView().findViewById(R.id.rl_content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    private static Fragment show(Fragment fragment) {
        // `setup()` drives the host activity through create, start and resume, so the fragment's
        // view is built and laid out once it is added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` runs the transaction at once rather than on a later looper pass, so the web
        // view has loaded its URL when `show` returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void goodsListLoadsTheSkusListForTheHostsUser() {
        // The host passes its own user and token in the arguments.
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("skuId", 9);
        args.putInt("userId", 1234);
        args.putString("token", "host-token");
        args.putString("deviceId", "dev-1");
        args.putString("courseId", "c-3");
        fragment.setArguments(args);

        // The user id asserted is the host's 1234, not the logged-in 1001, and the sku 9 appears
        // as the string "9" with `urlType` "1". Each value is matched in its percent-encoded form.
        String url = loadedUrl(show(fragment));
        assertTrue(url, url.startsWith(NewWapLoginUrlUtil.MUC_TEST + "wapLoginFree?"));
        assertTrue(url, url.contains("%22userId%22%3A1234"));
        assertTrue(url, url.contains("%22token%22%3A%22host-token%22"));
        assertTrue(url, url.contains("%22urlType%22%3A%221%22"));
        assertTrue(url, url.contains("%22sku%22%3A%229%22"));
    }

    @Test
    public void bookDetailLoadsTheBookAsABookPayment() {
        BookDetailFragment fragment = new BookDetailFragment();
        Bundle args = new Bundle();
        // With no user in the arguments, the book URL carries the logged-in user's id 1001 next to
        // `comId` 560 and `urlType` 43.
        args.putString("comId", "560");
        args.putInt("appType", 1);
        fragment.setArguments(args);

        String url = loadedUrl(show(fragment));
        assertTrue(url, url.contains("%22urlType%22%3A%2243%22"));
        assertTrue(url, url.contains("%22comId%22%3A%22560%22"));
        assertTrue(url, url.contains("%22userId%22%3A1001"));
        assertTrue(PayCreater.getInstance().isBookPay());
    }

    @Test
    public void goodsDetailLoadsTheCourseAsAHalfScreenForTheUser() {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        // The `urlType` and scene come in as strings. The scene is expected on the `PayCreater`
        // singleton afterwards, not in the URL.
        args.putString("urlType", "2");
        args.putString("scene", "living");
        fragment.setArguments(args);

        String url = loadedUrl(show(fragment));
        assertTrue(url, url.startsWith(NewWapLoginUrlUtil.MUC_TEST + "wapLoginFree?"));
        assertTrue(url, url.contains("%22urlType%22%3A%222%22"));
        // The half-screen flag "1" is set by the fragment itself; the arguments only give the
        // `urlType`.
        assertTrue(url, url.contains("%22halfScreen%22%3A%221%22"));
        assertTrue(url, url.contains("%22userId%22%3A1001"));
        assertEquals("living", PayCreater.getInstance().getScene());
    }

    // A link tapped on the goods detail page (the request form of newer platforms) is left to the
    // page's web view to load, as the URL form of the same link is.
    @Test
    public void aLinkTappedOnTheGoodsDetailPageLoadsInItsWebView() {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("urlType", "2");
        fragment.setArguments(args);
        show(fragment);
        // The same first-child lookup as `loadedUrl`, kept as a `WebView` so its Robolectric
        // shadow can hand back the clients the fragment installed.
        WebView web = (WebView) ((ViewGroup) fragment.getView().findViewById(R.id.rl_content)).getChildAt(0);
        // The link is built on the host of the page's own loaded URL, so it is a link within the
        // same site rather than an outside one.
        Uri link = Uri.parse("https://" + Uri.parse(loadedUrl(fragment)).getHost() + "/goods/302");

        // Returning false from `shouldOverrideUrlLoading` leaves the web view to load the link
        // itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tapOn(link)));
    }

    // A long page title reaches the host (the live room's goods sheet) cut to twelve characters.
    @Test
    public void aLongGoodsTitleReachesTheHostCutToTwelveCharacters() {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("urlType", "2");
        fragment.setArguments(args);
        String[] shown = new String[1];
        fragment.setTitleCallback(name -> shown[0] = name);
        show(fragment);
        WebView web = (WebView) ((ViewGroup) fragment.getView().findViewById(R.id.rl_content)).getChildAt(0);

        // The title is 16 characters long. The host receives the first 12 followed by "...", and
        // nothing is set in the activity's own title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "2026年初级会计职称全程无忧班");
        assertEquals("2026年初级会计职称全...", shown[0]);
    }

    private static WebResourceRequest tapOn(Uri url) {
        // A main-frame, non-redirect GET with a user gesture and no headers, as a finger tap on a
        // link produces.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }
}

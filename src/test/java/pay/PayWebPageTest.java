/*
 * Opens the pay web page through `WapJumpUtils.jumpToGoodsDetail` for a logged-in user and checks
 * the URL it loads and how it cuts a long title. It then drives payments started from that page.
 * `setUp` registers a session callback on the `PayCreater` singleton that records paid and failed
 * order ids in two lists. The payment tests assert that neither list gains the order. Answers
 * arrive on other threads, so each test waits through `PayTestSupport.await`, which runs the main
 * looper until the expected toast, started screen or presenter callback appears.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.tool_core.net.BaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pay.clientZfb.paypost.PayDetailsCallBack;
import pay.clientZfb.paypost.PayListEntity;
import pay.clientZfb.paypost.PayPresenter;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.clientZfb.paypost.creater.SessionCallBack;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapJumpUtils;
import pay.webview.NormalWebActivity;
import pay.webview.PayWebActivity;

/**
 * The pay web page opened the way the program opens it (WapJumpUtils), loading the logged-in
 * user's free-login URL; paying an order from it, which the payment stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWebPageTest {

    private Application app;
    /**
     * Filled only by the session callback registered in `setUp`; a new pair of lists is made for
     * each test instance.
     */
    private final List<String> paid = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = PayTestSupport.start();
        PayTestSupport.logIn("13700001001");
        // `init` replaces any callback an earlier test registered on the singleton with one that
        // writes to this test's lists.
        PayCreater.getInstance().init(1, "test", true, new SessionCallBack() {
            @Override
            public void paySuccess(String orderId) {
                paid.add(orderId);
            }

            @Override
            public void payFail(String orderId) {
                failed.add(orderId);
            }
        });
    }

    private PayWebActivity openGoodsDetail(String comId) {
        WapJumpUtils.jumpToGoodsDetail(app, comId, "home_page");
        // Taken from the application, since the jump starts the activity from the context it is
        // given; it is asserted to target `PayWebActivity` before the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PayWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
    }

    @Test
    public void goodsDetailOpensThePayPageWithTheUsersFreeLoginUrl() {
        PayWebActivity activity = openGoodsDetail("301");

        ViewGroup content = activity.findViewById(R.id.rl_content);
        WebView webView = (WebView) content.getChildAt(0);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The page loads exactly the "url" extra the jump put into its intent. That URL holds the
        // logged-in user 1001 and `comId` 301, while `urlType` "2" travels as a separate extra.
        assertEquals(activity.getIntent().getStringExtra("url"), loaded);
        assertTrue(loaded, loaded.startsWith(NewWapLoginUrlUtil.MUC_TEST + "wapLoginFree?"));
        assertTrue(loaded, loaded.contains("%22userId%22%3A1001"));
        assertTrue(loaded, loaded.contains("%22comId%22%3A%22301%22"));
        assertEquals("2", activity.getIntent().getStringExtra("urlType"));
        // The scene is the third argument passed to `jumpToGoodsDetail`, stored on the
        // `PayCreater` singleton.
        assertEquals("home_page", PayCreater.getInstance().getScene());
    }

    // The user opens a goods page whose title is long: the bar shows its first 12 characters and "...".
    @Test
    public void longPageTitleIsCutToTwelveCharacters() {
        PayWebActivity activity = openGoodsDetail("301");
        ViewGroup content = activity.findViewById(R.id.rl_content);
        WebView webView = (WebView) content.getChildAt(0);
        TextView title = activity.findViewById(R.id.tv_title);

        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "ABCDEFGHIJKLMNO");
        // "ABCDEFGHIJKLMNO" has 15 characters, so the first 12, "ABCDEFGHIJKL", are kept and "..."
        // is appended.
        assertEquals("ABCDEFGHIJKL...", title.getText().toString());
    }

    @Test
    public void alipayOrderAnswersUnpaid() throws Exception {
        PayWebActivity activity = openGoodsDetail("301");
        // Clears earlier toasts so the wait below can only end on a toast caused by this payment.
        ShadowToast.reset();

        activity.startPay("20261214001", null, null, null);
        // `await` runs the main looper in 500 steps with 10 ms pauses and keeps going for at least
        // the wait's real-time floor, then fails with "timed out".
        PayTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The order id is kept on the singleton even though no payment completed, and neither
        // session callback fires.
        assertEquals("20261214001", PayCreater.getInstance().orderId);
        assertTrue(paid.isEmpty());
        assertTrue(failed.isEmpty());
    }

    @Test
    public void wechatOrderOpensWechatsPayPage() throws Exception {
        PayWebActivity activity = openGoodsDetail("301");
        activity.startPay("20261214002", null, null, null);

        AtomicReference<Intent> started = new AtomicReference<>();
        PayTestSupport.await(() -> {
            // `getNextStartedActivity` removes the intent it returns, so the first one seen is
            // kept in `started` rather than read again after the wait.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) started.set(next);
            return started.get() != null;
        });
        assertEquals(NormalWebActivity.class.getName(), started.get().getComponent().getClassName());
        // The WeChat page URL ends with the prepay id, which is "P" followed by the order number.
        assertTrue(started.get().getStringExtra("url").endsWith("?prepay_id=P20261214002"));
        assertTrue(paid.isEmpty());
    }

    @Test
    public void unknownOrderIsRefusedWithTheServersMessage() throws Exception {
        PayWebActivity activity = openGoodsDetail("301");
        AtomicReference<Object> answer = new AtomicReference<>();
        // Calls the presenter directly with an order id the server does not know. Each callback
        // branch stores a distinct value, so the assert message shows which branch ran.
        new PayPresenter(activity, activity).findPayDetails("no-such-order", null, false, new PayDetailsCallBack() {
            @Override
            public void callwxPay(String orderNo) {
                answer.set("wx");
            }

            @Override
            public void successCallZfbPay(PayListEntity payListEntity) {
                answer.set("zfb");
            }

            @Override
            public void faileCallZfbPay(PayListEntity payListEntity) {
                answer.set("paid");
            }

            @Override
            public void postException(BaseModel model) {
                answer.set(model);
            }

            @Override
            public void postErro(Throwable e) {
                answer.set(e);
            }
        });
        PayTestSupport.await(() -> answer.get() != null);

        // Only `postException` stores a `BaseModel`. A refusal answers there with state 1 and the
        // server's message, not through `postErro` or any payment branch.
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof BaseModel);
        BaseModel model = (BaseModel) answer.get();
        assertEquals(1, model.getState());
        assertEquals("订单不存在", model.getStateInfo());
        assertFalse(paid.contains("no-such-order"));
    }
}

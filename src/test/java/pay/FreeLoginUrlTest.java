/*
 * Tests WapJumpUtils.getWapUrl against the test environment after PayTestSupport has started and
 * logged in a user. The first test decodes the URL's query parameters "userInfo" and "data" as
 * JSON and checks each field, and the second registers a cookie-enabled session callback on the
 * PayCreater singleton before building URLs.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import duia.duiaapp.login.core.model.UserInfoEntity;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.clientZfb.paypost.creater.SessionCallBack;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;

/**
 * The free-login URL: the logged-in user and the page go to the environment's account host; with
 * cookies on, a listed page is built locally with the common parameters last.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeLoginUrlTest {

    /**
     * Set in setUp; its login token must match the token sent in the URL.
     */
    private UserInfoEntity user;

    @Before
    public void setUp() throws Exception {
        PayTestSupport.start();
        // The first test expects userId 1001 for this login.
        user = PayTestSupport.logIn("13700001001");
    }

    @Test
    public void freeLoginUrlCarriesTheLoggedInUserAndThePage() {
        WapLoginFree page = new WapLoginFree();
        page.setComId("88");
        String url = WapJumpUtils.getWapUrl("2", page);

        assertTrue(url, url.startsWith(NewWapLoginUrlUtil.MUC_TEST + "wapLoginFree?"));
        Uri uri = Uri.parse(url);
        // Both parameters carry JSON text; getQueryParameter returns them URL-decoded, ready for
        // JsonParser.
        JsonObject sent = JsonParser.parseString(uri.getQueryParameter("userInfo")).getAsJsonObject();
        JsonObject data = JsonParser.parseString(uri.getQueryParameter("data")).getAsJsonObject();
        assertEquals(1001, sent.get("userId").getAsInt());
        assertEquals(user.getLoginToken(), sent.get("token").getAsString());
        assertEquals("2", data.get("urlType").getAsString());
        assertEquals("88", data.get("comId").getAsString());
        assertEquals(2, data.get("os").getAsInt());
    }

    @Test
    public void withCookiesAListedPageIsBuiltLocally() {
        // The callback's openCookie returning true is what switches listed page types to locally
        // built URLs.
        PayCreater.getInstance().init(1, "test", true, new SessionCallBack() {
            @Override
            public boolean openCookie() {
                return true;
            }
        });
        WapLoginFree page = new WapLoginFree();
        page.setComId("5");
        // For comId "5" the page path becomes c/5.html, followed by xnSwitch, appType and os in
        // that order.
        assertEquals("https://item.test.learnsite.example/c/5.html?xnSwitch=1&appType=1&os=2",
                WapJumpUtils.getWapUrl("2", page));

        // a page that is not listed still goes through the free-login route
        String unlisted = WapJumpUtils.getWapUrl("48", new WapLoginFree());
        assertTrue(unlisted, unlisted.startsWith(NewWapLoginUrlUtil.MUC_TEST + "wapLoginFree?"));
    }
}

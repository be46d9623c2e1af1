package com.garvador.app.Tiiku.Duia.KJZ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.bitmap.BitmapCache;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.http.PicDownloader;
import com.garvador.app.Tiiku.Duia.KJZ.login.ThirdPartyLoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import testsupport.Wait;

/**
 * Parts of the older app that no screen of the live program reaches, each driven through its own
 * class: the application's login state, the picture cache, the VIP lookup after a login and the
 * picture download.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderAppPartsTest {

    /** The Tinker shell makes the application delegate; a user handed to it is logged in. */
    @Test
    public void aUserHandedToTheApplicationIsLoggedIn() {
        SSXApplicationLike app = new SSXApplicationLike(RuntimeEnvironment.getApplication(), 7, false, 0, 0, null);
        User user = new User();
        user.setId(9);
        app.setUserInfo(user);
        assertTrue(app.isLogin());
    }

    /** A picture pushed out of the full cache stays drawable for whoever still shows it. */
    @Test
    public void aPictureEvictedFromTheFullCacheIsNotRecycled() {
        BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
        Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cache.putBitmap("http://pic.example/first.png", first);
        // 64 pictures of 16 MB: more than any budget the cache can have
        for (int i = 0; i < 64; i++) {
            cache.putBitmap("http://pic.example/" + i + ".png", Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888));
        }
        assertNull(cache.getBitmap("http://pic.example/first.png"));
        assertFalse(first.isRecycled());
    }

    /** The VIP lookup after a login fails: the screen waiting on it hears of the failure. */
    @Test
    public void aFailedVipLookupReachesTheLoginScreensHandler() throws Exception {
        Backend.start();
        final String[] failure = {null};
        new ThirdPartyLoginApi().getVipSku(RuntimeEnvironment.getApplication(), 9, new CallbackHandler() {
            @Override
            public void onFailure(String reason) {
                failure[0] = reason;
            }
        });
        assertTrue(Wait.idling(() -> failure[0] != null, 100, 100));
    }

    /** A download asked for with no picture address, on the download's own thread, shows its toast. */
    @Test
    public void aDownloadWithoutAnAddressOnItsThreadShowsItsToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final Throwable[] thrown = {null};
        Thread download = new Thread(() -> {
            try {
                PicDownloader.getInstance().downloadPicture(app, "", 0, null, false, null, true, false);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        download.start();
        download.join();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法解析的图片地址", ShadowToast.getTextOfLatestToast());
    }
}

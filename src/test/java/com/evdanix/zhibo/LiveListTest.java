package com.evdanix.zhibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.db.VedioDbManager;
import com.evdanix.zhibo.manager.LiveListManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import com.evdanix.net.Signer;
import standin.backend.Backend;

/**
 * The older live list (com.evdanix.zhibo) against the backend stand-in: it loads today's and the
 * week's classes of the saved SKU, keeps them in zhibo.db, answers the class to show (today's
 * not-started one first), and booking a class is kept on the device and counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The module's requests are signed (SignInterceptor), as the app that used it set up at start.
        Signer.init(app, AppInfo2.getAppType());
        app.getSharedPreferences("1", Context.MODE_PRIVATE).edit().clear().commit();
        LiveListManager.saveSettings(app, 1, 2, 9, false, "release");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private VedioList load() throws InterruptedException {
        final AtomicReference<VedioList> current = new AtomicReference<>();
        final AtomicInteger status = new AtomicInteger(0);
        LiveListManager.loadLiveList(app, 0, new LiveListManager.LiveListCallback() {
            @Override
            public void onStatusChanged(int s) {
                status.set(s);
            }

            @Override
            public void onCurrentVideo(VedioList currentVideo) {
                current.set(currentVideo);
            }
        });
        await(() -> current.get() != null || status.get() != 0);
        return current.get();
    }

    @Test
    public void theListLoadsAndABookingIsKeptAndCounted() throws Exception {
        VedioList current = load();
        assertNotNull(current);
        assertEquals(501, current.getId());
        assertEquals(120, current.getPeopleNum());
        assertEquals(1, VedioDbManager.getInstance().queryById("503", app).size());

        final AtomicInteger action = new AtomicInteger();
        LiveListManager.toggleAppointment(app, current, action::set);
        assertEquals(3, action.get());
        assertTrue(app.getSharedPreferences("1", Context.MODE_PRIVATE).getBoolean("501", false));
        assertTrue(LiveListManager.isAppointed("501", app));
        await(() -> !Backend.start().posted("/duiaApp/getSubscribeNum").isEmpty());

        VedioList again = load();
        assertEquals(121, again.getPeopleNum());
        assertTrue(again.Getisyuyue());
    }
}

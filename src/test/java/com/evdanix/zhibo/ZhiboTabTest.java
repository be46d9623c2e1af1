package com.evdanix.zhibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdanix.net.Signer;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.manager.LiveListManager;
import com.evdanix.zhibo.view.CustomViewpager;
import com.evdanix.zhibo.zhibo.ZhiboFragment_;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import se.emilsjolander.stickylistheaders.WrapperView;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The older app's live tab (ZhiboFragment_, opened by that app's home): the today page lists the
 * saved SKU's classes of the first day with an open class; the recent button turns to the recent
 * page, which lists the week's first day under its header.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhiboTabTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app);
        Signer.init(app, AppInfo2.getAppType());
        app.getSharedPreferences("1", Context.MODE_PRIVATE).edit().clear().commit();
        LiveListManager.saveSettings(app, 1, 2, 9, false, "release");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String titles(ListView list) {
        ListAdapter adapter = list == null ? null : list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(((VedioList) adapter.getItem(i)).getTitle()).append('\n');
        }
        return out.toString();
    }

    private static ListView listIn(View v) {
        if (v == null) return null;
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void todaysClassesShowAndTheRecentButtonTurnsToTheWeek() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = ZhiboFragment_.builder().build();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CustomViewpager pages = tab.requireView().findViewById(R.id.kuaiji_vp);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        await(() -> titles(listIn(pages.getChildAt(0))).contains("初级会计实务：收入确认"));
        assertTrue(titles(listIn(pages.getChildAt(0))).contains("经济法基础：合同法"));

        tab.requireView().findViewById(R.id.kuaiji_bt_jinqi).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(tab.requireView().findViewById(R.id.kuaiji_bt_jinqi).isSelected());
        Fragment recent = tab.getChildFragmentManager().getFragments().get(1);
        ListView week = listIn(recent.requireView());
        await(() -> titles(week).contains("初级会计实务：存货"));
        View row = week.getAdapter().getView(0, null, week);
        assertTrue(((TextView) ((WrapperView) row).getHeader()).getText().length() > 0);
    }
}

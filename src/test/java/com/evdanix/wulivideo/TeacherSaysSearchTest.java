package com.evdanix.wulivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.wulivideo.entity.TSpeakEntityPack;
import com.evdanix.wulivideo.ui.tspeak.SearchTspActivity;
import com.evdanix.wulivideo.ui.tspeak.TSpeakFragmentNew2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.wulivideo.R;
import sku.SkuHelper2;
import standin.backend.Backend;

/**
 * The teacher-says search: a keyword entered with Enter finds the SKU's videos whose text holds it
 * (from the stand-in's video list), shows them in the result list and keeps the keyword in the
 * search history; a keyword nothing holds shows the empty state. The search opens from the
 * teacher-says pager's search icon (its only host, TeacherSaysActivity, hides that icon, so the
 * running program does not reach it: the test taps the icon as a host that shows it would).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherSaysSearchTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        SkuHelper2.setSku(app, 1);
        UserInfoHelper.saveSearchHistory("");
        // the bridge keeps one pager for the process: a pager of an earlier test's screen (never
        // destroyed there) would be added to this test's screen a second time
        try {
            java.lang.reflect.Field pager = com.evdanix.wulivideo.helper.BridgingHelper.class.getDeclaredField("tSpeakAdapter");
            pager.setAccessible(true);
            pager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pager (as TeacherSaysActivity hosts it) and its search icon: the search screen it opens. */
    private SearchTspActivity openSearch() throws Exception {
        TeacherSaysActivity host = Robolectric.buildActivity(TeacherSaysActivity.class).setup().get();
        Fragment pager = host.getSupportFragmentManager().findFragmentById(com.evdanix.ssx.app_ssx.R.id.tp_fl);
        waitUntil(() -> pager.getView() != null);
        pager.requireView().findViewById(R.id.iv_tp_search).performClick();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SearchTspActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchTspActivity.class, started).setup().get();
    }

    private static void search(SearchTspActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aKeywordFindsTheSkusVideosAndIsKeptInTheHistory() throws Exception {
        SearchTspActivity screen = openSearch();
        search(screen, "复习");
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_search_tp) instanceof TSpeakFragmentNew2);
        Fragment results = screen.getSupportFragmentManager().findFragmentById(R.id.frame_search_tp);
        TSpeakEntityPack found = (TSpeakEntityPack) results.requireArguments().getSerializable("searchList");
        assertNotNull(found);
        assertEquals(1, found.getVideos().size());
        assertEquals("三分钟讲清楚复习节奏", found.getVideos().get(0).getContent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_result).getVisibility());
        assertEquals("复习", UserInfoHelper.getSearchHistory());
    }

    @Test
    public void aKeywordNoVideoHoldsShowsTheEmptyState() throws Exception {
        SearchTspActivity screen = openSearch();
        search(screen, "没有这个词");
        waitUntil(() -> screen.findViewById(R.id.state_search).getVisibility() == View.VISIBLE
                && hasText(screen.findViewById(R.id.state_search), "暂无数据"));
        assertEquals(null, screen.getSupportFragmentManager().findFragmentById(R.id.frame_search_tp));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_result).getVisibility());
    }

    private static boolean hasText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

package com.evdanix.duiba.luntan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.duiba.luntan.forumhome.view.ForumHomeFragment;
import com.evdanix.duiba.luntan.forumhome.view.ForumHomePageFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import standin.backend.Backend;
import testsupport.Wait;

/**
 * The forum home (ForumHomeActivity, opened by the home grid) shows the forum's tabs: the home
 * page, certificates and, with the default online switches, help and radio. When its first load
 * found no server, a later pull fills the home page's list with its header above the topics.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumHomeScreenTest {

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
    }

    @Test
    public void forumHomeShowsItsTabs() {
        ActivityController<ForumHomeActivity> controller = Robolectric.buildActivity(ForumHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ForumHomeActivity activity = controller.get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.lt_activity_forum_home_container_fl);
        assertTrue(home instanceof ForumHomeFragment);
        ViewPager pager = home.requireView().findViewById(R.id.lt_forum_home_fragment_vp);
        assertNotNull(pager.getAdapter());
        assertTrue(pager.getAdapter().getCount() >= 2);
    }

    @Test
    public void aPullAfterAFailedFirstLoadShowsTheListHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        // the first load finds no server: the http proxy points at a closed port
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        ForumHomeActivity activity;
        try {
            activity = Robolectric.buildActivity(ForumHomeActivity.class).setup().get();
            assertTrue(Wait.until(() -> {
                SmartRefreshLayout refresh = activity.findViewById(R.id.sq_item_fragment_forum_home_page_refresh_layout);
                return refresh != null && refresh.getState() == RefreshState.None
                        && FragmentManager.<ForumHomePageFragment>findFragment(refresh).getOnRefreshNum() == 1;
            }, 400, Duration.ofMillis(50), 20));
        } finally {
            Backend.start();
        }
        // the user pulls the list down again, the server back
        ((SmartRefreshLayout) activity.findViewById(R.id.sq_item_fragment_forum_home_page_refresh_layout)).autoRefresh();
        RecyclerView list = activity.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv);
        assertTrue(Wait.until(() -> list.getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 400, Duration.ofMillis(50), 20));
        // the header (search, labels, pinned topics, banner) stands above the topics
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
    }
}

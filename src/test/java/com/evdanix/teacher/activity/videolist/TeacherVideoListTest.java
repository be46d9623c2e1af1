package com.evdanix.teacher.activity.videolist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.activity.videolist.content.ContentFragment;
import com.evdanix.teacher.bean.VideoListItemBean;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import com.evdanix.net.Signer;
import standin.backend.Backend;

/**
 * The teacher module's video list screen: its three tabs hold the videos of their category in
 * videoOrder order; when the list can't be had (its host is https only, out of the stand-in's
 * reach) the no-network panel shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherVideoListTest {

    private VideoListActivity_ screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        Fresco.initialize(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Signer.init(app, AppInfo2.getAppType());
        Backend.start();
        screen = Robolectric.buildActivity(VideoListActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }

    private static VideoListItemBean item(int category, int order, String title) {
        VideoListItemBean item = new VideoListItemBean();
        item.setCategory(category);
        item.setVideoOrder(order);
        item.setTitle(title);
        item.setCoverUrl("/teacher/cover" + order + ".png");
        item.setCategoryTitle(category == 1 ? "笔试" : category == 2 ? "面试" : "普通话");
        return item;
    }

    @Test
    public void listOutOfReachShowsTheNoNetworkPanel() throws Exception {
        View noNet = screen.findViewById(R.id.rl_nonet);
        await(() -> noNet.getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachTabHoldsItsCategoryInOrder() {
        VideoListFragment list = screen.videoListFragment;
        list.showList(Arrays.asList(item(2, 2, "结构化面试"), item(1, 2, "教育学"), item(1, 1, "心理学"),
                item(3, 1, "普通话测试")));
        shadowOf(Looper.getMainLooper()).idle();

        ContentFragment written = (ContentFragment) list.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, written.getCategory());
        assertEquals(2, written.getItems().size());
        assertEquals("心理学", written.getItems().get(0).getTitle());
        assertEquals("教育学", written.getItems().get(1).getTitle());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) written.getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}

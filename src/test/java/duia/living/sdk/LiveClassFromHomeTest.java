package duia.living.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import presenter.HomeContentPresenter;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.living.sdk.living.play.view.LivingActivity;
import standin.backend.Backend;

/**
 * From the program's start: the Home tab lists the SKU's public classes; the button of a class
 * that is live now opens the live room for its room id.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassFromHomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.setMAppContext(app);
        com.blankj.utilcode.util.Utils.init(app);
        Fresco.initialize(app);
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().clear().commit();
        ChannelHelper2.saveSku(app, 1);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View rowTitled(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = rowTitled(g.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLiveClassOnTheHomeTabOpensTheLiveRoom() throws Exception {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        // The public classes are the home list's second section.
        waitUntil(() -> {
            RecyclerView home = main.findViewById(R.id.rv_home_content);
            if (home == null || home.getAdapter() == null) return false;
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                if (home.getAdapter().getItemViewType(i) == HomeContentPresenter.TYPE_LIVE) home.scrollToPosition(i);
            }
            RecyclerView list = main.findViewById(R.id.ssx_rv_home_live);
            return list != null && rowTitled(list, "经济法直播公开课") != null;
        });
        RecyclerView list = main.findViewById(R.id.ssx_rv_home_live);
        View row = rowTitled(list, "经济法直播公开课");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.ssx_item_tv_control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !LivingActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertTrue("the live room was not opened", started != null);
    }
}

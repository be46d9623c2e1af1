package com.evdanix.ssx.app_ssx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity;
import com.evdanix.qbank.ui.home.QbankHomeNActivity;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysActivity;
import com.evdanix.ssx.lib_common.ssx.bean.FunCenterBean;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The Home tab as the main screen opens it: the SKU list selects the chosen SKU, the home list
 * loads its sections from the server and the function grid shows its entries; a tap on the
 * question bank entry opens the question bank. The grid's rules: its order follows the online
 * parameter "icon_position_new", entries whose condition fails are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private Application app;
    private SSXMainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        // The grid's click guard (one tap per half second) keeps the last tap's time across
        // tests, while the clock starts again with each test.
        try {
            java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private RecyclerView homeGrid() throws Exception {
        main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        waitUntil(() -> {
            RecyclerView grid = main.findViewById(R.id.ssx_rv_home_functions);
            return grid != null && grid.isShown() && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        return main.findViewById(R.id.ssx_rv_home_functions);
    }

    @Test
    public void theHomeTabShowsItsFunctionGrid() throws Exception {
        RecyclerView grid = homeGrid();
        List<String> titles = titles(grid);
        assertEquals("公开课", titles.get(0));
        assertTrue(titles.contains("题库"));
        assertTrue(titles.contains("万人模考"));
        // The SKU's home page has a forum.
        assertTrue(titles.contains("答疑广场"));
    }

    @Test
    public void theQuestionBankEntryOpensTheQuestionBank() throws Exception {
        RecyclerView grid = homeGrid();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View entry = itemTitled(grid, "题库");
        assertNotNull(entry);
        Tap.on(entry);
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !started.getComponent().getClassName().contains(".qbank.")) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no question bank screen started", started);
        String target = started.getComponent().getClassName();
        assertTrue(target, target.equals(QBankHomeSelectSubjectActivity.class.getName())
                || target.equals(QbankHomeNActivity.class.getName()));
    }

    @Test
    public void theRecruitAndTeacherSaysEntriesOpenTheirScreens() throws Exception {
        RecyclerView grid = homeGrid();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(itemTitled(grid, "就业"));
        assertEquals(SSXRecruitActivity.class.getName(), nextStarted("SSXRecruitActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(itemTitled(grid, "老师说"));
        assertEquals(TeacherSaysActivity.class.getName(), nextStarted("TeacherSaysActivity"));
    }

    @Test
    public void theForumEntriesFollowTheSkusHomePage() throws Exception {
        // SKU 2's home page has no forum.
        ChannelHelper2.saveSku(app, 2);
        List<String> titles = titles(homeGrid());
        assertTrue(titles.contains("题库"));
        assertFalse(titles.contains("答疑广场"));
        assertFalse(titles.contains("提问"));
    }

    /** The screen the main screen started last with this class name (a grid tap starts from the activity). */
    private String nextStarted(String simpleName) {
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !started.getComponent().getClassName().endsWith(simpleName)) {
            started = shadowOf(main).getNextStartedActivity();
        }
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theGridFollowsTheConfiguredOrderAndLeavesOutWhatIsOff() throws Exception {
        // the start's fetch of the online parameters replaces the store when it answers: once it has
        // answered, the order is set there as another answer would set it
        waitUntil(() -> !com.evdanix.onlineconfig.a.ParamManager.getInstance().getParam(app, "sku_2_xtb").isEmpty());
        app.getSharedPreferences("online-config" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("icon_position_new", "tk_jc_gkk_dy").commit();
        HomeFunctionsView view = new HomeFunctionsView(app);
        FunCenterBean data = new FunCenterBean();
        data.setShowTeachMaterial(false);
        data.setHasForum(false);
        view.fillView(data);
        RecyclerView grid = view.findViewById(R.id.ssx_rv_home_functions);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        assertEquals(2, adapter.getItemCount());

        data.setShowTeachMaterial(true);
        data.setHasForum(true);
        view.fillView(data);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void withoutAnOrderTheGridHasItsDefaultEntries() {
        HomeFunctionsView view = new HomeFunctionsView(app);
        view.fillView(new FunCenterBean());
        RecyclerView grid = view.findViewById(R.id.ssx_rv_home_functions);
        // 公开课, 视频课, 系统班, 题库, 万人模考, 就业, 老师说: no textbook, no forum.
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.ssx_tv_home_fun);
            out.add(title.getText().toString());
        }
        return out;
    }

    private static View itemTitled(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.ssx_tv_home_fun);
            if (text.contentEquals(title.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

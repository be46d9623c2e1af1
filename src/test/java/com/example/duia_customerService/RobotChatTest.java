package com.example.duia_customerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.ssx.robot_chat.RobotChatHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.example.duia_customerService.adapter.CustomerServiceAdapter;
import com.example.duia_customerService.model.ChatInfo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The robot chat: reached by class name through RobotChatHelper, it loads its chat from the
 * backend stand-in, plays the greeting and the questions, and a tapped question gets the user's
 * text and the answer of the data file.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotChatTest {

    @Before
    public void setUp() {
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
    }

    /** As a user who agreed: consent stored and what the app does on consent (request signing). */
    private static void agreed() {
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Wait.idling(done, 800, 10);
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean has(List<ChatInfo<Object>> items, int type, Object data) {
        for (ChatInfo<Object> item : items) {
            if (item.getType() == type && (data == null || data.equals(item.getData()))) {
                return true;
            }
        }
        return false;
    }

    /** The row of the chat's last item of this type, scrolled into view as a user swipes to it. */
    private static View lastRow(CustomerServiceActivity activity, List<ChatInfo<Object>> items, int type) {
        int row = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) row = i;
        }
        RecyclerView list = activity.findViewById(R.id.customerservice_list);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The offered questions' rows (the last question item of the chat). */
    private static RecyclerView questions(CustomerServiceActivity activity, List<ChatInfo<Object>> items) {
        return lastRow(activity, items, 21).findViewById(R.id.tv_recyclerview);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void questionGetsItsAnswer() throws Exception {
        agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class);
        intent.putExtra("entNumber", 7);
        ActivityController<CustomerServiceActivity> controller = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup();
        CustomerServiceActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.customerservice_list);
        CustomerServiceAdapter adapter = (CustomerServiceAdapter) list.getAdapter();
        List<ChatInfo<Object>> items = (List<ChatInfo<Object>>) (List<?>) adapter.getItems();

        await(() -> has(items, 21, null));
        assertEquals("小对客服", ((TextView) activity.findViewById(R.id.customerservice_title)).getText().toString());
        assertTrue(has(items, 0, "你好，我是智能客服小对，请问有什么可以帮你？"));
        assertTrue(has(items, 30, "可以点击下面的问题："));

        // tap the first question in the list
        RecyclerView rows = questions(activity, items);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
        assertEquals("考试时间", first.getText().toString());
        Tap.on(first);

        await(() -> has(items, 0, "初级会计考试每年5月举行，报名一般在前一年11月。"));
        assertTrue(has(items, 1, "初级会计什么时候考试？"));

        // a logged-in user asks for the planner: the consultation goes to the CRM with the options chosen
        session.UserSession.setUserId(42);
        int sent = Backend.start().posted("/bigdata/consultation").size();
        TextView planner = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv);
        Tap.on(planner);
        await(() -> Backend.start().posted("/bigdata/consultation").size() > sent);
        String track = Backend.start().posted("/bigdata/consultation").get(sent).body;
        String json = new String(android.util.Base64.decode(com.alibaba.fastjson.JSON.parseObject(track).getString("track"), 0));
        assertTrue(json, json.contains("\"optionIds\":\"101,103\""));
        assertTrue(json, json.contains("\"chatId\":\"21\""));
        controller.pause().stop().destroy();
    }

    /** The person-service card asks for a person: the chat answers and offers the person option. */
    @Test
    @SuppressWarnings("unchecked")
    public void thePersonServiceCardAsksForAPerson() throws Exception {
        agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class);
        intent.putExtra("entNumber", 7);
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.customerservice_list);
        List<ChatInfo<Object>> items = (List<ChatInfo<Object>>) (List<?>) ((CustomerServiceAdapter) list.getAdapter()).getItems();
        await(() -> has(items, 2, null));
        Tap.on(lastRow(activity, items, 2).findViewById(R.id.root));
        await(() -> has(items, 0, "正在为你转接人工客服。") && has(items, 22, null));
    }

    /**
     * A new user, right after agreeing at the first start, opens a paid course's goods page from
     * the Courses tab's 选课 list (its 购买): the page shows its robot button, as the pay pages'
     * robot chat (31) is deployed, and the button opens that robot chat (the app's pay callback
     * through RobotChatHelper), which greets the user and answers a question it offers.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void thePayPagesRobotButtonOpensTheRobotChat() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SSXMainActivity main = MeTabLogin.mainFromLauncher().get();
        Tap.on(((TabLayout) main.findViewById(com.evdanix.ssx.app_ssx.R.id.tl_ssx_tabs)).getTabAt(2).view);
        View[] tap = new View[1];
        await(() -> (tap[0] = shown(main.getWindow().getDecorView(), "选课")) != null);
        Tap.on(tap[0]);
        // the tab's page slides in over the frames the screen draws; the first paid course's 购买
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(frame);
            return (tap[0] = shown(main.getWindow().getDecorView(), "购买")) != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(tap[0]);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(pay.webview.PayWebActivity.class.getName(), page.getComponent().getClassName());
        pay.webview.PayWebActivity payPage = Robolectric.buildActivity(pay.webview.PayWebActivity.class, page).setup().get();
        // the free-login page lands on the commodity's page
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) payPage.findViewById(R.id.rl_content)).getChildAt(0);
        String commodity = "http://m.shop.example/c/802";
        web.loadUrl(commodity);
        shadowOf(web).getWebViewClient().onPageFinished(web, commodity);
        View robot = payPage.findViewById(R.id.fl_pay_robot);
        assertEquals(View.VISIBLE, robot.getVisibility());
        // the list the start loaded: chat 8 is there but not deployed
        assertFalse(RobotChatHelper.isUpStat(8));
        com.evdanix.ssx.app_ssx.StartHost.screenshot(payPage.getWindow().getDecorView(), "PayWebRobot");

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Tap.on(robot);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31, started.getIntExtra("entNumber", 0));
        CustomerServiceActivity chat = Robolectric.buildActivity(CustomerServiceActivity.class, started).setup().get();
        RecyclerView list = chat.findViewById(R.id.customerservice_list);
        List<ChatInfo<Object>> items = (List<ChatInfo<Object>>) (List<?>) ((CustomerServiceAdapter) list.getAdapter()).getItems();
        await(() -> has(items, 0, "你好，我是课程顾问小对，对这门课有什么想了解的？"));
        assertEquals("课程顾问小对", ((TextView) chat.findViewById(R.id.customerservice_title)).getText().toString());

        await(() -> has(items, 21, null));
        TextView first = questions(chat, items).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
        assertEquals("课程内容", first.getText().toString());
        Tap.on(first);
        await(() -> has(items, 0, "课程按考试大纲讲解全部章节，配套题库和模考。"));
        assertTrue(has(items, 1, "这门课讲哪些内容？"));
    }

    /** The first text view under this view with this text that lies on the screen, where a finger reaches it. */
    private static TextView shown(View view, String text) {
        android.graphics.Rect at = new android.graphics.Rect();
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())
                && view.isLaidOut() && view.getGlobalVisibleRect(at)
                && at.centerX() < view.getRootView().getWidth() && at.centerY() < view.getRootView().getHeight()) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void helperOpensTheChatByClassName() {
        RobotChatHelper.startCustomerServiceActivity(RuntimeEnvironment.getApplication(), 7, "3", "c_kefu_home", "home_index", false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("entNumber", 0));
        assertEquals(3, CustomerService.getSkuId());
        assertEquals("home_index", CustomerService.getScene());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unknownChatKeepsTheIntentTitleAndShowsNothing() throws Exception {
        agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class);
        intent.putExtra("entNumber", 99);
        intent.putExtra("title", "客服");
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RecyclerView list = activity.findViewById(R.id.customerservice_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("客服", ((TextView) activity.findViewById(R.id.customerservice_title)).getText().toString());
    }
}

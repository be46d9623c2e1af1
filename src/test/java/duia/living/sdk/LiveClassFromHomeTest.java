package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.StartHost;
import presenter.HomeContentPresenter;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import com.evdanix.opencourse.info.OpenCourseDetailActivity;
import duia.duiaapp.login.LoginJobsTest;
import duia.duiaapp.login.LoginSteps;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.menu.AllAngleExpandableButton;
import duia.living.sdk.core.menu.ButtonData;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.core.dialog.LivingNetWorkDialog;
import duia.living.sdk.core.dialog.LivingRedPacketDialog;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.living.play.view.LivingActivity;
import duia.living.sdk.record.play.view.RecordActivity;
import pay.fragment.GoodsListFragment;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * From the program's start: the Home tab lists the SKU's public classes; the button of a class
 * that is live now opens the live room for its room id, where the viewer sends an emoji from the
 * room's emoji panel, sends a gift (which then cools down for a minute) and opens the class's red
 * packet, which says what the viewer got (a viewer not logged in is asked to log in, and the room's
 * request reaches the app's login through the living receivers) and, once the
 * class plays, sees the room's goods card with the class's shop picture, the chat and the card
 * laid out, sees the room's controls (back, share, full screen, more, the teacher's name and
 * count) and turns the room to landscape and back, opens the share panel and leaves the room by
 * its back, and (logged in) hands up from the more panel, sees the aura a double tap on the chat
 * shows, and at the class's end is told so and leaves by its way out; an ended class's button
 * plays its replay with the replay's chat, whose play/pause and -15/+15 s buttons work by taps,
 * whose bar seeks to the share a finger drags it to, whose quiz list (随堂考) seeks to a tapped quiz,
 * whose end screen plays it again, and which, loaded with no network, shows the failure screen whose
 * tap reloads it; each row opens the class's detail, where a user who logged in books a coming
 * class. Every tap goes through testsupport.Tap (shown, with size, inside the
 * window); a control layer that hid itself is shown again by a tap on the player.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassFromHomeTest {
    private Application app;
    private int apiEnv;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        apiEnv = AppInfo2.getApiEnv();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // on wifi, so the room plays without asking about mobile data
        connectTo(android.net.ConnectivityManager.TYPE_WIFI);
        UserSession.setUserId(-1);
        com.evdanix.ssx.lib_common.ssx.LoginHelper.jumpFromLiving = false;
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens earlier tests started
        }
    }

    private final List<Intent> relayed = new ArrayList<>();
    private final BroadcastReceiver relay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relayed.add(intent);
        }
    };

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(relay);
        duia.duiaapp.login.core.helper.LoginHelper.getInstance().clearSession();
        UserSession.setUserId(-1);
        com.evdanix.ssx.lib_common.ssx.LoginHelper.jumpFromLiving = false;
        AppInfo2.setApiEnv(apiEnv);
        deleteAll(new File(ChatResourceManager.RESOURCE_FILE_PATH));
        ChatResourceManager.get().destroy();
        // the room's goods picture and shop type stay in the shared hand-over data otherwise
        LVDataTransfer.getInstance().resetLVData();
        // the room's red packet page stays in the dialog's static otherwise (the room is never left
        // here), and a later room would show that old page again
        LivingRedPacketDialog.Companion.setDialogFragment(null);
    }

    private void connectTo(int type) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteAll(c);
        }
        f.delete();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 600 steps of the screen's clock and at least 30 s of real time: the program's requests
        // answer on real threads, later on a loaded machine
        Wait.until(condition, 600, Duration.ofMillis(100), 10);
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

    /** The Home tab's public-class row titled so, once the list shows it. */
    private View homeRow(String title) throws InterruptedException {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        // The public classes are the home list's second section.
        waitUntil(() -> {
            RecyclerView home = main.findViewById(R.id.rv_home_content);
            if (home == null || home.getAdapter() == null) return false;
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                if (home.getAdapter().getItemViewType(i) == HomeContentPresenter.TYPE_LIVE) home.scrollToPosition(i);
            }
            RecyclerView list = main.findViewById(R.id.ssx_rv_home_live);
            return list != null && rowTitled(list, title) != null;
        });
        RecyclerView list = main.findViewById(R.id.ssx_rv_home_live);
        View row = rowTitled(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        // a section that came later above it may have pushed the row below the list's end: the user scrolls it up
        RecyclerView home = main.findViewById(R.id.rv_home_content);
        int[] rowAt = new int[2];
        int[] homeAt = new int[2];
        row.getLocationInWindow(rowAt);
        home.getLocationInWindow(homeAt);
        int below = rowAt[1] + row.getHeight() - (homeAt[1] + home.getHeight());
        if (below > 0) {
            home.scrollBy(0, below);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row;
    }

    /** The first screen of this class started since, skipping others. */
    private Intent started(Application in, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(in).getNextStartedActivity();
        while (started != null && !screen.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(in).getNextStartedActivity();
        }
        return started;
    }

    /** The live room the live class's button opens. */
    private LivingActivity roomFromHome() throws InterruptedException {
        return roomControllerFromHome().get();
    }

    private ActivityController<LivingActivity> roomControllerFromHome() throws InterruptedException {
        Tap.on(homeRow("经济法直播公开课").findViewById(R.id.ssx_item_tv_control));
        Intent started = started(app, LivingActivity.class);
        assertTrue("the live room was not opened", started != null);
        return Robolectric.buildActivity(LivingActivity.class, started).setup();
    }

    /**
     * The soft keyboard coming up: the display's part the window sees loses its lower third (the
     * window keeps its size), and the window reports its layout.
     */
    private static void raiseKeyboard(android.app.Activity screen) {
        android.view.Display display = screen.getWindowManager().getDefaultDisplay();
        int height = screen.getWindow().getDecorView().getHeight();
        shadowOf(display).setHeight(height * 2 / 3);
        shadowOf(display).setRealHeight(height * 2 / 3);
        screen.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** The keyboard gone: the display whole again, and the window resized to it. */
    private static void lowerKeyboard(android.app.Activity screen, int height) {
        android.view.Display display = screen.getWindowManager().getDefaultDisplay();
        shadowOf(display).setHeight(height);
        shadowOf(display).setRealHeight(height);
        ((ShadowViewRootImpl) Shadow.extract(screen.getWindow().getDecorView().getViewRootImpl())).callDispatchResized();
    }

    /** The window drawn as it stands (landscape too: StartHost's screenshot lays it out in portrait). */
    private static void picture(android.app.Activity screen, String name) throws Exception {
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(picture));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screenshots", name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The room's controls, shown again by a tap on the player if they hid themselves. */
    private static void showControls(LivingActivity room) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!room.findViewById(R.id.rl_livingcontrol_others).isShown()) {
            Tap.on(room.findViewById(R.id.view_container_main));
        }
    }

    /** The replay's controls, shown again by a finger's tap on the player if they hid themselves. */
    private static void showControls(RecordActivity replay) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!replay.findViewById(R.id.rl_record__others).isShown()) {
            Tap.touch(replay.findViewById(R.id.control_view));
        }
        assertTrue(replay.findViewById(R.id.rl_record__others).isShown());
    }

    /** One touch event as the window hands a finger's event to the view under it. */
    private static void touch(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put on the bar's thumb, moved along the bar to this share of it and lifted. */
    private static void drag(SeekBar bar, float share) {
        Tap.seen(bar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float left = at[0] + bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = at[1] + bar.getHeight() / 2f;
        float from = bar.getProgress() / (float) bar.getMax();
        long down = SystemClock.uptimeMillis();
        touch(bar.getRootView(), down, MotionEvent.ACTION_DOWN, left + width * from, y);
        touch(bar.getRootView(), down, MotionEvent.ACTION_MOVE, left + width * (from + share) / 2, y);
        touch(bar.getRootView(), down, MotionEvent.ACTION_MOVE, left + width * share, y);
        touch(bar.getRootView(), down, MotionEvent.ACTION_UP, left + width * share, y);
    }

    /** The device turned as the room asked (the system tells the app and the room). */
    private void turn(ActivityController<LivingActivity> room, String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        app.onConfigurationChanged(config);
        room.configurationChange(config);
    }

    @Test
    public void aLiveClassOnTheHomeTabOpensTheLiveRoom() throws Exception {
        Tap.on(homeRow("经济法直播公开课").findViewById(R.id.ssx_item_tv_control));
        assertTrue("the live room was not opened", started(app, LivingActivity.class) != null);
    }

    /** The launcher's start downloads and unpacks the room's emoji and gift set (ChatEmojiInterceptor). */
    private static void unpackEmojiAndGifts() throws InterruptedException {
        Robolectric.buildActivity(com.evdanix.ssx.app_ssx.ui.splash.SplashActivity.class).setup();
        waitUntil(() -> new File(ChatResourceManager.RESOURCE_FILE_PATH, "gift.json").exists());
        // a new process's room reads the unpacked set (an earlier test's room kept what it read)
        ChatResourceManager.get().destroy();
    }

    @Test
    public void anEmojiFromTheRoomsEmojiPanelShowsInTheChat() throws Exception {
        unpackEmojiAndGifts();
        UserSession.setUserId(8104);
        UserSession.setUserInfo("学员丁", "");

        LivingActivity room = roomFromHome();
        View emojiButton = room.view_chatinput.getBmc_layout().getIv_right_upemoji();
        // the bar settles lowered (no keyboard), then the keyboard comes up as a tap on the box raises it
        waitUntil(() -> !emojiButton.isShown());
        int height = room.getWindow().getDecorView().getHeight();
        raiseKeyboard(room);
        waitUntil(emojiButton::isShown);
        Tap.on(emojiButton);
        // the keyboard closes over its animation: the panel, posted 50 ms after the tap, is up first
        waitUntil(() -> room.view_chatinput.getLl_emoji_layout().isShown());
        lowerKeyboard(room, height);
        ViewPager pages = room.view_chatinput.getLl_emoji_layout().findViewById(R.id.vp_emoji_selector);
        waitUntil(() -> pages.getChildCount() > 0);
        GridView grid = (GridView) pages.getChildAt(0);
        Tap.on(grid.getChildAt(0).findViewById(R.id.iv_img_item));
        assertTrue(room.view_chatinput.getBmc_layout().getmEv_input_chat().getText().toString().contains("[微笑]"));

        Tap.on(room.findViewById(R.id.iv_right_upsend));
        waitUntil(() -> LivingRoomJoinTest.chatLines(room).contains("[微笑]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftPickedAndSentCoolsDownForAMinuteThenSendsAgain() throws Exception {
        unpackEmojiAndGifts();
        LoginSteps.codeLogin("13800001001");
        LivingActivity room = playingRoom().get();
        View menu = room.view_chatinput.getBmc_layout().getIv_gift_menu();
        Tap.on(menu);
        RecyclerView gifts = room.findViewById(R.id.rv_living_gift);
        waitUntil(() -> gifts.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            Tap.seen(gifts.getChildAt(i).findViewById(R.id.iv_living_gift_res));
            Tap.seen(gifts.getChildAt(i).findViewById(R.id.tv_living_gift_name));
        }
        assertEquals("鲜花", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_living_gift_name)).getText().toString());
        // a send with no gift picked is refused
        View send = room.findViewById(R.id.tv_lv_send_gift);
        Tap.on(send);
        assertEquals("请选择礼物样式~", LoginJobsTest.lastToast());
        Tap.on(gifts.getChildAt(0));
        Tap.on(room.findViewById(R.id.tv_lv_gift_count5));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomGifts");
        long sent = giftsSent();
        // a moment later (the button takes one tap per half second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(send);
        waitUntil(() -> giftsSent() == sent + 1);
        // the chat shows the five as a gift line with its count
        View chat = ((duia.living.sdk.chat.widget.DuiaChatMessageView) room.findViewById(R.id.view_chatmessage)).getViewManager().getRv_chat_content();
        waitUntil(() -> rowTitled(chat, "学员小林  给老师送了鲜花 x5") != null);
        Tap.seen(rowTitled(chat, "学员小林  给老师送了鲜花 x5"));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomGiftLine");

        // the sent gift lies dimmed under its countdown ring, and can't be sent again meanwhile
        Tap.on(menu);
        View veil = gifts.getChildAt(0).findViewById(R.id.gift_panel);
        waitUntil(veil::isShown);
        Tap.seen(veil.findViewById(R.id.gift_progress));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomGiftCooldown");
        Tap.on(gifts.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(send);
        assertEquals("操作太快了,请稍后重试~", LoginJobsTest.lastToast());
        // a minute after the send it sends again, ten this time
        waitUntil(() -> !veil.isShown());
        Tap.on(gifts.getChildAt(0));
        Tap.on(room.findViewById(R.id.tv_lv_gift_count10));
        Tap.on(send);
        waitUntil(() -> giftsSent() == sent + 2);
        waitUntil(() -> rowTitled(chat, "学员小林  给老师送了鲜花 x10") != null);
    }

    /** How many times 学员小林 sent flowers to the room's chat server. */
    private static long giftsSent() {
        return Backend.start().posted("/live/chat/send").stream().filter(r -> "room-503".equals(r.params.get("roomId"))
                && r.params.get("message").startsWith("【礼物_鲜花】") && "学员小林".equals(r.params.get("userName"))).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDoubleTapOnTheChatShowsTheAuraWhichGoesByItself() throws Exception {
        LivingActivity room = playingRoom().get();
        View chat = ((duia.living.sdk.chat.widget.DuiaChatMessageView) room.findViewById(R.id.view_chatmessage)).getViewManager().getRv_chat_content();
        // the room's first-run guide to the double tap lies over the room until a tap takes it away
        View guide = room.findViewById(R.id.v_guidview);
        waitUntil(guide::isShown);
        Tap.on(guide);
        Tap.touch(chat);
        Tap.touch(chat);
        LivingOtherAnimView aura = room.findViewById(R.id.living_other_anim_view);
        View halo = aura.getChildAt(aura.getChildCount() - 1);
        Tap.seen(halo);
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomAura");
        waitUntil(() -> !halo.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoomsRedPacketOpensForALoggedInViewer() throws Exception {
        UserSession.setUserId(8105);
        UserSession.setUserInfo("学员戊", "");
        LivingRedPacketDialog packet = openRedPacket(roomFromHome());
        // the viewer's share of the class's packet, said in words, and the way to the wallet
        View page = packet.requireView();
        for (int id : new int[]{R.id.red_packet_detail_hint1, R.id.red_packet_detail_money, R.id.red_packet_detail_hint2, R.id.red_packet_detail_wallet}) {
            Tap.seen(page.findViewById(id));
        }
        assertEquals("恭喜你抢到", ((TextView) page.findViewById(R.id.red_packet_detail_hint1)).getText().toString());
        assertEquals("查看我的钱包 >", ((TextView) page.findViewById(R.id.red_packet_detail_wallet)).getText().toString());
        StartHost.screenshot(packet.requireDialog().getWindow().getDecorView(), "LivingRoomRedPacket");
    }

    /** The room's red packet, tapped by the viewer, once its page says what the viewer got. */
    private static LivingRedPacketDialog openRedPacket(LivingActivity room) throws InterruptedException {
        waitUntil(() -> room.findViewById(R.id.living_red_packet_cl).getVisibility() == View.VISIBLE);
        Tap.on(room.findViewById(R.id.living_red_packet_icon));
        waitUntil(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LivingRedPacketDialog && ((LivingRedPacketDialog) f).getShowPageType() == 2));
        LivingRedPacketDialog packet = (LivingRedPacketDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LivingRedPacketDialog).findFirst().get();
        waitUntil(() -> packet.getMoney() > 0);
        return packet;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuickReplyFromTheRedPacketReachesTheChatAndTheRepliesFoldAway() throws Exception {
        // The viewer who opened the class's packet unfolds its quick replies, sends the one the
        // class offers (谢谢老师) to the room's chat, and the replies fold away again.
        UserSession.setUserId(8105);
        UserSession.setUserInfo("学员戊", "");
        View page = openRedPacket(playingRoom().get()).requireView();
        // a moment later: the page has flown in from the room's red packet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(page.findViewById(R.id.red_packet_detail_reply));
        // the replies slide out (300 ms); the class offers one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView reply = page.findViewById(R.id.red_packet_detail_reply1);
        assertEquals("谢谢老师", reply.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.red_packet_detail_reply2).getVisibility());
        long sent = quickRepliesSent();
        Tap.on(reply);
        // the replies fold back (300 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, reply.getVisibility());
        waitUntil(() -> quickRepliesSent() == sent + 1);
    }

    /** How many times the packet's quick reply 谢谢老师 reached the room's chat server. */
    private static long quickRepliesSent() {
        return Backend.start().posted("/live/chat/send").stream()
                .filter(r -> "room-503".equals(r.params.get("roomId")) && "谢谢老师".equals(r.params.get("message"))).count();
    }

    @Test
    public void theRoomsShopButtonOpensTheClassesGoodsList() throws Exception {
        // The viewer of a class whose shop is on (the room's shop type 1) taps the cart in the
        // room's menu, and the class's goods list comes up under the player.
        LivingActivity room = roomFromHome();
        duia.living.sdk.core.view.control.bottommenu.BottomMenuControl menu = room.view_chatinput.getBmc_layout();
        waitUntil(() -> {
            View shop = shown(menu, menu.VIEW_FUNTION_TAG, "goodsshop");
            return shop != null && shop.isShown();
        });
        Tap.on(shown(menu, menu.VIEW_FUNTION_TAG, "goodsshop"));
        // a moment later: the list has slid up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoodsListFragment goods = (GoodsListFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsListFragment).findFirst().orElse(null);
        assertTrue("the goods list was not added", goods != null && goods.isAdded());
        assertTrue("the goods list is not in the room's goods pane",
                goods.requireView().getParent() == room.findViewById(R.id.ll_container_goodlist));
        Tap.seen(goods.requireView());
    }

    @Test
    public void theRoomsGoodsCardShowsTheClassesShopPictureOnceTheClassPlays() throws Exception {
        // On mobile data the room asks before it plays; meanwhile its shop and configuration load.
        connectTo(android.net.ConnectivityManager.TYPE_MOBILE);
        LivingActivity room = roomFromHome();
        duia.living.sdk.core.view.control.bottommenu.BottomMenuControl menu = room.view_chatinput.getBmc_layout();
        waitUntil(() -> offersNight(menu));
        assertEquals(View.GONE, room.findViewById(R.id.living_goods_cl).getVisibility());
        playOnMobileData(room);
        assertTrue(((ImageView) room.findViewById(R.id.iv_living_goods)).getDrawable() != null);
    }

    /** The room, played on mobile data once the viewer agrees (its shop loads meanwhile). */
    private ActivityController<LivingActivity> playingRoom() throws InterruptedException {
        connectTo(android.net.ConnectivityManager.TYPE_MOBILE);
        ActivityController<LivingActivity> controller = roomControllerFromHome();
        playOnMobileData(controller.get());
        return controller;
    }

    private static void playOnMobileData(LivingActivity room) throws InterruptedException {
        waitUntil(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LivingNetWorkDialog));
        Tap.on(room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LivingNetWorkDialog)
                .findFirst().get().getView().findViewById(R.id.id_choose_dialog_ok));
        waitUntil(() -> room.findViewById(R.id.living_goods_cl).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoomShowsItsControlsChatAndGoodsCardAndTurnsToLandscapeAndBack() throws Exception {
        ActivityController<LivingActivity> controller = playingRoom();
        LivingActivity room = controller.get();
        showControls(room);
        for (int id : new int[]{R.id.living_back, R.id.living_share, R.id.living_full_screen, R.id.tv_teacher_name,
                R.id.tv_online_count, R.id.view_chatmessage, R.id.living_goods_cl}) {
            Tap.seen(room.findViewById(id));
        }
        assertEquals("李老师", ((TextView) room.findViewById(R.id.tv_teacher_name)).getText().toString());
        AllAngleExpandableButton more = room.view_chatinput.getBmc_layout().mAllExpandButton;
        Tap.seen(more.getChildAt(more.getChildCount() - 1));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomPortrait");

        Tap.on(room.findViewById(R.id.living_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        turn(controller, "land");
        View main = room.findViewById(R.id.view_container_main);
        waitUntil(() -> main.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT);
        showControls(room);
        for (int id : new int[]{R.id.living_back, R.id.living_full_screen, R.id.et_living_l_speak, R.id.iv_living_more}) {
            Tap.seen(room.findViewById(id));
        }
        // in landscape the share sits in the more panel
        Tap.on(room.findViewById(R.id.iv_living_more));
        Tap.seen(room.findViewById(R.id.ll_living_share));
        picture(room, "LivingRoomLandscapeMore");
        Tap.on(room.findViewById(R.id.ll_living_layout_more));
        waitUntil(() -> !room.findViewById(R.id.ll_living_layout_more).isShown());

        // back leaves landscape first
        showControls(room);
        Tap.on(room.findViewById(R.id.living_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        turn(controller, "port");
        waitUntil(() -> main.getLayoutParams().height > 0);
        shadowOf(Looper.getMainLooper()).idle();
        Tap.seen(room.findViewById(R.id.view_chatmessage));
        Tap.seen(room.findViewById(R.id.tv_teacher_name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoomsShareOpensItsPanelAndBackLeavesTheRoom() throws Exception {
        LivingActivity room = playingRoom().get();
        showControls(room);
        Tap.on(room.findViewById(R.id.living_share));
        Tap.seen(room.findViewById(R.id.ll_share_p));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomShare");
        Tap.on(room.findViewById(R.id.tv_cancel_p));
        waitUntil(() -> !room.findViewById(R.id.fl_living_l_function_layout).isShown());

        showControls(room);
        Tap.on(room.findViewById(R.id.living_back));
        assertTrue("back in portrait leaves the room", room.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTheClassesEndTheRoomSaysItIsOverAndItsWayOutLeaves() throws Exception {
        LivingActivity room = playingRoom().get();
        // the class (18:00 to 21:00) ends three hours after its stream opened
        BooleanSupplier over = () -> room.findViewById(R.id.tv_living_end_quit) != null && room.findViewById(R.id.tv_living_end_quit).isShown();
        Wait.until(over, 200, Duration.ofMinutes(1), 0);
        assertTrue("the class did not end", over.getAsBoolean());
        Tap.seen(room.findViewById(R.id.tv_living_end_str));
        assertEquals("直播已结束", ((TextView) room.findViewById(R.id.tv_living_end_str)).getText().toString());
        Tap.seen(room.findViewById(R.id.iv_living_end_back));
        StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomEnd");
        Tap.on(room.findViewById(R.id.tv_living_end_quit));
        assertTrue("the way out leaves the room", room.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLoggedInViewerHandsUpInARoomThatOffersIt() throws Exception {
        LoginSteps.codeLogin("13800001001");
        LivingActivity room = playingRoom().get();
        duia.living.sdk.core.view.control.bottommenu.BottomMenuControl menu = room.view_chatinput.getBmc_layout();
        View entry = shown(menu, menu.VIEW_FUNTION_TAG, "communication");
        if (entry == null) {
            // in the more panel: its main button (更多) opens the entries beside it
            AllAngleExpandableButton panel = menu.mAllExpandButton;
            List<ButtonData> entries = panel.getButtonDatas();
            int at = -1;
            for (int i = 0; i < entries.size(); i++) {
                if ("communication".equals(entries.get(i).getStrFuction())) at = i;
            }
            assertTrue("the room offers no hand-up", at > 0);
            Tap.on(panel.getChildAt(panel.getChildCount() - 1));
            for (int i = 0; i < panel.getChildCount(); i++) {
                Tap.seen(panel.getChildAt(i));
            }
            entry = panel.getChildAt(entries.size() - 1 - at);
            assertEquals("举手", ((TextView) entry).getText().toString());
            StartHost.screenshot(room.getWindow().getDecorView(), "LivingRoomMorePanel");
        }
        Tap.on(entry);
        View mic = room.findViewById(R.id.iv_living_upmic);
        waitUntil(() -> Integer.valueOf(22).equals(mic.getTag(R.id.mic_type)));
    }

    @Test
    public void theRoomsMenuFollowsTheRoomsConfiguration() throws Exception {
        LivingActivity room = roomFromHome();
        // A public class's room (config kind 1) offers share, gift and the night skin.
        duia.living.sdk.core.view.control.bottommenu.BottomMenuControl menu = room.view_chatinput.getBmc_layout();
        waitUntil(() -> offersNight(menu));
    }

    /** Whether the room's menu offers the night skin, in its row or its expanded panel. */
    private static boolean offersNight(duia.living.sdk.core.view.control.bottommenu.BottomMenuControl menu) {
        return shown(menu, menu.VIEW_FUNTION_TAG, "night") != null
                || menu.mAllExpandButton.getButtonDatas().stream().anyMatch(b -> "night".equals(b.getStrFuction()));
    }

    /** The shown view under root that carries this function under the menu's tag key. */
    private static View shown(View root, int key, String function) {
        if (root.getVisibility() == View.VISIBLE && function.equals(root.getTag(key))) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), key, function);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aViewerNotLoggedInIsSentToTheLoginThroughTheLivingReceivers() throws Exception {
        LocalBroadcastManager.getInstance(app).registerReceiver(relay, new IntentFilter("duia.living.outside.JUMP_LOGIN"));
        LivingActivity room = roomFromHome();
        waitUntil(() -> room.findViewById(R.id.living_red_packet_cl).getVisibility() == View.VISIBLE);
        Tap.on(room.findViewById(R.id.living_red_packet_icon));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Tap.on(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> com.evdanix.ssx.lib_common.ssx.LoginHelper.jumpFromLiving);
        // The relay's in-app broadcast carries the room's place; the login screen it opens is
        // checked in LivingReceiveTest (the in-app broadcast manager keeps the JVM's first
        // application, whose started screens a later test can't see).
        assertEquals(1, relayed.size());
        assertEquals("直播_红包", relayed.get(0).getStringExtra("location"));
    }

    @Test
    public void anEndedClassOnTheHomeTabPlaysItsReplayWithItsChat() throws Exception {
        Tap.on(homeRow("应收款项回放公开课").findViewById(R.id.ssx_item_tv_control));
        Intent started = started(app, RecordActivity.class);
        assertTrue("the replay was not opened", started != null);
        RecordActivity replay = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        waitUntil(() -> LivingRoomJoinTest.chatLines(replay).contains("坏账准备怎么计提？"));
        assertTrue(replay.findViewById(R.id.record_indicator).isShown());
    }

    /** The replay screen the home tab's ended class asks for (not made yet). */
    private Intent replayFromHome() throws InterruptedException {
        Tap.on(homeRow("应收款项回放公开课").findViewById(R.id.ssx_item_tv_control));
        return started(app, RecordActivity.class);
    }

    /** The replay the home tab's ended class opens, once it plays and its bar knows its length. */
    private ActivityController<RecordActivity> playingReplay() throws InterruptedException {
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, replayFromHome()).setup();
        SeekBar bar = controller.get().findViewById(R.id.record_seekbar);
        waitUntil(() -> bar.getMax() > 100 && RecordCCKitControl.INSTANCE.getPlayer() != null
                && RecordCCKitControl.INSTANCE.getPlayer().isPlaying());
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReplaysQuizListSeeksToATappedQuizAndMarksTheCurrentOne() throws Exception {
        RecordActivity replay = playingReplay().get();
        View quizzes = replay.findViewById(R.id.tv_record_stk);
        waitUntil(quizzes::isShown);
        Tap.on(quizzes);
        ViewGroup list = replay.findViewById(R.id.vod_stk_rl);
        assertEquals(2, list.getChildCount());
        TextView first = (TextView) list.getChildAt(0);
        TextView second = (TextView) list.getChildAt(1);
        Tap.seen(first);
        Tap.on(second);
        // the quiz's second, and one more
        assertEquals(1201000, RecordCCKitControl.INSTANCE.getPlayer().getCurrentPosition(), 500);
        waitUntil(second::isSelected);
        assertTrue(!first.isSelected() && first.getCurrentTextColor() != second.getCurrentTextColor());
        StartHost.screenshot(replay.getWindow().getDecorView(), "ReplayQuizList");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReplayPlayedToItsEndShowsItsEndScreenWhoseReplayPlaysItAgain() throws Exception {
        RecordActivity replay = playingReplay().get();
        showControls(replay);
        drag(replay.findViewById(R.id.record_seekbar), 0.99f);
        // the end screen is made when the replay ends
        waitUntil(() -> replay.findViewById(R.id.tv_record_replay) != null && replay.findViewById(R.id.tv_record_replay).isShown());
        View again = replay.findViewById(R.id.tv_record_replay);
        Tap.seen(replay.findViewById(R.id.tv_record_end_finish));
        Tap.seen(replay.findViewById(R.id.iv_record_end_back));
        StartHost.screenshot(replay.getWindow().getDecorView(), "ReplayEnd");
        Tap.on(again);
        waitUntil(() -> RecordCCKitControl.INSTANCE.getPlayer().isPlaying());
        assertTrue(!again.isShown() && RecordCCKitControl.INSTANCE.getPlayer().getCurrentPosition() < 60000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplayLoadedWithoutNetworkShowsTheFailureScreenWhoseTapReloadsIt() throws Exception {
        Intent started = replayFromHome();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RecordActivity replay = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        View state = replay.findViewById(R.id.record_root_rl);
        TextView failure = state.findViewById(R.id.tv_net_failure);
        Tap.seen(failure);
        Tap.seen(state.findViewById(R.id.iv_net_failure_back));
        StartHost.screenshot(replay.getWindow().getDecorView(), "ReplayNoNetwork");
        connectTo(android.net.ConnectivityManager.TYPE_WIFI);
        Tap.on(failure);
        waitUntil(() -> RecordCCKitControl.INSTANCE.getPlayer() != null && RecordCCKitControl.INSTANCE.getPlayer().isPlaying());
        assertTrue(!failure.isShown());
    }

    @Test
    public void eachClassRowOnTheHomeTabOpensItsDetailWhereAComingClassIsBooked() throws Exception {
        LoginSteps.codeLogin("13600006006");
        for (String title : new String[]{"初级会计备考公开课", "经济法直播公开课", "应收款项回放公开课"}) {
            Tap.on(homeRow(title));
            Intent started = started(app, OpenCourseDetailActivity.class);
            assertTrue("the detail was not opened", started != null);
            OpenCourseDetailActivity detail = Robolectric.buildActivity(OpenCourseDetailActivity.class, started).setup().get();
            waitUntil(() -> title.contentEquals(
                    ((TextView) detail.findViewById(com.evdanix.opencourse.R.id.oci_tv_info_title)).getText()));
            if (title.equals("初级会计备考公开课")) {
                View book = detail.findViewById(com.evdanix.opencourse.R.id.oci_sdv_bt);
                if (!book.isShown()) {
                    // the stand-in (one per JVM) kept an earlier run's booking: the detail shows it, a tap cancels it
                    assertTrue("the detail shows a booking the server does not hold", holdsBooking("501", "51003"));
                    assertEquals("已预约", ((TextView) detail.findViewById(com.evdanix.opencourse.R.id.oci_tv_bt)).getText().toString());
                    Tap.on(detail.findViewById(com.evdanix.opencourse.R.id.oci_v_bt_bg));
                    waitUntil(book::isShown);
                }
                Tap.on(book);
                waitUntil(() -> "已预约".contentEquals(((TextView) detail.findViewById(com.evdanix.opencourse.R.id.oci_tv_bt)).getText()));
            }
        }
    }

    /** Whether the server holds this user's booking of this open class (their last change of it booked it). */
    private static boolean holdsBooking(String classId, String userId) {
        String type = null;
        for (Backend.Request r : Backend.start().posted("/openClass/changeOpenClassNum")) {
            if (classId.equals(r.params.get("openClassId")) && userId.equals(r.params.get("userId"))) type = r.params.get("type");
        }
        return "0".equals(type);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReplaysControlsPauseSkipAndSeekByTapsAndADrag() throws Exception {
        // what the launcher's start does for the live module (SplashActivity), which a start at
        // the main screen skips: the replay's engine, which plays it again after a pause
        com.evdanix.module_frame.living.APPReflect.initLivingGift();
        ActivityController<RecordActivity> controller = playingReplay();
        RecordActivity replay = controller.get();
        SeekBar bar = replay.findViewById(R.id.record_seekbar);
        com.bokecc.sdk.mobile.live.replay.DWReplayPlayer player = RecordCCKitControl.INSTANCE.getPlayer();
        assertEquals(player.getDuration(), bar.getMax());
        showControls(replay);
        for (int id : new int[]{R.id.record_back, R.id.iv_record_playorpause, R.id.cl_record_fast_back, R.id.cl_record_fast_forward,
                R.id.tv_record_current, R.id.tv_record_sumtime, R.id.record_full_screen}) {
            Tap.seen(replay.findViewById(id));
        }
        // under the band the teacher's band with the teacher's name, as in the live room (the
        // small window lies over its left part)
        View band = replay.findViewById(R.id.record_topContain);
        View teacherBand = replay.findViewById(R.id.record_il_layout);
        Tap.seen(replay.findViewById(R.id.tv_teacher_name));
        assertTrue(((TextView) replay.findViewById(R.id.tv_teacher_name)).getText().length() > 0);
        int[] bandAt = new int[2];
        int[] teacherAt = new int[2];
        band.getLocationInWindow(bandAt);
        teacherBand.getLocationInWindow(teacherAt);
        assertEquals(bandAt[1] + band.getHeight(), teacherAt[1]);
        StartHost.screenshot(replay.getWindow().getDecorView(), "ReplayPortrait");
        View window = replay.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shot));
        assertEquals(android.graphics.Color.WHITE,
                shot.getPixel(teacherBand.getWidth() - 10, teacherAt[1] + teacherBand.getHeight() / 2));
        // the band's middle is dark, as the live room's (the room's document has no pages over its background)
        assertEquals(android.graphics.Color.BLACK, shot.getPixel(band.getWidth() / 2, bandAt[1] + band.getHeight() / 2));

        Tap.on(replay.findViewById(R.id.iv_record_playorpause));
        assertTrue("the tap paused the replay", !player.isPlaying());
        long at = player.getCurrentPosition();
        TextView shown = replay.findViewById(R.id.tv_record_current);
        Tap.on(replay.findViewById(R.id.cl_record_fast_forward));
        assertEquals(at + 15000, player.getCurrentPosition(), 500);
        // while paused, the shown time and the bar follow the skip
        long skipped = player.getCurrentPosition();
        waitUntil(() -> Math.abs(bar.getProgress() - skipped) <= 1000
                && duia.living.sdk.core.helper.common.TimeUtils.getTime(Math.round(skipped / 1000.0)).contentEquals(shown.getText()));
        showControls(replay);
        Tap.on(replay.findViewById(R.id.cl_record_fast_back));
        assertEquals(at, player.getCurrentPosition(), 500);
        waitUntil(() -> Math.abs(bar.getProgress() - at) <= 1000
                && duia.living.sdk.core.helper.common.TimeUtils.getTime(Math.round(at / 1000.0)).contentEquals(shown.getText()));
        // a moment later (the button takes one tap per half second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        showControls(replay);
        Tap.on(replay.findViewById(R.id.iv_record_playorpause));
        assertTrue("the tap played the replay again", player.isPlaying());

        // the viewer drags the thumb to 60% and lets go
        showControls(replay);
        drag(bar, 0.6f);
        assertEquals(bar.getMax() * 3 / 5, player.getCurrentPosition(), bar.getMax() / 100);

        // in landscape the title and the landscape bar show
        showControls(replay);
        Tap.on(replay.findViewById(R.id.record_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, replay.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        Configuration config = new Configuration(app.getResources().getConfiguration());
        app.onConfigurationChanged(config);
        controller.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idle();
        showControls(replay);
        for (int id : new int[]{R.id.record_back, R.id.tv_record_ppt_num, R.id.iv_record_l_playorpause, R.id.record_l_seekbar,
                R.id.tv_record_l_current_sum, R.id.record_l_full_screen}) {
            Tap.seen(replay.findViewById(id));
        }
        assertEquals("应收款项回放公开课", ((TextView) replay.findViewById(R.id.tv_record_ppt_num)).getText().toString());
        picture(replay, "ReplayLandscape");
    }
}

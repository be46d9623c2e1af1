package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity;
import com.evdanix.qbank.ui.chapter.QbankLv2ChapterActivity;
import pay.freelogin.WapJumpUtils;
import pay.webview.PayWebActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ssx.app_ssx.ui.LogisticsDetailsActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.SSXSettingActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userinfo.view.UserInfoActivity;
import duia.duiaapp.login.ui.userlogin.login.view.AccountLoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import standin.backend.Backend;
import standin.backend.LoginRoutes;
import testsupport.Tap;
import testsupport.Wait;

/**
 * Login from the main screen's Me tab (the program started from the launcher): a guest taps the
 * welcome, the login screen opens, a code login admits the user, and back on the main screen the
 * Me tab shows the user's name, book coupon and one row of book mailing (also after a new start),
 * whose tap opens its logistics, and each counter with its label; the mailing row is the logged-in
 * user's only; the home tab then offers the user what it keeps for logged-in
 * users: a VIP's 提问, the question bank's chapter rows; a free class's sign-up page takes the user
 * to the class.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabLoginTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        // a new process: no session kept in memory from an earlier test in this JVM
        LoginHelper.getInstance().clearSession();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestLogsInFromTheMeTabAndTheTabShowsTheUsersCouponAndMailing() throws Exception {
        String phone = "13800001001";
        ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher(phone);
        SSXMainActivity main = controller.get();
        UserCenterFragment me = find(main.getSupportFragmentManager());
        TextView name = me.requireView().findViewById(R.id.ssx_tv_name);
        // the Me tab shows the user's name as the server keeps it (an earlier test in this JVM may
        // have renamed the user)
        waitUntil(() -> LoginRoutes.nicknameOf(phone).contentEquals(name.getText()));
        assertEquals(51001, LoginHelper.getInstance().getUserId());

        // the user's book coupon, post views and mailing (one row); the mailing opens its logistics
        View root = me.requireView();
        ViewFlipper mails = root.findViewById(R.id.vf_user_mail);
        waitUntil(() -> "5".contentEquals(((TextView) root.findViewById(R.id.ssx_tv_five)).getText()) && mails.isShown()
                && "12".contentEquals(((TextView) root.findViewById(R.id.ssx_tv_invitation_num)).getText()));
        Tap.seen(root.findViewById(R.id.cl_five_coupon));
        // each counter has its label
        Tap.seen(word((View) root.findViewById(R.id.ssx_tv_invitation_num).getParent(), "帖子"));
        Tap.seen(word((View) root.findViewById(R.id.ssx_tv_video_num).getParent(), "看课(个)"));
        Tap.seen(word((View) root.findViewById(R.id.ssx_tv_subject_num).getParent(), "刷题数"));
        assertEquals(1, mails.getChildCount());
        StartHost.screenshot(main, "MeTabMailing");
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(mails.getChildAt(0));
        Intent logistics = next(main);
        assertNotNull(logistics);
        LogisticsDetailsActivity details = Robolectric.buildActivity(LogisticsDetailsActivity.class, logistics).setup().get();
        assertEquals("SF1000001", ((TextView) details.findViewById(R.id.tv_payNum)).getText().toString());
        // the user reads the logistics a while (the home schedules its live tips half a second
        // after its load and does not cancel them when the screen goes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the program starts again from the launcher, the user still logged in: one mailing row
        controller.pause().stop().destroy();
        ViewFlipper mailsAgain = meTabOfANewStart().requireView().findViewById(R.id.vf_user_mail);
        waitUntil(() -> mailsAgain.isShown() && mailsAgain.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, mailsAgain.getChildCount());
        Tap.seen(mailsAgain.getChildAt(0));
    }

    /**
     * The mailing row is the logged-in user's: 51001 logs out in the settings and the guest sees
     * none; 51003 (no mailing) logs in and sees none; 51001 logs in again and sees theirs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMailingRowFollowsTheUserWhoIsLoggedIn() throws Exception {
        ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher("13800001001");
        SSXMainActivity main = controller.get();
        View root = find(main.getSupportFragmentManager()).requireView();
        ViewFlipper mails = root.findViewById(R.id.vf_user_mail);
        waitUntil(() -> mails.isShown() && mails.getChildCount() == 1);

        logOut(controller);
        TextView name = root.findViewById(R.id.ssx_tv_name);
        waitUntil(() -> "欢迎来到随身学".contentEquals(name.getText()));
        StartHost.screenshot(main, "MeTabGuestAfterLogout");
        assertFalse("a guest sees the last user's mailing", mails.isShown());

        int asked = mailRequests("51003");
        MeTabLogin.logInOn(controller, "13600006006");
        waitUntil(() -> mailRequests("51003") > asked);
        // the answer (no mailing) comes back and is shown
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(51003, LoginHelper.getInstance().getUserId());
        assertFalse("51003 sees another user's mailing", mails.isShown());

        logOut(controller);
        MeTabLogin.logInOn(controller, "13800001001");
        waitUntil(() -> mails.isShown() && mails.getChildCount() == 1);
        Tap.seen(mails.getChildAt(0));
    }

    /** The user logs out as a user does: the Me tab's 设置, then 退出登录; back on the main screen. */
    private void logOut(ActivityController<SSXMainActivity> controller) throws Exception {
        SSXMainActivity main = controller.get();
        while (next(main) != null) {
            // earlier starts
        }
        // the Me tab's click guard lets one tap through each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(find(main.getSupportFragmentManager()).requireView().findViewById(R.id.ssx_user_set));
        Intent settingsIntent = next(main);
        assertEquals(SSXSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        controller.pause().stop();
        SSXSettingActivity settings = Robolectric.buildActivity(SSXSettingActivity.class, settingsIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(settings.findViewById(R.id.ssx_setting_logout));
        assertTrue(settings.isFinishing());
        controller.restart().resume();
        // the Me tab's click guard: the next tap comes later than half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int mailRequests(String userId) {
        int n = 0;
        for (Backend.Request r : backend.posted("/area/getUserBookMail")) {
            if (userId.equals(r.params.get("userId"))) n++;
        }
        return n;
    }

    /** The shown text view in this view that reads this word. */
    private static View word(View in, String word) {
        if (in instanceof TextView && in.isShown() && word.contentEquals(((TextView) in).getText())) {
            return in;
        }
        for (int i = 0; in instanceof ViewGroup && i < ((ViewGroup) in).getChildCount(); i++) {
            View found = word(((ViewGroup) in).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aVipWhoLoggedInAsksFromTheHomeGrid() throws Exception {
        SSXMainActivity main = MeTabLogin.fromLauncher("13800001001").get();
        assertTrue(com.evdanix.ssx.lib_common.ssx.LoginHelper.isVip());
        Tap.on(homeView(main, R.id.ssx_rv_home_functions, "提问"));
        assertEquals(SendTopicActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHomeChapterRowOpensItsPractice() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13800001001").get();
        // no subject picked in the bank yet: 总论 (the home scrolled to it) opens its own chapter's paper
        testsupport.Tap.on(scrolledTo(homeView(main, R.id.rv_home_qbank_chapters, "总论").findViewById(R.id.cv_home_chapter_item)));
        QbankLv2ChapterActivity practice = Robolectric.buildActivity(QbankLv2ChapterActivity.class, next(main)).setup().get();
        View[] paper = new View[1];
        waitUntil(() -> (paper[0] = homeChapterPaper(practice, "第一节 会计概述")) != null);
        StartHost.screenshot(practice.getWindow().getDecorView(), "QbankLv2ChapterActivity");
        testsupport.Tap.seen(paper[0]);
        testsupport.Tap.seen(practice.findViewById(com.evdanix.qbank.R.id.bar_back));

        // the bank's subject picked (会计基础): 会计要素 opens its own paper, not the subject's first
        testsupport.Tap.on(scrolledTo(homeView(main, R.id.ssx_rv_home_functions, "题库")));
        android.app.Activity choose = Robolectric.buildActivity(com.evdanix.qbank.ui.home.QBankHomeSelectSubjectActivity.class, next(main)).setup().get();
        androidx.recyclerview.widget.RecyclerView subjects = choose.findViewById(com.evdanix.qbank.R.id.qbank_home_select_subject_rv);
        waitUntil(() -> subjects.getChildCount() > 0);
        testsupport.Tap.on(subjects.getChildAt(0).findViewById(com.evdanix.qbank.R.id.qbank_home_select_subject_item_cb));
        assertEquals(101L, com.evdanix.qbank.api.AppInfo.INSTANCE.getSubjectId());
        while (next(choose) != null || next(main) != null) {
            // the bank's home that the choice opened: the user comes back to the main screen
        }
        testsupport.Tap.on(scrolledTo(homeView(main, R.id.rv_home_qbank_chapters, "会计要素").findViewById(R.id.cv_home_chapter_item)));
        QbankLv2ChapterActivity second = Robolectric.buildActivity(QbankLv2ChapterActivity.class, next(main)).setup().get();
        waitUntil(() -> (paper[0] = homeChapterPaper(second, "第一节 资产")) != null);
        testsupport.Tap.seen(paper[0]);
    }

    /** The view, its scrolling parents moved (as a user's swipe moves them) to show it whole. */
    private static View scrolledTo(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return view;
    }

    /** The shown row of the chapter practice's paper list that names this paper; null if none. */
    private static View homeChapterPaper(QbankLv2ChapterActivity practice, String name) {
        ViewGroup list = practice.findViewById(com.evdanix.qbank.R.id.qbank_rc_chapter_test_lev2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(com.evdanix.qbank.R.id.qbank_tv_test_paper_name);
            if (title != null && title.isShown() && name.contentEquals(((TextView) title).getText())) return title;
        }
        return null;
    }

    @Test
    public void aFreeSignUpsGoToClassOpensTheCoursesTabsClasses() throws Exception {
        SSXMainActivity main = MeTabLogin.logIn("13800001001").get();
        TabLayout tabs = main.findViewById(R.id.tl_ssx_tabs);
        tabs.getTabAt(0).select();
        // a free class's page (the pay pages' goods detail); signed up, the page hands the app the class
        WapJumpUtils.jumpToGoodsDetail(main, "301", "home_page");
        PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class, next(main)).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.rl_content)).getChildAt(0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/result?data={\"classId\":\"3101\"}");
        assertTrue(page.isFinishing());
        assertEquals(SSXMainActivity.class.getName(), next(page).getComponent().getClassName());
        ViewPager courses = main.findViewById(R.id.ssx_course_vp_tab_host);
        waitUntil(() -> tabs.getSelectedTabPosition() == 2 && courses != null && courses.isShown());
        assertEquals("上课", courses.getAdapter().getPageTitle(courses.getCurrentItem()).toString());
    }

    /**
     * The login screens show their words: a guest switches from the code screen to password login
     * by the word "密码登录", logs in by the word "登录", and the account screen names its rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestSwitchesToPasswordLoginByItsWordAndSeesTheAccountRows() throws Exception {
        StartHost host = new StartHost();
        SSXMainActivity main = (SSXMainActivity) host.follow(host.launch(host.launcher()), 5000, 30000);
        ActivityController<SSXMainActivity> controller = host.controllerOf(main);
        Tap.on(((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).view);
        TextView name = find(main.getSupportFragmentManager()).requireView().findViewById(R.id.ssx_tv_name);
        waitUntil(() -> "欢迎来到随身学".contentEquals(name.getText()));
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) {
            // the start's screens
        }
        Tap.on(name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main)).setup().get();
        StartHost.screenshot(login, "LoginActivity");
        assertTrue(StartHost.visibleTexts(login).containsAll(java.util.Arrays.asList("获取验证码", "密码登录", "《用户注册协议》")));

        tapWord(login, "密码登录");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
        StartHost.screenshot(account, "AccountLoginActivity");
        ((EditText) account.findViewById(R.id.et_accont_phone)).setText("13800001001");
        ((EditText) account.findViewById(R.id.et_account_pwd)).setText("lin12345");
        Tap.on(account.findViewById(R.id.iv_account_read_state));
        tapWord(account, "登录");
        waitUntil(() -> LoginHelper.getInstance().isLogin());

        controller.restart().resume();
        waitUntil(() -> !"欢迎来到随身学".contentEquals(name.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the Me tab ignores a second tap within 500 ms
        Tap.on(name);
        next = next(main);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        StartHost.screenshot(info, "UserInfoActivity");
        assertTrue(StartHost.visibleTexts(info).containsAll(java.util.Arrays.asList("昵称", "修改密码", "注销账号")));
    }

    /**
     * The avatar: a new user's Me tab, its picture (我的账户), the account's picture, 从相册选择; the
     * system's album answers the picker with a picture (the user granted the storage permission in
     * the system's dialog); it is uploaded and shown on the account page, then a second picture (of
     * another colour) in its place, which the Me tab shows, also after a new start.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureFromTheAlbumBecomesTheAvatarAlsoAfterANewStart() throws Exception {
        ActivityController<SSXMainActivity> controller = MeTabLogin.fromLauncher(String.format("1370007%04d", System.nanoTime() % 10000));
        View avatar = find(controller.get().getSupportFragmentManager()).requireView().findViewById(R.id.ssx_cv_avatar);
        ActivityController<UserInfoActivity> account = accountFromTheAvatar(controller);
        UserInfoActivity info = account.get();
        View photo = info.findViewById(R.id.act_user_center_photo);
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            pickFromTheAlbum(info, 64, 64, colour);
            waitUntil(() -> StartHost.colourAtCentre(photo) == colour);
        }
        StartHost.screenshot(info, "UserInfoAvatar");
        account.pause().stop().destroy();
        controller.restart().resume();
        waitUntil(() -> StartHost.colourAtCentre(avatar) == Color.BLUE);

        controller.pause().stop().destroy();
        View avatarAgain = meTabOfANewStart().requireView().findViewById(R.id.ssx_cv_avatar);
        waitUntil(() -> StartHost.colourAtCentre(avatarAgain) == Color.BLUE);
    }

    /** A picture from the album that is not square (96x64) is cropped to a square (64x64) for the avatar it uploads. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumPictureThatIsNotSquareIsUploadedAsASquareAvatar() throws Exception {
        UserInfoActivity info = accountFromTheAvatar(MeTabLogin.fromLauncher(String.format("1370008%04d", System.nanoTime() % 10000))).get();
        int before = backend.posted("/user/uploadAvatar").size();
        pickFromTheAlbum(info, 96, 64, Color.GREEN);
        waitUntil(() -> backend.posted("/user/uploadAvatar").size() > before);
        byte[] sent = backend.posted("/user/uploadAvatar").get(before).files.get("file");
        Bitmap uploaded = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals("64x64", uploaded.getWidth() + "x" + uploaded.getHeight());
    }

    /**
     * The Me tab's picture opens the account page (我的账户); the system has an album to answer its
     * picker and the user granted the storage permission (in the system's dialog).
     */
    private ActivityController<UserInfoActivity> accountFromTheAvatar(ActivityController<SSXMainActivity> controller) throws Exception {
        SSXMainActivity main = controller.get();
        View avatar = find(main.getSupportFragmentManager()).requireView().findViewById(R.id.ssx_cv_avatar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the Me tab ignores a second tap within 500 ms
        while (next(main) != null) {
            // earlier starts
        }
        Tap.on(avatar);
        Intent opened = next(main);
        controller.pause().stop();
        ActivityController<UserInfoActivity> account = Robolectric.buildActivity(UserInfoActivity.class, opened).setup();
        ComponentName album = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.PickActivity");
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK, "image/*");
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(album);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(album, picks);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return account;
    }

    /** The account's picture, 从相册选择; the album answers with a PNG of this size and colour. */
    private void pickFromTheAlbum(UserInfoActivity info, int width, int height, int colour) throws Exception {
        while (shadowOf(info).getNextStartedActivityForResult() != null) {
            // earlier starts
        }
        Tap.on(info.findViewById(R.id.act_user_center_photo));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).isShown());
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        File picture = new File(app.getCacheDir(), "album-" + colour + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The program started again from the launcher (the user still logged in), on its Me tab. */
    private UserCenterFragment meTabOfANewStart() throws Exception {
        StartHost host = new StartHost();
        SSXMainActivity again = (SSXMainActivity) host.follow(host.launch(host.launcher()), 5000, 30000);
        Tap.on(((TabLayout) again.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).view);
        return find(again.getSupportFragmentManager());
    }

    /** Taps the shown view whose whole text is this word, as a user reads and taps it. */
    private static void tapWord(android.app.Activity activity, String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            if (v.isShown() && word.contentEquals(((TextView) v).getText())) {
                Tap.on(v);
                return;
            }
        }
        throw new AssertionError("no shown view reads " + word);
    }

    /** On the home tab, the row of this list that shows this text (the list filled and laid out). */
    private View homeView(SSXMainActivity main, int listId, String text) throws Exception {
        Tap.on(((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(0).view);
        View[] row = new View[1];
        waitUntil(() -> {
            ViewGroup list = main.findViewById(listId);
            for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // the grid's click guard lets one tap through each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return row[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private Intent next(android.app.Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started != null ? started : shadowOf(app).getNextStartedActivity();
    }

    private static UserCenterFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof UserCenterFragment) {
                return (UserCenterFragment) f;
            }
            UserCenterFragment child = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

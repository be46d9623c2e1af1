package com.evdanix.duiba.luntan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdanix.ai_class.AiClassFromStartTest;
import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.duiba.luntan.http.ForumHttpServer;
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.ReplyTopicActivity;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity;
import com.evdanix.duiba.luntan.sendtopic.ui.activity.TopicTypeChooseActivity;
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity;
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic;
import com.evdanix.duiba.luntan.topiclist.ui.activity.OtherPersionPageActivity;
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity;
import com.evdanix.duiba.luntan.topicsearch.SearchTopicActivity;
import com.evdanix.duiba.luntan.reply.MyReplyActivity;
import com.evdanix.duiba.luntan.topiclist.ui.activity.ShowPersonHeadActivity;
import com.evdanix.duiba.luntan.voiceplay.DuiaVoicePlayer;
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst;
import com.evdanix.duiba.luntan.voiceplay.view.VoicePlayActivity;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import duia.duiaapp.login.core.helper.LoginHelper;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The forum's jobs as the running program reaches them: the home grid's forum entry opens the
 * forum home with the topics from the server; a topic opens with its detail and reply count, and a
 * reply with text and a picture is posted; the forum's search lists the matching topics; a head
 * opens that user's page; a radio topic plays its voice; the grid's ask entry (for VIPs) sends a new
 * topic through the type choice; the Me tab's invitations list my posts and my collects (logged in
 * through the login screen, no list failing); a head
 * picture opens large; a reply push opens the user's replies. A post deleted from my posts is gone
 * from the forum; a radio topic's praise is counted, its detail shows it and takes a reply; the radio
 * search lists the matching radio topics; a vote of two users shows their shares.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFromStartTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
        UserSession.setVip(false, null);
        try {
            java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's user of this id (mobile 1370000 and the id) logs in through the Me tab's login screens. */
    private static void login(int id) throws Exception {
        MeTabLogin.logIn(String.format("1370000%04d", id));
    }

    /** The main screen's home grid, tapped at the entry with this title: the screen it started. */
    private Intent tapHomeGrid(String title, String targetClass) throws Exception {
        SSXMainActivity main = Robolectric.buildActivity(SSXMainActivity.class).setup().get();
        waitUntil(() -> {
            RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
            return grid != null && grid.isShown() && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        RecyclerView grid = main.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rv_home_functions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View entry = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_home_fun);
            if (title.contentEquals(t.getText())) entry = grid.getChildAt(i);
        }
        assertNotNull("no grid entry " + title, entry);
        Tap.on(entry);
        Intent started = next(main, targetClass);
        assertNotNull(targetClass + " did not start", started);
        return started;
    }

    /** The forum home as the home grid opens it, its first page's list filled from the server. */
    private ForumHomeActivity openForumFromHomeGrid() throws Exception {
        Intent started = tapHomeGrid("答疑广场", ForumHomeActivity.class.getName());
        ForumHomeActivity forum = Robolectric.buildActivity(ForumHomeActivity.class, started).setup().get();
        waitUntil(() -> {
            RecyclerView list = forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv);
            return list != null && list.getAdapter() instanceof BaseQuickAdapter
                    && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2;
        });
        return forum;
    }

    /** The row of this title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        int position = rowOf(list, title);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // a list laid out whole in a scroll view: the scroll view brings the row on the screen
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * The detail page as a signed-in user gets it: the app opens the sign-on page, which sends the
     * browser on to the topic's wap page; that page finishing starts the detail's load.
     */
    private static void topicPageLoads(Activity detail, long topicId) {
        pageLoads(detail, ForumHttpServer.Companion.getTopicDetailGeneralWapUrl(topicId, "", 0, 0, 0, AppInfo2.getAppType()));
    }

    /** As {@link #topicPageLoads}, the sign-on page sending the browser on to this wap page. */
    private static void pageLoads(Activity detail, String wapUrl) {
        android.webkit.WebView page = page(detail);
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl(wapUrl);
    }

    /** The radio (电台) topic's detail opened by this intent, its wap page loaded and its detail come. */
    private static TopicDetailActivity radioDetail(Intent opened, long topicId) throws InterruptedException {
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        pageLoads(detail, ForumHttpServer.Companion.getTopicDetailSpicialWapUrl(topicId, "", 0, 0, 0, AppInfo2.getAppType()));
        waitUntil(() -> detail.getMTopicDetailAllContent() != null);
        return detail;
    }

    /** The platform web view the X5 stand-in hosts. */
    private static android.webkit.WebView page(Activity activity) {
        ViewGroup web = activity.findViewById(R.id.lt_activity_topic_detail_reply_layout_wv_layout);
        for (int i = 0; i < web.getChildCount(); i++) {
            if (web.getChildAt(i) instanceof android.webkit.WebView) return (android.webkit.WebView) web.getChildAt(i);
        }
        throw new AssertionError("no web view");
    }

    private static int rowOf(RecyclerView list, String title) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof TopicPublic && title.equals(((TopicPublic) item).getTitle())) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theForumEntryListsTopicsAndATopicOpensWithItsRepliesAndTakesAReplyWithAPicture() throws Exception {
        login(4601);
        ForumHomeActivity forum = openForumFromHomeGrid();
        RecyclerView list = forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv);
        Tap.on(row(list, "第一次备考，怎么安排时间？"));
        Intent opened = next(forum, TopicDetailActivity.class.getName());
        assertNotNull(opened);
        assertEquals(5001L, opened.getLongExtra(TopicDetailActivity.Companion.getTOPIC_ID(), -1));

        // the detail page loads; its content and reply count come from the server
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        android.webkit.WebView page = page(detail);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("tid=5001"));
        topicPageLoads(detail, 5001L);
        waitUntil(() -> detail.getMTopicDetailAllContent() != null);
        int replies = Integer.parseInt(detail.getMTopicDetailAllContent().getReplyNum());
        assertTrue(replies >= 1);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("replyList("));

        // the reply count opens the reply screen; a reply with text and a picture is posted
        File pic = new File(app.getCacheDir(), "reply-pic.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> pics = new ArrayList<>();
        pics.add(pic.getAbsolutePath());
        Backend.Request sent = replyOnDetail(detail, "按章节做题最有效", pics, "/api/reply/publish");
        assertEquals("5001", sent.params.get("tid"));
        assertEquals("按章节做题最有效", sent.params.get("ct"));
        assertTrue(sent.body.contains("name=\"img_1\""));

        // the server counts it on the topic
        Activity again = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        topicPageLoads(again, 5001L);
        waitUntil(() -> ((TopicDetailActivity) again).getMTopicDetailAllContent() != null);
        assertEquals(replies + 1, Integer.parseInt(((TopicDetailActivity) again).getMTopicDetailAllContent().getReplyNum()));
    }

    @Test
    public void aLinkToAnotherSiteInATopicOpensOutsideTheApp() {
        Intent opened = new Intent(app, TopicDetailActivity.class).putExtra(TopicDetailActivity.Companion.getTOPIC_ID(), 5001L);
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        com.tencent.smtt.sdk.WebView web = detail.findViewById(R.id.lt_activity_topic_detail_reply_layout_wv_layout);
        // true: the topic's view does not load it
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/exam"));
        Intent outside = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://news.example/exam", outside.getDataString());
    }

    /**
     * The detail's reply count opens the reply screen, which posts this text (and these pictures) to
     * this path and closes with the reply's success: the request sent.
     */
    private Backend.Request replyOnDetail(Activity detail, String text, ArrayList<String> pics, String path) throws Exception {
        int before = backend.posted(path).size();
        Tap.on(detail.findViewById(R.id.lt_activity_topic_detail_reply_count_tv));
        Intent replyIntent = next(detail, ReplyTopicActivity.class.getName());
        assertNotNull(replyIntent);
        ReplyTopicActivity reply = Robolectric.buildActivity(ReplyTopicActivity.class, replyIntent).setup().get();
        if (pics != null) EventBus.getDefault().post(new SelectPic(pics));
        ((EditText) reply.findViewById(R.id.content_et)).setText(text);
        Tap.on(reply.findViewById(R.id.lt_replytopic_push_view));
        waitUntil(() -> backend.posted(path).size() > before && reply.isFinishing());
        assertEquals(TopicDetailActivity.Companion.getREPLY_SUCCESS_RESULT_CODE(), shadowOf(reply).getResultCode());
        return backend.posted(path).get(before);
    }

    @Test
    public void theForumSearchListsTheMatchingTopics() throws Exception {
        login(4602);
        ForumHomeActivity forum = openForumFromHomeGrid();
        Tap.on(forum.findViewById(R.id.sq_item_fragment_forum_main_page_search_view));
        for (Object item : searchResults(forum, "证书")) {
            TopicPublic t = (TopicPublic) item;
            assertTrue(t.getTitle() + t.getContent(), (t.getTitle() + t.getContent()).contains("证书"));
        }
    }

    /** On the search screen that this screen opened, the word searched: the topics the results list. */
    private List<?> searchResults(Activity from, String word) throws Exception {
        Intent search = next(from, SearchTopicActivity.class.getName());
        assertNotNull(search);
        SearchTopicActivity screen = Robolectric.buildActivity(SearchTopicActivity.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.lt_sq_fragment_forum_search_view_et)).setText(word);
        Tap.on(screen.findViewById(R.id.lt_sq_fragment_forum_search_view_sbt_itv));
        Intent results = next(screen, FiltrateSearchResultActivity.class.getName());
        assertNotNull(results);
        FiltrateSearchResultActivity found = Robolectric.buildActivity(FiltrateSearchResultActivity.class, results).setup().get();
        waitUntil(() -> {
            RecyclerView list = found.findViewById(R.id.lt_activity_filtrate_search_topic_result_frv);
            return list.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
        });
        RecyclerView list = found.findViewById(R.id.lt_activity_filtrate_search_topic_result_frv);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHeadInTheListOpensThatUsersPage() throws Exception {
        login(4603);
        ForumHomeActivity forum = openForumFromHomeGrid();
        RecyclerView list = forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv);
        View row = row(list, "晒一下我的证书");
        Tap.on(row.findViewById(R.id.lt_item_topic_list_header_img_sdv));
        Intent page = next(forum, OtherPersionPageActivity.class.getName());
        assertNotNull(page);
        OtherPersionPageActivity other = Robolectric.buildActivity(OtherPersionPageActivity.class, page).setup().get();
        waitUntil(() -> "小满".contentEquals(((TextView) other.findViewById(R.id.activity_other_person_nickname_tv)).getText()));
        // that user's posts, none offering 删除 (my posts alone do)
        waitUntil(() -> {
            RecyclerView posts = other.findViewById(R.id.fragment_mine_post_rv);
            return posts != null && posts.getAdapter() != null && posts.getChildCount() >= 2;
        });
        RecyclerView posts = other.findViewById(R.id.fragment_mine_post_rv);
        com.evdanix.ssx.app_ssx.StartHost.screenshot(other.getWindow().getDecorView(), "OtherPersonPage");
        for (int i = 0; i < posts.getChildCount(); i++) assertFalse("another user's post offers 删除", posts.getChildAt(i).findViewById(R.id.option_ic).isShown());
        // that user's head picture, shown large
        Tap.on(other.findViewById(R.id.activity_other_persion_page_head_sdv));
        Intent head = next(other, ShowPersonHeadActivity.class.getName());
        assertNotNull(head);
        assertEquals("head/102.jpg", head.getStringExtra("userHeadUrl"));
        ShowPersonHeadActivity big = Robolectric.buildActivity(ShowPersonHeadActivity.class, head).setup().get();
        assertNotNull(big.findViewById(R.id.activity_mine_personhead_head_pdv));
    }

    /** The forum list shows the emoji of two topics (forum-data.json) as their pictures, as my posts do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theForumListShowsATopicsEmojiAsTheirPictures() throws Exception {
        login(4608);
        RecyclerView list = openForumFromHomeGrid().findViewById(R.id.sq_item_fragment_forum_main_page_list_rv);
        int[][] emoji = {{R.drawable.lt_emoji_001, R.drawable.lt_emoji_002}, {R.drawable.lt_emoji_003, R.drawable.lt_emoji_004}};
        String[] titles = {"借贷方向总记反", "模考终于过线了"};
        for (int i = 0; i < titles.length; i++) {
            TextView content = row(list, titles[i]).findViewById(R.id.lt_item_topic_list_topic_content_tv);
            Tap.seen(content);
            com.evdanix.ssx.app_ssx.StartHost.screenshot(list.getRootView(), "ForumListEmoji" + i);
            assertEquals(List.of(pictureColour(app.getDrawable(emoji[i][0])), pictureColour(app.getDrawable(emoji[i][1]))),
                    pictureColours(content.getText()));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAskEntrySendsATopicThroughTheTypeChoice() throws Exception {
        login(4604);
        String title = "怎么记住会计分录 " + System.nanoTime() % 1000;
        Backend.Request sent = sendFromTheAskEntry(title);
        assertEquals(title, sent.params.get("tl"));
        assertEquals("1", sent.params.get("cid"));
    }

    @Test
    public void aTopicKeepsTextThatHoldsLt_() throws Exception {
        // every "lt_" was stripped from the content, not only the emoji tag's
        login(4604);
        Backend.Request sent = sendFromTheAskEntry("键盘上的 alt_key " + System.nanoTime() % 1000,
                send -> ((EditText) send.findViewById(R.id.lt_sendtioic_content)).setText("salt_water 和 alt_key 怎么记？"));
        assertEquals("salt_water 和 alt_key 怎么记？", sent.params.get("ct"));
    }

    /** User 51001 (a VIP) logs in and sends a new topic from the ask entry: its title, this and a number. */
    private String linSends(String titleStart) throws Exception {
        MeTabLogin.logIn("13800001001");
        String title = titleStart + System.nanoTime() % 1000;
        sendFromTheAskEntry(title);
        return title;
    }

    /**
     * Two emoji from the emoji panel (its first two, each its own colour), into a topic and into a
     * reply: the panel shows their pictures, the box shows them as pictures, they go out with the
     * text, and my posts and my replies show them as pictures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoEmojiPickedIntoATopicAndAReplyShowAsTheirPictures() throws Exception {
        login(4604);
        List<Integer> colours = java.util.Arrays.asList(pictureColour(app.getDrawable(R.drawable.lt_emoji_001)),
                pictureColour(app.getDrawable(R.drawable.lt_emoji_002)));
        String title = String.format("表情 %03d", System.nanoTime() % 1000);
        Backend.Request sent = sendFromTheAskEntry(title, send -> pickTwoEmoji(send.findViewById(R.id.send_face),
                send.findViewById(R.id.lt_sendtioic_content), colours));
        assertTrue(sent.params.get("ct"), sent.params.get("ct").contains("[#emoji_001#][#emoji_002#]"));
        RecyclerView posts = openMyInvitations().findViewById(R.id.fragment_mine_post_rv);
        waitUntil(() -> titles(posts).contains(title));
        TextView content = posts.findViewHolderForAdapterPosition(titles(posts).indexOf(title)).itemView
                .findViewById(R.id.activity_mine_reply_me_content_tv);
        Tap.seen(content);
        assertEquals(colours, pictureColours(content.getText()));

        TopicDetailActivity detail = openFirstTopic(openForumFromHomeGrid());
        Tap.on(detail.findViewById(R.id.lt_activity_topic_detail_reply_count_tv));
        ReplyTopicActivity reply = Robolectric.buildActivity(ReplyTopicActivity.class, next(detail, ReplyTopicActivity.class.getName())).setup().get();
        ((EditText) reply.findViewById(R.id.content_et)).setText("同问");
        pickTwoEmoji(reply.findViewById(R.id.three), reply.findViewById(R.id.content_et), colours);
        int before = backend.posted("/api/reply/publish").size();
        Tap.on(reply.findViewById(R.id.lt_replytopic_push_view));
        waitUntil(() -> backend.posted("/api/reply/publish").size() > before);
        RecyclerView replies = openMyRepliesByPush().findViewById(R.id.fragment_mine_reply_rv);
        waitUntil(() -> replies.getChildCount() > 0);
        TextView replied = replies.getChildAt(0).findViewById(R.id.activity_mine_reply_me_content_tv);
        Tap.seen(replied);
        assertEquals(colours, pictureColours(replied.getText()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmojiPickedStaysAPictureAfterItsFacePageIsLeft() throws Exception {
        // the face page recycled its emoji's pictures when the pager dropped it
        login(4604);
        List<Integer> colours = java.util.Arrays.asList(pictureColour(app.getDrawable(R.drawable.lt_emoji_001)),
                pictureColour(app.getDrawable(R.drawable.lt_emoji_002)));
        String title = String.format("翻页 %03d", System.nanoTime() % 1000);
        Backend.Request sent = sendFromTheAskEntry(title, send -> {
            EditText box = send.findViewById(R.id.lt_sendtioic_content);
            pickTwoEmoji(send.findViewById(R.id.send_face), box, colours);
            // the panel's third page, at once (page 0 is dropped by the pager)
            androidx.viewpager.widget.ViewPager faces = send.findViewById(R.id.face_vp);
            faces.setCurrentItem(2, false);
            shadowOf(Looper.getMainLooper()).idle();
            box.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, box.getWidth()), Math.max(1, box.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
            assertEquals(colours, pictureColours(box.getText()));
        });
        assertTrue(sent.params.get("ct"), sent.params.get("ct").contains("[#emoji_001#][#emoji_002#]"));
    }

    /** Opens the emoji panel by this button, waits for its first page's pictures, and picks its first two into the box. */
    private static void pickTwoEmoji(View opener, EditText box, List<Integer> colours) throws Exception {
        Tap.on(opener);
        android.widget.GridView[] grid = new android.widget.GridView[1];
        waitUntil(() -> {
            View page = opener.getRootView().findViewById(R.id.face_frag_gv);
            grid[0] = page != null && page.isShown() ? (android.widget.GridView) page : null;
            // the page shows 24 emoji, each its picture
            return grid[0] != null && grid[0].getChildCount() == 24
                    && com.evdanix.ssx.app_ssx.StartHost.colourAtCentre(grid[0].getChildAt(0)) == colours.get(0)
                    && com.evdanix.ssx.app_ssx.StartHost.colourAtCentre(grid[0].getChildAt(1)) == colours.get(1);
        });
        Tap.item(grid[0], 0);
        Tap.item(grid[0], 1);
        assertEquals(colours, pictureColours(box.getText()));
    }

    /** The colours of the pictures in this text, in the text's order. */
    private static List<Integer> pictureColours(CharSequence text) {
        android.text.Spanned spanned = new android.text.SpannableString(text);
        android.text.style.ImageSpan[] spans = spanned.getSpans(0, text.length(), android.text.style.ImageSpan.class);
        java.util.Arrays.sort(spans, java.util.Comparator.comparingInt(spanned::getSpanStart));
        List<Integer> out = new ArrayList<>();
        for (android.text.style.ImageSpan span : spans) out.add(pictureColour(span.getDrawable()));
        return out;
    }

    /** The colour a picture has at its middle. */
    private static int pictureColour(android.graphics.drawable.Drawable picture) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, b.getWidth(), b.getHeight());
        picture.draw(new android.graphics.Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The grid's ask entry (for VIPs) sends a topic of this title through the type choice. */
    private Backend.Request sendFromTheAskEntry(String title) throws Exception {
        return sendFromTheAskEntry(title, send -> { });
    }

    /** What the user does on the send screen before 发布. */
    private interface Compose {
        void on(SendTopicActivity send) throws Exception;
    }

    /** As above, the user doing this on the send screen (its title and content written) before 发布. */
    private Backend.Request sendFromTheAskEntry(String title, Compose compose) throws Exception {
        Intent started = tapHomeGrid("提问", SendTopicActivity.class.getName());
        SendTopicActivity send = Robolectric.buildActivity(SendTopicActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the screen's title, the title and content boxes and 发布 are on the screen
        TextView screenTitle = send.findViewById(R.id.lt_sendtopic_title);
        Tap.seen(screenTitle);
        assertFalse(screenTitle.getText().toString().isEmpty());
        EditText titleBox = send.findViewById(R.id.lt_sendtioic_title);
        Tap.on(titleBox);
        titleBox.setText(title);
        EditText contentBox = send.findViewById(R.id.lt_sendtioic_content);
        Tap.on(contentBox);
        contentBox.setText("借贷记账法总是记混，有没有好办法？");
        shadowOf(Looper.getMainLooper()).idle();
        compose.on(send);
        com.evdanix.ssx.app_ssx.StartHost.screenshot(send.getWindow().getDecorView(), "SendTopicActivity");
        Tap.on(send.findViewById(R.id.tv_push));
        Intent choose = next(send, TopicTypeChooseActivity.class.getName());
        assertNotNull(choose);
        TopicTypeChooseActivity types = Robolectric.buildActivity(TopicTypeChooseActivity.class, choose).setup().get();
        RecyclerView cates = types.findViewById(R.id.lt_RecyclerView_choosetype);
        // a plain post offers the categories of type 0 only (交流; 求助 is for help posts)
        waitUntil(() -> cates.getAdapter() != null && cates.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        int before = backend.posted("/api/topic/publish").size();
        Tap.on(cates.findViewHolderForAdapterPosition(0).itemView);
        Tap.on(types.findViewById(R.id.lt_sendtopic_push_view));
        waitUntil(() -> backend.posted("/api/topic/publish").size() > before && types.isFinishing());
        return backend.posted("/api/topic/publish").get(before);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMeTabsInvitationsListMyPostsAndMyCollects() throws Exception {
        String title = linSends("报名照片怎么上传 ");
        // a topic of the forum collected on its detail page
        ForumHomeActivity forum = openForumFromHomeGrid();
        // the new post stands in the forum's list under its author's nickname
        TextView author = row(forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv), title)
                .findViewById(R.id.lt_item_topic_list_user_name_tv);
        Tap.seen(author);
        assertEquals("学员小林", author.getText().toString());
        TopicDetailActivity detail = openFirstTopic(forum);
        // the stand-in keeps an earlier run's collect of this user (a surefire rerun): the detail shows
        // it collected, and the user takes it back by the detail's own button before collecting
        TextView collectState = detail.findViewById(R.id.lt_activity_topic_detail_collect_count_tv);
        String collected = app.getString(R.string.lt_detail_already_collect);
        if (collected.contentEquals(collectState.getText())) {
            int cancels = backend.posted("/api/topic/cancel-collect").size();
            Tap.on(detail.findViewById(R.id.lt_activity_topic_detail_collect_layout));
            waitUntil(() -> backend.posted("/api/topic/cancel-collect").size() > cancels && !collected.contentEquals(collectState.getText()));
        }
        int before = backend.posted("/api/topic/collect").size();
        Tap.on(detail.findViewById(R.id.lt_activity_topic_detail_collect_layout));
        waitUntil(() -> backend.posted("/api/topic/collect").size() > before);

        MyInvitationActivity mine = openMyInvitations();
        // my posts list the one sent
        waitUntil(() -> titles(mine.findViewById(R.id.fragment_mine_post_rv)).contains(title));
        // my collects list the one collected
        Tap.on(mine.findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_my_collect));
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> titles(mine.findViewById(R.id.fragment_collect_other_rv)).contains("第一次备考，怎么安排时间？"));
        // no list of the two tabs (posts, collected posts, activities, materials, radio) failed
        assertFalse(ShadowToast.showedToast("服务器异常，请稍后重试"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostDeletedFromMyPostsIsGoneFromTheForum() throws Exception {
        String title = linSends("这条发错了 ");
        MyInvitationActivity mine = openMyInvitations();
        // the user's two posts: the one sent and the vote of the forum's data
        waitUntil(() -> titles(mine.findViewById(R.id.fragment_mine_post_rv)).containsAll(List.of(title, VOTE_TOPIC)));
        RecyclerView posts = mine.findViewById(R.id.fragment_mine_post_rv);
        Tap.on(row(posts, title).findViewById(R.id.option_ic));
        // the sheet's 删除, then the question's 确认
        Tap.on(AiClassFromStartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        View confirm = AiClassFromStartTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        com.evdanix.ssx.app_ssx.StartHost.screenshot(confirm.getRootView(), "MyPostDeleteConfirm");
        Tap.on(confirm);
        waitUntil(() -> !titles(posts).contains(title));
        com.evdanix.ssx.app_ssx.StartHost.screenshot(mine.getWindow().getDecorView(), "MyPostsAfterDelete");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(posts).contains(VOTE_TOPIC));
        // gone from the forum's list too
        ForumHomeActivity forum = openForumFromHomeGrid();
        assertFalse(titles(forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv)).contains(title));
    }

    /** The forum list's topic 5001 opened, its detail loaded. */
    private TopicDetailActivity openFirstTopic(ForumHomeActivity forum) throws Exception {
        Tap.on(row(forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv), "第一次备考，怎么安排时间？"));
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class,
                next(forum, TopicDetailActivity.class.getName())).setup().get();
        topicPageLoads(detail, 5001L);
        waitUntil(() -> detail.getMTopicDetailAllContent() != null);
        return detail;
    }

    /** The Me tab's 帖子 (the invitations: my posts, my collects). */
    private MyInvitationActivity openMyInvitations() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onEnter(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(tab.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_rl_invitation));
        shadowOf(Looper.getMainLooper()).idle();
        Intent invitations = next(host, MyInvitationActivity.class.getName());
        assertNotNull("the invitations did not open", invitations);
        return Robolectric.buildActivity(MyInvitationActivity.class, invitations).setup().get();
    }

    @Test
    public void aReplyPushOpensTheRepliesOfTheUser() throws Exception {
        // user 102 of the forum's store, who has a reply there
        login(102);
        MyReplyActivity replies = openMyRepliesByPush();
        waitUntil(() -> {
            RecyclerView list = replies.findViewById(R.id.fragment_mine_reply_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void oneTapOnClearAllAsksToClearTheReplies() throws Exception {
        login(102);
        MyReplyActivity replies = openMyRepliesByPush();
        waitUntil(() -> {
            RecyclerView list = replies.findViewById(R.id.fragment_mine_reply_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        Tap.on(replies.findViewById(R.id.tvRightText));
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("no question after one tap on 清空", asked != null && asked.isShowing());
        assertNotNull(AiClassFromStartTest.withText(asked.getWindow().getDecorView(), "是"));
    }

    /** My replies, as a reply push's notification opens them. */
    private MyReplyActivity openMyRepliesByPush() {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.setPackage(app.getPackageName());
        push.putExtra("cn.jpush.android.EXTRA", "{\"pageFlag\":\"duiba_normal_topic_reply\"}");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = next(Robolectric.buildActivity(FragmentActivity.class).setup().get(), MyReplyActivity.class.getName());
        assertNotNull("the replies did not open", opened);
        return Robolectric.buildActivity(MyReplyActivity.class, opened).setup().get();
    }

    /** The topic titles a forum list holds. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list != null && list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                if (item instanceof TopicPublic) out.add(((TopicPublic) item).getTitle());
            }
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRadioTopicOfTheForumPlaysItsVoice() throws Exception {
        login(4605);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                com.evdanix.duiba.base_core.http.HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion("voice/7001.mp3")),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // on Wi-Fi the player starts without asking about mobile data
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        ForumHomeActivity forum = openForumFromHomeGrid();
        RecyclerView radio = openRadioTab(forum);
        com.evdanix.ssx.app_ssx.StartHost.screenshot(forum.getWindow().getDecorView(), "ForumDianTai");
        assertTrue("the radio list shows its rows on the screen", radio.getChildCount() > 0
                && radio.getGlobalVisibleRect(new android.graphics.Rect()));
        // the row's cover is its play target
        Tap.on(row(radio, "电台：考前一个月怎么复习").findViewById(R.id.lt_item_topic_list_dianta_pic_layout));
        Intent play = next(forum, VoicePlayActivity.class.getName());
        assertNotNull(play);
        VoicePlayActivity voice = Robolectric.buildActivity(VoicePlayActivity.class, play).setup().get();
        // the share texts of the radio come from the server (appShare/findCommonShareList, share type 9)
        waitUntil(() -> "随身学电台".equals(voice.getSharetitle()) && "备考路上，听老师讲讲考试那些事".equals(voice.getSharedes()));
        waitUntil(() -> DuiaVoicePlayer.Companion.getInstance().getMediaplayer() != null
                && DuiaVoicePlayer.Companion.getInstance().getMediaplayer().isPlaying());
        assertEquals("7001", Voiceplayconst.INSTANCE.getPLAYING_ID());
        // the first play counts a listen on the topic
        waitUntil(() -> {
            for (Backend.Request r : backend.posted("/api/share/update-listen")) {
                if ("7001".equals(r.params.get("id"))) return true;
            }
            return false;
        });
    }

    /** The forum home's last tab, 电台, with its list of radio topics from the server. */
    private static RecyclerView openRadioTab(ForumHomeActivity forum) throws InterruptedException {
        androidx.viewpager.widget.ViewPager pager = forum.findViewById(R.id.lt_forum_home_fragment_vp);
        // at once: a smooth scroll moves only as frames are drawn
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        waitUntil(() -> {
            RecyclerView list = forum.findViewById(R.id.item_fragment_forum_dian_tai_list_rv);
            return list != null && list.getAdapter() instanceof BaseQuickAdapter
                    && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return forum.findViewById(R.id.item_fragment_forum_dian_tai_list_rv);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRadioTopicsPraiseCountsAndItsDetailShowsItAndTakesAReply() throws Exception {
        // a new user each run: the stand-in keeps an earlier run's praise
        MeTabLogin.logIn(String.format("137%04d%04d", 4606, backend.posted("/login/codeLogin").size()));
        ForumHomeActivity forum = openForumFromHomeGrid();
        RecyclerView radio = openRadioTab(forum);
        View item = row(radio, "电台：错题本该怎么用");
        int before = ((TopicPublic) ((BaseQuickAdapter<?, ?>) radio.getAdapter()).getData().get(rowOf(radio, "电台：错题本该怎么用"))).getUpNum();
        Tap.on(item.findViewById(R.id.lt_item_topic_list_zan_layout));
        TextView zan = item.findViewById(R.id.lt_item_topic_list_zan_num_tv);
        waitUntil(() -> String.valueOf(before + 1).contentEquals(zan.getText()));

        // the row's title opens the topic: its detail from the server, with the praise
        Tap.on(item.findViewById(R.id.lt_item_topic_list_topic_title_tv));
        Intent opened = next(forum, TopicDetailActivity.class.getName());
        TopicDetailActivity detail = radioDetail(opened, 7002L);
        assertEquals("电台：错题本该怎么用", detail.getMTopicDetailAllContent().getTitle());
        assertEquals("1", detail.getMTopicDetailAllContent().isPraise());
        assertEquals(String.valueOf(before + 1), ((TextView) detail.findViewById(R.id.lt_activity_topic_detail_praise_count_tv)).getText().toString());
        int replies = Integer.parseInt(detail.getMTopicDetailAllContent().getReplyNum());
        com.evdanix.ssx.app_ssx.StartHost.screenshot(detail.getWindow().getDecorView(), "RadioTopicDetail");

        // a reply to it is kept with its author and counted on the topic
        Backend.Request sent = replyOnDetail(detail, "错题按章节整理", null, "/api/st-reply/publish");
        assertEquals(String.valueOf(UserSession.getUid()), sent.params.get("uid"));
        assertEquals(replies + 1, Integer.parseInt(radioDetail(opened, 7002L).getMTopicDetailAllContent().getReplyNum()));
    }

    @Test
    public void theRadioSearchListsTheMatchingRadioTopics() throws Exception {
        login(4607);
        ForumHomeActivity forum = openForumFromHomeGrid();
        openRadioTab(forum);
        Tap.on(forum.findViewById(R.id.sq_item_fragment_forum_dian_tai_search_view));
        List<?> found = searchResults(forum, "错题");
        assertEquals(1, found.size());
        assertEquals("电台：错题本该怎么用", ((TopicPublic) found.get(0)).getTitle());
    }

    /** The forum's topic that carries a vote (forum-data.json), one of user 51001's posts. */
    private static final String VOTE_TOPIC = "每天刷多少题合适？";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVoteShowsTheSharesOfTheVotesCast() throws Exception {
        // 51001 takes A: A has a share; 51002 takes B: half each
        assertFalse(voteAs("13800001001", 0).get(0).equals("0%"));
        assertEquals(List.of("50%", "50%"), voteAs("13900002002", 1));
    }

    /**
     * The user of this phone logs in and, on the forum's vote topic, votes the option at this place
     * unless the panel already shows the user's vote: the shares the panel shows then.
     */
    private List<String> voteAs(String phone, int option) throws Exception {
        MeTabLogin.logIn(phone);
        ForumHomeActivity forum = openForumFromHomeGrid();
        View item = row(forum.findViewById(R.id.sq_item_fragment_forum_main_page_list_rv), VOTE_TOPIC);
        ViewGroup votes = item.findViewById(R.id.vote_view);
        Tap.seen(votes);
        if (((ViewGroup) votes.getChildAt(0)).getChildCount() == 1) Tap.on(votes.getChildAt(option));
        waitUntil(() -> ((ViewGroup) votes.getChildAt(0)).getChildCount() == 3);
        com.evdanix.ssx.app_ssx.StartHost.screenshot(forum.getWindow().getDecorView(), "ForumVote");
        List<String> shares = new ArrayList<>();
        for (int i = 0; i < votes.getChildCount(); i++) {
            shares.add(((TextView) ((ViewGroup) votes.getChildAt(i)).getChildAt(2)).getText().toString());
        }
        return shares;
    }

    /** The next screen this activity (or the app) started with that class name. */
    private Intent next(Activity from, String className) {
        Intent started = shadowOf(from).getNextStartedActivity();
        while (started != null && !className.equals(started.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        if (started == null) {
            started = shadowOf(app).getNextStartedActivity();
            while (started != null && !className.equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedActivity();
            }
        }
        return started;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 400, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

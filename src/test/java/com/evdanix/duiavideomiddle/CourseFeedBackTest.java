/*
 * Opens the lesson player with course 12 and sends feedback from its feedback dialog to the local
 * backend. An invalid contact is rejected with a toast and nothing is posted. A valid one posts
 * course, user, type and content, shows a success toast and closes the dialog. Sending the same
 * feedback again shows the already-received toast. Setup sets the test API environment, consent
 * and user id 1001, and teardown releases the shared video player and logs the user out.
 */
package com.evdanix.duiavideomiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.duiavideomiddle.dialog.CourseFeedBackDialog;
import com.evdanix.duiavideomodule.DuiaVideoPlayerActivity;
import com.evdanix.modulevideo.GSYVideoManager;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;

/** The player's feedback menu: the course feedback form, sent to the server; a repeat is told apart. */
@RunWith(RobolectricTestRunner.class)
public class CourseFeedBackTest {
    private Application app;
    /**
     * The local backend records each posted request by path, so counts taken before an action show
     * what that action sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the app at the test API environment, which the local backend serves.
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // User 1001 is the userId expected in the posted feedback.
        UserSession.setUserId(1001);
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // The video manager is shared, so the player is released and the user logged out to keep
        // later tests unaffected.
        GSYVideoManager.releaseAllVideos();
        UserSession.setUserId(-1);
    }

    /** The text of the toast shown last (blankj's toasts carry it in their own view). */
    private static String toast() {
        // Pending main-looper work is run first, so a toast posted by a callback is counted.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // When the toast has no plain text, its text is looked for in its custom view.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : text(t.getView());
    }

    /**
     * Depth-first search that returns the text of the first TextView found, or null when the tree
     * has none.
     */
    private static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = text(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Wait.idling(done, 200, 25);
    }

    /**
     * feedBackWindow shows the dialog through a fragment transaction; idling the looper commits
     * it, so the tag lookup can find it.
     */
    private CourseFeedBackDialog open(DuiaVideoPlayerActivity player) {
        player.videoPlayer.feedBackWindow();
        shadowOf(Looper.getMainLooper()).idle();
        CourseFeedBackDialog form = (CourseFeedBackDialog) player.getSupportFragmentManager()
                .findFragmentByTag("coursefeedbackdialog");
        assertNotNull(form);
        return form;
    }

    /**
     * Fills both fields and taps submit; the checks and the request follow from the click.
     */
    private void send(CourseFeedBackDialog form, String contact, String text) {
        android.view.View root = form.getView();
        ((EditText) root.findViewById(R.id.et_phone)).setText(contact);
        ((EditText) root.findViewById(R.id.et_content)).setText(text);
        root.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void feedbackFromThePlayerReachesTheServerAndARepeatIsToldApart() throws Exception {
        // The first argument, 12, is the course id expected as courseId in the request; the URL's
        // duration parameter is 120000 ms.
        VideoCustomController data = new VideoCustomController(12L, "会计基础 第7讲", 120L, 0L, -1,
                "http://media.videoschool.example/lesson/7.mp4?duration=120000", "", "{}");
        data.setLectureId(7L);
        // The intent uses the app's package name as the URI scheme with the play_video path, as
        // the player activity is opened.
        Intent play = new Intent("android.intent.action.VIEW", Uri.parse(app.getPackageName() + "://play_video"));
        play.putExtra("videoData", data);
        DuiaVideoPlayerActivity player = Robolectric.buildActivity(DuiaVideoPlayerActivity.class, play).setup().get();
        // One second of looper time lets the player finish starting before the feedback menu is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Posts counted before this point are ignored, so only this test's feedback is checked.
        int before = backend.posted("/video/collectFeedBack").size();

        CourseFeedBackDialog form = open(player);
        // A contact that is neither an email address nor a phone number is rejected locally: a
        // toast is shown and the post count stays unchanged.
        send(form, "not-a-contact", "讲义第3页的公式看不清");
        assertEquals("请输入正确的邮箱或手机号", toast());
        assertEquals(before, backend.posted("/video/collectFeedBack").size());

        send(form, "13800138000", "讲义第3页的公式看不清");
        // The request runs off the main thread, so the test waits for both the post and the
        // success toast.
        await(() -> backend.posted("/video/collectFeedBack").size() > before && "提交成功".equals(toast()));
        // The entry at index before is the first feedback posted by this test.
        Map<String, String> sent = backend.posted("/video/collectFeedBack").get(before).params;
        assertEquals("12", sent.get("courseId"));
        assertEquals("1001", sent.get("userId"));
        assertEquals("1", sent.get("type"));
        assertEquals("讲义第3页的公式看不清", sent.get("content"));
        assertEquals("提交成功", toast());
        // After a success the dialog closes itself, which removes its fragment.
        await(() -> player.getSupportFragmentManager().findFragmentByTag("coursefeedbackdialog") == null);
        assertNull(player.getSupportFragmentManager().findFragmentByTag("coursefeedbackdialog"));

        CourseFeedBackDialog again = open(player);
        send(again, "13800138000", "讲义第3页的公式看不清");
        // The same contact and content sent again is answered with the already-received message
        // instead of the success one.
        await(() -> "您的反馈已经收到啦，我们会尽快处理~".equals(toast()));
        assertEquals("您的反馈已经收到啦，我们会尽快处理~", toast());
    }
}

package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity;
import com.evdanix.ai_class.ui_new.rollcard.view.RollForClassActivity;
import com.evdanix.ai_class.view.AiTwoBtTitleContentDialog;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.ssx.app_ssx.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;

/**
 * Roll for class (入班卡) from the program's start: a learner of SKU 2 (8674) whose roll card is not
 * filled in logs in through the login screens and enters the class through the home's
 * recommendation (进班学习), the way CourseHomeFromStartTest enters 8671's; the course home asks for
 * the card (学籍信息未完善), its 立即前往 opens the card with the server's student number, a card
 * without its basics is not sent, and a saved card is kept by the server, which then counts the
 * student as filled in. In native graphics, where the card's number font must load from the assets
 * as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RollForClassJobTest {

    private static final String SAVE = "/classStudentDetail/updateStudentInfo";

    /** The way to the course home, and the static state it leaves put back afterwards. */
    private final CourseHomeFromStartTest path = new CourseHomeFromStartTest();

    @Before
    public void setUp() throws Exception {
        path.startAs("13700008674");
    }

    @After
    public void tearDown() throws Exception {
        path.tearDown();
    }

    @Test
    public void theCourseHomesTipOpensTheRollCardWhichTheServerKeeps() throws Exception {
        CourseHomeActivity home = path.enterCourseHome("初级会计职称体验班");
        AtomicReference<AiTwoBtTitleContentDialog> tip = new AtomicReference<>();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof AiTwoBtTitleContentDialog && f.getView() != null) tip.set((AiTwoBtTitleContentDialog) f);
            }
            return tip.get() != null;
        });
        assertNotNull(AiClassFromStartTest.withText(tip.get().getView(), "学籍信息未完善"));
        TextView go = tip.get().getView().findViewById(R.id.tv_action_right);
        assertEquals("立即前往", go.getText().toString());
        Tap.on(go);
        RollForClassActivity card = path.open(RollForClassActivity.class, path.started(home, RollForClassActivity.class));
        TextView number = card.findViewById(R.id.tv_student_num);
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "20268674".contentEquals(number.getText());
        });
        Tap.seen(number);

        // a new user sees the page's title and the two rows left to pick, each with its word and a hint
        StartHost.screenshot(card.getWindow().getDecorView(), "RollForClassActivity");
        Tap.seen(AiClassFromStartTest.withText(card.getWindow().getDecorView(), "入班卡登记"));
        Tap.seen(AiClassFromStartTest.withText(card.findViewById(R.id.bg_basics), "基础"));
        Tap.seen(AiClassFromStartTest.withText(card.findViewById(R.id.bg_recommend), "推荐"));
        assertEquals("请选择", String.valueOf(((TextView) card.findViewById(R.id.et_basics)).getHint()));
        assertEquals("请选择", String.valueOf(((TextView) card.findViewById(R.id.et_recommend)).getHint()));

        // without its basics the card is not sent
        Backend backend = Backend.start();
        int before = backend.posted(SAVE).size();
        ((EditText) card.findViewById(R.id.et_name)).setText("李明");
        Tap.on(card.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before, backend.posted(SAVE).size());
        assertFalse(card.isFinishing());

        // the pickers answer the basics and the recommendation
        card.getDialogDate("1-3年", 12040);
        card.getDialogDate("不需要", 12052);
        Tap.on(card.findViewById(R.id.tv_save));
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return card.isFinishing();
        });
        assertEquals(1, ClassListFiltHelper.getInstance().getIsRollFill());
        assertEquals("李明", AiClassFrameHelper.getInstance().getStudentName());

        SchoolInfoBean saved = (SchoolInfoBean) load();
        assertEquals("李明", saved.getName());
        assertEquals("1-3年", saved.getLevel());
        assertEquals(20268674, saved.getSid());
        assertEquals(7674, UserSession.getSchoolInfoId());
    }

    /** The user's roll card as the program loads it from the server. */
    private static Object load() throws Exception {
        return AiClassTestSupport.answerOf(ReuseAiClassApi::getStudentName);
    }
}

package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import session.UserSession;
import standin.backend.Backend;
import testsupport.Tap;

/**
 * Roll for class (入班卡): a class whose student has not filled in the roll card asks for it when
 * its course home opens; the tip's button opens the card with the server's student number, and a
 * saved card is kept by the server, which then counts the student as filled in. In native graphics,
 * where the card's number font must load from the assets as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RollForClassJobTest {

    private static final String SAVE = "/classStudentDetail/updateStudentInfo";

    @Before
    public void setUp() throws Exception {
        // the helper is one per process: its repeat guard must not carry a time of an earlier test
        Field guard = ClassListFiltHelper.class.getDeclaredField("noRepeatTime");
        guard.setAccessible(true);
        guard.setLong(ClassListFiltHelper.getInstance(), 0L);
    }

    private static <T> AtomicReference<Object> call(java.util.function.Consumer<MVPModelCallbacks<T>> request) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new MVPModelCallbacks<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t == null ? "null" : t);
            }

            @Override
            public void onException(BaseModel<T> baseModel) {
                answer.set(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                answer.set(e);
            }
        });
        AiClassTestSupport.await(() -> answer.get() != null);
        return answer;
    }

    /** The roll card as the course home's tip opens it, for a user of the server's class list. */
    private static RollForClassActivity openRollCard(int userId, int studentId, String number) throws Exception {
        Application app = AiClassTestSupport.start(userId);
        UserSession.setStudentId(studentId);
        ClassListFiltHelper.getInstance().getIsRollFill();
        // the helper drops a roll-card request within a second of the last one, whoever made it
        java.lang.reflect.Field throttle = ClassListFiltHelper.class.getDeclaredField("noRepeatTime");
        throttle.setAccessible(true);
        throttle.setLong(ClassListFiltHelper.getInstance(), 0);
        RollForClassJobTest.<Object>call(AiClassFrameHelper::getClassListByNet);
        ClassListBean bean = AiClassFrameHelper.findClassById(3101);
        assertNotNull(bean);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts
        }
        // the Courses tab opens the class through the bridge
        AiClassFrameHelper.jumpAiClassActivity(app, bean);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseHomeActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<CourseHomeActivity> controller = Robolectric.buildActivity(CourseHomeActivity.class, home).setup();
        CourseHomeActivity activity = controller.get();
        AtomicReference<AiTwoBtTitleContentDialog> tip = new AtomicReference<>();
        AiClassTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AiTwoBtTitleContentDialog && f.getView() != null) tip.set((AiTwoBtTitleContentDialog) f);
            }
            return tip.get() != null;
        });
        assertEquals(0, ClassListFiltHelper.getInstance().getIsRollFill());
        Tap.on(tip.get().getView().findViewById(R.id.tv_action_right));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tip opened nothing", started);
        assertEquals(RollForClassActivity.class.getName(), started.getComponent().getClassName());
        RollForClassActivity card = Robolectric.buildActivity(RollForClassActivity.class, started).setup().get();
        TextView shown = card.findViewById(R.id.tv_student_num);
        AiClassTestSupport.await(() -> number.equals(shown.getText().toString()));
        return card;
    }

    @Test
    public void anUnfilledClassOpensTheRollCardWhichTheServerKeeps() throws Exception {
        RollForClassActivity card = openRollCard(8401, 93401, "20260401");
        ((EditText) card.findViewById(R.id.et_name)).setText("李明");
        // the pickers answer the basics and the recommendation
        card.getDialogDate("1-3年", 12040);
        card.getDialogDate("不需要", 12052);
        Tap.on(card.findViewById(R.id.tv_save));
        AiClassTestSupport.await(card::isFinishing);
        assertEquals(1, ClassListFiltHelper.getInstance().getIsRollFill());
        assertEquals("李明", AiClassFrameHelper.getInstance().getStudentName());

        SchoolInfoBean saved = (SchoolInfoBean) RollForClassJobTest.<Object>call(ReuseAiClassApi::getStudentName).get();
        assertEquals("李明", saved.getName());
        assertEquals("1-3年", saved.getLevel());
        assertEquals(20260401, saved.getSid());
        assertEquals(7401, UserSession.getSchoolInfoId());
    }

    @Test
    public void aCardWithoutItsBasicsOrAValidNameIsNotSent() throws Exception {
        RollForClassActivity card = openRollCard(8403, 93403, "20260403");
        Backend backend = Backend.start();
        int before = backend.posted(SAVE).size();
        ((EditText) card.findViewById(R.id.et_name)).setText("李明");
        Tap.on(card.findViewById(R.id.tv_save));
        // a one-letter name is refused too, even with the basics chosen
        ((EditText) card.findViewById(R.id.et_name)).setText("李");
        card.getDialogDate("1-3年", 12040);
        card.getDialogDate("不需要", 12052);
        Tap.on(card.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before, backend.posted(SAVE).size());
        assertFalse(card.isFinishing());
        assertTrue(ClassListFiltHelper.getInstance().getIsRollFill() <= 0);
    }
}

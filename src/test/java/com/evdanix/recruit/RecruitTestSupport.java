package com.evdanix.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import pay.clientZfb.paypost.ShareContentEntity;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;

/** What the app's start does for the recruit screens, and waiting for their requests. */
final class RecruitTestSupport {

    static Bundle lastLogin;

    private RecruitTestSupport() {
    }

    /** Starts as a user who agreed to the privacy terms and is logged in as userId (0: logged out). */
    static void start(int userId) {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        UserSession.setUserId(userId);
        lastLogin = null;
        // The host's recruit callback as the app registers it: no ads filtered, no shares here.
        RecruitHelper.init(0, true, new RecruitCallBack() {
            @Override
            public List<RecruitAdEntity> handleAD(List<RecruitAdEntity> mData) {
                return mData;
            }

            @Override
            public boolean ableShowDialogForHome() {
                return false;
            }

            @Override
            public void shareZhiwei(ShareContentEntity entity, int scene, String skuAdd, String liveType, String outsideVideoId, String interactionSrc) {
            }

            @Override
            public void shareZhiweiError(int code, String message) {
            }

            @Override
            public void toVideoList(String skuCode) {
            }

            @Override
            public void toVideoDetail(String courseId, String videoId) {
            }

            @Override
            public List<ResumeTrainExperienceBean> getDuiaFinishClass(List<ResumeTrainExperienceBean> collegeCourses) {
                return collegeCourses;
            }

            @Override
            public void toLogin(Bundle mBundle) {
                lastLogin = mBundle;
            }
        });
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return Wait.until(condition, 1000, () -> {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /** True when a TextView under root shows text containing this. */
    static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView
                && String.valueOf(((android.widget.TextView) root).getText()).contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts of the list's rows, laid out as on a tall screen. */
    static String rows(androidx.recyclerview.widget.RecyclerView list) {
        if (list.getAdapter() == null) return "";
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        texts(list, out);
        return out.toString();
    }

    /** The screen the app started last of this class, built from the app's intent (null when none was started). */
    static <T extends android.app.Activity> T next(Class<T> type) {
        android.content.Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !type.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        return started == null ? null : org.robolectric.Robolectric.buildActivity(type, started).setup().get();
    }

    /** Forgets the screens started so far. */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Lets the clock pass the double-tap guard of the app's click helper. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The text of the app's last toast. */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        return String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText());
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The view under root that shows this text. */
    static android.view.View find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView
                && String.valueOf(((android.widget.TextView) root).getText()).contains(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this class under root. */
    static <T extends android.view.View> T first(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The recruit part's requests as the app makes them. */
    static com.evdanix.recruit.api.RestRecruitApi api() {
        return com.evdanix.tool_core.net.ServiceGenerator.getCustomService(
                com.evdanix.tool_core.helper.ApiDomains.getRecruitHost(), com.evdanix.recruit.api.RestRecruitApi.class);
    }

    private static void texts(android.view.View root, StringBuilder out) {
        if (root instanceof android.widget.TextView) out.append(((android.widget.TextView) root).getText()).append('|');
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}

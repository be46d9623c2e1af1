package com.evdanix.tool_core.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Opens screens by integer code, so that modules can reach each other's screens without
 * compile-time references. A code whose screen class is not in the app yields no intent.
 */
public class IntentFactory {

    private static final SparseArray<String> SCREENS = new SparseArray<>();

    static {
        // 我的缓存 (offline cache list)
        SCREENS.put(61556, "com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity");
        SCREENS.put(61591, "duia.duiaapp.login.ui.userlogin.login.view.LoginActivity");
        // AI class (ai_class): past courses, PDF reader, insurance page, add offline cache; the
        // class's mock exams
        SCREENS.put(61544, "com.evdanix.ai_class.ui_new.course_home.CoursePastActivity");
        SCREENS.put(61552, "com.evdanix.ai_class.ui_new.course_home.BaoXianActivity");
        SCREENS.put(61569, "com.evdanix.ai_class.ui.opentext.view.OpenTextActivity");
        SCREENS.put(61574, "com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity");
        SCREENS.put(61576, "com.evdanix.mock.view.MockExamActivity");
        // Open courses: a course's detail ("open_course_id"), the SKU's recent notices ("skuId")
        SCREENS.put(61553, "com.evdanix.opencourse.info.OpenCourseDetailActivity");
        SCREENS.put(61559, "com.evdanix.opencourse.recent.RecentNoticeActivity");
    }

    /**
     * Returns the screen's class name for a code, or null for an unknown code.
     */
    static String screenName(int code) {
        return SCREENS.get(code);
    }

    /**
     * Builds an intent for the code's screen with the given extras, started as a new task since
     * it is created from the application context. Null for an unknown code or a screen that is not
     * in the app.
     */
    public static Intent createIntent(int code, Bundle bundle) {
        String name = screenName(code);
        if (name == null) return null;
        Context context = AppContextHelper.getContext();
        try {
            Class<?> screen = Class.forName(name);
            Intent intent = new Intent(context, screen);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bundle != null) {
                intent.putExtras(bundle);
                // Screens that take a caller's parameters as one bundle read it as "scheme".
                intent.putExtra("scheme", bundle);
            }
            return intent;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Does nothing when createIntent gives no intent.
     */
    public static void startActivity(int code, Bundle bundle) {
        Intent intent = createIntent(code, bundle);
        if (intent != null) {
            AppContextHelper.getContext().startActivity(intent);
        }
    }

    public static void start(int code, Bundle bundle) {
        startActivity(code, bundle);
    }

    public static void navigate(int code, Bundle bundle) {
        startActivity(code, bundle);
    }

    public static void startByCode(int code, Bundle bundle) {
        startActivity(code, bundle);
    }

    public static void jump(int code, Bundle bundle) {
        startActivity(code, bundle);
    }
}

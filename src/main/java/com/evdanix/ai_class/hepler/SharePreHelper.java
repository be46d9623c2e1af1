package com.evdanix.ai_class.hepler;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * The class pages' small remembered states, in SharedPreferences: how often a class's guide
 * dialog was shown (and whether the class home may show one now), whether the class's first
 * dialog step is done, the user's roll-card fill state and the class's intercept state.
 */
public class SharePreHelper {
    private static final String PREFS = "ai_class_prefs";

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getClassShowDialog(int classStudentId) {
        return prefs().getInt("class_show_dialog_" + classStudentId, 0);
    }

    /** Counts one more showing of the class's guide dialog. */
    public static void setClassShowDialog(int classStudentId) {
        prefs().edit().putInt("class_show_dialog_" + classStudentId, getClassShowDialog(classStudentId) + 1).apply();
    }

    public static boolean getClassShowDialogHomeDimension() {
        return prefs().getBoolean("class_show_dialog_home_dimension", true);
    }

    public static void setClassShowDialogHomeDimension(boolean show) {
        prefs().edit().putBoolean("class_show_dialog_home_dimension", show).apply();
    }

    /** Whether the class's first dialog step was done already; reading it marks it done. */
    public static boolean getClassDialogStep(int classStudentId) {
        String key = "class_dialog_step_" + classStudentId;
        boolean done = prefs().getBoolean(key, false);
        if (!done) prefs().edit().putBoolean(key, true).apply();
        return done;
    }

    public static int getClassFillTip(long userId, int def) {
        return prefs().getInt("class_fill_tip_" + userId, def);
    }

    public static void setClassFillTip(long userId, int fill) {
        prefs().edit().putInt("class_fill_tip_" + userId, fill).apply();
    }

    public static int getClassInterceptStatus(int classId, int def) {
        return prefs().getInt("class_intercept_" + classId, def);
    }

    public static void setClassInterceptStatus(int classId, int status) {
        prefs().edit().putInt("class_intercept_" + classId, status).apply();
    }
}

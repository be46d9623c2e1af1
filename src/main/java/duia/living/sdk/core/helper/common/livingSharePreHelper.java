/*
 * Key-value wrappers over one private SharedPreferences file, with a getter and a setter for each
 * key. Reads default to the day skin and to flags that are not yet set. Writes use apply, so later
 * reads in the same process see them at once, while the disk write finishes later. The course-menu
 * pair takes the app context itself; the others use the caller's context, turned into the
 * application context.
 */
package duia.living.sdk.core.helper.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * What the live room remembers between visits: the chosen skin (day/night), which guides were
 * shown, whether the course menu animation has run.
 */
public class livingSharePreHelper {
    private static final String NAME = "living_sdk_prefs";
    private static final String KEY_SKIN = "living_skin_state";
    private static final String KEY_GUIDE_LIGHT = "living_guide_light";
    private static final String KEY_GUIDE_NIGHT = "living_guide_night";
    private static final String KEY_PPT_GUIDE = "living_ppt_location_guide";
    private static final String KEY_COURSE_MENU_ANIM = "living_course_menu_anim";

    private static SharedPreferences sp(Context context) {
        // Every context maps to the same application-level file, and no Activity is held by it.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** true: day skin (the default), false: night skin. */
    public static boolean getLivingSkinState(Context context) {
        return sp(context).getBoolean(KEY_SKIN, true);
    }

    public static void setLivingSkinState(Context context, boolean day) {
        sp(context).edit().putBoolean(KEY_SKIN, day).apply();
    }

    public static boolean getLivingIfShowGuideLight(Context context) {
        return sp(context).getBoolean(KEY_GUIDE_LIGHT, false);
    }

    /**
     * Only true is ever written here, so these methods cannot clear the flag once it is set.
     */
    public static void setLivingIfShowGuideLight(Context context) {
        sp(context).edit().putBoolean(KEY_GUIDE_LIGHT, true).apply();
    }

    public static boolean getLivingIfShowGuideNight(Context context) {
        return sp(context).getBoolean(KEY_GUIDE_NIGHT, false);
    }

    /**
     * Like the light flag, this one can only be set, never cleared, through this class.
     */
    public static void setLivingIfShowGuideNight(Context context) {
        sp(context).edit().putBoolean(KEY_GUIDE_NIGHT, true).apply();
    }

    public static boolean getLivingPPTLocationGuide(Context context) {
        return sp(context).getBoolean(KEY_PPT_GUIDE, false);
    }

    /**
     * Unlike the light and night setters, this takes a value, so passing false resets the PPT
     * guide.
     */
    public static void setLivingPPTLocationGuide(Context context, boolean shown) {
        sp(context).edit().putBoolean(KEY_PPT_GUIDE, shown).apply();
    }

    public static boolean getCourseMenuAnimIsStart() {
        return sp(AppContextHelper.getContext()).getBoolean(KEY_COURSE_MENU_ANIM, false);
    }

    /**
     * Pass false to let the course menu animation run again.
     */
    public static void setCourseMenuAnimIsStart(boolean started) {
        sp(AppContextHelper.getContext()).edit().putBoolean(KEY_COURSE_MENU_ANIM, started).apply();
    }
}

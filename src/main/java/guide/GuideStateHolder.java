/*
 * Keeps one boolean flag in private preferences behind a single shared instance. Every call reads
 * or writes through the given context, and no copy is cached.
 */
package guide;

import android.content.Context;

/**
 * Whether the first-run guide has been shown, kept in SharedPreferences "guide_state".
 */
public class GuideStateHolder {
    private static final String PREFS = "guide_state";
    private static final String KEY_SHOWN = "guide_shown";
    private static final GuideStateHolder INSTANCE = new GuideStateHolder();

    public static GuideStateHolder getInstance() {
        return INSTANCE;
    }

    public boolean isGuideShown(Context context) {
        // Gives false until setGuideShown has stored a value.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false);
    }

    public void setGuideShown(Context context, boolean shown) {
        // apply writes to disk in the background, but later reads through the same preferences see
        // the value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, shown).apply();
    }
}

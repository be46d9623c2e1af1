package com.example.duia.olqbank.prefs;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a question bank screen on the tab given as "data" (the screens read their first tab from
 * it).
 */
public class ActivityNavigator {

    public static void startActivity(Activity activity, Class<?> screen, int tab) {
        activity.startActivity(new Intent(activity, screen).putExtra("data", tab));
    }
}

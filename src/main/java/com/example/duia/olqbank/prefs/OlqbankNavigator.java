package com.example.duia.olqbank.prefs;

import android.app.Activity;

/**
 * Opens one of the older question bank's record screens (collected, unfinished, wrong) on a tab.
 */
public class OlqbankNavigator {

    public static void open(Activity activity, Class<?> screen, int tab) {
        ActivityNavigator.startActivity(activity, screen, tab);
    }
}

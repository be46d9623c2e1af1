package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 页面跳转工具
 */
public class NavigationUtils {

    /** Opens the screen of the given class; from a context that is no activity, in a new task. */
    public static void startActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** As startActivity (the privacy link's spelling). */
    public static void openActivity(Context context, Class<?> target) {
        startActivity(context, target);
    }

    /** Opens the screen with one text extra. */
    public static void startActivityWithExtra(Activity activity, String key, Class<?> target, String value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /** Opens the screen and closes the one it is opened from. */
    public static void startActivityAndFinish(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }

    /** Puts the fragment into the container of the given id. */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}

/*
 * Reads and writes two boolean preferences through PreferenceUtils: whether the choice was already
 * shown, false by default, and whether the SD card is chosen, true by default.
 */
package com.evdanix.video.utils;

import android.content.Context;

public class SettingPrefs {
    public static boolean getHasShownChoose(Context context) {
        return PreferenceUtils.getBoolean(context, "Has_show_Choose", false);
    }

    public static void setHasShownChoose(Context context, boolean hasShownChoose) {
        PreferenceUtils.setBoolean(context, "Has_show_Choose", hasShownChoose);
    }

    public static boolean getChooseSdCard(Context context) {
        return PreferenceUtils.getBoolean(context, "is_choose_SDCard",true);
    }

    public static void setChooseSdCard(Context context,boolean isChoosed) {
        PreferenceUtils.setBoolean(context, "is_choose_SDCard",isChoosed);
    }

}

/*
 * Writes caller-supplied booleans through ConfigPrefs.setBoolean under the fixed keys
 * Has_show_Choose and is_choose_SDCard.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;

public class ChoosePrefs {
    public static void setHasShownChoose(Context context, boolean value){
        ConfigPrefs.setBoolean(context, "Has_show_Choose", value);
    }

    public static void setChooseSdCard(Context context, boolean value){
        ConfigPrefs.setBoolean(context, "is_choose_SDCard", value);
    }
}

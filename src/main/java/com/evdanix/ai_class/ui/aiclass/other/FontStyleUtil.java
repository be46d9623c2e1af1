package com.evdanix.ai_class.ui.aiclass.other;

import android.graphics.Typeface;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * The typefaces of the class pages, read once from the app's assets. A missing font gives null,
 * and the views keep their own.
 */
public class FontStyleUtil {
    public static final FontStyleUtil INSTANCE = new FontStyleUtil();

    private Typeface baoxianTypeface1;
    private boolean loaded;

    public Typeface getBaoxianTypeface1() {
        if (!loaded) {
            loaded = true;
            try {
                baoxianTypeface1 = Typeface.createFromAsset(AppContextHelper.getContext().getAssets(), "fonts/DINPro-Regular.otf");
            } catch (Exception e) {
                baoxianTypeface1 = null;
            }
        }
        return baoxianTypeface1;
    }
}

package com.evdanix.tool_core.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * Text as the server sends it (simple HTML: line breaks, bold) made ready for a TextView.
 */
public class TextFormatUtils {

    public static CharSequence format(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return Html.fromHtml(text.replace("\n", "<br/>"));
    }
}

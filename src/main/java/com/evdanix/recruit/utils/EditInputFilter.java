/*
 * Rejects any inserted text whose range contains an emoji, as judged by
 * CommonUtils2.containsEmoji, and lets other input through unchanged.
 */
package com.evdanix.recruit.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.evdanix.tool_core.utils.CommonUtils2;

/**
 * 输入框监听表情符
 */

public class EditInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty input at the start of the field returns null, which keeps the proposed change as
        // is.
        if (dstart == 0 && dend == 0 && TextUtils.isEmpty(source)) {
            return null;
        }
        if (CommonUtils2.containsEmoji(source.subSequence(start, end).toString())) {
            return "";
        }
        return source;
    }
}

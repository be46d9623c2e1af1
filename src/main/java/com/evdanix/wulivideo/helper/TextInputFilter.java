/*
 * Strips emoji code points from each inserted or replaced span before the span reaches the field,
 * using EmojiUtils to spot them.
 */
package com.evdanix.wulivideo.helper;

import android.text.InputFilter;
import android.text.Spanned;

import com.evdanix.wulivideo.core.utils.EmojiUtils;

/** Search input keeps no emoji: typed or pasted emoji are dropped. */
public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence part = source.subSequence(start, end);
        if (!EmojiUtils.containsEmoji(part.toString())) {
            // Returning null tells Android to accept the span unchanged, so text without emoji is
            // never copied.
            return null;
        }
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < part.length(); ) {
            // Walks the span by code point, so a surrogate pair is tested and dropped as one
            // character.
            int cp = Character.codePointAt(part, i);
            if (!EmojiUtils.isEmoji(cp)) {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return kept;
    }
}

/*
 * Provides an EditText with two input filters run in order, each with its own toast. The first
 * drops any insertion containing a character from a class of ASCII and full-width punctuation. The
 * second drops any insertion containing a character from the emoji pattern's ranges. The
 * one-argument constructor sets only these two, while the attribute constructor keeps the
 * superclass filters and appends the two after them.
 */
package com.evdanix.library.duia_view.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evdanix.tool_core.R;

import utils.ToastUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextFilterSpecialCharacter extends EditText {

    public  InputFilter[] filters;
    public EditTextFilterSpecialCharacter(Context context) {
        super(context);
        filters = new InputFilter[] { specialCharFilter,emojiFilter };
        setFilters(filters);
    }

    public EditTextFilterSpecialCharacter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two slots are added at the end, so existing [maxLength filter] becomes [maxLength
        // filter, specialCharFilter, emojiFilter].
        filters = Arrays.copyOf(getFilters(), getFilters().length + 2);
        filters[filters.length - 2] = specialCharFilter;
        filters[filters.length - 1] = emojiFilter;
        setFilters(filters);
    }

    private InputFilter emojiFilter = new InputFilter() {
        Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.show(getContext(), getResources().getString(R.string.dont_suppor_face));
                return "";
            }
            return null;
        }
    };

    private InputFilter specialCharFilter = new InputFilter() {
        // The whole pattern is one character class, so a single listed character anywhere in
        // source is enough for find() to match.
        Pattern specialCharPattern = Pattern
                .compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            Matcher matcher = specialCharPattern.matcher(source);
            if (matcher.find()) {
                ToastUtils.show(getContext(), getResources().getString(R.string.dont_suppor_special_character));
                // Returning "" rejects the full inserted range, so a pasted "ab!c" inserts
                // nothing, while null keeps the input.
                return "";
            }
            return null;
        }
    };
}

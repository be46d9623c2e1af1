/*
 * Provides an EditText that filters typed or pasted text. Each constructor installs two
 * InputFilters in order: one strips '&' from the inserted text, and the next drops the whole
 * insertion if it contains a character from the emoji pattern's ranges. Each filter shows a toast
 * when it changes the input. The overridden setFilters appends to the view's existing filters, so
 * filters the superclass constructor already set stay in front.
 */
package com.evdanix.library.duia_view.edittext;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import com.evdanix.tool_core.R;
import com.tencent.mars.xlog.Log;

import utils.ToastUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DuiaBaseEditText extends EditText {

    public DuiaBaseEditText(Context context) {
        super(context);
        // Field initializers run after super() returns and before this body, so both filter fields
        // are already assigned here.
        setFilters(new InputFilter[]{ampersandFilter, emojiFilter});
    }


    public DuiaBaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{ampersandFilter, emojiFilter});
    }


    public DuiaBaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{ampersandFilter, emojiFilter});
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DuiaBaseEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFilters(new InputFilter[]{ampersandFilter, emojiFilter});
    }

    /**
     * The matcher scans the whole source, not only start..end. A match anywhere makes the filter
     * return "", which drops the entire inserted range, while null keeps the input unchanged.
     */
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

    private InputFilter ampersandFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range start..end is checked. The result replaces the inserted
            // range, so input "a&b" becomes "ab" and loses any spans.
            String string = source.subSequence(start, end).toString();
            Log.d("BaseEditText", "input length " + string.length());
            // The stripped text is then the source seen by emojiFilter, since filters run in array
            // order.
            if (string.contains("&")) {
                ToastUtils.show(getContext(), "暂不支持&");
                return string.replaceAll("&", "");
            }
            return null;
        }
    };

    /**
     * Appends the given filters to the ones already set instead of replacing them.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // Each call adds to the current array, so calling it twice with the same filters lists
        // them twice. Example: existing [maxLength filter] plus {a, b} gives [maxLength filter, a,
        // b].
        InputFilter[] oldFilters = this.getFilters();
        if (oldFilters != null && oldFilters.length > 0) {
            InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + filters.length);
            System.arraycopy(filters, 0, newFilters, oldFilters.length, filters.length);
            super.setFilters(newFilters);
        } else {
            super.setFilters(filters);
        }
    }
}

/*
 * Provides an EditText that drops any insertion containing a character from the emoji pattern's
 * ranges and shows a toast. The one-argument constructor sets only this filter. The attribute
 * constructor appends it after the superclass's filters, for example turning [maxLength filter]
 * into [maxLength filter, emojiFilter].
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

public class EditTextFilterFaceCharacter extends EditText {

  /**
   * Holds the same array that a constructor last passed to setFilters.
   */
  public  InputFilter[] filters;
    public EditTextFilterFaceCharacter(Context context) {
        super(context);
        filters = new InputFilter[] { emojiFilter };
        setFilters(filters);
    }


    public EditTextFilterFaceCharacter(Context context, AttributeSet attrs) {
        super(context, attrs);
        filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = emojiFilter;
        setFilters(filters);
    }

    private InputFilter emojiFilter = new InputFilter() {
        Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A match anywhere in source makes the filter return "", which drops the whole
            // insertion, while null keeps it.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.show(getContext(), getResources().getString(R.string.dont_suppor_face));
                return "";
            }
            return null;
        }
    };
}

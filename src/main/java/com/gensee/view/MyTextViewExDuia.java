package com.gensee.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.evdanix.living_sdk.R;

/**
 * The live chat's line view: shows a line's rich (html) text with the sender's prefix (its first
 * nameEnd characters) in bold; the user's own prefix and the assistant's are also coloured.
 */
public class MyTextViewExDuia extends MyTextViewEx {
    public MyTextViewExDuia(Context context) {
        super(context);
    }

    public MyTextViewExDuia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text, int nameEnd, boolean self, boolean assistant) {
        SpannableStringBuilder line = new SpannableStringBuilder(Html.fromHtml(text));
        int end = Math.min(Math.max(nameEnd, 0), line.length());
        line.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (self || assistant) {
            line.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_font)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(line);
    }
}

/*
 * setEntries must run before show, and show reads the text already in the TextView. show replaces
 * that text with a SpannableString of the same characters and sets LinkMovementMethod.
 */
package crashreport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a crash trace in a TextView with each of its places ("Foo.java:12") as a link; a tap opens
 * the activity's dialog {@link #DIALOG_ENTRY} with the place in the arguments under {@link #ARG_ENTRY}.
 */
public class CrashReportView {

    public static final int DIALOG_ENTRY = 1;

    public static final String ARG_ENTRY = "entry";

    private final TextView textView;

    private final List<CrashEntry> entries = new ArrayList<>();

    public CrashReportView(TextView textView) {
        this.textView = textView;
    }

    /**
     * The given list is copied, so later changes to the caller's list have no effect until
     * setEntries runs again.
     */
    public CrashReportView setEntries(List<CrashEntry> entries) {
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        return this;
    }

    public void show() {
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        String plain = text.toString();
        SpannableString spannable = new SpannableString(plain);
        int from = 0;
        for (final CrashEntry entry : entries) {
            // Entries are matched in list order, each search starting where the last match ended.
            // For "at a(Foo.java:12)" the "(" is at 4, giving start 5 and end 16.
            int start = plain.indexOf("(" + entry.getText() + ")", from);
            if (start < 0) {
                continue;
            }
            start += 1;
            int end = start + entry.getText().length();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Context context = widget.getContext();
                    // showDialog(int, Bundle) passes the Bundle to the activity's dialog
                    // callbacks; outside an Activity the tap does nothing.
                    if (context instanceof Activity) {
                        Bundle args = new Bundle();
                        args.putString(ARG_ENTRY, entry.getText());
                        ((Activity) context).showDialog(DIALOG_ENTRY, args);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Replaces the paste action of an editable text field so that clipboard text is passed through
 * ExpressionUtils.buildSpannable before it is inserted, keeping any spans that builder adds. Every
 * other context-menu action, and every setText call, goes to the stock EditText behaviour. The
 * context kept by each constructor is the one handed to the span builder.
 */
package com.evdanix.duiba.kjb_lib.view;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.util.ExpressionUtils;

public class FaceEdiText extends EditText {

    private Context context;

    public FaceEdiText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public FaceEdiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceEdiText(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    @TargetApi(11)
    public boolean onTextContextMenuItem(int id) {
        boolean isConsumed = false;
        Log.i("onTextContextMenuItem", "onTextContextMenuItem");
        // Paste is reported as handled even when the clipboard holds no text, so the stock paste
        // never runs for this view.
        if (id == android.R.id.paste) {
            Log.i("onTextContextMenuItem", "paste");
            isConsumed = true;
            ClipboardManager clip = (ClipboardManager) this
                    .getContext().getSystemService(Context.CLIPBOARD_SERVICE);

            // clip.getText() is null when the clipboard holds no text; nothing is pasted then.
            CharSequence clipText = clip.getText();
            if (clipText == null) {
                return isConsumed;
            }
            SpannableString tr = ExpressionUtils.buildSpannable(context, clipText.toString());
            clip.setText("");
            // Selection start can lie past its end after a backward drag, for example start 8 and
            // end 3, which min and max turn into the range 3 to 8.
            int index = getSelectionStart();
            int end = getSelectionEnd();
            // Replaces the selected range, or inserts at the cursor when nothing is selected.
            getText().replace(Math.min(index, end), Math.max(index, end), tr);
        } else {
            isConsumed = super.onTextContextMenuItem(id);
        }
        return isConsumed;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}

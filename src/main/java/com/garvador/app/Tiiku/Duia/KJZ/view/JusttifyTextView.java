package com.garvador.app.Tiiku.Duia.KJZ.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文本: lines of a paragraph are stretched to the full width (the last line stays as it
 * is), where the platform can justify.
 */
public class JusttifyTextView extends AppCompatTextView {

    public JusttifyTextView(Context context) {
        this(context, null);
    }

    public JusttifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public JusttifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}

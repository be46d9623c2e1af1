/*
 * An auto-complete input field for the login screens. Its three constructors only pass through to
 * AppCompatAutoCompleteTextView, so it can be built in code or inflated from XML.
 */
package duia.duiaapp.login.ui.userlogin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The login screens' input field (phone, code) with suggestions of earlier entries.
 */
public class AutoCompleteLoginView extends AppCompatAutoCompleteTextView {
    public AutoCompleteLoginView(Context context) {
        super(context);
    }

    public AutoCompleteLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

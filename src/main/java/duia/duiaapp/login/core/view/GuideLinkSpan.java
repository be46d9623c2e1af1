package duia.duiaapp.login.core.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.duiaapp.login.R;

/**
 * Link to an agreement in the built-in privacy texts: link colour, no underline; the click is
 * the subclass's.
 */
public abstract class GuideLinkSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(AppContextHelper.getContext(), R.color.cl_00C693));
        ds.setUnderlineText(false);
    }
}

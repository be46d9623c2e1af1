/*
 * Hosts one caller-supplied view at full size and replaces whatever was there before. A flag
 * records whether the panel is showing, and both show and hide clear every child.
 */
package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The room's side panel (gifts, quiz, share): shows one function view at a time over the room.
 */
public class LivingFunctionLayout extends FrameLayout {

    private boolean showing;

    public LivingFunctionLayout(Context context) {
        super(context);
    }

    public LivingFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showFunctionLayout(View view) {
        removeAllViews();
        // A view can have only one parent, and addView throws for a child that already has one, so
        // the view is first detached from any earlier parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        showing = true;
    }

    public void hideFunctionLayout() {
        removeAllViews();
        setVisibility(GONE);
        showing = false;
    }

    /**
     * Returns the flag set by the last show or hide call, not the frame's actual visibility.
     */
    public boolean getFunctionLayoutIsShow() {
        return showing;
    }
}

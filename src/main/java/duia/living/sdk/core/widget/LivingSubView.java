package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The small floating window's content area (the second of video or slides) in LivingSubContainerView.
 */
public class LivingSubView extends RelativeLayout {

    public LivingSubView(Context context) {
        super(context);
    }

    public LivingSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

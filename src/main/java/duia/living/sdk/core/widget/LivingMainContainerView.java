package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The live room's main player area (video or slides), above the chat.
 */
public class LivingMainContainerView extends RelativeLayout {

    public LivingMainContainerView(Context context) {
        super(context);
    }

    public LivingMainContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

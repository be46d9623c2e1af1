package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The replay's main player area (video or slides), above the chat.
 */
public class RecordMainContainerView extends RelativeLayout {

    public RecordMainContainerView(Context context) {
        super(context);
    }

    public RecordMainContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

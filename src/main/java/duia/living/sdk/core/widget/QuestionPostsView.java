package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's quiz panel: the questions of the quiz the teacher posted, laid over the player.
 */
public class QuestionPostsView extends FrameLayout {

    public QuestionPostsView(Context context) {
        super(context);
    }

    public QuestionPostsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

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

    /** The panel's close: it hides and tells the caller. */
    public void closeView(final duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack callBack) {
        android.widget.TextView close = new android.widget.TextView(getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            setVisibility(GONE);
            if (callBack != null) callBack.QuestionPostsClose();
        });
        removeAllViews();
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
    }
}

package span;

import android.content.Context;
import android.widget.TextView;

/** The level icon of the user a remark replies to, in the remark's text. */
public class LevelIconSpan extends VipLabelSpan {
    public LevelIconSpan(Context context, String url, TextView textView) {
        super(context, url, textView);
    }
}

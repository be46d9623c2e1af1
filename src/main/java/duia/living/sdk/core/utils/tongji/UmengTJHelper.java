package duia.living.sdk.core.utils.tongji;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * The live module's analytics events.
 */
public class UmengTJHelper {

    /** A live or replay room went into its float window. */
    public static void tjShowFloatWindow() {
        MobclickAgent.onEvent(AppContextHelper.getContext(), "living_float_window_show");
    }
}

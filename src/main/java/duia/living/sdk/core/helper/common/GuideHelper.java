package duia.living.sdk.core.helper.common;

import android.app.Activity;
import android.view.View;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.SpUtils;

/**
 * First-time guides of the live and replay rooms: each is shown once per device (kept in
 * "living_sp").
 */
public class GuideHelper {
    private static final String KEY_DOUBLE_CLICK = "guide_double_click";
    private static final String KEY_RIGHT_SLIDE = "guide_right_slide";

    private SpUtils sp() {
        return new SpUtils(AppContextHelper.getContext(), "living_sp");
    }

    /**
     * The guide layer telling that a double tap on the small window swaps it with the main one;
     * a tap on the layer closes it. Rooms whose functions are not known yet get none.
     */
    public void showDoubleClickView(final View guideView, Activity activity, View smallWindow, String function) {
        if (guideView == null || function == null || function.isEmpty() || sp().getBoolean(KEY_DOUBLE_CLICK, false)) {
            return;
        }
        sp().putBoolean(KEY_DOUBLE_CLICK, true);
        guideView.setVisibility(View.VISIBLE);
        guideView.bringToFront();
        guideView.setOnClickListener(v -> guideView.setVisibility(View.GONE));
    }

    /** Tells once that sliding the bottom panel left opens the lesson's grade page. */
    public void showRightSlide(Activity activity) {
        if (sp().getBoolean(KEY_RIGHT_SLIDE, false)) {
            return;
        }
        sp().putBoolean(KEY_RIGHT_SLIDE, true);
        ToastHelper.showToast("左滑可为本节课评分");
    }
}

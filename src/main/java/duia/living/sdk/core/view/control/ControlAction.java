package duia.living.sdk.core.view.control;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.SpUtils;

import duia.living.sdk.R;
import duia.living.sdk.core.functionview.FunctionViewHelper;
import duia.living.sdk.core.functionview.LivingShareView;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;

/**
 * The receiver of the control commands: what a tap on the live or replay control layer does.
 */
public abstract class ControlAction {

    /** Back leaves landscape first; in portrait it hands over to the screen's back callback. */
    public void back(ControlView view) {
        Activity activity = view.getActivity();
        if (activity != null && !LivingUtils.isPortrait()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (view.getBackActionCallBack() != null) {
            view.getBackActionCallBack().onBack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /** Switches between portrait and landscape. */
    public void fullScreen(ControlView view) {
        Activity activity = view.getActivity();
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(LivingUtils.isPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Swaps the main and the small window (video and slides). */
    public void toggle(ControlView view) {
        if (view.getActionCallBack() != null) {
            view.getActionCallBack().onToggle();
        }
    }

    /** Shows or hides the bullet comments and keeps the choice under "danmuShow". */
    public void danmaku(ControlView view) {
        SpUtils spUtils = new SpUtils(AppContextHelper.getAppContext(), "living_sp");
        boolean show = !"show".equals(view.getDanmakuIcon().getTag());
        view.getDanmakuIcon().setTag(show ? "show" : "hide");
        view.getDanmakuIcon().setImageResource(show ? R.drawable.lv_icon_living_dm_show : R.drawable.lv_icon_living_dm_hide);
        if (view.getDanmakuView() != null) {
            if (show) {
                view.getDanmakuView().show();
            } else {
                view.getDanmakuView().hide();
            }
        }
        spUtils.putBoolean("danmuShow", show);
    }

    /** Opens the share panel in the control layer's function area. */
    public void share(ControlView view) {
        LivingShareView shareView = FunctionViewHelper.getInstance().getLivingShareView(view);
        showFunction(view, shareView);
    }

    public void floatWindow(ControlView view) {
        if (view.getActionCallBack() != null) {
            view.getActionCallBack().showFloatWindow();
        }
    }

    public void consult(ControlView view) {
        LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION", "直播间");
    }

    public void quiz(ControlView view) {
        if (view.getActionCallBack() != null) {
            view.getActionCallBack().onQuiz();
        }
    }

    /** Opens the picture-ratio panel; its choice comes back through onRatio. */
    public void ratio(ControlView view) {
        showFunction(view, FunctionViewHelper.getInstance().getRatioView(view));
    }

    public abstract void reloadVideo(ControlView view);

    protected abstract void showFunction(ControlView view, android.view.View function);
}

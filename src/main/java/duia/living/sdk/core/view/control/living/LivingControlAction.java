/*
 * Handles taps on the live room's control layer, adding the microphone and the gift panel to the
 * shared ControlAction steps. The microphone and reload taps go to the view's action callback, and
 * only when that callback is a LivingControlCallBack. The gift panel comes from FunctionViewHelper
 * and slides into the landscape function area through the overridden showFunction.
 */
package duia.living.sdk.core.view.control.living;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.R;
import duia.living.sdk.core.functionview.FunctionViewHelper;
import duia.living.sdk.core.functionview.LivingGiftView;
import duia.living.sdk.core.view.control.ControlAction;
import duia.living.sdk.core.view.control.ControlView;

/**
 * What the live room's control layer does on a tap: the shared actions plus the microphone and
 * the gift panel.
 */
public class LivingControlAction extends ControlAction {

    public void mic(ControlView view) {
        // Any other callback type, or none, makes the tap do nothing.
        if (view.getActionCallBack() instanceof LivingControlCallBack) {
            ((LivingControlCallBack) view.getActionCallBack()).upMic();
        }
    }

    public void gift(ControlView view) {
        // The cast means this action must be given a LivingControlView, or it throws
        // ClassCastException.
        LivingGiftView giftView = FunctionViewHelper.getInstance().getLivingGiftView((LivingControlView) view);
        showFunction(view, giftView);
    }

    @Override
    public void reloadVideo(ControlView view) {
        if (view.getActionCallBack() instanceof LivingControlCallBack) {
            ((LivingControlCallBack) view.getActionCallBack()).reloadVideo();
        }
    }

    /** Slides the panel into the landscape function area of the control layer. */
    @Override
    protected void showFunction(ControlView view, View function) {
        FrameLayout layout = view.getControlRootView().findViewById(R.id.fl_living_l_function_layout);
        // If the control layout has no function area, nothing is shown and the panel keeps its
        // current parent.
        if (layout == null) {
            return;
        }
        // A view can have only one parent, so the panel is detached from wherever it was before
        // addView below.
        if (function.getParent() != null) {
            ((ViewGroup) function.getParent()).removeView(function);
        }
        // Clearing first restarts the slide-in when a panel is opened while an earlier slide is
        // still running.
        layout.clearAnimation();
        layout.startAnimation(AnimationUtils.loadAnimation(AppContextHelper.getContext(), R.anim.v5_dialog_right_in));
        layout.setVisibility(View.VISIBLE);
        // The area holds only the newest panel.
        layout.removeAllViews();
        layout.addView(function);
    }
}

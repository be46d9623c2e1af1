/*
 * Gives the control commands and ControlAction access to a control layer's activity, callbacks,
 * buttons and state screens, without their knowing whether it is the live or the replay layer.
 */
package duia.living.sdk.core.view.control;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.view.control.living.ContorlBackActionCallBack;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * What the live and the replay control layers have in common; the control commands act on it.
 */
public interface ControlView {
    void setActionCallBack(ContorlActionCallBack callBack);

    ContorlActionCallBack getActionCallBack();

    void setBackActionCallBack(ContorlBackActionCallBack backActionCallBack);

    /**
     * When this callback is set, ControlAction.back calls its onBack in portrait; otherwise it
     * finishes the activity.
     */
    ContorlBackActionCallBack getBackActionCallBack();

    ControlView getControlView();

    ViewGroup getControlRootView();

    Activity getActivity();

    BaseViewBuilder getViewBuilder();

    void setViewBuilder(BaseViewBuilder builder);

    ImageView getToggleView();

    ImageView getShareView();

    LinearLayout getShareMoreView();

    DanmakuView getDanmakuView();

    /**
     * Its tag, "show" or "hide", holds the bullet-comment state that ControlAction.danmaku reads
     * and flips.
     */
    ImageView getDanmakuIcon();

    TextView getPPTNumView();

    void setToggleTypeView(int type);

    void showContent();

    void showLoading();

    void showNetError();

    void hideFunctionLayout();

    void reloadVideo();

    void onGoBackAciton();

    void onConsultAciton();
}

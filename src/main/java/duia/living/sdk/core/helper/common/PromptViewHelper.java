package duia.living.sdk.core.helper.common;

import com.evdanix.tool_core.view.PromptView;

import java.util.ArrayList;
import java.util.List;

import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;

/**
 * The guide bubbles of the live room's menu (share for points, night/day skin): one shows at a
 * time, next to the menu slot the function sits in.
 */
public class PromptViewHelper {
    private static volatile PromptViewHelper instance;

    private final List<PromptView> shown = new ArrayList<>();
    private PromptView shareGuide;

    public static PromptViewHelper getInstance() {
        if (instance == null) {
            synchronized (PromptViewHelper.class) {
                if (instance == null) {
                    instance = new PromptViewHelper();
                }
            }
        }
        return instance;
    }

    private void show(PromptView view, CharSequence text) {
        if (view == null) {
            return;
        }
        hideAllEffectGuide();
        view.show(text);
        shown.add(view);
    }

    /**
     * The share-for-points bubble; the menu hears (status 1) that it is up.
     */
    public void showShareJFGuide(PromptView view, boolean onRightMenu, BottomMenuControl.IBottomPopCallBack callBack) {
        show(view, "分享得积分");
        shareGuide = view;
        if (callBack != null && view != null) {
            callBack.function(1);
        }
    }

    /** The share bubble's time is over. */
    public void goShareGuide() {
        if (shareGuide != null) {
            shareGuide.dismiss();
            shown.remove(shareGuide);
            shareGuide = null;
        }
    }

    /** Points to the skin switch: the night bubble in day skin, the day bubble in night skin. */
    public void showToNightOrLightGuide(PromptView night, PromptView light, boolean onRightMenu) {
        if (night != null && night.getVisibility() != android.view.View.VISIBLE) {
            show(night, "夜间模式");
        } else {
            show(light, "日间模式");
        }
    }

    /** Points to the consult (or data) entry of the chat menu once the room's functions are known. */
    public void showConsultGuide(PromptView view, duia.living.sdk.living.play.playerkit.DataBuilder dataBuilder) {
        show(view, view != null && view.getId() == duia.living.sdk.R.id.pv_guide_data ? "课程资料" : "咨询老师");
    }

    /** The replay's consult (or data) guide. */
    public void showRecordConsultGuide(PromptView view, duia.living.sdk.record.play.playerkit.RecordDataBuilder dataBuilder) {
        show(view, view != null && view.getId() == duia.living.sdk.R.id.pv_record_guide_data ? "课程资料" : "咨询老师");
    }

    public void hideAllEffectGuide() {
        for (PromptView view : shown) {
            view.dismiss();
        }
        shown.clear();
        shareGuide = null;
    }
}

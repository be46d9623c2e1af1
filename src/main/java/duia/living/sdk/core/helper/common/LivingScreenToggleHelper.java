package duia.living.sdk.core.helper.common;

import android.view.View;
import android.view.ViewGroup;

import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.core.helper.jump.LVDataTransfer;

/**
 * Lays the control layer exactly over the main player area: in portrait the player is a band at
 * the top, in landscape the whole screen.
 */
public class LivingScreenToggleHelper {

    public static void screenToggle(View controlView, View mainContainer) {
        if (controlView == null || mainContainer == null) {
            return;
        }
        ViewGroup.LayoutParams main = mainContainer.getLayoutParams();
        ViewGroup.LayoutParams control = controlView.getLayoutParams();
        if (main == null || control == null) {
            return;
        }
        main.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (LivingUtils.isPortrait()) {
            // as tall as the small window's top (LivingSubContainerView.resetPos): 16:9 for sku
            // 775, else 16:10
            int ratio = LVDataTransfer.getInstance().getLvData().skuID == 775 ? 9 : 10;
            main.height = (int) Math.ceil(CommonUtils2.getScreenWidth() * ratio / 16);
        } else {
            main.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mainContainer.setLayoutParams(main);
        control.width = main.width;
        control.height = main.height;
        controlView.setLayoutParams(control);
    }
}

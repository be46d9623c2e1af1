/*
 * Menu popup variant whose collection, unfinished and wrong-question actions open this module's
 * own screens through OlqbankNavigator, passing the popup's inherited yOffset. Each action then
 * closes the hosting activity when the inherited finishActivity flag is true, so the new screen is
 * started before the current one finishes.
 */
package com.evdanix.ssxqbank.menu;

import android.app.Activity;
import android.content.Context;

import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.evdanix.ssxqbank.ui.OlqbankSsxCollectActivity_;
import com.evdanix.ssxqbank.ui.OlqbankSsxNoFinishActivity_;
import com.evdanix.ssxqbank.ui.OlqbankSsxWrongActivity_;
import com.example.duia.olqbank.prefs.OlqbankNavigator;

import java.util.ArrayList;

public class SsxQbankNavigator extends MenuPopupWindow {
    /**
     * The context must be an Activity, since every action casts it to one.
     */
    public SsxQbankNavigator(Context context, ArrayList<Integer> toolItem,Boolean finishCurr) {
        super(context, toolItem, finishCurr);
    }

    @Override
    public void openCollection() {
        OlqbankNavigator.open((Activity) context, OlqbankSsxCollectActivity_.class,yOffset);
        if (finishActivity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void openUnfinished() {
        OlqbankNavigator.open((Activity) context, OlqbankSsxNoFinishActivity_.class,yOffset);
        if (finishActivity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void openWrong() {
        OlqbankNavigator.open((Activity) context, OlqbankSsxWrongActivity_.class,yOffset);
        if (finishActivity) {
            ((Activity) context).finish();
        }
    }
}

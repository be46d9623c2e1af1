package com.garvador.app.Tiiku.Duia.KJZ.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * The older screens' popup loader: a spinner in a popup window, shown where the screen places it.
 */
public class LoadingDialog extends PopupWindow {

    public LoadingDialog(Activity activity) {
        super(new ProgressBar(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}

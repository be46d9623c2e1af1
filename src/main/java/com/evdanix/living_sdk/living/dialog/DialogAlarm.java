/*
 * Builds a dialog with no title whose content is a FrameLayout host. onCreate asks the subclass
 * for its view with the host as parent, installs the host as content, and then hands the view back
 * for binding.
 */
package com.evdanix.living_sdk.living.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog whose content the subclass inflates into the given container (getView) and binds
 * (onViewCreated).
 */
public abstract class DialogAlarm extends Dialog {

    public DialogAlarm(Context context) {
        super(context);
    }

    public DialogAlarm(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract View getView(ViewGroup parent);

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android rejects a window feature request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(getContext());
        // Only the FrameLayout becomes the content, so the subclass must attach the view it
        // returns to the parent it is given.
        View view = getView(content);
        setContentView(content);
        onViewCreated(view);
    }
}

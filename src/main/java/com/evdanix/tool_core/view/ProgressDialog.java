/*
 * Loading dialog on top of BaseDialogHelper that inflates a progress layout and can show a
 * message. Settings made before it is shown (back cancel, outside-touch cancel, title) are kept in
 * fields and applied in onActivityCreated, once the view exists. The title is saved to instance
 * state and restored from it.
 */
package com.evdanix.tool_core.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.helper.BaseDialogHelper;

/**
 * 通用Dialog加载框
 */
public class ProgressDialog extends BaseDialogHelper {

    private boolean canceledBack;
    private boolean canceledOnTouchOutside;
    private String title;
    private TextView messageView;

    public ProgressDialog() {
        setAnimations(R.style.progressDialogAnim);
    }

    /**
     * Only records the flag. onActivityCreated applies it, so a call made after that point does
     * not reach the dialog that is already showing.
     */
    public void setBackCancelable(boolean cancelable) {
        this.canceledBack = cancelable;
    }

    public ProgressDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_tool_core_progressbar, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The title is saved only when it is non-empty, so it is restored only then as well.
            title = savedInstanceState.getString("title");
        }

        messageView = (TextView) getView().findViewById(R.id.tv_show);
        setCanceledBack(canceledBack);
        // super is called directly because this class's override only stores the flag.
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        setGravity(Gravity.CENTER);
        setWidth(1.0F);
        setDimEnabled(false);
        // An empty title leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            messageView.setText(title);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancelable) {
        this.canceledOnTouchOutside = cancelable;
    }
}

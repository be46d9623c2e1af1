/*
 * Shows a two-button dialog with one content text. The caller builds it with getInstance and sets
 * the texts and click listeners through chained setters; onActivityCreated applies the texts to
 * the inflated layout. A button click runs its listener, if one is set, and then dismisses the
 * dialog. The three texts survive recreation through the saved Bundle, but the listeners do not.
 */
package com.evdanix.recruit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class TwoBtContentDialog extends BaseDialogHelper implements BaseClickListener {

    private TextView contentTv;
    private TextView actionLeftTv;
    private TextView actionRightTv;

    private String contentSt;
    private String actionLeftSt;
    private String actionRightSt;

    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    /**
     * Only BaseDialogHelper's cancel and gravity flags are set here; the texts and listeners must
     * be set before onActivityCreated runs to take effect.
     */
    public static TwoBtContentDialog getInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtContentDialog dialog = new TwoBtContentDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.recruit_dialog_two_bt_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the saved texts replace the fields, and a key that was never saved reads
        // back as null, which leaves the layout's default text.
        if (savedInstanceState != null) {
            contentSt = savedInstanceState.getString("content");
            actionLeftSt = savedInstanceState.getString("actionLeft");
            actionRightSt = savedInstanceState.getString("actionRight");
        }
        View v = getView();
        contentTv = v.findViewById(R.id.tv_content);
        actionLeftTv = v.findViewById(R.id.tv_action_left);
        actionRightTv = v.findViewById(R.id.tv_action_right);
        // Null or empty texts are skipped so the layout's own strings stay visible.
        if (!TextUtils.isEmpty(contentSt)) contentTv.setText(contentSt);
        if (!TextUtils.isEmpty(actionLeftSt)) actionLeftTv.setText(actionLeftSt);
        if (!TextUtils.isEmpty(actionRightSt)) actionRightTv.setText(actionRightSt);
        ViewClickHelper.setOnClick(actionRightTv, this);
        ViewClickHelper.setOnClick(actionLeftTv, this);
    }

    @Override
    public void onClick(View v) {
        // Only the two action views are wired to this listener; any other id returns early and
        // leaves the dialog open.
        int resId = v.getId();
        if (resId == R.id.tv_action_left) {
            if (leftListener != null) {
                leftListener.onClick(v);
            }
        } else if (resId == R.id.tv_action_right) {
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        }else {
            return;
        }
        // Dismiss runs after the listener returns, and also when no listener was set.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty texts are written; the listeners are not saved, so after recreation a
        // click only dismisses.
        if (!TextUtils.isEmpty(contentSt)) outState.putString("content", contentSt);
        if (!TextUtils.isEmpty(actionLeftSt)) outState.putString("actionLeft", actionLeftSt);
        if (!TextUtils.isEmpty(actionRightSt)) outState.putString("actionRight", actionRightSt);
    }

    /**
     * The setters only store the value and return this for chaining, so a call after
     * onActivityCreated does not change views that are already filled.
     */
    public TwoBtContentDialog setActionLeftTv(String actionLeftSt) {
        this.actionLeftSt = actionLeftSt;
        return this;
    }

    public TwoBtContentDialog setActionRightTv(String actionRightSt) {
        this.actionRightSt = actionRightSt;
        return this;
    }

    public TwoBtContentDialog setContentTv(String contentSt) {
        this.contentSt = contentSt;
        return this;
    }

    public TwoBtContentDialog setOnLeftClickListener(BaseClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public TwoBtContentDialog setOnRightClickListener(BaseClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }
}

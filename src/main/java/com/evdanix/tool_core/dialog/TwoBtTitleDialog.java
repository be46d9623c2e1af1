/*
 * Builds a two-button confirm dialog on top of BaseDialogHelper. getInstance sets the cancel rules
 * and gravity. The chained setters store the texts, the highlighted side and the two listeners,
 * and onActivityCreated copies them onto the inflated views. The setters have to run before
 * onActivityCreated, because the fields are read only once, there. Both buttons send their clicks
 * to this object's onClick, which tells the sides apart by view id.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * Dialog with a title and two buttons. Each button runs its optional listener and then dismisses
 * the dialog. The action type tells which button is the highlighted one (1 left, 2 right).
 */
public class TwoBtTitleDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String left;
    private String right;
    private int actionType;
    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    /**
     * Width, height, animation and the other window settings keep BaseDialogHelper's defaults; the
     * caller may still set them before showing the dialog.
     */
    public static TwoBtTitleDialog getInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtTitleDialog dialog = new TwoBtTitleDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public TwoBtTitleDialog setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public TwoBtTitleDialog setTitleTv(String title) {
        this.title = title;
        return this;
    }

    public TwoBtTitleDialog setActionLeftTv(String left) {
        this.left = left;
        return this;
    }

    public TwoBtTitleDialog setActionRightTv(String right) {
        this.right = right;
        return this;
    }

    public TwoBtTitleDialog setOnLeftClickListener(BaseClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public TwoBtTitleDialog setOnRightClickListener(BaseClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_two_bt_title, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        TextView titleView = rootView.findViewById(R.id.tv_title);
        TextView leftView = rootView.findViewById(R.id.tv_action_left);
        TextView rightView = rootView.findViewById(R.id.tv_action_right);
        // An empty or null text leaves whatever text the layout itself puts in that view.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(left)) leftView.setText(left);
        if (!TextUtils.isEmpty(right)) rightView.setText(right);
        // Only 1 or 2 highlights a button; any other action type, including the default 0, leaves
        // both buttons unselected.
        leftView.setSelected(actionType == 1);
        rightView.setSelected(actionType == 2);
        ViewClickHelper.bind(leftView, this);
        ViewClickHelper.bind(rightView, this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two buttons fall through and do nothing.
        int viewId = view.getId();
        if (viewId == R.id.tv_action_left) {
            // The caller's listener runs first, while the dialog is still up. dismiss then goes
            // through BaseDialogHelper, so when an AnimDismissListener is set, that listener gets
            // the view instead of the dialog closing at once.
            if (leftListener != null) leftListener.onClick(view);
            dismiss();
        } else if (viewId == R.id.tv_action_right) {
            if (rightListener != null) rightListener.onClick(view);
            dismiss();
        }
    }
}

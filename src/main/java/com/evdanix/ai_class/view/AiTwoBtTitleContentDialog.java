/*
 * Builds a two-button dialog from chained setters whose values are only stored until
 * onActivityCreated. That method copies each value that was set onto the inflated layout. Where a
 * value is empty or unset, the layout's own text, gravity and colour stay. Both buttons go through
 * onClick, which runs the matching listener, if any, and then dismisses; clicks from any other
 * view do nothing.
 */
package com.evdanix.ai_class.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * A class's tip dialog: a title, a message (with its gravity) and two buttons; the left one closes
 * the dialog, the right one runs its listener and closes it.
 */
public class AiTwoBtTitleContentDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String content;
    /**
     * -1 marks that no gravity was given, so the layout's own gravity stays.
     */
    private int contentGravity = -1;
    private String leftText;
    private String rightText;
    /**
     * 0 means no colour was given; a set value is resolved through ContextCompat only when the
     * views are filled.
     */
    private int rightTextColor;
    private BaseClickListener rightClickListener;
    private BaseClickListener leftClickListener;

    /**
     * Passes the back-key, outside-touch and window-gravity choices to the BaseDialogHelper
     * setters, then returns the dialog so the other setters can be chained.
     */
    public static AiTwoBtTitleContentDialog create(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        AiTwoBtTitleContentDialog dialog = new AiTwoBtTitleContentDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public AiTwoBtTitleContentDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AiTwoBtTitleContentDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AiTwoBtTitleContentDialog setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public AiTwoBtTitleContentDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public AiTwoBtTitleContentDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    /** The right button's text colour, a colour resource. */
    public AiTwoBtTitleContentDialog setRightTextColor(int colorRes) {
        this.rightTextColor = colorRes;
        return this;
    }

    public AiTwoBtTitleContentDialog setLeftClickListener(BaseClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    public AiTwoBtTitleContentDialog setRightClickListener(BaseClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_two_bt_title_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are filled only here, so values set after this callback do not reach the
        // screen.
        View v = getView();
        TextView titleView = v.findViewById(R.id.tv_title);
        TextView contentView = v.findViewById(R.id.tv_content);
        TextView leftView = v.findViewById(R.id.tv_action_left);
        TextView rightView = v.findViewById(R.id.tv_action_right);
        // Null or empty strings keep the layout's text, so a caller can set only the parts it
        // needs.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
        if (contentGravity != -1) contentView.setGravity(contentGravity);
        if (!TextUtils.isEmpty(leftText)) leftView.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) rightView.setText(rightText);
        if (rightTextColor != 0) rightView.setTextColor(ContextCompat.getColor(v.getContext(), rightTextColor));
        // Both buttons use this dialog as their listener, and onClick tells them apart by id.
        ViewClickHelper.setOnClick(leftView, this);
        ViewClickHelper.setOnClick(rightView, this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        if (v.getId() == R.id.tv_action_right) {
            if (rightClickListener != null) rightClickListener.onClick(v);
        } else if (v.getId() == R.id.tv_action_left) {
            if (leftClickListener != null) leftClickListener.onClick(v);
        } else {
            // Returning here skips dismiss for any view other than the two buttons.
            return;
        }
        dismiss();
    }
}

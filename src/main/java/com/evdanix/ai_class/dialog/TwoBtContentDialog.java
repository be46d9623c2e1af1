/*
 * Shows a message and two text buttons from the layout ai_dialog_two_bt_content, with back-key
 * cancel, outside-touch cancel and gravity handled by BaseDialogHelper. Callers set it up through
 * chained setters. Several alias names write to the same few fields, so the last call for a field
 * wins. onActivityCreated copies the fields into the views, so a setter called after that point no
 * longer changes the screen. The dialog listens to both buttons itself: onClick picks the listener
 * by view id, runs it, then dismisses.
 */
package com.evdanix.ai_class.dialog;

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
 * A message with a cancel (left) and a confirm (right) button; either button runs its listener, if
 * any, and closes the dialog.
 */
public class TwoBtContentDialog extends BaseDialogHelper implements BaseClickListener {

    /**
     * A null or empty content, cancelText or confirmText leaves the layout's own text on that
     * view.
     */
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * 0 means keep the layout's colour. Any other value is a colour resource id, not an ARGB
     * value.
     */
    private int confirmTextColor;
    /**
     * Either listener may stay null; the button then only closes the dialog.
     */
    private BaseClickListener confirmListener;
    private BaseClickListener cancelListener;

    /**
     * Applies the three cancel and placement options through the base class before any view
     * exists.
     */
    public static TwoBtContentDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtContentDialog dialog = new TwoBtContentDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    /**
     * Same as newInstance, so each call returns a new dialog, not a shared one.
     */
    public static TwoBtContentDialog getInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        return newInstance(canceledBack, canceledOnTouchOutside, gravity);
    }

    public TwoBtContentDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TwoBtContentDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TwoBtContentDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /** The confirm button's text colour, a colour resource. */
    public TwoBtContentDialog setConfirmTextColor(int colorRes) {
        this.confirmTextColor = colorRes;
        return this;
    }

    /**
     * setOnRightClickListener and setRightClickListener also write this field.
     */
    public TwoBtContentDialog setOnConfirmClickListener(BaseClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /** The left button is the cancel one, the right the confirm one. */
    public TwoBtContentDialog setActionLeftText(String text) {
        return setCancelText(text);
    }

    public TwoBtContentDialog setActionRightText(String text) {
        return setConfirmText(text);
    }

    /**
     * The only setter that fills cancelListener.
     */
    public TwoBtContentDialog setOnLeftClickListener(BaseClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TwoBtContentDialog setOnRightClickListener(BaseClickListener listener) {
        return setOnConfirmClickListener(listener);
    }

    /** The names the class list and class search use for the same settings. */
    public TwoBtContentDialog setContentText(String content) {
        return setContent(content);
    }

    public TwoBtContentDialog setLeftText(String text) {
        return setCancelText(text);
    }

    public TwoBtContentDialog setRightText(String text) {
        return setConfirmText(text);
    }

    public TwoBtContentDialog setRightTextColor(int colorRes) {
        return setConfirmTextColor(colorRes);
    }

    public TwoBtContentDialog setRightClickListener(BaseClickListener listener) {
        return setOnConfirmClickListener(listener);
    }

    /** Takes the dialog off the screen without the dismiss callbacks. */
    public void remove(androidx.fragment.app.FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where commit() would throw.
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // The layout must provide tv_content, tv_action_left and tv_action_right, because
        // onActivityCreated looks them up by those ids.
        return inflater.inflate(R.layout.ai_dialog_two_bt_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields are read here, once, after the view exists.
        View v = getView();
        TextView contentView = v.findViewById(R.id.tv_content);
        TextView cancelView = v.findViewById(R.id.tv_action_left);
        TextView confirmView = v.findViewById(R.id.tv_action_right);
        // TextUtils.isEmpty treats both null and "" as empty, so either one keeps the layout
        // default.
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        // ContextCompat.getColor turns the resource id into the colour int that setTextColor
        // needs.
        if (confirmTextColor != 0) confirmView.setTextColor(ContextCompat.getColor(v.getContext(), confirmTextColor));
        ViewClickHelper.setOnClick(cancelView, this);
        ViewClickHelper.setOnClick(confirmView, this);
    }

    @Override
    public void onClick(View v) {
        // The right id runs the confirm listener and the left id runs the cancel one. Any other id
        // returns early without dismissing.
        if (v.getId() == R.id.tv_action_right) {
            if (confirmListener != null) confirmListener.onClick(v);
        } else if (v.getId() == R.id.tv_action_left) {
            if (cancelListener != null) cancelListener.onClick(v);
        } else {
            return;
        }
        // Reached only after one of the two listeners had its turn, so the listener runs while the
        // dialog is still showing.
        dismiss();
    }
}

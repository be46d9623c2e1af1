/*
 * Shows a title and two text buttons from the layout ai_dialog_two_bt_title. It is set up through
 * chained setters, some of which are aliases for the same field. onActivityCreated applies the
 * stored title, line limit, texts, right colour and style to the views once, so setters only count
 * when called before that. The dialog is the click listener for both buttons and routes each click
 * by id before dismissing.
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
 * A title with a left and a right button; either button runs its listener, if any, and closes
 * the dialog. Button style 2 is the right button in the accent colour given.
 */
public class TwoBtTitleDialog extends BaseDialogHelper implements BaseClickListener {

    private String title;
    private String leftText;
    private String rightText;
    /**
     * 0 or a negative value leaves the title's line limit as the layout sets it.
     */
    private int titleLines;
    /**
     * A colour resource id; 0 keeps the layout colour.
     */
    private int rightTextColor;
    /**
     * Only the value 2 changes anything: it draws the right button's text in fake bold. Its colour
     * still comes only from setRightTextColor.
     */
    private int buttonStyle;
    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    /**
     * Each call makes a new dialog and applies the back-key, outside-touch and gravity options
     * through the base class.
     */
    public static TwoBtTitleDialog getInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtTitleDialog dialog = new TwoBtTitleDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public TwoBtTitleDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Alias of setTitleText; both fill the same title field.
     */
    public TwoBtTitleDialog setTitle(String title) {
        return setTitleText(title);
    }

    public TwoBtTitleDialog setTitleLines(int lines) {
        this.titleLines = lines;
        return this;
    }

    public TwoBtTitleDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public TwoBtTitleDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    /** The right button's text colour, a colour resource. */
    public TwoBtTitleDialog setRightTextColor(int colorRes) {
        this.rightTextColor = colorRes;
        return this;
    }

    public TwoBtTitleDialog setButtonStyle(int style) {
        this.buttonStyle = style;
        return this;
    }

    public TwoBtTitleDialog setOnLeftClickListener(BaseClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    /**
     * Alias of setOnLeftClickListener, so whichever is called last decides the left action.
     */
    public TwoBtTitleDialog setLeftClickListener(BaseClickListener listener) {
        return setOnLeftClickListener(listener);
    }

    public TwoBtTitleDialog setOnRightClickListener(BaseClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public TwoBtTitleDialog setRightClickListener(BaseClickListener listener) {
        return setOnRightClickListener(listener);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_two_bt_title, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View v = getView();
        TextView titleView = v.findViewById(R.id.tv_title);
        TextView leftView = v.findViewById(R.id.tv_action_left);
        TextView rightView = v.findViewById(R.id.tv_action_right);
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        // With titleLines 2, a long title wraps to at most two lines.
        if (titleLines > 0) titleView.setMaxLines(titleLines);
        if (!TextUtils.isEmpty(leftText)) leftView.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) rightView.setText(rightText);
        if (rightTextColor != 0) rightView.setTextColor(ContextCompat.getColor(v.getContext(), rightTextColor));
        // setFakeBoldText thickens the text drawn by this TextView's paint without changing its
        // typeface.
        if (buttonStyle == 2) rightView.getPaint().setFakeBoldText(true);
        ViewClickHelper.setOnClick(leftView, this);
        ViewClickHelper.setOnClick(rightView, this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two buttons returns early without dismissing.
        if (v.getId() == R.id.tv_action_right) {
            if (rightListener != null) rightListener.onClick(v);
        } else if (v.getId() == R.id.tv_action_left) {
            if (leftListener != null) leftListener.onClick(v);
        } else {
            return;
        }
        // Runs after the chosen listener, whether or not that listener was set.
        dismiss();
    }
}

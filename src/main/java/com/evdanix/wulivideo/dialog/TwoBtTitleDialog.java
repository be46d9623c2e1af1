/*
 * Builds a confirm dialog with a title and two buttons on top of BaseDialogHelper. Chained setters
 * store texts, title line limit, right button colour and listeners before showing.
 * onActivityCreated restores the text and style fields from saved state, applies those that are
 * set, and routes both buttons to onClick, which calls the matching listener and then dismisses.
 * onSaveInstanceState writes only values that differ from their defaults, and listeners are never
 * saved, so after recreation the buttons just close the dialog.
 */
package com.evdanix.wulivideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.wulivideo.R;

public class TwoBtTitleDialog extends BaseDialogHelper implements BaseClickListener{

    private TextView titleView;
    private TextView leftButton;
    private TextView rightButton;

    private String title;
    private String leftText;
    private String rightText;
    /**
     * 1 leaves the layout's own line limit untouched; any other value is applied as max lines.
     */
    private int lineCount = 1;
    /**
     * A colour resource id; -1 means none, and only values above 0 are applied.
     */
    private int rightColor = -1;

    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    /**
     * Passes the three options to BaseDialogHelper's setters; texts and listeners follow through
     * the chained setters.
     */
    public static TwoBtTitleDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtTitleDialog dialog = new TwoBtTitleDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public TwoBtTitleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public TwoBtTitleDialog setRightColor(@ColorRes int rightColor) {
        this.rightColor = rightColor;
        return this;
    }

    public TwoBtTitleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public TwoBtTitleDialog setLeftClickListener(BaseClickListener leftClickListener) {
        this.leftListener = leftClickListener;
        return this;
    }

    public TwoBtTitleDialog setRightClickListener(BaseClickListener rightClickListener) {
        this.rightListener = rightClickListener;
        return this;
    }

    public TwoBtTitleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TwoBtTitleDialog setLineCount(int lineCount) {
        this.lineCount = lineCount;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.tp_dialog_two_bt_title, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            // Values that were not saved come back as the Bundle defaults: null for strings, 0 for
            // ints; a missing line count means the default of 1 was kept, so it reads back as 1.
            lineCount = savedInstanceState.getInt("line", 1);
            leftText = savedInstanceState.getString("actionLeft");
            rightText = savedInstanceState.getString("actionRight");
            // A missing key yields 0, which the check below treats as no colour, like -1.
            rightColor = savedInstanceState.getInt("btRightColor");
        }
        View view = getView();
        titleView = view.findViewById(R.id.tv_title);
        leftButton = view.findViewById(R.id.tv_action_left);
        rightButton = view.findViewById(R.id.tv_action_right);
        // Null or empty values leave the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        if (lineCount != 1) {
            titleView.setMaxLines(lineCount);
        }
        if (rightColor > 0) {
            rightButton.setTextColor(ContextCompat.getColor(getContext(), rightColor));
        }
        // Both buttons share this dialog as their click handler.
        ViewClickHelper.bindClickListener(rightButton, this);
        ViewClickHelper.bindClickListener(leftButton, this);
    }

    @Override
    public void onClick(View v) {
        // Runs the matching listener, if one is set, then dismisses; a click from any other view
        // returns without dismissing.
        int id = v.getId();
        if (id == R.id.tv_action_left) {
            if (leftListener != null) leftListener.onClick(v);
        } else {
            if (id != R.id.tv_action_right) {
                return;
            }
            if (rightListener != null) rightListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-default values are written, matching the defaults onActivityCreated falls back
        // to.
        if (!TextUtils.isEmpty(title)) outState.putString("title", title);
        if (lineCount != 1) outState.putInt("line", lineCount);
        if (!TextUtils.isEmpty(leftText)) outState.putString("actionLeft", leftText);
        if (!TextUtils.isEmpty(rightText)) outState.putString("actionRight", rightText);
        if (rightColor > 0) outState.putInt("btRightColor", rightColor);
    }
}

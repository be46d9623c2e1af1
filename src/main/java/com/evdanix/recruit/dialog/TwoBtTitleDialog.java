/*
 * Works like TwoBtContentDialog but shows a title whose maximum line count can be set. getInstance
 * sets the cancel and gravity flags, and chained setters store the title, button texts, line count
 * and listeners. onActivityCreated applies these values to the inflated layout, and each button
 * runs its listener, if one is set, and then dismisses the dialog. The title, button texts and
 * line count survive recreation through the saved Bundle; the listeners do not.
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

public class TwoBtTitleDialog extends BaseDialogHelper implements BaseClickListener {

    private TextView titleTv;
    private TextView actionLeftTv;
    private TextView actionRightTv;

    private String titleSt;
    private String actionLeftSt;
    private String actionRightSt;
    /**
     * 1 means leave the layout's max lines alone; only other values are applied or saved.
     */
    private int line = 1;

    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    public static TwoBtTitleDialog getInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtTitleDialog dialog = new TwoBtTitleDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.recruit_dialog_two_bt_title, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A text key that was never saved reads back as null, so the layout's default title or
        // button text stays.
        if (savedInstanceState != null) {
            titleSt = savedInstanceState.getString("title");
            // A missing "line" key means the default of 1 was kept, so it reads back as 1.
            line = savedInstanceState.getInt("line", 1);
            actionLeftSt = savedInstanceState.getString("actionLeft");
            actionRightSt = savedInstanceState.getString("actionRight");
        }
        View v = getView();
        titleTv = v.findViewById(R.id.tv_title);
        actionLeftTv = v.findViewById(R.id.tv_action_left);
        actionRightTv = v.findViewById(R.id.tv_action_right);
        if (!TextUtils.isEmpty(titleSt)) titleTv.setText(titleSt);
        if (!TextUtils.isEmpty(actionLeftSt)) actionLeftTv.setText(actionLeftSt);
        if (!TextUtils.isEmpty(actionRightSt)) actionRightTv.setText(actionRightSt);
        // setMaxLines is skipped for 1, so setTitleTvLine(1) keeps whatever the layout declares,
        // while setTitleTvLine(3) caps the title at three lines.
        if (line != 1) titleTv.setMaxLines(line);
        ViewClickHelper.setOnClick(actionRightTv, this);
        ViewClickHelper.setOnClick(actionLeftTv, this);
    }

    @Override
    public void onClick(View v) {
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
            // Clicks from views other than the two buttons return here without dismissing.
            return;
        }
        // Reached after either button, whether or not a listener was set.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(titleSt)) outState.putString("title", titleSt);
        // line is saved only when it is not 1, which matches the default of 1 used on restore.
        if (line != 1) outState.putInt("line", line);
        if (!TextUtils.isEmpty(actionLeftSt)) outState.putString("actionLeft", actionLeftSt);
        if (!TextUtils.isEmpty(actionRightSt)) outState.putString("actionRight", actionRightSt);
    }

    public TwoBtTitleDialog setActionLeftTv(String actionLeftSt) {
        this.actionLeftSt = actionLeftSt;
        return this;
    }

    public TwoBtTitleDialog setActionRightTv(String actionRightSt) {
        this.actionRightSt = actionRightSt;
        return this;
    }

    public TwoBtTitleDialog setTitleTv(String titleSt) {
        this.titleSt = titleSt;
        return this;
    }

    /**
     * Takes effect only if set before onActivityCreated, which is where the value is applied to
     * the title.
     */
    public TwoBtTitleDialog setTitleTvLine(int line) {
        this.line = line;
        return this;
    }


    public TwoBtTitleDialog setOnLeftClickListener(BaseClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public TwoBtTitleDialog setOnRightClickListener(BaseClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }
}

/*
 * One-button dialog with a title, a content text and a button whose text, color and listener are
 * set through chained setters. newInstance sets back-key cancelling, outside-touch cancelling and
 * the window gravity. onActivityCreated restores any saved values, applies only the ones that were
 * set over the layout defaults, and binds the button, which calls the listener and then dismisses.
 * onSaveInstanceState writes only the values that were set, under keys that must stay matched with
 * the reads in onActivityCreated.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class OneBtTitleContentDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String content;
    /**
     * -99 means no gravity was chosen for the content text.
     */
    private int gravity = -99;
    private String actionText;

    private TextView titleView;
    private TextView contentView;
    private TextView actionView;

    private BaseClickListener actionListener;
    /**
     * Holds a color resource id; -1 means unset, and the > 0 checks below treat any value that is
     * not positive as unset.
     */
    private int btRightColor=-1;

    /**
     * The gravity argument goes to BaseDialogHelper.setGravity, which is separate from
     * setTextGravity; setTextGravity only sets the content text's gravity.
     */
    public static OneBtTitleContentDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        OneBtTitleContentDialog oneBtTitleContentDialog = new OneBtTitleContentDialog();
        oneBtTitleContentDialog.setCanceledBack(canceledBack);
        oneBtTitleContentDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        oneBtTitleContentDialog.setGravity(gravity);
        return oneBtTitleContentDialog;
    }

    /**
     * 右侧按钮
     */
    public OneBtTitleContentDialog setBtRightColor(@ColorRes int color) {
        this.btRightColor = color;
        return this;
    }

    public OneBtTitleContentDialog setActionText(String textSt) {
        this.actionText = textSt;
        return this;
    }

    public OneBtTitleContentDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    public OneBtTitleContentDialog setTextGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public OneBtTitleContentDialog setActionListener(BaseClickListener listener) {
        this.actionListener = listener;
        return this;
    }

    public OneBtTitleContentDialog setTitleText(String titleText) {
        this.title = titleText;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.tc_dialog_one_bt_title_content, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            // The button text is stored under "actionSt". This read and the write in
            // onSaveInstanceState must use the same key, or the text is lost on recreation.
            actionText = savedInstanceState.getString("actionSt");
            gravity = savedInstanceState.getInt("gravity", -99);
            // With no saved color, getInt returns 0, which the > 0 check below treats as unset,
            // just like the initial -1.
            btRightColor = savedInstanceState.getInt("btRightColor");
        }
        View rootView = getView();
        // tc_dialog_one_bt_title_content must define tv_title, tv_content and tv_action for these
        // lookups.
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        actionView = rootView.findViewById(R.id.tv_action);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setText(actionText);
        }
        if (btRightColor > 0) {
            // The field holds a resource id, so it is turned into a color value through the
            // dialog's context before it is applied.
            actionView.setTextColor(ContextCompat.getColor(getContext(), btRightColor));
        }
        // A missing saved gravity comes back as -99 and is skipped, keeping the layout default.
        if (gravity != -99) {
            contentView.setGravity(gravity);
        }
        ViewClickHelper.bind(actionView, this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The listener runs first, then dismiss(); with a null listener the tap just closes the
        // dialog.
        if (viewId == R.id.tv_action) {
            if (actionListener != null) actionListener.onClick(view);
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            outState.putString("content", content);
        }
        if (!TextUtils.isEmpty(actionText)) {
            outState.putString("actionSt", actionText);
        }
        if (gravity != -99) {
            outState.putInt("gravity", gravity);
        }
        if (btRightColor > 0) {
            outState.putInt("btRightColor", btRightColor);
        }

    }
}

/*
 * One-button dialog with only a title and a button. newInstance sets back-key cancelling,
 * outside-touch cancelling and the gravity passed to BaseDialogHelper. Chained setters supply the
 * title, the button text and the click listener. onActivityCreated restores saved strings, writes
 * the non-empty ones into the layout and binds the button, which calls the listener and then
 * dismisses. onSaveInstanceState stores the strings only when they are not empty.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class OneBtTitleDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String action;

    private TextView titleView;
    private TextView actionView;

    /**
     * When this is null the button only closes the dialog.
     */
    private BaseClickListener actionListener;

    public static OneBtTitleDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        OneBtTitleDialog oneBtTitleDialog = new OneBtTitleDialog();
        oneBtTitleDialog.setCanceledBack(canceledBack);
        oneBtTitleDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        oneBtTitleDialog.setGravity(gravity);
        return oneBtTitleDialog;
    }

    /**
     * Only stored here; the text reaches the view in onActivityCreated, so setting it after that
     * step changes nothing on screen.
     */
    public OneBtTitleDialog setActionText(String textSt) {
        this.action = textSt;
        return this;
    }

    public OneBtTitleDialog setActionListener(BaseClickListener listener) {
        this.actionListener = listener;
        return this;
    }

    public OneBtTitleDialog setTitleText(String titleText) {
        this.title = titleText;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_one_bt_title, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A key that was not saved because its value was empty comes back as null, and the layout
        // text then stays unchanged.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            action = savedInstanceState.getString("action");
        }
        View rootView = getView();
        // dialog_one_bt_title must define tv_title and tv_action for these lookups.
        titleView = rootView.findViewById(R.id.tv_title);
        actionView = rootView.findViewById(R.id.tv_action);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        }
        ViewClickHelper.bind(actionView, this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Any view other than the button is ignored; the listener gets the tapped view before
        // dismiss() runs.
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
        if (!TextUtils.isEmpty(action)) {
            outState.putString("action", action);
        }
    }
}

/*
 * One-button message dialog. The caller sets the title, content, button text, content gravity and
 * a click listener through chained setters before showing. onActivityCreated looks up the three
 * text views, applies only the non-empty values over the layout defaults, and binds the button.
 * Tapping the button calls the listener, if there is one, then dismisses. The text and gravity
 * values are kept in the Bundle so they survive recreation.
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

public class OneBtDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String content;
    /**
     * -99 means no gravity was chosen; any other value is passed to the content view's setGravity.
     */
    private int gravity = -99;
    private String action;

    private TextView titleView;
    private TextView contentView;
    private TextView actionView;

    /**
     * Optional; when it is null the button only closes the dialog.
     */
    private BaseClickListener actionListener;

    public OneBtDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OneBtDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    public OneBtDialog setActionText(String action) {
        this.action = action;
        return this;
    }

    /**
     * Affects only the content text, not the title or the button.
     */
    public OneBtDialog setTextGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public OneBtDialog setActionListener(BaseClickListener listener) {
        this.actionListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_one_bt, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation, the fields are replaced by the saved values. Any value that was empty
        // or unset when saved comes back as null, or as -99 for gravity, so the layout's default
        // is kept for it.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            action = savedInstanceState.getString("action");
            // If no gravity was saved, getInt returns the -99 marker, so the check below skips it.
            gravity = savedInstanceState.getInt("gravity", -99);
        }
        // The lookups below rely on dialog_one_bt defining tv_title, tv_content and tv_action.
        View rootView = getView();
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        actionView = rootView.findViewById(R.id.tv_action);


        // Null or empty strings are skipped, so the layout's default text stays for any value that
        // was not set.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        }

        if (gravity != -99) {
            contentView.setGravity(gravity);
        }
        ViewClickHelper.bind(actionView, this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The caller's listener is called first with the tapped view, and the dialog is dismissed
        // afterwards whether or not a listener was set.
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
        if (!TextUtils.isEmpty(action)) {
            outState.putString("action", action);
        }
        // The -99 marker is never stored; a restore without a saved gravity falls back to it as
        // noted above.
        if (gravity != -99) {
            outState.putInt("gravity", gravity);
        }
    }
}

/*
 * Shows a title and a single action button; tapping the button notifies clickListener and then
 * dismisses. Texts and the listener are stored by the chained setters after create and copied into
 * the views in onActivityCreated. Title and action survive recreation through the Bundle under the
 * keys title and action.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class OneBtTitleDialog extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener clickListener;
    private TextView actionView;
    private TextView titleView;
    private String title;
    private String action;

    /**
     * Sets cancellation by back key and by outside touch, plus the gravity. The setters below
     * return this for chaining.
     */
    public static OneBtTitleDialog create(boolean canceledBack, boolean canceledTouchOutside, int gravity) {
        OneBtTitleDialog dialog = new OneBtTitleDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public OneBtTitleDialog setAction(String action) {
        this.action = action;
        return this;
    }

    public OneBtTitleDialog setClickListener(BaseClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public OneBtTitleDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_one_bt_title, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keys missing from the Bundle read back as null, which the isEmpty checks below skip,
        // leaving the layout's own text.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            action = savedInstanceState.getString("action");
        }
        View root = getView();
        titleView = root.findViewById(R.id.tv_title);
        actionView = root.findViewById(R.id.tv_action);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        }

        // Only the action view is bound here, so onClick receives no other id from this dialog's
        // own bindings.
        ViewClickHelper.bindClick(actionView, this);
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // The listener runs first, then dismiss; a null listener still leads to dismiss.
        if (targetId == R.id.tv_action) {
            if (clickListener != null) {
                clickListener.onClick(target);
            }
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty strings are skipped and restore as null, which is displayed the same as empty.
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(action)) {
            outState.putString("action", action);
        }
    }
}

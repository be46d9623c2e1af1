/*
 * getInstance() builds the dialog with back-key cancel on and outside-touch cancel off. The two
 * setters can be chained on that instance. Once the view exists, onActivityCreated routes all
 * three clickable views to the dialog itself. onClick calls the matching listener, if one is set,
 * and always dismisses afterwards.
 */
package com.evdanix.ai_class.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * The class list's retention dialog once all the user's classes have expired: edit the resume
 * now, or be reminded later; either closes it, as does the close icon.
 */
public class ResumeEditDialog extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener laterListener;
    private BaseClickListener resumeListener;

    public static ResumeEditDialog getInstance() {
        ResumeEditDialog dialog = new ResumeEditDialog();
        // The back key closes the dialog but a touch outside it does not, so the user has to pick
        // an action, tap close, or press back.
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(android.view.Gravity.CENTER);
        return dialog;
    }

    public ResumeEditDialog setOnLaterListener(BaseClickListener listener) {
        this.laterListener = listener;
        return this;
    }

    public ResumeEditDialog setOnResumeListener(BaseClickListener listener) {
        this.resumeListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_banji_resume_edit, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view built in createView. The click targets are wired here because
        // that view exists by this point.
        View v = getView();
        ViewClickHelper.setOnClick(v.findViewById(R.id.tv_call_later), this);
        ViewClickHelper.setOnClick(v.findViewById(R.id.tv_edit_resume), this);
        ViewClickHelper.setOnClick(v.findViewById(R.id.iv_close), this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have listeners. The close icon falls through to the dismiss below.
        if (v.getId() == R.id.tv_call_later) {
            if (laterListener != null) laterListener.onClick(v);
        } else if (v.getId() == R.id.tv_edit_resume) {
            if (resumeListener != null) resumeListener.onClick(v);
        }
        // Runs for every tap, after any listener. A missing listener therefore still closes the
        // dialog.
        dismiss();
    }
}

/*
 * A centered prompt that inflates the shared mock_dialog_mock_share layout. The close button only
 * dismisses it. The share button dismisses it, then opens a NewShareDialog bottom sheet with this
 * prompt's activity, exam and shareType, but only when an exam is held.
 */
package com.evdanix.mock.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.mock.entity.ClassMockExam;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix_mock.R;

/**
 * 班级模考分享
 */
public class ClassMockExamShareDialog extends BaseDialogHelper {

    /**
     * Read only in the share click handler. While null, tapping share just closes this prompt.
     */
    ClassMockExam classMockExam;
    int  shareType;
    Activity activity;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mock_dialog_mock_share, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ViewClickHelper.setClickListener(view.findViewById(R.id.iv_close), new BaseClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ViewClickHelper.setClickListener(view.findViewById(R.id.tv_share), new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt closes first. NewShareDialog then gets the exam, activity and
                // shareType before show, because it binds them as soon as its view is ready.
                dismiss();
                if(classMockExam != null) {
                    NewShareDialog dialog = NewShareDialog.createNewShareDialog();

                    BaseDialogHelper dialogToShow = dialog.setShareParams(activity,classMockExam,shareType);

                    dialogToShow.setWidth((float) 1.0);
                    dialogToShow.show(getFragmentManager(), "");
                }
            }
        });

    }

}

/*
 * A centered prompt that cannot be cancelled by back or an outside touch. It shares the prompt
 * layout used for class exams. Callers build it with the factory, set its values through
 * setShareParams, then show it. Tapping share closes it and, if an open exam was set, opens a
 * ShareDialog bottom sheet carrying the same activity, exam and shareType.
 */
package com.evdanix.mock.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix_mock.R;

public class MockShareDialog extends BaseDialogHelper {

    OpenMockExamBean openMockExam;
    int  shareType;
    Activity activity;

    /**
     * Only back-press and outside-touch cancelling are turned off, so the close button and the
     * share button are the only ways out.
     */
    public static MockShareDialog createMockShareDialog() {
        MockShareDialog dialog = new MockShareDialog();
        dialog.setCanceledBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * A chainable setter whose values are read only when share is tapped. Call it before show; if
     * no exam is given, the share tap only dismisses.
     */
    public MockShareDialog setShareParams(Activity activity, OpenMockExamBean openMockExam,int shareType) {
        this.openMockExam = openMockExam;
        this.shareType = shareType;
        this.activity = activity;
        return this;
    }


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
                // Dismiss runs ahead of the null check, so the prompt closes even when there is
                // nothing to hand on.
                dismiss();
                if(openMockExam != null) {
                    ShareDialog dialog = ShareDialog.createShareDialog();

                    BaseDialogHelper dialogToShow = dialog.setShareParams(activity,openMockExam,shareType);
                    // The created ShareDialog is given a width of 1.0 before it is shown with an
                    // empty tag.
                    dialogToShow.setWidth((float) 1.0);
                    dialogToShow.show(getFragmentManager(), "");
                }
            }
        });

    }
}

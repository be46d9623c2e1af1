/*
 * Tip dialog with no stored state. The close icon and the root layout dismiss it, and the v_click
 * view hands a fixed package name to CommonUtils2.openApp with the current context. Unlike the
 * other two clicks, v_click leaves the dialog showing.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

public class OtherAppTipDialog extends BaseDialogHelper implements BaseClickListener {
    public static OtherAppTipDialog create(boolean canceledBack, boolean canceledTouchOutside, int gravity) {
        OtherAppTipDialog dialog = new OtherAppTipDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_other_app_tip, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        // If getView returns null, no clicks are bound and this dialog has no tap handling of its
        // own.
        if (rootView != null) {
            ViewClickHelper.bindClick(rootView.findViewById(R.id.iv_close), this);
            ViewClickHelper.bindClick(rootView.findViewById(R.id.cl_root), this);
            ViewClickHelper.bindClick(rootView.findViewById(R.id.v_click), this);
        }
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // A tap on the root layout closes the dialog just as the close icon does.
        if (targetId == R.id.iv_close || targetId == R.id.cl_root) {
            dismiss();
        } else if (targetId == R.id.v_click) {
            // No dismiss follows, so the tip stays on screen after the other app is requested.
            CommonUtils2.openApp(getContext(), "com.evdanix.duiaapp");
        }
    }
}

/*
 * Centred dialog that neither the back key nor outside taps can cancel, with only its close icon
 * and action button bound. The action button calls clickListener and dismisses, while the close
 * icon just dismisses. Nothing is saved in the Bundle, so the listener is its only state.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class PayBuKuanDialog extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener clickListener;

    public static PayBuKuanDialog create() {
        PayBuKuanDialog dialog = new PayBuKuanDialog();
        dialog.setCanceledBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public PayBuKuanDialog setClickListener(BaseClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_pay_bukuan, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // getView is used without a null check, so this relies on createView having produced the
        // layout.
        ViewClickHelper.bindClick(root.findViewById(R.id.iv_close), this);
        ViewClickHelper.bindClick(root.findViewById(R.id.tv_action), this);
    }


    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // For tv_action the listener runs, then control falls through to dismiss. iv_close skips
        // the listener and also reaches dismiss. Any other id returns early and the dialog stays.
        if (targetId == R.id.tv_action) {
            if (clickListener != null) {
                clickListener.onClick(target);
            }
        } else if (targetId != R.id.iv_close) {
            return;
        }
        dismiss();
    }
}

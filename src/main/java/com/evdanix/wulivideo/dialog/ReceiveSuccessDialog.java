/*
 * Shows a centered confirmation dialog that closes on any tap of its two image views. It also
 * closes on back or on a touch outside. It is built through newInstance, and onActivityCreated
 * wires both views to the same onClick.
 */
package com.evdanix.wulivideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.wulivideo.R;

public class ReceiveSuccessDialog extends BaseDialogHelper implements BaseClickListener {
    /**
     * The dialog is centered and can be cancelled by back or by touching outside it.
     */
    public static ReceiveSuccessDialog newInstance(){
        ReceiveSuccessDialog positiveDialog = new ReceiveSuccessDialog();
        positiveDialog.setCanceledBack(true);
        positiveDialog.setCanceledOnTouchOutside(true);
        positiveDialog.setGravity(Gravity.CENTER);
        return positiveDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.tp_dialog_receive_success, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view inflated in createView, which must already exist here.
        View contentView = getView();
        ImageView okIv = (ImageView) contentView.findViewById(R.id.iv_ok);
        ViewClickHelper.setClickListener(okIv, this);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.iv_dialog_close);
        ViewClickHelper.setClickListener(closeIv, this);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog, so the ok view and the close view behave the same.
        dismiss();
    }
}

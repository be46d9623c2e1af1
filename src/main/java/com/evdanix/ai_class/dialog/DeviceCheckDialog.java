/*
 * Shows a centred confirm/cancel dialog with a rounded white card and a bold title, and forwards
 * each button tap to a DeviceCheckListener. Neither button dismisses the dialog itself, so closing
 * it is left to the listener. If no listener is set, taps do nothing. Back press can cancel the
 * dialog, but outside touches cannot.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

public class DeviceCheckDialog extends BaseDialogHelper implements BaseClickListener {

    /**
     * Checked for null on every tap, so it can be set at any point before a button is pressed.
     */
    private DeviceCheckListener listener;

    public static DeviceCheckDialog newInstance(){
        DeviceCheckDialog dialog = new DeviceCheckDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public void setListener(DeviceCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ai_dialog_device_check, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        RelativeLayout rlContentLayout = view.findViewById(R.id.rl_content_layout);
        // Replaces the card's background with a rounded drawable built by CommonUtils2 from the
        // white colour resource.
        rlContentLayout.setBackground(CommonUtils2.createRoundDrawable(8, 0, R.color.cl_ffffff, R.color.cl_ffffff));

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Fake bold draws the title bold through the paint, without needing a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        ViewClickHelper.setClickListener(tvCancel, this);
        ViewClickHelper.setClickListener(tvOk, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel and OK buttons are registered, so other ids never reach this method.
        if (id == R.id.tv_cancel){
            if (listener != null) listener.onCancel();
        }else if (id == R.id.tv_ok){
            if (listener != null) listener.onConfirm();
        }
    }

    public interface DeviceCheckListener{
        void onCancel();
        void onConfirm();
    }
}

package com.evdanix.ai_class.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A special class user who has added the teacher on WeChat: the exclusive privileges that opened.
 */
public class SpecialClassBoundWeChatDialog extends DialogFragment {

    private SpecialClassBindWeChatDialog.OnWeChatBindListener listener;
    private String teacherPicUrl;
    private int animStyle;

    public static SpecialClassBoundWeChatDialog newInstance() {
        return new SpecialClassBoundWeChatDialog();
    }

    /** The window animation: the dialog flies from the privilege icon's place in the top row. */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setData(SpecialClassBindWeChatDialog.OnWeChatBindListener listener, String teacherPicUrl) {
        this.listener = listener;
        this.teacherPicUrl = teacherPicUrl;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("已添加班主任微信，专属特权已开通")
                .setPositiveButton("查看", (d, which) -> {
                    if (listener != null)
                        listener.onBind();
                })
                .setNegativeButton("关闭", null)
                .create();
        if (animStyle != 0 && dialog.getWindow() != null)
            dialog.getWindow().setWindowAnimations(animStyle);
        return dialog;
    }
}

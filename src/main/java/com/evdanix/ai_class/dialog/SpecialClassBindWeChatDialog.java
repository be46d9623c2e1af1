package com.evdanix.ai_class.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A special class user who has not yet added the teacher on WeChat: the teacher and the way to add him for the exclusive privileges.
 */
public class SpecialClassBindWeChatDialog extends DialogFragment {

    /** Told when the user goes off to bind WeChat; the page reloads on its return. */
    public interface OnWeChatBindListener {
        void onBind();
    }

    private OnWeChatBindListener listener;
    private String teacherPicUrl;
    private int animStyle;

    public static SpecialClassBindWeChatDialog newInstance() {
        return new SpecialClassBindWeChatDialog();
    }

    /** The window animation: the dialog flies from the privilege icon's place in the top row. */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setData(OnWeChatBindListener listener, String teacherPicUrl) {
        this.listener = listener;
        this.teacherPicUrl = teacherPicUrl;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("添加班主任微信，领取专属特权")
                .setPositiveButton("去添加", (d, which) -> {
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

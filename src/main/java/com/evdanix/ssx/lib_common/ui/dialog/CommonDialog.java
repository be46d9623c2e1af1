/*
 * Builds a two-button confirm dialog whose four texts travel in the fragment's argument Bundle:
 * newInstance writes them under fixed keys and onCreateView reads them back when the view is
 * inflated. The confirm callback is kept apart in a field and read only at tap time, so it can be
 * set any time before the user taps.
 */
package com.evdanix.ssx.lib_common.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdanix.ssx.lib_common.R;

/**
 * A confirm dialog: title, message, a cancel and a confirm button; confirm runs the listener, both
 * close the dialog.
 */
public class CommonDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Null until setConfirmListener is called; a null listener makes confirm act like cancel and
     * only close the dialog.
     */
    private OnConfirmListener confirmListener;

    /**
     * The keys written here ("title", "content", "cancel", "confirm") must match the ones
     * onCreateView reads.
     */
    public static CommonDialog newInstance(String title, String content, String cancelText, String confirmText) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comm_dialog_common, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the dialog
        // has to be made through newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.comm_dialog_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.comm_dialog_content)).setText(args.getString("content"));
        TextView cancel = view.findViewById(R.id.comm_dialog_cancel);
        cancel.setText(args.getString("cancel"));
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = view.findViewById(R.id.comm_dialog_confirm);
        confirm.setText(args.getString("confirm"));
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener may open another
            // dialog or screen.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        return view;
    }
}

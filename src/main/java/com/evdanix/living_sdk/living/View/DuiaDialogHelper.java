/*
 * Builds AlertDialogs with either OK and Cancel or a single labelled button, and routes presses to
 * an OnDialogActionListener. With a null listener, the buttons only close the dialog.
 * createOkCancelDiolag returns the dialog unshown, so the caller must call show().
 * showOneButtonDiolag shows the dialog before returning it.
 */
package com.evdanix.living_sdk.living.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Plain confirm dialogs of the live module.
 */
public class DuiaDialogHelper {

    /**
     * Only the buttons call these methods. Closing a cancelable dialog with back or an outside
     * touch calls neither.
     */
    public interface OnDialogActionListener {
        void doOkAction();

        void doCancelAction();
    }

    public static AlertDialog createOkCancelDiolag(Activity activity, String title, String message, boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.doOkAction();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.doCancelAction();
                    }
                });
        return builder.create();
    }

    public static AlertDialog showOneButtonDiolag(Activity activity, String title, String message, String button, boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message).setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.doOkAction();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}

/*
 * Builds a plain list dialog from a string array resource and reports the tapped row's index to
 * the listener.
 */
package com.evdanix.specialarea.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evdanix.specialarea.R;

/**
 * 已签收物流的处理：选项 0 删除这条物流，选项 1 保留且不再提醒
 */
public class LogisticsDialog {

    public static class Builder {
        private final Context context;
        /**
         * May stay null; a tap then dismisses the dialog without reporting the choice.
         */
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reads the options each time it is called, so every call builds a new dialog; which index
         * means delete or keep follows that array's order.
         */
        public Dialog create() {
            String[] items = context.getResources().getStringArray(R.array.special_logistics_signed_options);
            return new AlertDialog.Builder(context)
                    .setTitle(R.string.special_logistics_signed_title)
                    .setItems(items, listener)
                    .create();
        }
    }
}

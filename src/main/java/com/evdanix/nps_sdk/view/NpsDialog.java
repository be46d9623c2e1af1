/*
 * Alert dialog whose body is inflated from the given layout id in the constructor and installed in
 * onCreate. Because contentView is public and exists before the dialog is shown, callers can find
 * and wire its child views first.
 */
package com.evdanix.nps_sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 自定义对话框
 */
public class NpsDialog extends AlertDialog {

    public View contentView;//设置的view

    Context context;
    int layoutId;

    public NpsDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        // Inflated with no parent, so the root view's XML layout params are not applied.
        contentView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
    }


}

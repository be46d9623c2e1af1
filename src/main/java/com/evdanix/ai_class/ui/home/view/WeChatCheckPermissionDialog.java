/*
 * Presents a centered dialog, inflated from its own permission layout, that offers a close icon
 * and a single action button. Back-key cancel is on and outside-touch cancel is off. getInstance()
 * creates it and setClickListener() is chained on before it is shown. After creation,
 * onActivityCreated routes clicks on both buttons to onClick. onClick closes the dialog for either
 * button, but for the action button it first passes the clicked view to the listener, if one was
 * set.
 */
package com.evdanix.ai_class.ui.home.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class WeChatCheckPermissionDialog extends BaseDialogHelper implements BaseClickListener {

    private Activity mActivity;
    private BaseClickListener mBtClickListener;

    /**
     * A new instance per call, centered, which closes on back but ignores outside touches.
     */
    public static WeChatCheckPermissionDialog getInstance() {
        WeChatCheckPermissionDialog listAnswerDialog = new WeChatCheckPermissionDialog();
        listAnswerDialog.setCanceledBack(true);
        listAnswerDialog.setCanceledOnTouchOutside(false);
        listAnswerDialog.setGravity(Gravity.CENTER);
        return listAnswerDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup supplies only layout params and the view comes back
        // unattached.
        View view = inflater.inflate(R.layout.ai_dialog_wechat_check_permission_layout, viewGroup, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view inflated in createView is where both buttons are found.
        View view = getView();
        ViewClickHelper.bindClick(view.findViewById(R.id.iv_close), this);
        ViewClickHelper.bindClick(view.findViewById(R.id.go_wechat_tv), this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.go_wechat_tv) {
            // A null listener is allowed; the button then only dismisses. Passing the view lets
            // the listener read its id.
            if (mBtClickListener != null) {
                mBtClickListener.onClick(view);
            }
            dismiss();
        }
    }

    private void startWeChat(Activity mActivity) {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show("请先安装微信噢");
        }
    }

    /**
     * Looked up when the button is tapped, so it only has to be set before that; returns this for
     * chaining.
     */
    public WeChatCheckPermissionDialog setClickListener(BaseClickListener mBtClickListener) {
        this.mBtClickListener = mBtClickListener;
        return this;
    }

    public WeChatCheckPermissionDialog setActivity(Activity mActivity) {
        this.mActivity = mActivity;
        return this;
    }
}

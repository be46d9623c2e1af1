/*
 * Shows a centered dialog with a close icon and one action button; the back key cancels it, but a
 * touch outside does not. Callers build it with getInstance(), chain setClickListener() and then
 * show it. createView inflates the layout and onActivityCreated binds both buttons to this
 * dialog's onClick. onClick tells the two buttons apart by id: close only dismisses, while the
 * action button first hands the tapped view to the stored listener and then dismisses.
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

public class WeChatCheckMessageDialog extends BaseDialogHelper implements BaseClickListener {

    private Activity mActivity;
    private BaseClickListener mBtClickListener;

    /**
     * Each call returns a fresh instance with its cancel and gravity settings already applied.
     */
    public static WeChatCheckMessageDialog getInstance() {
        WeChatCheckMessageDialog listAnswerDialog = new WeChatCheckMessageDialog();
        listAnswerDialog.setCanceledBack(true);
        listAnswerDialog.setCanceledOnTouchOutside(false);
        listAnswerDialog.setGravity(Gravity.CENTER);
        return listAnswerDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot false, the view gets viewGroup's layout params but is returned
        // unattached.
        View view = inflater.inflate(R.layout.ai_dialog_wechat_check_message_layout, viewGroup, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two lookups below need the view that createView returned.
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
            // The listener is optional; when none was set, the action button just closes the
            // dialog. It receives the button view, so it can check the same id.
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
     * Read only at click time, so it may be set any time before the user taps; it returns this for
     * chaining.
     */
    public WeChatCheckMessageDialog setClickListener(BaseClickListener mBtClickListener) {
        this.mBtClickListener = mBtClickListener;
        return this;
    }

    public WeChatCheckMessageDialog setActivity(Activity mActivity) {
        this.mActivity = mActivity;
        return this;
    }
}

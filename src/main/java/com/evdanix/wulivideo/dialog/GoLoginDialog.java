/*
 * Shows a prompt offering the user a choice to register, to log in, or to close. The dialog
 * inflates its layout in createView, and onActivityCreated routes clicks on three views to
 * onClick. The register and login choices report through EventTracker before the dialog closes.
 * The close choice closes the dialog without reporting anything.
 */
package com.evdanix.wulivideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.wulivideo.helper.EventTracker;

import duia.duiaapp.wulivideo.R;

/**
 * 描述：小视频引导去登录的弹窗
 */
public class GoLoginDialog extends BaseDialogHelper implements BaseClickListener {

    private Context mContext;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        mContext = context;
        // Passing false for attachToRoot lets the inflated view take the container's layout params
        // without being added to it. The view is returned for the dialog base class to place.
        return inflater.inflate(R.layout.tp_dialog_small_video_go_login, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view built in createView, so these lookups depend on createView
        // having run first.
        View contentView = getView();
        ImageView goRegisterIv = (ImageView) contentView.findViewById(R.id.iv_go_register);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.iv_dialog_close);
        TextView goLoginTv = (TextView) contentView.findViewById(R.id.tv_go_login);
        ViewClickHelper.setClickListener(goRegisterIv, this);
        ViewClickHelper.setClickListener(closeIv, this);
        ViewClickHelper.setClickListener(goLoginTv, this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // This branch is deliberately empty so that close reaches the shared dismiss call below.
        if (i == R.id.iv_dialog_close) {
            // 仅关闭弹窗
        } else if (i == R.id.iv_go_register) {
            EventTracker.toRegister("other", "r_dspwyxxzc_otherregister");

        } else if (i == R.id.tv_go_login) {
            EventTracker.toLogin("other", "r_dspwyxxzc_otherregister");

        } else {
            // Clicks from any other view id return early, so the dialog stays open.
            return;
        }
        dismiss();
    }
}

/*
 * Shows a general dialog whose tip text, button text and top image are chosen by the caller
 * through chainable setters, with cancel behaviour and gravity passed to getInstance().
 * onActivityCreated writes each value into the inflated layout only when it is set, so unset
 * values keep the layout's own defaults. onSaveInstanceState stores the set values, and
 * onActivityCreated reads them back when the dialog is recreated with a saved bundle. The button
 * forwards its view to the listener and then dismisses; the close icon only dismisses.
 */
package com.evdanix.ai_class.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.facebook.drawee.view.SimpleDraweeView;

public class WeChatDialog extends BaseDialogHelper implements BaseClickListener {

    /**
     * Image resource id; 0 means unset, which is both the field default and what a missing bundle
     * key reads back as.
     */
    private int titleIv;
    private String tipSt;
    private String actionSt;
    /**
     * Not written to the bundle, so after recreation it is null and the button only dismisses.
     */
    private BaseClickListener listener;

    public static WeChatDialog getInstance(boolean canceled, boolean canceledOutside, int gravity) {
        WeChatDialog mDialog = new WeChatDialog();
        mDialog.setCanceledBack(canceled);
        mDialog.setCanceledOnTouchOutside(canceledOutside);
        mDialog.setGravity(gravity);
        return mDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.ai_dialog_wechat_comm, viewGroup, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A key skipped on save because its value was empty reads back as null or 0 here, which
        // the checks below treat as unset.
        if (savedInstanceState != null) {
            tipSt = savedInstanceState.getString("title");
            actionSt = savedInstanceState.getString("action");
            titleIv = savedInstanceState.getInt("titleIv");
        }
        View view = getView();
        TextView tipTv = view.findViewById(R.id.tv_tip);
        TextView actionTv = view.findViewById(R.id.tv_bt);
        SimpleDraweeView titleDv = view.findViewById(R.id.dv_first);
        //进行设置
        if (!TextUtils.isEmpty(tipSt)) {
            tipTv.setText(tipSt);
        }
        if (!TextUtils.isEmpty(actionSt)) {
            actionTv.setText(actionSt);
        }
        if (titleIv != 0) {
            ImageHelper.setImageRes(titleDv, titleIv, titleIv);
        }
        ViewClickHelper.bindClick(actionTv, this);
        ViewClickHelper.bindClick(view.findViewById(R.id.iv_close), this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than tv_bt and iv_close returns early without dismissing; both known ids
        // fall through to the single dismiss().
        int id = view.getId();
        if (id == R.id.tv_bt) {
            if (listener != null) {
                listener.onClick(view);
            }
        } else if (id != R.id.iv_close) {
            return;
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only set values are written, matching the unset checks on restore.
        if (!TextUtils.isEmpty(tipSt)) {
            outState.putString("title", tipSt);
        }
        if (!TextUtils.isEmpty(actionSt)) {
            outState.putString("action", actionSt);
        }
        if (titleIv != 0) {
            outState.putInt("titleIv", titleIv);
        }
    }

    public WeChatDialog setTipTv(String tipTv) {
        tipSt = tipTv;
        return this;
    }

    /**
     * Returns this for chaining; the value is applied to the view only in onActivityCreated, so
     * set it before showing.
     */
    public WeChatDialog setTitleIv(@RawRes int titleIv) {
        this.titleIv = titleIv;
        return this;
    }

    public WeChatDialog setActionTv(String actionTv) {
        actionSt = actionTv;
        return this;
    }

    public WeChatDialog setOnClickListener(BaseClickListener listener) {
        this.listener = listener;
        return this;
    }
}

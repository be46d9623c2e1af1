/*
 * Shows a title and content text with a sure button, a cancel button and a close icon.
 * onActivityCreated restores title and content from the Bundle, fills the views, and binds four
 * views to onClick. onClick routes each of those views to one of three listener fields and then
 * dismisses. The close icon and the cancel button share closeListener, the content text goes to
 * contentListener, and the sure button goes to sureListener.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class NoticeDialogTwoBtn extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener sureListener,contentListener;
    private BaseClickListener closeListener;
    private TextView titleView;
    private TextView contentView;
    private TextView sureButton;
    private TextView cancelButton;
    private String title;
    private String content;
    /**
     * Styled alternative to content. It is not written to the Bundle; only title and content are.
     */
    private SpannableString styledContent;




    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_noticetwobtn, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing key reads back as null, which the isEmpty checks below skip, leaving the
        // layout's own text.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
        }
        View root = getView();
        titleView = root.findViewById(R.id.tv_title);
        contentView = root.findViewById(R.id.tv_content);
        sureButton = root.findViewById(R.id.tv_surebtn);
        cancelButton = root.findViewById(R.id.tv_canclebtn);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        // Applied after content, so a non-empty styledContent replaces the plain content text.
        if (!TextUtils.isEmpty(styledContent)){
            contentView.setText(styledContent);
        }

        ViewClickHelper.bindClick(root.findViewById(R.id.iv_close), this);
        // The content text itself is clickable and is routed to contentListener in onClick.
        ViewClickHelper.bindClick(root.findViewById(R.id.tv_content), this);
        ViewClickHelper.bindClick(sureButton, this);
        ViewClickHelper.bindClick(cancelButton, this);
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // A null listener is skipped, but the dialog still dismisses. Only an id outside the four
        // bound ones returns without dismissing.
        if (targetId == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onClick(target);
            }
        } else if (targetId ==  R.id.tv_content) {
            //点击了内容区域
            if (contentListener != null) {
                contentListener.onClick(target);
            }
        }else if (targetId ==  R.id.tv_surebtn) {
            //点击了确定按钮
            if (sureListener != null) {
                sureListener.onClick(target);
            }
        } else if (targetId == R.id.tv_canclebtn) {
            if (closeListener != null) {
                closeListener.onClick(target);
            }
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            outState.putString("content", content);
        }
    }
}

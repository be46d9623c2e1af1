/*
 * Shows a notice dialog with a title, a body text that can be swapped for an alternate replace
 * view, and a second line of name, data and time. Callers build it with create and the chained
 * setters, which only store values in fields. onActivityCreated later reloads those fields from
 * the Bundle that onSaveInstanceState filled and copies them into the views. Clicks on the close
 * icon go to the close listener, and clicks on the background or replace area go to the replace
 * listener. Each handled click then dismisses the dialog.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class NoticeDialog extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener closeListener;
    private BaseClickListener replaceListener;
    private TextView titleView;
    private TextView contentView;
    private TextView secondNameView;
    private TextView secondDataView;
    private TextView secondTimeView;
    private TextView replaceContentView;
    private String title;
    private String content;
    private String secondName;
    private String secondData;
    private String secondTime;
    /**
     * When true, onActivityCreated hides the normal content view and shows the replace view, and
     * the content string is never applied to any view.
     */
    private boolean showReplace;

    /**
     * Factory that sets back-key cancellation, outside-touch cancellation and gravity up front.
     * Texts and listeners are added afterwards with the setters, each of which returns this for
     * chaining.
     */
    public static NoticeDialog create(boolean canceledBack, boolean canceledTouchOutside, int gravity) {
        NoticeDialog instance = new NoticeDialog();
        instance.setCanceledBack(canceledBack);
        instance.setCanceledOnTouchOutside(canceledTouchOutside);
        instance.setGravity(gravity);
        return instance;
    }

    public NoticeDialog setCloseListener(BaseClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    public NoticeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeDialog setReplaceListener(BaseClickListener listener) {
        this.replaceListener = listener;
        return this;
    }

    /**
     * Parameters come in the order name, data, time, while the assignments below run name, time,
     * data; each still lands in its own field.
     */
    public NoticeDialog setSecondInfo(String secondName, String secondData, String secondTime) {
        this.secondName = secondName;
        this.secondTime = secondTime;
        this.secondData = secondData;
        return this;
    }

    public NoticeDialog setShowReplace(boolean showReplace) {
        this.showReplace = showReplace;
        return this;
    }

    public NoticeDialog setTitleText(String title) {
        this.title = title;
        return this;
    }



    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_notice, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getString yields null for a key that was never written, so a field saved as empty
        // comes back null, and the TextUtils.isEmpty checks below treat both alike. The listeners
        // are not part of the Bundle.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            secondName = savedInstanceState.getString("secondName");
            secondTime = savedInstanceState.getString("secondTime");
            secondData = savedInstanceState.getString("secondData");
            showReplace = savedInstanceState.getBoolean("isShowReplace");
        }
        View root = getView();
        titleView = root.findViewById(R.id.tv_title);
        contentView = root.findViewById(R.id.tv_content);
        replaceContentView = root.findViewById(R.id.tv_content_replace);
        secondNameView = root.findViewById(R.id.tv_title_second_name);
        secondDataView = root.findViewById(R.id.tv_title_second_data);
        secondTimeView = root.findViewById(R.id.tv_title_second_time);

        // An empty or null string leaves the text the layout already holds; the same rule applies
        // to every text set below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The two content views are toggled together so that exactly one of them is visible in
        // either branch.
        if (showReplace) {
            //显示切换内容 就不需要显示默认内容了
            contentView.setVisibility(View.GONE);
            replaceContentView.setVisibility(View.VISIBLE);
        } else {
            replaceContentView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
        }


        if (!TextUtils.isEmpty(secondName)) {
            secondNameView.setText(secondName);
        }
        if (!TextUtils.isEmpty(secondTime)) {
            secondTimeView.setText(secondTime);
        }
        if (!TextUtils.isEmpty(secondData)) {
            secondDataView.setText(secondData);
        }

        // Only these three ids are bound; onClick ignores any other id and does not dismiss for
        // it.
        ViewClickHelper.bindClick(root.findViewById(R.id.iv_close), this);
        ViewClickHelper.bindClick(root.findViewById(R.id.iv_notice_bg), this);
        ViewClickHelper.bindClick(root.findViewById(R.id.v_content_replace), this);
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // The listener runs before dismiss. For example, tapping iv_close calls
        // closeListener.onClick and then falls through to dismiss, while an unknown id returns
        // early and keeps the dialog open. A null listener is skipped but still dismisses.
        if (targetId == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onClick(target);
            }
        } else if (targetId == R.id.v_content_replace || targetId == R.id.iv_notice_bg) {
            //点击了内容区域
            if (replaceListener != null) {
                replaceListener.onClick(target);
            }
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty strings are not written, so they restore as null, which onActivityCreated handles
        // the same way.
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            outState.putString("content", content);
        }
        if (!TextUtils.isEmpty(secondName)) {
            outState.putString("secondName", secondName);
        }
        if (!TextUtils.isEmpty(secondTime)) {
            outState.putString("secondTime", secondTime);
        }
        if (!TextUtils.isEmpty(secondData)) {
            outState.putString("secondData", secondData);
        }
        // showReplace is always written, unlike the strings, so a restore reads it back exactly as
        // saved.
        outState.putBoolean("isShowReplace", showReplace);
    }
}

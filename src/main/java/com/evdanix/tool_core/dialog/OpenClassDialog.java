/*
 * Notice dialog with a title, two content texts, a close icon and an action button. newInstance
 * sets cancelling, the window gravity and the openClass flag, and that flag decides whether the
 * second content block is shown. onActivityCreated restores saved values, applies the non-empty
 * strings, hides or keeps the second block, and binds both the close icon and the button. The
 * button calls the optional listener and then dismisses, while the close icon only dismisses.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class OpenClassDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String contentFirst;
    private String contentSecond;
    private String action;

    private TextView titleView;
    private TextView contentFirstView;
    private TextView contentSecondView;
    private TextView actionView;
    /**
     * Set only through newInstance or the saved state; no chained setter changes it.
     */
    private boolean openClass;

    private BaseClickListener actionListener;

    public static OpenClassDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity, boolean openClass) {
        OpenClassDialog oneBtTitleDialog = new OpenClassDialog();
        oneBtTitleDialog.setCanceledBack(canceledBack);
        oneBtTitleDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        oneBtTitleDialog.setGravity(gravity);
        oneBtTitleDialog.openClass = openClass;
        return oneBtTitleDialog;
    }

    public OpenClassDialog setActionText(String textSt) {
        this.action = textSt;
        return this;
    }

    public OpenClassDialog setContentFirst(String content) {
        this.contentFirst = content;
        return this;
    }

    public OpenClassDialog setContentSecond(String content){
        this.contentSecond=content;
        return this;
    }

    public OpenClassDialog setActionListener(BaseClickListener listener) {
        this.actionListener = listener;
        return this;
    }

    public OpenClassDialog setTitleText(String titleText) {
        this.title = titleText;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.tc_dialog_notice_openclasses, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            contentFirst = savedInstanceState.getString("contentFirst");
            contentSecond = savedInstanceState.getString("contentSecond");
            // The flag is read before the views are set up, since the visibility choice below
            // depends on it.
            openClass = savedInstanceState.getBoolean("isOpenClass");
            action = savedInstanceState.getString("action");
        }
        View rootView = getView();
        titleView = rootView.findViewById(R.id.tv_title);
        contentFirstView = rootView.findViewById(R.id.tv_content_first);
        contentSecondView=rootView.findViewById(R.id.tv_content_second);
        actionView = rootView.findViewById(R.id.tv_action);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // When openClass is false, the first text's line limit is lifted with Integer.MAX_VALUE,
        // and the whole ll_content_second container is removed from the layout with GONE, not just
        // its text view.
        if(!openClass)
        {
            contentFirstView.setMaxLines(Integer.MAX_VALUE);
            rootView.findViewById(R.id.ll_content_second).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentFirst)) {
            contentFirstView.setText(contentFirst);
        }
        // contentSecond is written even when its block is hidden, and then it has no visible
        // effect.
        if (!TextUtils.isEmpty(contentSecond)) {
            contentSecondView.setText(contentSecond);
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        }
        // The close icon is bound to the same onClick, which tells it apart from the button by id.
        ViewClickHelper.bind(rootView.findViewById(R.id.iv_close), this);
        ViewClickHelper.bind(actionView, this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the action button reaches the listener; iv_close dismisses without calling it.
        if (viewId == R.id.tv_action) {
            if (actionListener != null) actionListener.onClick(view);
            dismiss();
        }else if(viewId==R.id.iv_close)
        {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unlike the strings, the flag is written every time, so a restored dialog gets its exact
        // value; if it were missing, getBoolean would return false and hide the second block.
        outState.putBoolean("isOpenClass",openClass);
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(contentFirst)) {
            outState.putString("contentFirst", contentFirst);
        }
        if (!TextUtils.isEmpty(contentSecond)) {
            outState.putString("contentSecond", contentSecond);
        }
        if (!TextUtils.isEmpty(action)) {
            outState.putString("action", action);
        }
    }
}

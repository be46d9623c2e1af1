/*
 * Builds a cancel/confirm dialog whose texts and styling are set through chained setters before it
 * is shown, then applied to the inflated layout in onActivityCreated. Both buttons are bound with
 * this dialog as the click listener. onClick tells them apart by view id, runs the matching caller
 * listener if one was set, and dismisses.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * Two-button dialog with a title and content: cancel on the left, confirm on the right. Each
 * button runs its listener and then closes the dialog.
 */
public class TwoBtTitleContentDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String content;
    private String confirmText;
    /**
     * Color resource id; -1 means unset, and only values above 0 are applied, since resource ids
     * are positive.
     */
    private int titleColor = -1;
    /**
     * -99 stands for no gravity given, which leaves the layout's own gravity in place; any other
     * value, including 0, is applied.
     */
    private int contentGravity = -99;
    private BaseClickListener cancelListener;
    private BaseClickListener confirmListener;

    /**
     * Back-key cancel, outside-touch cancel and window gravity go to BaseDialogHelper; the rest is
     * set afterwards by chaining.
     */
    public static TwoBtTitleContentDialog newInstance(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        TwoBtTitleContentDialog dialog = new TwoBtTitleContentDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public TwoBtTitleContentDialog setTitleColor(@ColorRes int color) {
        this.titleColor = color;
        return this;
    }

    public TwoBtTitleContentDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TwoBtTitleContentDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TwoBtTitleContentDialog setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public TwoBtTitleContentDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TwoBtTitleContentDialog setCancelListener(BaseClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TwoBtTitleContentDialog setConfirmListener(BaseClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.tc_dialog_two_bt_title_content, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        TextView titleView = rootView.findViewById(R.id.tv_title);
        TextView contentView = rootView.findViewById(R.id.tv_content);
        TextView confirmView = rootView.findViewById(R.id.tv_confirm);
        // The fields are read only here, so setters called after the view is built change nothing
        // on screen; null or empty texts keep what the layout shows.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        // The stored id is resolved to a color only now, because a context is needed.
        if (titleColor > 0) titleView.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
        if (contentGravity != -99) contentView.setGravity(contentGravity);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        // The cancel view is bound but not kept, since onClick needs only its id.
        ViewClickHelper.bind(rootView.findViewById(R.id.tv_cancel), this);
        ViewClickHelper.bind(confirmView, this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel) {
            if (cancelListener != null) cancelListener.onClick(view);
            // The caller's listener runs before the dismissal. dismissAllowingStateLoss also
            // closes the dialog after the host has saved its state, where dismiss would throw.
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_confirm) {
            if (confirmListener != null) confirmListener.onClick(view);
            dismissAllowingStateLoss();
        }
    }
}

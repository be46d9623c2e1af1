/*
 * The dialog is configured through chained setters before it is shown. Those values are bound to
 * the views only in onActivityCreated, so a setter called after that point does not change the
 * visible dialog. Clicks on the privilege link, the sign button and the close icon all come back
 * to its own onClick. The privilege link keeps the dialog open. The other two close it, the sign
 * button after calling its listener.
 */
package com.evdanix.ai_class.view;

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

/**
 * The service-guarantee (insurance) dialog of a class: a title, a message, the two guarantees it
 * offers (each shown or not), a link to the class's privileges and the button that signs; the close
 * button only closes it.
 */
public class AiClassSafeDialog extends BaseDialogHelper implements BaseClickListener {
    private String title;
    private String content;
    private String firstGuarantee;
    private String secondGuarantee;
    private boolean showFirstGuarantee;
    private boolean showSecondGuarantee;
    private BaseClickListener signClickListener;
    private BaseClickListener privilegeClickListener;

    /**
     * Sets back-press cancel, outside-touch cancel and gravity; the content comes afterwards
     * through the chained setters.
     */
    public static AiClassSafeDialog create(boolean canceledBack, boolean canceledOnTouchOutside, int gravity) {
        AiClassSafeDialog dialog = new AiClassSafeDialog();
        dialog.setCanceledBack(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    /**
     * Each setter returns this, so the calls can chain from create().
     */
    public AiClassSafeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AiClassSafeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AiClassSafeDialog setFirstGuarantee(String text) {
        this.firstGuarantee = text;
        return this;
    }

    public AiClassSafeDialog setSecondGuarantee(String text) {
        this.secondGuarantee = text;
        return this;
    }

    public AiClassSafeDialog showFirstGuarantee(boolean show) {
        this.showFirstGuarantee = show;
        return this;
    }

    public AiClassSafeDialog showSecondGuarantee(boolean show) {
        this.showSecondGuarantee = show;
        return this;
    }

    public AiClassSafeDialog setSignClickListener(BaseClickListener listener) {
        this.signClickListener = listener;
        return this;
    }

    public AiClassSafeDialog setPrivilegeClickListener(BaseClickListener listener) {
        this.privilegeClickListener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_class_safe, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the view from createView. It exists here because onActivityCreated runs after
        // the view has been created.
        View v = getView();
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_content)).setText(content);
        TextView first = v.findViewById(R.id.tv_guarantee_first);
        TextView second = v.findViewById(R.id.tv_guarantee_second);
        // An empty or null text leaves the layout's own text in place rather than blanking it.
        // Visibility is decided separately by the show flags, so a shown guarantee without text
        // shows the layout's text.
        if (!TextUtils.isEmpty(firstGuarantee)) first.setText(firstGuarantee);
        if (!TextUtils.isEmpty(secondGuarantee)) second.setText(secondGuarantee);
        // The flags default to false, so a guarantee stays hidden unless showFirstGuarantee or
        // showSecondGuarantee turned it on.
        first.setVisibility(showFirstGuarantee ? View.VISIBLE : View.GONE);
        second.setVisibility(showSecondGuarantee ? View.VISIBLE : View.GONE);
        ViewClickHelper.setOnClick(v.findViewById(R.id.tv_privilege), this);
        ViewClickHelper.setOnClick(v.findViewById(R.id.tv_action_right), this);
        ViewClickHelper.setOnClick(v.findViewById(R.id.iv_close), this);
    }

    @Override
    public void onClick(View v) {
        // The early return keeps the dialog open after the privilege link.
        if (v.getId() == R.id.tv_privilege) {
            if (privilegeClickListener != null) privilegeClickListener.onClick(v);
            return;
        }
        // A sign tap with no listener still closes the dialog, just like the close icon.
        if (v.getId() == R.id.tv_action_right && signClickListener != null) {
            signClickListener.onClick(v);
        }
        // Reached by both the sign button and the close icon.
        dismiss();
    }
}

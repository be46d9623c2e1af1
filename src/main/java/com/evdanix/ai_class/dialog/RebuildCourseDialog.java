/*
 * Shows a title, a scrollable content text and one action button, with texts set by chained
 * setters after create and restored from the Bundle in onActivityCreated. The action button has
 * its own anonymous listener, which dismisses and then calls the ActionListener. The class's
 * onClick handles only the close icon, which dismisses and reports the close through
 * StatisticsHelper.onRebuildCourseClosed.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class RebuildCourseDialog extends BaseDialogHelper implements BaseClickListener {
    /**
     * Uses the nested ActionListener rather than BaseClickListener. It is not saved in the Bundle;
     * only the three strings are.
     */
    private ActionListener listener;
    private TextView titleView;
    private TextView contentView;
    private TextView actionView;
    private String title;
    private String content;
    private String action;

    /**
     * Sets back-key cancellation, outside-touch cancellation and gravity; the setters below return
     * this for chaining.
     */
    public static RebuildCourseDialog create(boolean canceledBack, boolean canceledTouchOutside, int gravity) {
        RebuildCourseDialog instance = new RebuildCourseDialog();
        instance.setCanceledBack(canceledBack);
        instance.setCanceledOnTouchOutside(canceledTouchOutside);
        instance.setGravity(gravity);
        return instance;
    }

    public RebuildCourseDialog setActionText(String action) {
        this.action = action;
        return this;
    }

    public RebuildCourseDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    public RebuildCourseDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public RebuildCourseDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_rebuild_course, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing keys read back as null and are then skipped by the isEmpty checks, leaving the
        // layout's own text.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            action = savedInstanceState.getString("action");
        }
        View root = getView();
        titleView = root.findViewById(R.id.tv_title);
        contentView = root.findViewById(R.id.tv_content);
        actionView = root.findViewById(R.id.tv_action);
        // ScrollingMovementMethod lets long content scroll inside the TextView instead of being
        // cut off at its height.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(action)) {
            actionView.setText(action);
        }

        ViewClickHelper.bindClick(root.findViewById(R.id.iv_close), this);
        // dismiss runs before the listener here, the reverse order of the other dialogs, so the
        // callback fires after dismiss has been called. A null listener still dismisses.
        ViewClickHelper.bindClick(actionView, new BaseClickListener() {
            @Override
            public void onClick(View target) {
                dismiss();
                if (listener != null) {
                    listener.onClick(target);
                }
            }
        });
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // The action view goes to its own listener, so only iv_close reaches this method. The
        // statistics call happens only on this path, not when the action is tapped.
        if (targetId == R.id.iv_close) {
            dismiss();
            StatisticsHelper.onRebuildCourseClosed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty strings are not written and restore as null, which displays the same as empty.
        if (!TextUtils.isEmpty(title)) {
            outState.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            outState.putString("content", content);
        }
        if (!TextUtils.isEmpty(action)) {
            outState.putString("action", action);
        }
    }

    /**
     * Single-method callback for the action button, receiving the tapped view.
     */
    public interface ActionListener {
        void onClick(View target);
    }
}

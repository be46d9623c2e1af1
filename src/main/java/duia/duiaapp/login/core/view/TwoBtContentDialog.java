/*
 * Shows a dialog with a content line and two action buttons, configured through chained setters
 * before it is shown. newInstance fixes cancel behavior and gravity, createView inflates the
 * layout, and onActivityCreated binds the stored strings and color to its views, first restoring
 * them from saved state if present. Both buttons route clicks to this object, which calls the
 * matching listener and then dismisses. Only the strings and the right color survive recreation;
 * listeners are not saved, so after recreation the buttons just dismiss unless listeners are set
 * again.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.login.R;

/**
 * 一个通用dialog
 */

public class TwoBtContentDialog extends BaseDialogHelper implements BaseClickListener {

    private TextView contentTextView;
    private TextView leftActionTextView;
    private TextView rightActionTextView;

    private String content;
    private String leftAction;
    private String rightAction;

    private BaseClickListener leftListener;
    private BaseClickListener rightListener;

    /**
     * Treated as a color resource id; -1 marks it unset, and it is applied only when greater than
     * 0.
     */
    private int rightBtColor = -1;//右边按钮的颜色

    public static TwoBtContentDialog newInstance(boolean isCancelBack, boolean isCancelOnTouch, int customGravity){
        TwoBtContentDialog twoBtContentDialog = new TwoBtContentDialog();
        twoBtContentDialog.setCanceledBack(isCancelBack);
        twoBtContentDialog.setCanceledOnTouchOutside(isCancelOnTouch);
        twoBtContentDialog.setGravity(customGravity);
        return twoBtContentDialog;
    }

    public TwoBtContentDialog setLeftAction(String leftAction){
        this.leftAction = leftAction;
        return this;
    }

    public TwoBtContentDialog setRightAction(String rightAction){
        this.rightAction = rightAction;
        return this;
    }
    public TwoBtContentDialog setContent(String content){
        this.content = content;
        return this;
    }

    public TwoBtContentDialog setLeftListener(BaseClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public TwoBtContentDialog setRightListener(BaseClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_twobt_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved values replace those from the setters; missing keys give null strings and 0 for
        // the color, which the checks below treat as unset.
        if(savedInstanceState!=null){
            content = savedInstanceState.getString("content");
            leftAction = savedInstanceState.getString("actionLeft");
            rightAction = savedInstanceState.getString("actionRight");
            rightBtColor = savedInstanceState.getInt("btRightColor");
        }

        View dialogView = getView();
        contentTextView = dialogView.findViewById(R.id.tv_content);
        leftActionTextView = dialogView.findViewById(R.id.tv_action_left);
        rightActionTextView = dialogView.findViewById(R.id.tv_action_right);
        // Null or empty values leave the text defined in the layout.
        if(!TextUtils.isEmpty(content)) contentTextView.setText(content);
        if(!TextUtils.isEmpty(leftAction)) leftActionTextView.setText(leftAction);
        if(!TextUtils.isEmpty(rightAction)) rightActionTextView.setText(rightAction);
        if(rightBtColor>0) rightActionTextView.setTextColor(ContextCompat.getColor(getContext(),rightBtColor));
        // This object is the listener for both buttons, and onClick tells them apart by view id.
        ViewClickHelper.setOnClickListener(rightActionTextView,this);
        ViewClickHelper.setOnClickListener(leftActionTextView,this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_action_left) {
            if(leftListener!=null) leftListener.onClick(view);
        } else if (id == R.id.tv_action_right) {
            if(rightListener!=null) rightListener.onClick(view);
        } else {
            // Clicks from any other view return without dismissing.
            return;
        }
        // Dismisses after the matching listener runs, and also when that listener is null.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onActivityCreated; empty values are skipped and restore as
        // null, which keeps the layout text.
        if(!TextUtils.isEmpty(content)) outState.putString("content", content);
        if(!TextUtils.isEmpty(leftAction)) outState.putString("actionLeft", leftAction);
        if(!TextUtils.isEmpty(rightAction)) outState.putString("actionRight", rightAction);

        if(rightBtColor>0) outState.putInt("btRightColor",rightBtColor);
    }

}

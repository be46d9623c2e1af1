/*
 * Shows a centered dialog fragment with a title and an optional content line; tapping that line
 * closes the dialog and then runs a caller-supplied callback. getInstance creates a new dialog and
 * stores it in a static field, and the chained setters store their text on the object but return
 * that static instance. The text is applied only once, in onActivityCreated through setData, so
 * setTitle and setContent must be called before the view is created. The static isShow flag is
 * true from that point until onDestroy, which also clears the static instance.
 */
package duia.living.sdk.core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.tool_core.helper.BaseDialogHelper;

import duia.living.sdk.R;
import duia.living.sdk.core.view.control.publicdialogcallback.PublicDialogContentCallBack;

public class LivingFinishCloseDialog extends BaseDialogHelper {

    /**
     * Holds the most recently created dialog; each getInstance call replaces it, so a setter
     * called on an older object returns the newer one.
     */
    public static LivingFinishCloseDialog dialogFragment;
    public static boolean isShow;
    PublicDialogContentCallBack contentCallBack;
    TextView tv_closeLiving;
    String titleText;
    String contentText;
    TextView tv_close_title;


    public static LivingFinishCloseDialog getInstance() {

        // The dialog cannot be closed with back or an outside touch, so it closes only through the
        // content tap or a dismiss call.
        dialogFragment = new LivingFinishCloseDialog();
        dialogFragment.setGravity(Gravity.CENTER);
        dialogFragment.setDimEnabled(true);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setCanceledBack(false);
        return dialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_livingfinish_close, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        initView(view);
        // Fills the views from the fields set before showing; text set after this point is not
        // applied.
        setData();
        isShow = true;
    }

    private void initView(View view) {
        tv_closeLiving = (TextView) view.findViewById(R.id.tv_closeLiving);
        tv_close_title = (TextView) view.findViewById(R.id.tv_close_title);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShow = false;
        dialogFragment = null;
        remove(getFragmentManager());
    }
    /**
     * Dismisses the dialog held in the static field, which is not this object if getInstance has
     * been called again since.
     */
    public void onDismiss() {
        dialogFragment.dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public LivingFinishCloseDialog setContent(String content) {
        this.contentText = content;
        return dialogFragment;
    }

    public LivingFinishCloseDialog setContent(String content, PublicDialogContentCallBack contentCallBack) {
        this.contentText = content;
        this.contentCallBack = contentCallBack;
        return dialogFragment;
    }

    public void setData() {
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(titleText))
            tv_close_title.setText(titleText);
        // The content line is made visible only when text was given; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(contentText)) {
            tv_closeLiving.setVisibility(View.VISIBLE);
            tv_closeLiving.setText(contentText);
        }

        tv_closeLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                if (contentCallBack != null) {
                    contentCallBack.contentClick();
                }
            }
        });

    }

    public LivingFinishCloseDialog setTitle(String title) {
        this.titleText = title;
        return dialogFragment;
    }

}

/*
 * A coupon dialog whose value, date and style come from the arguments "extra_type",
 * "extra_coupon_value" and "extra_coupon_date". onCreateView inflates the layout, stores the views
 * in fields and fills them in. onActivityCreated runs afterwards and attaches the click handlers
 * to those fields. onStart fixes the window width at 300dp. The use button either calls the
 * caller's useCallback or, when none is set, opens the book shop for the current sku. The dialog
 * closes in both cases.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ssx.app_ssx.R;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import sku.SkuHelper2;

import pay.freelogin.WapJumpUtils;

import jsbridge.JsReloadListener;

public class FreeCouponDialog extends RxDialogFragment {

    FrameLayout backgroundLayout;
    ImageView closeButton;
    TextView useButton;
    TextView valueText;
    TextView dateText;

    /**
     * The caller assigns this before showing the dialog; a null value falls back to the book-shop
     * jump.
     */
    public JsReloadListener useCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view fields are already assigned here because onCreateView has finished before this
        // callback runs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // 添加动画
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(useCallback != null){
                    useCallback.onReload();
                }else{
                    FragmentActivity activity = getActivity();
                    // The sku id is passed as a string, with "home" as the entry source.
                    WapJumpUtils.jumpToBookShop(activity, String.valueOf(SkuHelper2.getSkuId(activity)), "home");
                }

                // The dialog is dismissed on both paths, after the callback or the jump.
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This returns the default dialog unchanged; all customisation happens in the view and
        // window callbacks.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window =getDialog().getWindow();
        // 去掉Dialog默认的Title
        if (window != null) {
            // A fully transparent background lets the layout's own background image define the
            // visible shape.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // requestFeature only works before the dialog's content view is set, and that happens
            // after onCreateView returns, so it is called here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.ssx_dialog_free_coupon, container, false);
        backgroundLayout = view.findViewById(R.id.fl_ssx_free_coupon);
        closeButton = view.findViewById(R.id.ssx_tv_close);
        valueText = view.findViewById(R.id.ssx_symbol_value);
        useButton = view.findViewById(R.id.ssx_tv_coupon_use);
        dateText = view.findViewById(R.id.ssx_tv_coupon_date);

        Bundle args = getArguments();
        // A missing type defaults to 0, the "use" style. Missing strings show as empty text.
        int type = args.getInt("extra_type", 0);
        String value = args.getString("extra_coupon_value", "");
        String date = args.getString("extra_coupon_date", "");

        valueText.setText(value);
        dateText.setText(date);
        // Type 0 and type 1 each set both the label and the background. Any other type leaves the
        // values from the layout.
        if(type == 0){
            useButton.setText("点击使用");
            backgroundLayout.setBackgroundResource(R.mipmap.ssx_free_coupon_use);
        }else if(type == 1){
            backgroundLayout.setBackgroundResource(R.mipmap.ssx_free_coupon_send);
            useButton.setText("已收下，点击使用");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window =getDialog().getWindow();
        //获取窗口的布局参数
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        if(window!=null){
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        //宽度为300dp
        attributes.width = (int) (300 * getResources().getDisplayMetrics().density);
        window.setAttributes(attributes);
        //点击Dialog外部消失
        setCancelable(true);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only if this instance is not attached and no fragment already holds
        // the tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}

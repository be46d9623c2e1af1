package com.evdanix.tool_core.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import listener.AnimDismissListener;
import listener.ShowListener;

/**
 * Base of the app's dialogs. Subclasses give the content view in createView; the window settings
 * (cancel rules, gravity, size as a fraction of the screen, animation, dim) may be set up to
 * onActivityCreated and are applied when the dialog starts.
 */
public abstract class BaseDialogHelper extends DialogFragment {
    protected Window mWindow;

    private boolean canceledBack = true;
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.CENTER;
    private float width;
    private float height;
    private int animations;
    private int dialogStyle;
    private boolean dimEnabled = true;
    private ShowListener showListener;
    private AnimDismissListener animDismissListener;
    private DialogInterface.OnDismissListener dismissListener;

    public abstract View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container);

    public boolean getCanceledBack() {
        return canceledBack;
    }

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Takes this dialog out of the manager that held it (a missing manager is ignored).
     */
    public void remove(FragmentManager manager) {
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        Fragment fragment = manager.findFragmentByTag(getTag());
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void setCanceledBack(boolean canceledBack) {
        this.canceledBack = canceledBack;
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        this.canceledOnTouchOutside = cancelable;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Fraction of the screen width; 0 or less keeps the content's own width.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Fraction of the screen height; 0 or less keeps the content's own height.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Window animation style; 0 turns the window animation off.
     */
    public void setAnimations(int animations) {
        this.animations = animations;
    }

    /**
     * Dialog theme; takes effect only when set before the dialog is created.
     */
    public void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    public void setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public void setAnimDismissListener(AnimDismissListener animDismissListener) {
        this.animDismissListener = animDismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, dialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (showListener != null) showListener.onShow(getView());
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        setCancelable(canceledBack);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mWindow = dialog.getWindow();
        if (mWindow == null) return;
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = gravity;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        params.width = width > 0 ? (int) (screenWidth * width) : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? (int) (screenHeight * height) : WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = animations;
        if (dimEnabled) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        mWindow.setAttributes(params);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * With an AnimDismissListener set, the listener runs instead and dismisses when its
     * animation ends.
     */
    @Override
    public void dismiss() {
        if (animDismissListener != null) {
            animDismissListener.onDismiss(getView());
        } else if (getFragmentManager() != null) {
            // A dialog that was never shown (no fragment manager) has nothing to dismiss.
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}

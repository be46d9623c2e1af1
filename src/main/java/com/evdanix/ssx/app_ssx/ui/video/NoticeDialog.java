/*
 * A confirmation dialog that cannot be cancelled, with a title, a message and two text buttons.
 * Callers configure it through chained setters before showing it. onCreate applies a no-title
 * style, then onCreateView runs init, which inflates the layout, copies the stored texts into it,
 * wires the buttons and sizes the window. Texts are copied into the views only in init, so setters
 * called after the view is built do not change what is shown.
 */
package com.evdanix.ssx.app_ssx.ui.video;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdanix.ssx.app_ssx.R;

public class NoticeDialog extends DialogFragment {

    /**
     * Optional callbacks for the two buttons. Null is allowed, and each click handler below checks
     * for it.
     */
    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;

    /**
     * A null or empty text leaves whatever the layout itself shows, because init calls setText
     * only for non-empty values.
     */
    String title = null;
    String content = null;
    String leftText = null;
    String rightText = null;

    /**
     * Applied to the two buttons at the end of init, after the click handlers are set.
     */
    int leftVisibility = View.VISIBLE;
    int rightVisibility = View.VISIBLE;

    View rootView;
    TextView titleText;
    TextView contentText;
    TextView leftButton;
    TextView rightButton;

    /**
     * Reads getDialog() for the window, so it needs the dialog to exist. It is called from
     * onCreateView, which reads the same window first.
     */
    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ssx_dialog_video, null);
        titleText = rootView.findViewById(R.id.tv_dialog_title);
        contentText = rootView.findViewById(R.id.tv_dialog_content);
        leftButton = rootView.findViewById(R.id.tv_dialog_left);
        rightButton = rootView.findViewById(R.id.tv_dialog_right);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }

        // Listeners are not kept across recreation, so a missing listener is skipped on tap.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button does not dismiss by itself; its listener has to do that, unless
                // there is no listener.
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                } else {
                    NoticeDialog.this.dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the left button, this one closes the dialog after its listener returns,
                // whether or not a listener was set.
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                NoticeDialog.this.dismiss();
            }
        });

        leftButton.setVisibility(leftVisibility);
        rightButton.setVisibility(rightVisibility);

        // With cancelling off, back presses and outside taps do not close the dialog, so the
        // buttons are left to close it.
        setCancelable(false);

        Window window = this.getDialog().getWindow();

        // The transparent background lets the layout's own shape show. WRAP_CONTENT sizes the
        // window to the inflated view, which is then centred.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before show().
     */
    public NoticeDialog setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public NoticeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public NoticeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies no window title plus the custom theme. The lint suppression covers the style
        // constant passed here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ssxMyDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // init fills rootView, which becomes the dialog's content.
        init();
        return rootView;
    }
}

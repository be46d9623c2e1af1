/*
 * Shows a three-choice dialog and reports which choice was tapped. getView inflates the layout
 * into the dialog's content, and onViewCreated then finds the three choice views and gives each a
 * click handler. Each handler passes a fixed position (0, 1 or 2) to the optional listener, then
 * dismisses. The listener is read at click time, so it can be set before or after the dialog is
 * shown.
 */
package com.evdanix.recruit.ui.resume.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.recruit.R;

public class UserPhotoEditDialog extends DialogAlarm {

    /**
     * Optional; when null, a tap still dismisses the dialog but reports nothing.
     */
    private OnPositionClickListener mPositionClick;
    private View mCameroView;
    private View mPictureView;
    private View mCancelView;

    public UserPhotoEditDialog(Context mContext, int resturnViewID) {
        // Uses a fixed dialog style; the second constructor argument is not stored.
        super(mContext, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup content) {
        // With attachToRoot true, inflate returns the content parent itself, so onViewCreated
        // searches the inflated children through it.
        return LayoutInflater.from(getContext()).inflate(R.layout.recruit_duiaapp_view_edit_user_photo, content, true);
    }

    @Override
    public void onViewCreated(View view) {
        // All three ids must exist in the inflated layout, or setOnClickListener below fails on a
        // null view.
        mCameroView = view.findViewById(R.id.view_camero);
        mPictureView = view.findViewById(R.id.view_picture);
        mCancelView = view.findViewById(R.id.view_cancel);
        mCameroView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // The listener is called before dismiss, so it can still act while the dialog is
                // showing.
                if (mPositionClick != null)
                    mPositionClick.onClick(0);
                dismiss();
            }
        });
        mPictureView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                if (mPositionClick != null)
                    mPositionClick.onClick(1);
                dismiss();
            }
        });
        mCancelView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                if (mPositionClick != null)
                    mPositionClick.onClick(2);
                dismiss();
            }
        });

    }

    public void setOnPositionClickListener(OnPositionClickListener positionClick) {
        this.mPositionClick = positionClick;
    }

    public interface OnPositionClickListener {
        void onClick(int position);
//    0代表照相
//    1 代表相册
//    2 取消
    }

}

/*
 * A dialog built on BaseDialogHelper that shows a caller-supplied Bitmap. A tap on the image is
 * forwarded to an optional listener. The chained setters must run before onActivityCreated, which
 * looks up the views and displays the bitmap. If no bitmap is set, or it has already been
 * recycled, the dialog dismisses itself at once. dismissAllowingStateLoss recycles the bitmap, so
 * the caller must not use it afterwards.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class MockTipsDialog extends BaseDialogHelper implements BaseClickListener {

    private ImageView tipImage;
    private View closeView;
    private Bitmap bitmap;
    private BaseClickListener clickListener;

    public MockTipsDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public MockTipsDialog setClickListener(BaseClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ssx_mock_dialog, container, false);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Recycling frees the pixel memory. Clearing the field keeps later code from drawing a
        // recycled bitmap.
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View parentView = getView();
        tipImage = parentView.findViewById(R.id.ssx_mock_iv_tip);
        closeView = parentView.findViewById(R.id.ssx_mock_iv_close);

        // A recycled bitmap cannot be drawn, so it is treated the same as a missing one.
        if(bitmap != null && !bitmap.isRecycled()){
            tipImage.setImageBitmap(bitmap);
        }else{
            dismissAllowingStateLoss();
        }

        // Both views share this class's onClick, which tells them apart by id.
        ViewClickHelper.bindClick(tipImage, this);
        ViewClickHelper.bindClick(closeView, this);
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        // A tap on the image runs the listener, if any, and then dismisses. The close view only
        // dismisses. Any other id returns without closing.
        if(vid == R.id.ssx_mock_iv_tip){
            if(clickListener != null)   clickListener.onClick(view);
        }else if(vid == R.id.ssx_mock_iv_close){

        }else{
            return;
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This only delegates; the bitmap is held in a field and is not written to the saved
        // state.
        super.onSaveInstanceState(outState);
    }
}

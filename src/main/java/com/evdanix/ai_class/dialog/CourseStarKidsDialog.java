/*
 * Shows a dialog that loads the class's study QR image when the class info has one. Without it,
 * the image is hidden and a tap area that closes the dialog is shown instead. setClassInfo must be
 * called before the view is created, because onActivityCreated reads classInfo only once. The
 * close icon and the root layout both dismiss through the shared onClick.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseStarKidsDialog extends BaseDialogHelper implements BaseClickListener {

    ClassShortInfo classInfo;

    /**
     * Back cancelling, outside-touch cancelling and gravity are all chosen by the caller.
     */
    public static CourseStarKidsDialog newInstance(boolean cancelBack, boolean cancelTouchOutside, int gravity) {
        CourseStarKidsDialog dialog = new CourseStarKidsDialog();
        dialog.setCanceledBack(cancelBack);
        dialog.setCanceledOnTouchOutside(cancelTouchOutside);
        dialog.setGravity(gravity);
        return dialog;
    }

    public CourseStarKidsDialog setClassInfo(ClassShortInfo classInfo){
        this.classInfo = classInfo;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ai_dialog_star_kids, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // With no view there is nothing to bind, so setup stops here.
        if (view == null) return;
        ViewClickHelper.setClickListener(view.findViewById(R.id.iv_close), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.cl_root), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.ll_anim_root), null);
        View vClick = view.findViewById(R.id.v_click);
        SimpleDraweeView sdvBg = view.findViewById(R.id.sdv_bg);
        // When image data is present, vClick is hidden and given no listener, so only the image
        // shows. The stored value goes through UrlUtils.getFullUrl before loading.
        if (classInfo != null && CommonUtils2.isNotEmpty(classInfo.getStudyQrImgs())){
            sdvBg.setVisibility(View.VISIBLE);
            vClick.setVisibility(View.GONE);
            ViewClickHelper.setClickListener(vClick, null);
            ImageHelper.loadUrl(sdvBg, UrlUtils.getFullUrl(classInfo.getStudyQrImgs()));
        }else{
            sdvBg.setVisibility(View.GONE);
            vClick.setVisibility(View.VISIBLE);
            // The fallback tap area closes the dialog, since there is no image to show.
            ViewClickHelper.setClickListener(vClick, new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the close icon and the root layout dismiss. Any other id routed here is ignored.
        if (id == R.id.iv_close || id == R.id.cl_root){
            dismiss();
        }
    }
}

/*
 * Bottom-animated dialog tied to one class id. It either just closes or, from its replace action,
 * opens the offline cache screen for that class. That click sets a flag and dismisses, and
 * onDismiss makes the jump only afterwards. The id survives recreation through the saved instance
 * state.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.dialog.BottomAnimDialog;
import com.evdanix.tool_core.helper.ViewClickHelper;

public class CoursePastDownDialog extends BottomAnimDialog implements BaseClickListener {

    private int classId;
    private boolean jumpToCache;

    /**
     * classId is a plain field, so onSaveInstanceState and onActivityCreated carry it across
     * recreation.
     */
    public static CoursePastDownDialog newInstance(int classId) {
        CoursePastDownDialog dialog=new CoursePastDownDialog();
        dialog.configureBottomAnim(true, R.id.ll_anim_root);
        dialog.classId=classId;
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return  inflater.inflate(R.layout.ai_dialog_banji_past_down, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored bundle without the key yields 0, the same value that is never saved.
        if(savedInstanceState!=null){
           classId= savedInstanceState.getInt("classId");
        }
        View view=getView();
        if(view!=null){
            ViewClickHelper.bindClick(view.findViewById(R.id.cl_root),this);
            ViewClickHelper.bindClick(view.findViewById(R.id.iv_close),this);
            ViewClickHelper.bindClick(view.findViewById(R.id.v_replace_bottom),this);
        }

    }

    @Override
    public void onClick(View v) {
       int id=v.getId();
       if(id==R.id.iv_close||id==R.id.cl_root){
          dismiss();
       }else if(id==R.id.v_replace_bottom){
         // The jump waits for onDismiss so it runs after the dialog has closed.
         jumpToCache=true;
         dismiss();

       }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared before jumping, so each press of the replace action launches the
        // screen once.
        if(jumpToCache) {
            jumpToCache = false;
            AiClassHelper.jumpAddOfflineCacheActivity(getContext(), classId, null, null, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Zero is not saved, and getInt's default of 0 restores it the same way.
        if(classId!=0){
            outState.putInt("classId",classId);
        }
    }
}

/*
 * Bottom-sheet style prompt with three tappable views: go to the resume, close, and don't remind
 * again. Each tap forwards to the optional listener set for it and then dismisses the dialog.
 * getInstance applies the cancel and gravity options before the caller chains the listener
 * setters.
 */
package com.evdanix.recruit.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

/**
 * 快速简历dialog
 */

public class FastRecruitDialog extends BaseDialogHelper implements BaseClickListener {
    private BaseClickListener firstListener, secondListener, threeListener;


    public static FastRecruitDialog getInstance(boolean cancelBack, boolean cancelOutSide, int gravity){
        FastRecruitDialog fastRecruitDialog = new FastRecruitDialog();
        fastRecruitDialog.setCanceledBack(cancelBack);
        fastRecruitDialog.setCanceledOnTouchOutside(cancelOutSide);
        fastRecruitDialog.setGravity(gravity);
        return fastRecruitDialog;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false; the base class decides where the view goes.
        View view = inflater.inflate(R.layout.recruit_dialog_recruit_fast, viewGroup, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView returns the view from createView, so the three click targets are wired once,
        // after inflation.
        View view = getView();
        ViewClickHelper.setClickListener(view.findViewById(R.id.iv_to_resume), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.iv_close), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.tv_no_tip), this);
    }

    @Override
    public void onClick(View view) {
        // Mapping: iv_to_resume uses firstListener, tv_no_tip uses secondListener and iv_close
        // uses threeListener. A missing listener still dismisses the dialog. Other ids return
        // without dismissing.
        if (view.getId() == R.id.iv_to_resume) {
            if (firstListener != null) {
                firstListener.onClick(view);
            }
        } else if (view.getId() == R.id.iv_close) {
            if (threeListener != null) {
                threeListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_no_tip) {
            if (secondListener != null) {
                secondListener.onClick(view);
            }
        } else {
            return;
        }
        dismiss();
    }

    /**
     * Each setter returns this for chaining; setting one again replaces the earlier listener.
     */
    public FastRecruitDialog setOnFirstClickListener(BaseClickListener listener) {
        this.firstListener = listener;
        return this;
    }

    public FastRecruitDialog setOnSecondClickListener(BaseClickListener listener) {
        this.secondListener = listener;
        return this;
    }

    public FastRecruitDialog setOnThreeClickListener(BaseClickListener listener) {
        this.threeListener = listener;
        return this;
    }
}

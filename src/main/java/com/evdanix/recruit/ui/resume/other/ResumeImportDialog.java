/*
 * Centered dialog that lists training-experience entries for importing into a resume. Callers get
 * it from getInstance and must call setParams before it is shown, because onActivityCreated builds
 * either the ListView or the empty view from the stored context and list. Confirming collects the
 * checked beans, serializes them to JSON with Gson and passes the string to
 * IResumeView.importTrainExperience. If nothing is checked, it shows a toast and stays open.
 */
package com.evdanix.recruit.ui.resume.other;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.ui.resume.utils.ResumeUtils;
import com.evdanix.recruit.ui.resume.view.IResumeView;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;

import session.UserSession;

import java.util.List;

public class ResumeImportDialog extends BaseDialogHelper implements BaseClickListener {

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Every click, whether cancel or confirm, first reads the session user id, narrows it to
        // int and stores it through UserInfoHelper.
        long userId = UserSession.getUserId();
        UserInfoHelper.saveUserId(AppContextHelper.getContext(), (int) userId);

        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_ok) {
            // list_data is the same list given to ImportAdapter, so the flags toggled in the rows
            // are what getCheckedClass receives.
            List<ResumeTrainExperienceBean> beanList = ResumeUtils.getCheckedClass(list_data);
            if(CommonUtils2.isNotEmpty(beanList)){
                // dismiss is called before the view's import callback runs.
                dismiss();
                // The view receives a JSON string rather than the bean objects.
                String json = new Gson().toJson(beanList);
                iResumeView.importTrainExperience(json);
            }else{
                ToastHelper.showMessage("请选择需要导入的培训经历");
            }

        }
    }


    /**
     * Factory that sets the fixed dialog behaviour: back cancel on, outside-touch cancel off,
     * centered. The data comes separately through setParams.
     */
    public static ResumeImportDialog getInstance() {
        ResumeImportDialog resumeImportDialog = new ResumeImportDialog();
        resumeImportDialog.setCanceledBack(true);
        resumeImportDialog.setCanceledOnTouchOutside(false);
        resumeImportDialog.setGravity(Gravity.CENTER);
        return resumeImportDialog;
    }

    private Context context;
    private IResumeView iResumeView;
    /**
     * Set only by setParams and null until then; onActivityCreated and onClick both read it.
     */
    private List<ResumeTrainExperienceBean> list_data;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.recruit_dialog_resume_import, viewGroup, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View dialogView = getView();

        LinearLayout rl_content_layout =  dialogView.findViewById(R.id.rl_content_layout);
        // Replaces the layout background with a rounded drawable built by CommonUtils2.
        rl_content_layout.setBackground(CommonUtils2.createRoundRectDrawable(8, 0, R.color.cl_ffffff, R.color.cl_ffffff));

        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        // Fake bold on the paint makes the title bold without a bold typeface.
        tv_title.getPaint().setFakeBoldText(true);
        ViewClickHelper.setOnClickListener(tv_cancel, this);
        ViewClickHelper.setOnClickListener(tv_ok, this);


        ListView list_view =  dialogView.findViewById(R.id.list_view);
        LinearLayout ll_empty_layout =  dialogView.findViewById(R.id.ll_empty_layout);
        // When CommonUtils2.isNotEmpty rejects the list, the empty layout is shown and no adapter
        // is attached.
        if (CommonUtils2.isNotEmpty(list_data)) {
            ll_empty_layout.setVisibility(View.GONE);
            list_view.setVisibility(View.VISIBLE);
            // The adapter shares list_data by reference, not as a copy.
            list_view.setAdapter(new ImportAdapter(context,list_data));
        } else {
            ll_empty_layout.setVisibility(View.VISIBLE);
            list_view.setVisibility(View.GONE);
        }
    }




    /**
     * Fluent setter that returns this so it can chain after getInstance; it must run before the
     * dialog's view is created.
     */
    public ResumeImportDialog setParams(Context context,IResumeView iResumeView, List<ResumeTrainExperienceBean> list_data) {
        this.context=context;
        this.iResumeView=iResumeView;
        this.list_data=list_data;
        return  this;
    }
}

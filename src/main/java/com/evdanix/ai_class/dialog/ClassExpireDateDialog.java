/*
 * Shows a centred notice with up to two tip lines and a class name, hiding each row whose text is
 * empty. Callers create it with newInstance and pass the texts through setExpireInfo before it is
 * shown. The texts are applied to the inflated layout once the activity is created, and the
 * tv_know button only dismisses the dialog.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

public class ClassExpireDateDialog extends BaseDialogHelper {
    private String firstTip;
    private String secondTip;
    private String className;
    /**
     * Both a back press and a touch outside the dialog cancel it.
     */
    public static ClassExpireDateDialog newInstance() {
        ClassExpireDateDialog classGroupDialog = new ClassExpireDateDialog();
        classGroupDialog.setCanceledBack(true);
        classGroupDialog.setCanceledOnTouchOutside(true);
        classGroupDialog.setGravity(Gravity.CENTER);
        return classGroupDialog;
    }
    /**
     * Only stores the texts, so call it before onActivityCreated runs, because nothing applies
     * them again to views that already exist. remindTime fills the first row and cutOffTime fills
     * the second.
     */
    public void setExpireInfo(String remindTime,String cutOffTime,String className){
        this.firstTip=remindTime;
        this.secondTip=cutOffTime;
        this.className=className;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_expire_date_layout,container,false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        LinearLayout ll_expire_1=view.findViewById(R.id.ll_expire_1);
        LinearLayout ll_expire_2=view.findViewById(R.id.ll_expire_2);

        TextView tv_expire_1=view.findViewById(R.id.tv_expire_1);
        TextView tv_expire_2=view.findViewById(R.id.tv_expire_2);
        TextView tv_class_name_no=view.findViewById(R.id.tv_class_name_no);

        TextView tv_know=view.findViewById(R.id.tv_know);

        // Each row's visibility is decided on its own. For example, an empty cutOffTime hides the
        // whole second row instead of showing a blank line, while a non-empty remindTime still
        // shows the first row.
        if(CommonUtils2.isNotEmpty(firstTip)){
            ll_expire_1.setVisibility(View.VISIBLE);
            tv_expire_1.setText(firstTip);
        }else{
            ll_expire_1.setVisibility(View.GONE);
        }

        if(CommonUtils2.isNotEmpty(secondTip)){
            ll_expire_2.setVisibility(View.VISIBLE);
            tv_expire_2.setText(secondTip);
        }else{
            ll_expire_2.setVisibility(View.GONE);
        }

        if(CommonUtils2.isNotEmpty(className)){
            tv_class_name_no.setVisibility(View.VISIBLE);
            tv_class_name_no.setText(className);
        }else{
            tv_class_name_no.setVisibility(View.GONE);
        }

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}

/*
 * Edits one education entry of a resume: school, major, end month and degree. The entry is either
 * new or prefilled from the serializable "date" extra. Month and degree come from
 * WheelDialogHelper dialogs, whose results return through getDialogDate by tag. Both the save
 * button and the leave dialog go through saveDate, which builds a bean with getNewDate, validates
 * it and passes it to ResumeItemPresenter. hideWait ends the presenter's wait; on success it
 * closes the screen and posts an EventRefreshBean through EventBusHelper. The back key and the
 * title back button both go through isLeave, which offers save or discard when the form differs
 * from its starting state.
 */
package com.evdanix.recruit.ui.resume.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.WheelDialogCallBack;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.entity.ResumeEduExperienceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.presenter.ResumeItemPresenter;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.recruit.utils.WheelDialogHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;

public class ResumeEducationActivity extends DActivity implements IResumeItemContract.View,WheelDialogCallBack{

    private TitleView title_view;
    /**
     * 学校学校
     */
    private EditText et_edu_school;
    /**
     * 专业专业
     */
    private EditText et_edu_major;
    /**
     * 时间
     */
    private TextView tv_edu_time_content;
    /**
     * 替换时间
     */
    private View v_replace_edu_time;
    /**
     * 学历
     */
    private TextView tv_edu_degree_content;
    /**
     * 替换学历
     */
    private View v_replace_edu_degree;
    /**
     * 保存
     */
    private View tv_save;

    private ProgressDialog dialog;
    ResumeItemPresenter presenter;
    /**
     * Null when adding an entry. When set, it turns on the delete button, the prefill and the
     * comparison against the original in isLeave.
     */
    private ResumeEduExperienceBean oldDate;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_edu;
    }

    @Override
    public void initDataBeforeView() {
        presenter = new ResumeItemPresenter(this, 4);
        // Called each time the screen starts, before any wheel dialog is opened from it.
        WheelDialogHelper.resetIndex();
        // Null when the intent carries no "date" extra.
        oldDate = (ResumeEduExperienceBean) getIntent().getSerializableExtra("date");
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        et_edu_school = (EditText) FBIA(R.id.et_edu_school);
        title_view = (TitleView) FBIA(R.id.title_view);
        et_edu_major = (EditText) FBIA(R.id.et_edu_major);
        tv_edu_time_content = (TextView) FBIA(R.id.tv_edu_time_content);
        tv_edu_degree_content = (TextView) FBIA(R.id.tv_edu_degree_content);
        v_replace_edu_time =  FBIA(R.id.v_replace_edu_time);
        v_replace_edu_degree =  FBIA(R.id.v_replace_edu_degree);
        tv_save =  FBIA(R.id.tv_save);
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        title_view.setLeftImage(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                isLeave();
            }
        }).setTitle(getString(R.string.resume_edu), 18, R.color.cl_333333);

        // Delete is offered only for an existing entry. The dialog's right button passes the
        // original bean to presenter.delDate.
        if (oldDate != null) {
            title_view.setRightImage(R.drawable.recruit_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View v) {
                    //删除整个选项
                    TwoBtTitleDialog.getInstance(true, true, Gravity.CENTER)
                            .setTitleTv(getString(R.string.resume_del_tip))
                            .setActionLeftTv(getString(R.string.resume_del_left))
                            .setActionRightTv(getString(R.string.resume_del_right))
                            .setOnRightClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.delDate(oldDate);
                                }
                            })
                            .show(getSupportFragmentManager(), null);
                }
            });
        }
    }

    @Override
    public void initDataAfterView() {
        if (oldDate != null) {
            // Shown in "yyyy-MM" form, the same pattern getNewDate parses back and the time dialog
            // splits on "-".
            tv_edu_time_content.setText(DateUtils2.formatDate(oldDate.getGraduDate(), "yyyy-MM"));
            if (CommonUtils2.isNotEmpty(oldDate.getSchool())) {
                et_edu_school.setText(oldDate.getSchool());
            }
            if (CommonUtils2.isNotEmpty(oldDate.getProfession())) {
                et_edu_major.setText(oldDate.getProfession());
            }
            // The stored degree value goes through MapJsonHelper with tag 12033, the same call
            // getNewDate uses on the displayed text.
            tv_edu_degree_content.setText(MapJsonHelper.getInstance().getDate(oldDate.getEdu(), 12033));
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.addClickListener(v_replace_edu_degree, this);
        ViewClickHelper.addClickListener(v_replace_edu_time, this);
        ViewClickHelper.addClickListener(tv_save, this);
        et_edu_school.setFilters(new InputFilter[]{new EditInputFilter()});
        et_edu_major.setFilters(new InputFilter[]{new EditInputFilter()});
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        removeFocus();
        if(id == R.id.v_replace_edu_degree){
            //dialog学历
            String degree = tv_edu_degree_content.getText().toString();
            WheelDialogHelper.getInstance().showDegreeDialog(ResumeEducationActivity.this,degree,this);
        }else if(id == R.id.v_replace_edu_time){
            //dialog时间
                String time = tv_edu_time_content.getText().toString();
                if(CommonUtils2.isNotEmpty(time)){
                    // Assumes "yyyy-MM" text: split[0] is the year and split[1] is the month
                    // passed as the preset.
                    String[] split = time.split("-");
                    WheelDialogHelper.getInstance().showTimeTwoDialog(ResumeEducationActivity.this,split[0],split[1],16147,this);
                }else {
                    // An empty field opens the dialog with no preset year or month.
                    WheelDialogHelper.getInstance().showTimeTwoDialog(ResumeEducationActivity.this,null,null,16147,this);
                }


        }else if(id == R.id.tv_save){
                saveDate();

        }
    }

    @Override
    public void getDialogDate(@Nullable String date, int tag) {
        // The tag picks the field that receives the result. A null or empty result clears that
        // field, and any other tag is ignored.
        switch (tag) {
            case 12049:
                if(CommonUtils2.isNotEmpty(date)){
                    tv_edu_time_content.setText(date);
                }else {
                    tv_edu_time_content.setText("");
                }
                break;
            case 12033:
                if(CommonUtils2.isNotEmpty(date)){
                    tv_edu_degree_content.setText(date);
                }else {
                    tv_edu_degree_content.setText("");
                }
                break;
        }
    }


    @Override
    public void showWait(String tip) {
        // The title is fixed at creation, so later tips are ignored while the dialog is reused.
        if (dialog == null) {
            dialog = new ProgressDialog();
            if (CommonUtils2.isNotEmpty(tip)) {
                dialog.setTitleText(tip);
            } else {
                dialog.setTitleText("保存中...");
            }
        }

        dialog.show(getSupportFragmentManager(), null);

    }

    @Override
    public void hideWait(String errorResponse) {
        // On failure the message is shown and the screen stays open so the user can retry.
        if (dialog != null) dialog.dismiss();
        if (CommonUtils2.isNotEmpty(errorResponse)) {
            ToastHelper.show(errorResponse);
        } else {
            //刷新
            finish();
            // Posted after finish(), so subscribers can refresh the resume data.
            EventBusHelper.post(new EventRefreshBean(3));
        }
    }

    private void removeFocus(){
        et_edu_school.clearFocus();
        et_edu_major.clearFocus();
        if(CommonUtils2.isNotEmpty(et_edu_school.getText().toString())){
            et_edu_school.setSelection(0);
        }
        if(CommonUtils2.isNotEmpty(et_edu_major.getText().toString())){
            et_edu_major.setSelection(0);
        }
        CommonUtils2.hideKeyboard(ResumeEducationActivity.this);
    }

    /**
     * 当前界面是否编辑过
     */
    private boolean editDate(){
        // Returns true if any of the four fields has text. isLeave uses it only for a new entry,
        // whose starting state is all fields empty.
        if(CommonUtils2.isNotEmpty(tv_edu_time_content.getText().toString()) ||
                CommonUtils2.isNotEmpty(et_edu_school.getText().toString()) ||
                CommonUtils2.isNotEmpty(et_edu_major.getText().toString()) ||
                CommonUtils2.isNotEmpty(tv_edu_degree_content.getText().toString())){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 将当前输入的数据进行处理
     */
    private ResumeEduExperienceBean getNewDate(){
        ResumeEduExperienceBean date = new ResumeEduExperienceBean();

        // Id and type come from the original entry so a save refers to it; both are 0 when adding.
        date.setId(oldDate == null ? 0 : oldDate.getId());
        date.setType(oldDate == null ? 0 : oldDate.getType());

        // School and major are trimmed, so the length limits in saveDate count only the trimmed
        // text.
        date.setSchool(et_edu_school.getText().toString().trim());
        date.setProfession(et_edu_major.getText().toString().trim());
        String time = tv_edu_time_content.getText().toString();
        if (CommonUtils2.isNotEmpty(time)) {
            // graduDate stays unset when no month is chosen; saveDate rejects that case anyway.
            date.setGraduDate(DateUtils2.parseDate(time, "yyyy-MM"));
        }
        String degree = tv_edu_degree_content.getText().toString();
        if (CommonUtils2.isNotEmpty(degree)) {
            // The displayed degree text goes back through MapJsonHelper with tag 12033 before it
            // is stored.
            date.setEdu(MapJsonHelper.getInstance().getDate(degree, 12033));
        }

        return date;
    }

    private void saveDate(){
        // The bean is built before validation, so the checks read the trimmed values from it.
        ResumeEduExperienceBean date = getNewDate();

        // Checks run in order: month, school, major, degree. Each one stops at the first failure
        // with a toast, and nothing reaches the presenter until all pass.
        if (!CommonUtils2.isNotEmpty(tv_edu_time_content.getText().toString())) {
            ToastHelper.show("请选择在校结束时间");
            return;
        }

        String school = date.getSchool();
        if (!CommonUtils2.isNotEmpty(school)) {
            ToastHelper.show("请输入学校名称");
            return;
        }
        // Example: a 26-character school name is rejected here, while 25 characters passes.
        if (school.length() > 25) {
            ToastHelper.show("学校名称不能超过25个字");
            return;
        }

        String major = date.getProfession();
        if (!CommonUtils2.isNotEmpty(major)) {
            ToastHelper.show("请输入所学专业");
            return;
        }
        if (major.length() > 20) {
            ToastHelper.show("所学专业不能超过25个字");
            return;
        }

        String degree = tv_edu_degree_content.getText().toString();
        if (!CommonUtils2.isNotEmpty(degree)) {
            ToastHelper.show("请选择学历");
            return;
        }

        // Existing and new entries both go through the same presenter call.
        presenter.saveDate(date);

    }

    private boolean isLeave(){
        // An existing entry counts as changed when isSame fails against a freshly built bean. A
        // new entry counts as changed when any field has text. Returns false while the dialog is
        // shown and the screen stays, or true after finishing directly.
        if((oldDate != null && !oldDate.isSame(getNewDate())) || (oldDate == null && editDate())){
            TwoBtTitleDialog.getInstance(true,true, Gravity.CENTER)
                    .setTitleTv(getString(R.string.resume_leave_tip))
                    .setActionLeftTv(getString(R.string.resume_leave_left))
                    .setActionRightTv(getString(R.string.resume_leave_right))
                    .setOnLeftClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left button discards the edits and closes without saving.
                            finish();
                        }
                    })
                    .setOnRightClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            //保存
                            saveDate();
                        }
                    })
                    .show(getSupportFragmentManager(),null);
            return false;
        }else {
            finish();
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; repeats from a held key go to super. When isLeave
        // shows the dialog it returns false, so the key is consumed. When isLeave has already
        // finished the screen, false is returned and default handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return !isLeave();
        }
        return super.onKeyDown(keyCode, event);
    }

}

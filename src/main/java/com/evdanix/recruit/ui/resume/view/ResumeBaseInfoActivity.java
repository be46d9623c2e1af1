/*
 * Screen for editing a resume's basic personal details: name, sex, birth month, area, mobile and
 * email. An existing record arrives as JSON in the "date" extra and initDataAfterView copies it
 * into the fields. The sex, birth-month and area rows open wheel dialogs from WheelDialogHelper,
 * and the picks come back as text through getDialogDate. Saving rebuilds a bean from the on-screen
 * text in getNewDate, validates it in saveDate and hands it to ResumeItemPresenter, which reports
 * back through showWait and hideWait. Leaving by the title back icon or the back key goes through
 * isLeave, which asks before discarding changes to an existing record.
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
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.presenter.ResumeItemPresenter;
import com.evdanix.recruit.ui.resume.utils.ResumeUtils;
import com.evdanix.recruit.utils.EditInputFilter;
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
import com.google.gson.Gson;

/**
 * 简历-基础信息
 */
public class ResumeBaseInfoActivity extends DActivity implements IResumeItemContract.View, WheelDialogCallBack {
    /**
     * Created in initDataBeforeView with this view and 1; saves go through it, and its replies
     * come back via showWait and hideWait.
     */
    ResumeItemPresenter presenter;
    private EditText et_info_name, et_info_phone, et_info_email;
    private TextView tv_info_place_content, tv_info_sex_content, tv_info_age_content;
    private View tv_save, v_replace_info_sex, v_replace_info_age, v_replace_info_place;
    private TitleView title_view;
    /**
     * The record passed in by the caller, or null when the screen starts empty; getNewDate copies
     * its id, type and picture URL, and isLeave compares against it.
     */
    private ResumeInfoBean oldDate;
    /**
     * Created on the first showWait call and reused after that.
     */
    private ProgressDialog dialog;

    //================================================是否可退出===================================================
    private boolean editDate() {
        // Returns true as soon as any one of the six fields holds text, checked in screen order;
        // returns false only when all six are empty.
        if (CommonUtils2.isNotEmpty(et_info_name.getText().toString())) {
            return true;
        } else if (CommonUtils2.isNotEmpty(tv_info_sex_content.getText().toString())) {
            return true;
        } else if (CommonUtils2.isNotEmpty(tv_info_age_content.getText().toString())) {
            return true;
        } else if (CommonUtils2.isNotEmpty(tv_info_place_content.getText().toString())) {
            return true;
        } else if (CommonUtils2.isNotEmpty(et_info_phone.getText().toString())) {
            return true;
        } else if (CommonUtils2.isNotEmpty(et_info_email.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh bean from what is on screen, so it reflects unsaved edits. Id, type and
     * picture URL can't be edited here, so they are carried over from oldDate, or set to 0, 0 and
     * null when there is none.
     */
    private ResumeInfoBean getNewDate() {
        ResumeInfoBean newResumeInfoBean = new ResumeInfoBean();
        newResumeInfoBean.setId(oldDate == null ? 0 : oldDate.getId());
        newResumeInfoBean.setType(oldDate == null ? 0 : oldDate.getType());
        newResumeInfoBean.setPicUrl(oldDate == null ? null : oldDate.getPicUrl());
        newResumeInfoBean.setUsername(et_info_name.getText().toString());
        String sexContent = tv_info_sex_content.getText().toString();
        if (CommonUtils2.isNotEmpty(sexContent)) {
            // Sex is set only when a label was picked, so an empty row leaves the bean's default.
            newResumeInfoBean.setSex((Integer) ResumeUtils.changeSexType(1, sexContent));
        }
        // The birth-month row holds text such as "1990-05", which parses with this pattern;
        // initDataAfterView formats with the same pattern, so the value round-trips.
        newResumeInfoBean.setBirthDate(DateUtils2.parseDate(tv_info_age_content.getText().toString(), "yyyy-MM"));
        newResumeInfoBean.setMobile(et_info_phone.getText().toString().trim());
        newResumeInfoBean.setEmail(et_info_email.getText().toString().trim());
        //省与市区
        String cityContent = tv_info_place_content.getText().toString();
        if (CommonUtils2.isNotEmpty(cityContent)) {
            // The area text is province and city joined by one space, as written in
            // initDataAfterView; "A B" gives province "A" and city "B".
            String[] split = cityContent.split(" ");
            newResumeInfoBean.setProvince(split[0]);
            newResumeInfoBean.setCity(split[1]);
        }
        return newResumeInfoBean;
    }

    /**
     * 是否可以推出页面
     */
    private boolean isLeave() {
        // Only an existing record is compared, against a bean rebuilt from the current fields;
        // with no oldDate the screen closes at once even if fields were filled in.
        if (oldDate != null && !oldDate.isSame(getNewDate())) {
            TwoBtTitleDialog.getInstance(true, true, Gravity.CENTER)
                    .setTitleTv(getString(R.string.resume_leave_tip))
                    .setActionLeftTv(getString(R.string.resume_leave_left))
                    .setActionRightTv(getString(R.string.resume_leave_right))
                    .setOnLeftClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setOnRightClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs the same validation and save as the save button; the screen
                            // closes only if hideWait later reports success.
                            saveDate();
                        }
                    })
                    .show(getSupportFragmentManager(), null);
            // False means the screen stays open while the dialog waits for a choice; onKeyDown
            // relies on this.
            return false;
        }
        finish();
        return true;
    }
    //================================================保存信息===================================================

    private void removeFocus() {
        // Clearing focus, moving the cursor to the start of non-empty fields and hiding the
        // keyboard keeps the soft keyboard out of the way before a wheel dialog opens or a save
        // runs.
        et_info_name.clearFocus();
        et_info_phone.clearFocus();
        et_info_email.clearFocus();
        if (CommonUtils2.isNotEmpty(et_info_name.getText().toString())) {
            et_info_name.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_info_phone.getText().toString())) {
            et_info_phone.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_info_email.getText().toString())) {
            et_info_email.setSelection(0);
        }
        CommonUtils2.hideKeyboard(this);
    }

    /**
     * 保存个人信息
     */
    private void saveDate() {
        // Checks run in screen order and stop at the first failure with a single toast; nothing is
        // sent until every field passes.
        ResumeInfoBean resumeInfoBean = getNewDate();
        String userName = resumeInfoBean.getUsername();
        if (CommonUtils2.isNotEmpty(userName)) {
            // The name is not trimmed, so spaces count toward the 2 to 15 character limit.
            if (userName.length() < 2 || userName.length() > 15) {
                ToastHelper.showToast("请正确填写真实姓名，2~15个字符");
                return;
            }
        } else {
            ToastHelper.showToast("请填写真实姓名");
            return;
        }
        // Sex, birth month and area are checked on the displayed text, which holds only what the
        // wheel dialogs wrote.
        String sex = tv_info_sex_content.getText().toString();
        if (!CommonUtils2.isNotEmpty(sex)) {
            ToastHelper.showToast("请选择性别");
            return;
        }
        String age = tv_info_age_content.getText().toString();
        if (!CommonUtils2.isNotEmpty(age)) {
            ToastHelper.showToast("请选择出生年月");
            return;
        }

        String address = tv_info_place_content.getText().toString();
        if (!CommonUtils2.isNotEmpty(address)) {
            ToastHelper.showToast("请选择所在地区");
            return;
        }

        // Phone and email come from the bean, where getNewDate already trimmed them.
        String phone = resumeInfoBean.getMobile();
        if (CommonUtils2.isNotEmpty(phone)) {
            if (!CommonUtils2.isMobileNumber(phone)) {
                ToastHelper.showToast("请正确填写手机号码");
                return;
            }
        } else {
            ToastHelper.showToast("请填写手机号码");
            return;
        }
        String email = resumeInfoBean.getEmail();
        if (CommonUtils2.isNotEmpty(email)) {
            if (!CommonUtils2.isEmail(email)) {
                ToastHelper.showToast("请正确填写联系邮箱");
                return;
            }
            // Format is checked before length, so an address that is both malformed and too long
            // gets the format message.
            if (email.length() > 50) {
                ToastHelper.showToast("联系邮箱不错超过50个字");
                return;
            }
        } else {
            ToastHelper.showToast("请填写联系邮箱");
            return;
        }
        // Province and city names are turned into ids; when the lookup returns null, pid and cid
        // stay unset and the save still goes ahead.
        String[] cityId = WheelDialogHelper.getCityIdDate(resumeInfoBean.getProvince(), resumeInfoBean.getCity());
        if (cityId != null) {
            resumeInfoBean.setPid(cityId[0]);
            resumeInfoBean.setCid(cityId[1]);
        }
        // The outcome arrives later through showWait and hideWait.
        presenter.saveDate(resumeInfoBean);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_base_info;
    }

    @Override
    public void initDataBeforeView() {
        this.presenter = new ResumeItemPresenter(this, 1);
        //重置时间缓存index
        WheelDialogHelper.resetIndex();
        //数据设置
        String date = getIntent().getStringExtra("date");
        if (CommonUtils2.isNotEmpty(date)) {
            // The record arrives as a JSON string; when the extra is missing or empty, oldDate
            // stays null.
            oldDate = new Gson().fromJson(date, ResumeInfoBean.class);
        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        this.et_info_name = (EditText) FBIA(R.id.et_info_name);
        this.et_info_phone = (EditText) FBIA(R.id.et_info_phone);
        this.title_view = (TitleView) FBIA(R.id.title_view);
        this.v_replace_info_sex = FBIA(R.id.v_replace_info_sex);
        this.tv_info_sex_content = (TextView) FBIA(R.id.tv_info_sex_content);
        this.v_replace_info_age = FBIA(R.id.v_replace_info_age);
        this.tv_info_age_content = (TextView) FBIA(R.id.tv_info_age_content);
        this.et_info_email = (EditText) FBIA(R.id.et_info_email);
        this.v_replace_info_place = FBIA(R.id.v_replace_info_place);
        this.tv_info_place_content = (TextView) FBIA(R.id.tv_info_place_content);
        this.tv_save = FBIA(R.id.tv_save);

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title_view.setLeftImage(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                isLeave();
            }
        }).setMiddleText(getString(R.string.resume_base_info), 18, R.color.cl_333333);
    }

    @Override
    public void initDataAfterView() {
        if (oldDate != null) {
            // Sex and birth month are filled together and only when sex is non-zero, so a record
            // with sex 0 shows both rows empty.
            if (oldDate.getSex()!=0){
                // Called with the stored code and an empty string, the result is used as the
                // display label.
                tv_info_sex_content.setText((String) ResumeUtils.changeSexType(oldDate.getSex(), ""));
                tv_info_age_content.setText(DateUtils2.formatDate(oldDate.getBirthDate(), "yyyy-MM"));
            }
            if (CommonUtils2.isNotEmpty(oldDate.getUsername()))
                et_info_name.setText(oldDate.getUsername());
             // The area row is filled only when both parts exist, which keeps the "province city"
             // form that getNewDate splits.
             if (CommonUtils2.isNotEmpty(oldDate.getProvince())&& CommonUtils2.isNotEmpty(oldDate.getCity()))
                 tv_info_place_content.setText(oldDate.getProvince()+" "+ oldDate.getCity());
            if (CommonUtils2.isNotEmpty(oldDate.getEmail()))
                 et_info_email.setText(oldDate.getEmail());
            if (CommonUtils2.isNotEmpty(oldDate.getMobile()))
                et_info_phone.setText(oldDate.getMobile());
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(v_replace_info_sex, this);
        ViewClickHelper.setOnClickListener(v_replace_info_age, this);
        ViewClickHelper.setOnClickListener(v_replace_info_place, this);
        ViewClickHelper.setOnClickListener(tv_save, this);
        // setFilters replaces any filters already on the field, so EditInputFilter becomes the
        // only one.
        et_info_name.setFilters(new InputFilter[]{new EditInputFilter()});
        et_info_phone.setFilters(new InputFilter[]{new EditInputFilter()});
        et_info_email.setFilters(new InputFilter[]{new EditInputFilter()});
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Runs for every click, so the keyboard closes before any dialog opens.
        removeFocus();
        if (id == R.id.v_replace_info_sex) {
            String lastSex = tv_info_sex_content.getText().toString();
            WheelDialogHelper.getInstance().showSexDialog(this, lastSex, this);
        } else if (id == R.id.v_replace_info_place) {
            String lastAge = tv_info_place_content.getText().toString();
            WheelDialogHelper.getInstance().showCityDialog(this, lastAge, this);
        } else if (id == R.id.v_replace_info_age) {
            String lastDate = tv_info_age_content.getText().toString();
            if (CommonUtils2.isNotEmpty(lastDate)) {
                // "1990-05" splits into "1990" and "05", which the dialog takes as its starting
                // year and month; with no date yet it opens with nulls.
                String[] split = lastDate.split("-");
                WheelDialogHelper.getInstance().showTimeTwoDialog(this, split[0], split[1], 16144, this);
            } else {
                WheelDialogHelper.getInstance().showTimeTwoDialog(this, null, null, 16144, this);
            }
        } else if (id == R.id.tv_save) {
            saveDate();
        }
    }

    @Override
    public void showWait(String message) {
        // The title is set only when the dialog is first made; later calls reuse it and ignore
        // message.
        if (dialog == null) {
            dialog = new ProgressDialog();
            if (CommonUtils2.isNotEmpty(message)) {
                dialog.setTitleText(message);
            } else {
                dialog.setTitleText("保存中...");
            }
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideWait(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A non-empty message is shown as a toast and the screen stays open. An empty one means
        // success: the screen closes and an EventRefreshBean with 0 is posted for listeners to
        // reload.
        if (CommonUtils2.isNotEmpty(message)) {
            ToastHelper.showToast(message);
        } else {
            finish();
            //发送event
            EventBusHelper.post(new EventRefreshBean(0));
        }
    }

    @Override
    public void getDialogDate(@Nullable String rightDate, int type) {
        // Each type code sends the picked text to one row; null or empty clears that row, and
        // unknown codes are ignored.
        switch (type) {
            case 12041://性别
                if (CommonUtils2.isNotEmpty(rightDate)) {
                    tv_info_sex_content.setText(rightDate);
                } else {
                    tv_info_sex_content.setText("");
                }
                break;
            case 12048://地区
                if (CommonUtils2.isNotEmpty(rightDate)) {
                    tv_info_place_content.setText(rightDate);
                } else {
                    tv_info_place_content.setText("");
                }
                break;
            case 12049://时间
                if (CommonUtils2.isNotEmpty(rightDate)) {
                    tv_info_age_content.setText(rightDate);
                } else {
                    tv_info_age_content.setText("");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回键
        // Only the first back event is handled, so holding the key does not stack dialogs;
        // returning true while the dialog is up consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return !isLeave();
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * A form screen that collects a company name, a contact person and a mobile number. It checks them
 * locally and submits them through JoinCompanyPresenter, which reports back through showWait and
 * hideWait. The title back button and the hardware back key both go through isLeave, which asks
 * for confirmation before dropping any typed input. A layout listener on the root hides the tip
 * view while the root shrinks by more than a third of the screen height, which happens when the
 * soft keyboard opens, and shows it again when the root grows back.
 */
package com.evdanix.recruit.ui.company;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evdanix.recruit.R;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.ui.company.contract.IJoinCompanyContract;
import com.evdanix.recruit.ui.company.presenter.JoinCompanyPresenter;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;
import utils.DensityUtils;

public class JoinCompanyActivity extends DActivity implements View.OnLayoutChangeListener, IJoinCompanyContract.View {
    private EditText et_name,et_person,et_phone;
    private TitleView title_view;
    private View tv_save,tv_tip,rlt_join_root;
    private ProgressDialog dialog;

    private JoinCompanyPresenter presenter;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_join_company;
    }

    @Override
    public void initDataBeforeView() {
        // The presenter is created before the views, so it exists by the time any listener can
        // call it.
        presenter = new JoinCompanyPresenter(this);
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        et_name = (EditText) FBIA(R.id.et_name);
        et_person = (EditText) FBIA(R.id.et_person);
        et_phone = (EditText) FBIA(R.id.et_phone);
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_save = FBIA(R.id.tv_save);
        tv_tip = FBIA(R.id.tv_tip);
        rlt_join_root = FBIA(R.id.rlt_join_root);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title_view.setLeftView(R.drawable.recruit_v3_0_title_back_img_black,new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                isLeave();
            }
        }).setMiddleView(getString(R.string.join_company_title),18,R.color.cl_333333);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(tv_save,this);
        // Each field gets its own filter array; any length limit comes from the layout, not from
        // these filters.
        et_name.setFilters(new InputFilter[]{new EditInputFilter()});//特殊字符过滤
        et_person.setFilters(new InputFilter[]{new EditInputFilter()});//特殊字符过滤
        et_phone.setFilters(new InputFilter[]{new EditInputFilter()});//特殊字符过滤
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Focus is cleared and the keyboard hidden before the click is handled, so a validation
        // toast isn't hidden behind the keyboard.
        removeFocus();
        if(id == R.id.tv_save){
            saveDate();
        }
    }

    /**
     * Returns false when the confirmation dialog was shown and the screen stays open. Returns true
     * after finish() when all three fields are blank after trimming. In the dialog, the left
     * button discards and closes, and the right button runs the same validation and submit as the
     * save button.
     */
    private boolean isLeave(){
        if(CommonUtils2.isAnyNotEmpty(et_name.getText().toString().trim(),
                et_person.getText().toString().trim(),
                et_phone.getText().toString().trim())){
            //退出并放弃修改
            TwoBtTitleDialog.getInstance(true,true, Gravity.CENTER)
                    .setTitleTv(getString(R.string.recruit_leave_tip))
                    .setActionLeftTv(getString(R.string.recruit_leave_left))
                    .setActionRightTv(getString(R.string.recruit_leave_right))
                    .setOnLeftClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setOnRightClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveDate();
                        }
                    })
                    .show(getSupportFragmentManager(),null);
            return false;
        }else{
            finish();
            return true;
        }
    }

    /**
     * The cursor moves to position 0 only in fields with text.
     */
    private void removeFocus(){
        et_name.clearFocus();
        et_person.clearFocus();
        et_phone.clearFocus();
        if(CommonUtils2.isNotEmpty(et_name.getText().toString())){
            et_name.setSelection(0);
        }
        if(CommonUtils2.isNotEmpty(et_person.getText().toString())){
            et_person.setSelection(0);
        }
        if(CommonUtils2.isNotEmpty(et_phone.getText().toString())){
            et_phone.setSelection(0);
        }
        CommonUtils2.hideSoftInput(this);
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast is shown. The
     * company name must be 1 to 20 characters after trimming. The person must be 2 to 15
     * characters; for example, a one-character name fails, and so does a 16-character one. The
     * phone must be non-empty and pass isMobilePhone. Only then does the presenter receive the
     * trimmed values.
     */
    private void saveDate(){
        String company = et_name.getText().toString().trim();
        if(!CommonUtils2.isNotEmpty(company)){
            ToastHelper.showToast("请填写公司名称");
            return;
        }
        if(company.length()>20){
            ToastHelper.showToast("公司名称不能超过20个字");
            return;
        }
        String person = et_person.getText().toString().trim();
        if(!CommonUtils2.isNotEmpty(person)){
            ToastHelper.showToast("请填写真实姓名");
            return;
        }
        if(person.length() > 15 || person.length()<2){
            ToastHelper.showToast("请正确填写联系人姓名，2~15个字符");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if(!CommonUtils2.isNotEmpty(phone)){
            ToastHelper.showToast("请填写手机号码");
            return;
        }
        if(!CommonUtils2.isMobilePhone(phone)){
            //手机号不合法
            ToastHelper.showToast("请正确填写手机号码");
            return;
        }
        presenter.saveDate(company,person,phone);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped, so an initial layout with no previous size changes nothing.
        // For example, with a 1920-pixel screen the threshold is 640: a bottom moving from 1800 to
        // 1000 (a drop of 800) hides the tip, and moving back shows it.
        if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > ((DensityUtils.getScreenHeight(this))/3)){
            tv_tip.setVisibility(View.GONE);
        }else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > ((DensityUtils.getScreenHeight(this))/3)){
            tv_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on every resume and is never removed in this class.
        rlt_join_root.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // When the dialog is shown, isLeave returns false, so true is returned and the key is
            // consumed while the user decides. Otherwise finish() has already run and the key is
            // reported as not handled.
            return !isLeave();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void showWait(String text) {
        // The dialog and its title are set only once. Later calls reuse the first dialog and
        // ignore a different text.
        if(dialog == null){
            dialog = new ProgressDialog();
            if(CommonUtils2.isNotEmpty(text)){
                dialog.setTitleText(text);
            }else {
                dialog.setTitleText("提交中...");
            }
        }
        dialog.show(getSupportFragmentManager(),null);
    }

    @Override
    public void hideWait(String text) {
        if(dialog != null){
            dialog.dismiss();
        }
        // Non-empty text is treated as an error message and the form stays open. Null or empty
        // text means success: the screen shows a fixed success toast and closes.
        if(CommonUtils2.isNotEmpty(text)){
            ToastHelper.showToast(text);
        }else {
            ToastHelper.showToast("信息提交成功");
            finish();
        }
    }

}

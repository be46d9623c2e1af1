/*
 * Lets the user name a resume PDF and send it through a share intent to one of two messaging apps.
 * onClick validates the name, asks the presenter whether it is ready with getState, renames
 * through presenter.changeName, then starts the share. The file URI is built from the same trimmed
 * name. When the presenter is not ready, clickState keeps the chosen target so that hideWait, the
 * view callback that ends a wait, can finish the share later. showWait, hideWait and isLoading
 * share one ProgressDialog that is created lazily.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.resume.contract.IResumeDownContract;
import com.evdanix.recruit.ui.resume.presenter.ResumeDownPresenter;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.recruit.utils.FileProvider7;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FilePathHelper;
import com.evdanix.tool_core.view.ProgressDialog;

import java.io.File;

public class ResumeDownActivity extends DActivity implements IResumeDownContract.View {

    /**
     * Created by the first showWait and reused after that, so isLoading reports false until a wait
     * has been shown.
     */
    private ProgressDialog dialog;
    private ResumeDownPresenter presenter;

    /**
     * 可编辑的名称
     */
    private EditText et_name;
    /**
     * 微信按钮
     */
    private View v_share_left;
    /**
     * QQ按钮
     */
    private View v_share_right;
    /**
     * 取消按钮
     */
    private View tv_cancel;

    /**
     * 点击的按钮状态[1微信,2Qq,]
     */
    private int clickState = -1;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_down;
    }

    @Override
    public void initDataBeforeView() {
        presenter = new ResumeDownPresenter(this);
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        et_name = (EditText) FBIA(R.id.et_name);
        v_share_left =  FBIA(R.id.v_share_left);
        v_share_right =  FBIA(R.id.v_share_right);
        tv_cancel =  FBIA(R.id.tv_cancel);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The stored name is read with an empty default, and the isNotEmpty check leaves the field
        // as laid out when nothing is stored.
        String name = UserInfoHelper.getResumeName(ResumeDownActivity.this, "");
        if(CommonUtils2.isNotEmpty(name)){
            et_name.setText(name);
        }
    }

    @Override
    public void initDataAfterView() {
    }

    @Override
    public void initListener() {
        ViewClickHelper.addClickListener(v_share_left, this);
        ViewClickHelper.addClickListener(v_share_right, this);
        ViewClickHelper.addClickListener(tv_cancel, this);
        // The name is checked again by isNameValid at click time.
        et_name.setFilters(new InputFilter[]{new EditInputFilter()});
    }

    @Override
    public boolean isLoading() {
        // Returns false if no wait was ever shown; otherwise it follows the dialog's visibility.
        if(dialog == null){
            return false;
        }else {
            if(dialog.isVisible()){
                return true;
            }else {
                return false;
            }
        }

    }

    @Override
    public void showWait(String tip) {
        // The title is fixed when the dialog is first created, so a later call with a different
        // tip reuses the old title. setBackCancelable(true) allows the back key to cancel it.
        if(dialog == null){
            dialog = new ProgressDialog();
            dialog.setBackCancelable(true);
            if(CommonUtils2.isNotEmpty(tip)){
                dialog.setTitleText(tip);
            }else {
                dialog.setTitleText("下载中...");
            }
        }
        dialog.show(getSupportFragmentManager(),null);
    }

    @Override
    public void hideWait(String errorResponse) {
        dialog.dismiss();
        // An empty errorResponse means success. Non-empty text is shown as a toast and clickState
        // is left as it was, so a later successful hideWait can still run the pending share.
        if(!CommonUtils2.isNotEmpty(errorResponse)){
            // With no pending share, a successful finish closes the screen. With a pending share and
            // a valid name, the current name is applied and the share runs, and the share method
            // then closes the screen itself.
            if(clickState == -1){
                finish();
            }else if(!isNameValid(et_name.getText().toString().trim())){
                clickState = -1;
            }else if(clickState == 1){
                presenter.changeName(et_name.getText().toString().trim());
                // This path does not make the installed-app check that onClick makes.
                shareWechat();
            }else if(clickState == 2){
                presenter.changeName(et_name.getText().toString().trim());
                shareQQ();
            }
        }else {
            ToastHelper.show(errorResponse);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Runs before any branch, so cancel also hides the keyboard.
        removeFocus();
        if(id == R.id.tv_cancel){
            finish();
            // Besides closing, cancel detaches the presenter through removeView.
            presenter.removeView();
            return;
        }
        // Set before validation so the target survives the early return when the presenter is not
        // ready.
        if(id == R.id.v_share_left){
            clickState = 1;
        }else if(id == R.id.v_share_right){
            clickState = 2;
        }
        String name = et_name.getText().toString().trim();
        if(!isNameValid(name)){
            clickState = -1;
            return;
        }

        // Example: tapping the left button while getState is false leaves clickState at 1. A later
        // hideWait("") with a valid name then calls changeName and shareWechat.
        if(!presenter.getState()){
            return;
        }

        // The rename runs before the install checks, so it applies even when the target app is
        // missing.
        presenter.changeName(name);

        // Cleared before sharing so that a later successful hideWait closes the screen instead of
        // sharing again.
        clickState = -1;
        if(id == R.id.v_share_left){
            if(!CommonUtils2.isWeixinInstalled()){
                ToastHelper.show("未安装微信");
                return;
            }
            shareWechat();
        }else if(id == R.id.v_share_right){
            if(!CommonUtils2.isQQInstalled(ResumeDownActivity.this)){
                ToastHelper.show("未安装QQ");
                return;
            }
            shareQQ();
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 分享到微信
     */
    private void shareWechat() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component pins the send intent to that app's share screen; createChooser
        // wraps it.
        intent.setComponent(new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI"));
        // The path comes from the trimmed name currently in the field, the same text just passed
        // to changeName. FileProvider7.getUriForFile turns it into the URI put in EXTRA_STREAM.
        Uri uri = FileProvider7.getUriForFile(ResumeDownActivity.this, new File(FilePathHelper.getFilePath(et_name.getText().toString().trim())));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent.setType("application/pdf");
        // FLAG_ACTIVITY_NO_HISTORY keeps the launched activity out of the history stack once the
        // user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(Intent.createChooser(intent, getString(R.string.duia_share_app_name)));

        // This screen closes as soon as the chooser is started.
        finish();
    }

    /**
     * 分享到QQ
     */
    private void shareQQ() {
        // Builds the same PDF send intent as shareWechat, aimed at a different component.
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName componet = new ComponentName("com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(componet);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Uri uri = FileProvider7.getUriForFile(ResumeDownActivity.this, new File(FilePathHelper.getFilePath(et_name.getText().toString().trim())));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/pdf");


        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(Intent.createChooser(intent, getString(R.string.duia_share_app_name)));

       finish();
    }

    /**
     * Checks run in this order: empty, longer than 20 characters, then special characters. The
     * first failure shows a toast and returns false. Example: a 21-character name passes the empty
     * check and fails on length.
     */
    private boolean isNameValid(String name){
        if(!CommonUtils2.isNotEmpty(name)){
            ToastHelper.show("请编辑您的简历名称");
            return false;
        }
        if(name.length() > 20){
            ToastHelper.show("简历名称不能超过20个字");
            return false;
        }
        if(CommonUtils2.containsSpecialChar(name)){
            ToastHelper.show("简历名称不能输入特殊字符");
            return false;
        }
        return true;
    }

    private void removeFocus(){
        et_name.clearFocus();
        if(CommonUtils2.isNotEmpty(et_name.getText().toString())){
            // The cursor is moved to the start only when the field has text.
            et_name.setSelection(0);
        }
        CommonUtils2.hideKeyboard(ResumeDownActivity.this);
    }
}

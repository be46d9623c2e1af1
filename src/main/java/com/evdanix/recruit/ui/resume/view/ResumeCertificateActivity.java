/*
 * Screen for adding, editing or deleting one qualification certificate, whose only field is its
 * name. An existing record comes in as a Serializable "date" extra; its title fills the text box,
 * and a delete icon is added to the title bar. Saving rebuilds a bean in getNewDate, checks the
 * name in saveDate and passes the bean to ResumeItemPresenter, whose replies arrive through
 * showWait and hideWait. The back key and the back icon both go through isLeave, which asks before
 * discarding edits.
 */
package com.evdanix.recruit.ui.resume.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evdanix.recruit.R;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.entity.ResumeQualiCertBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.presenter.ResumeItemPresenter;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;

/**
 * 简历-资格证
 */
public class ResumeCertificateActivity extends DActivity implements IResumeItemContract.View {
    private TitleView title_view;
    private View tv_save;
    private EditText et_certificate_name;
    /**
     * Created with this view and 6 in initDataBeforeView; it handles both saving and deleting.
     */
    private ResumeItemPresenter presenter;
    /**
     * Null when adding a new certificate; it decides whether the delete icon appears and what
     * isLeave compares against.
     */
    private ResumeQualiCertBean oldDate;
    private ProgressDialog dialog;

    //================================================是否可退出===================================================

    private boolean editDate() {
        // True when the name box holds any text, untrimmed; isLeave uses it for new certificates.
        if (CommonUtils2.isNotEmpty(et_certificate_name.getText().toString())) {
            return true;
        }
        return false;
    }

    private ResumeQualiCertBean getNewDate() {
        ResumeQualiCertBean oldPccBean = new ResumeQualiCertBean();
        // Id and type come from oldDate, or 0 for a new certificate; only the title comes from the
        // screen, trimmed.
        oldPccBean.setId(oldDate == null ? 0 : oldDate.getId());
        oldPccBean.setType(oldDate != null ? oldDate.getType() : 0);
        oldPccBean.setTitle(et_certificate_name.getText().toString().trim());
        return oldPccBean;
    }

    /**
     * 是否可以推出页面
     */
    private boolean isLeave() {

        // && binds tighter than ||, so the prompt shows when an existing record was changed or
        // when a new one has any text typed; an untouched new screen closes directly.
        if (oldDate != null && !oldDate.isSame(getNewDate()) || ((oldDate == null && editDate()))) {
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
                            saveDate();
                        }
                    })
                    .show(getSupportFragmentManager(), null);


            // False keeps the screen open, and onKeyDown turns this into consuming the back key.
            return false;
        }
        finish();
        return true;
    }
    //================================================保存信息===================================================

    private void removeFocus() {
        et_certificate_name.clearFocus();
        if (CommonUtils2.isNotEmpty(et_certificate_name.getText().toString())) {
            et_certificate_name.setSelection(0);
        }
        CommonUtils2.hideKeyboard(this);
    }

    /**
     * 保存资格证信息
     */
    private void saveDate() {

        ResumeQualiCertBean newPccBean = getNewDate();
        String date = newPccBean.getTitle();
        // The trimmed title must be 1 to 20 characters; a name of only spaces trims to empty and
        // gets the "enter a name" toast.
        if (CommonUtils2.isNotEmpty(date)) {
            if (date.length() > 20) {
                ToastHelper.showToast("证书名称不能超过20个字");
                return;
            }
        } else {
            ToastHelper.showToast("请输入证书名称");
            return;
        }
        presenter.saveDate(newPccBean);


    }


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_certificate;
    }

    @Override
    public void initDataBeforeView() {
        this.presenter = new ResumeItemPresenter(this, 6);
        // Null when the extra is absent, which is the new-certificate case.
        this.oldDate = (ResumeQualiCertBean) getIntent().getSerializableExtra("date");
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        this.et_certificate_name = (EditText) FBIA(R.id.et_certificate_name);
        this.title_view = (TitleView) FBIA(R.id.title_view);
        this.tv_save = FBIA(R.id.tv_save);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title_view.setLeftImage(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                isLeave();
            }
        }).setMiddleText(getString(R.string.resume_certificate), 18, R.color.cl_333333);
        // Delete is offered only for an existing record. The confirm dialog sets an action only on
        // the right button, which asks the presenter to delete oldDate.
        if (oldDate != null) {
            title_view.setRightImage(R.drawable.recruit_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View v) {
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
        if (oldDate != null && CommonUtils2.isNotEmpty(oldDate.getTitle())) {
            et_certificate_name.setText(oldDate.getTitle());
        }
    }

    @Override
    public void initListener() {
        // Only the save button is registered, so onClick handles just that id.
        ViewClickHelper.setOnClickListener(tv_save, this);
        et_certificate_name.setFilters(new InputFilter[]{new EditInputFilter()});
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        removeFocus();
        if (id == R.id.tv_save) {
            saveDate();
        }
    }

    @Override
    public void showWait(String message) {
        // The title is fixed when the dialog is first created; later messages are not applied.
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
        // A non-empty message is shown as a toast and the screen stays open. An empty one counts
        // as success: the screen closes and an EventRefreshBean with 5 is posted.
        if (CommonUtils2.isNotEmpty(message)) {
            ToastHelper.showToast(message);
        } else {
            finish();
            //发送event
            EventBusHelper.post(new EventRefreshBean(5));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回键
        // Only the first back event triggers isLeave; true is returned while the leave dialog is
        // showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return !isLeave();
        }
        return super.onKeyDown(keyCode, event);
    }

}

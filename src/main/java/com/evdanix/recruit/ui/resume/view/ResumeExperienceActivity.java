/*
 * Android screen for adding, editing or deleting one work-experience entry of a resume. A
 * serializable "date" extra decides the mode: when it is present the form is pre-filled, a delete
 * icon is shown, and its id and type are carried into the saved entry. Date fields are filled
 * through wheel dialogs whose picks come back to getDialogDate, tagged by a request code. Save
 * builds a fresh bean from the form, validates it, and passes it to the presenter. The presenter
 * reports through showWait/hideWait, and an empty error message closes the screen and posts a
 * refresh event. Both back paths go through isLeave, which asks before throwing away unsaved
 * edits.
 */
package com.evdanix.recruit.ui.resume.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.WheelDialogCallBack;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.entity.ResumeWorkExperienceBean;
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

/**
 * 工作经验
 */
public class ResumeExperienceActivity extends DActivity implements  IResumeItemContract.View, WheelDialogCallBack{
    private EditText et_work_content, et_work_name, et_work_position;
    private TitleView title_view;
    private TextView tv_work_time_left, tv_work_time_right, tv_content_num;
    private View tv_save;
    private ProgressDialog dialog;
    private ResumeItemPresenter presenter;
    private ResumeWorkExperienceBean oldDate;
    /**
     * Upper limit on work-content length, shared by the live counter and the save check.
     */
    private final int MAX_NUM = 1500;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_experience;
    }

    @Override
    public void findView(View contentView, Bundle savedInstanceState) {
        et_work_content = (EditText) FBIA(R.id.et_work_content);
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_content_num = (TextView) FBIA(R.id.tv_content_num);
        tv_work_time_left = (TextView) FBIA(R.id.tv_work_time_left);
        tv_work_time_right = (TextView) FBIA(R.id.tv_work_time_right);
        et_work_name = (EditText) FBIA(R.id.et_work_name);
        et_work_position = (EditText) FBIA(R.id.et_work_position);
        tv_save = FBIA(R.id.tv_save);
    }

    @Override
    public void initDataBeforeView() {
        // The activity passes itself as the contract view, so the presenter's progress and result
        // callbacks come back to showWait and hideWait here.
        presenter = new ResumeItemPresenter(this, 3);
        // Runs before any date dialog on this screen can be opened.
        WheelDialogHelper.resetIndex();
        // Null means a new entry. Non-null means editing, which enables the delete icon, the
        // pre-fill, the id/type copy in getNewDate and the comparison in isLeave.
        oldDate = (ResumeWorkExperienceBean) getIntent().getSerializableExtra("date");
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                isLeave();
            }
        })
                .setMiddleTv(getString(R.string.resume_experience), 18, R.color.cl_333333);
        // Deleting only makes sense for an entry that already exists, so the icon is added only in
        // edit mode.
        if(oldDate!=null){
            title_view.setRightImageViewSized(R.drawable.recruit_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View view) {
                    TwoBtTitleDialog.getInstance(true, true, Gravity.CENTER)
                            .setTitleTv(getString(R.string.resume_del_tip))
                            .setActionLeftTv(getString(R.string.resume_del_left))
                            .setActionRightTv(getString(R.string.resume_del_right))
                            .setOnRightClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion starts only after the right-hand confirm button;
                                    // its outcome arrives through hideWait like a save does.
                                    presenter.delDate(oldDate);
                                }
                            })
                            .show(getSupportFragmentManager(), null);
                }
            });
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(tv_work_time_left, this);
        ViewClickHelper.setOnClickListener(tv_work_time_right, this);
        ViewClickHelper.setOnClickListener(tv_save, this);
        // setFilters replaces the whole filter array, so only EditInputFilter applies to these
        // fields; length limits are checked in saveDate.
        et_work_position.setFilters(new InputFilter[]{new EditInputFilter()});
        et_work_name.setFilters(new InputFilter[]{new EditInputFilter()});
        // Lets the multi-line content field scroll inside a scrolling parent.
        et_work_content.setOnTouchListener(touchListener);
        et_work_content.setFilters(new InputFilter[]{new EditInputFilter()});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes the counter on every edit, e.g. 120 characters shows "120/1500".
                String content = editable.toString();
                if (content != null) {
                    int length = content.length();
                    // Past the limit the count turns red and the "/1500" part grey, e.g. 1501
                    // characters; the text is still accepted here, and saveDate rejects it.
                    tv_content_num.setText(length > MAX_NUM ? Html.fromHtml("<font color='#F85959'>" + length + "</font>" + "<font color='#cccccc'>/" + MAX_NUM + "</font>") : length + "/" + MAX_NUM);
                } else {
                    tv_content_num.setText("0/" + MAX_NUM);
                }
            }
        });
    }

    // Lets the content field scroll by keeping the parent from intercepting touches
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN and MOVE stop the parent from stealing the gesture, and UP hands control back.
            // Returning false lets the EditText still handle the touch itself.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    @Override
    public void initDataAfterView() {
        if (oldDate != null) {
            if(CommonUtils2.isNotEmpty(oldDate.getCompany())){
                et_work_name.setText(oldDate.getCompany());
            }
            if(CommonUtils2.isNotEmpty(oldDate.getPosition())){
                et_work_position.setText(oldDate.getPosition());
            }
            if(CommonUtils2.isNotEmpty(oldDate.getContent())){
                // Stored content uses break tags for line breaks, so they are turned back into
                // newlines before editing, and the counter counts the converted text.
                String text = ResumeUtils.replaceBrToN(oldDate.getContent());
                et_work_content.setText(text);
                tv_content_num.setText(text.length() + "/" + MAX_NUM);
            }else{
                tv_content_num.setText("0/" + MAX_NUM);
            }
            tv_work_time_left.setText(DateUtils2.formatDate(oldDate.getStartDate(), "yyyy-MM"));
            if (CommonUtils2.isNotEmpty(oldDate.getEndDate())) {
                // The end date is stored as a string of epoch milliseconds, so it is parsed before
                // formatting; an empty value leaves the end field blank.
                long l = Long.valueOf(oldDate.getEndDate());
                tv_work_time_right.setText(DateUtils2.formatDate(l, "yyyy-MM"));
            } else {
                tv_work_time_right.setText("");
            }
        } else {
            // A new entry starts with a blank counter until the first edit sets it.
            tv_content_num.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Runs before every handled click, so the keyboard is hidden before a dialog opens or a
        // save starts.
        removeFocus();
        if (id == R.id.tv_work_time_left) {
            clickTime();
        } else if (id == R.id.tv_work_time_right) {
            clickTimeRight();
        } else if (id == R.id.tv_save) {
            saveDate();
        }
    }

    private void clickTime() {
        String str = tv_work_time_left.getText().toString();
        if (CommonUtils2.isNotEmpty(str)) {
            // Shown text is "yyyy-MM", e.g. "2019-07" splits into "2019" and "07", which preselect
            // the wheel. An empty field passes nulls instead. 16145 is the code getDialogDate
            // matches for the start field.
            String[] split = str.split("-");
            WheelDialogHelper.getInstance().showTimeNowDialog(this, split[0], split[1], "", 16145, this);
        } else {
            WheelDialogHelper.getInstance().showTimeNowDialog(this, null, null, "", 16145, this);
        }
    }

    private void clickTimeRight() {
        String str = tv_work_time_right.getText().toString();
        if (CommonUtils2.isNotEmpty(str)) {
            if(str.equals("")){
                WheelDialogHelper.getInstance().showTodayDialog(this, null,null, "", true,this);
            }else{
                // Same year/month split as the start picker, used to preselect the end-date wheel.
                String[] split = str.split("-");
                WheelDialogHelper.getInstance().showTodayDialog(this, split[0], split[1], "", false, this);
            }
        } else {
            WheelDialogHelper.getInstance().showTodayDialog(this, null,null, "", false, this);
        }
    }

    @Override
    public void getDialogDate(@Nullable String dateString, int code) {
        // The request code picks which field receives the result. An empty or null pick clears
        // that field, and unknown codes are ignored.
        switch (code) {
            case 16145:
                if (CommonUtils2.isNotEmpty(dateString)) {
                    tv_work_time_left.setText(dateString);
                } else {
                    tv_work_time_left.setText("");
                }
                break;
            case 16146:
                if (CommonUtils2.isNotEmpty(dateString)) {
                    tv_work_time_right.setText(dateString);
                } else {
                    tv_work_time_right.setText("");
                }
                break;
        }
    }

    private void saveDate() {
        // The bean is built first, so every check below tests trimmed, converted values. The first
        // failed check shows a toast and returns, and only a fully valid entry reaches the
        // presenter.
        ResumeWorkExperienceBean newDate = getNewDate();
        String timeLeft = tv_work_time_left.getText().toString();
        if (!CommonUtils2.isNotEmpty(timeLeft)) {
            ToastHelper.showToast("请选择在职开始时间");
            return;
        }
        String timeRight = tv_work_time_right.getText().toString();
        if (!CommonUtils2.isNotEmpty(timeRight)) {
            ToastHelper.showToast("请选择在职结束时间");
            return;
        }
        if (!timeRight.equals("")) {
            // Both dates are parsed "yyyy-MM" millis. Start 2020-05 with end 2019-01 is rejected,
            // while the same month on both sides passes because equality is allowed.
            long start = newDate.getStartDate();
            long end = Long.valueOf(newDate.getEndDate());
            if (start > end) {
                ToastHelper.showToast("结束时间需晚于开始时间");
                return;
            }
        }
        String name = newDate.getCompany();
        if (!CommonUtils2.isNotEmpty(name)) {
            ToastHelper.showToast("请输入公司名称");
            return;
        }
        // Lengths are counted in Java chars after trimming: company up to 30, position up to 20.
        if(name.length()>30){
            ToastHelper.showToast("公司名称不能超过30个字");
            return;
        }
        String position =  newDate.getPosition();
        if (!CommonUtils2.isNotEmpty(position)) {
            ToastHelper.showToast("");
            return;
        }
        if(position.length()>20){
            ToastHelper.showToast("职位名称不能超过20个字");
            return;
        }
        String content =  newDate.getContent();
        if (!CommonUtils2.isNotEmpty(content)) {
            ToastHelper.showToast("请输入工作内容");
            return;
        }
        // Measured on the text after newlines become break tags, so this length can differ from
        // the raw count shown in the counter.
        if(content.length()>MAX_NUM){
            ToastHelper.showToast("工作内容最多输入1500字");
            return;
        }
        presenter.saveDate(newDate);
    }

    private ResumeWorkExperienceBean getNewDate() {
        ResumeWorkExperienceBean newItem = new ResumeWorkExperienceBean();
        // Copying id and type makes a save of an edited entry refer to the same record; a new
        // entry uses 0 for both.
        newItem.setId(oldDate == null ? 0 : oldDate.getId());
        newItem.setType(oldDate == null ? 0 : oldDate.getType());
        newItem.setCompany(et_work_name.getText().toString().trim());
        newItem.setPosition(et_work_position.getText().toString().trim());
        newItem.setContent(ResumeUtils.replaceNToBr(et_work_content.getText().toString().trim()));
        String timeLeft = tv_work_time_left.getText().toString();
        // The start text is parsed whether or not it is empty; saveDate checks emptiness on the
        // view text separately.
        newItem.setStartDate(DateUtils2.parseDate(timeLeft, "yyyy-MM"));
        String timeRight = tv_work_time_right.getText().toString();
        // When the end view is empty the end date is left unset on the bean.
        if (CommonUtils2.isNotEmpty(timeRight)) {
            if(timeRight.equals("")){
                newItem.setEndDate(null);
            }else{
                newItem.setEndDate(DateUtils2.parseDate(timeRight, "yyyy-MM")+"");
            }
        }
        return newItem;
    }

    @Override
    public void showWait(String str) {
        // The dialog is created once and reused, so the title comes only from the first call;
        // later str values are ignored.
        if (dialog == null) {
            dialog = new ProgressDialog();
            if (CommonUtils2.isNotEmpty(str)) {
                dialog.setTitleText(str);
            } else {
                dialog.setTitleText("");
            }
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideWait(String errorMsg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An error message is shown and the form stays open. No message means success: the screen
        // closes and posts EventRefreshBean(2) for listeners on the event bus.
        if (CommonUtils2.isNotEmpty(errorMsg)) {
            ToastHelper.showToast(errorMsg);
        } else {
            finish();
            EventBusHelper.post(new EventRefreshBean(2));
        }
    }

    private void removeFocus() {
        et_work_position.clearFocus();
        et_work_name.clearFocus();
        et_work_content.clearFocus();
        // The cursor moves to the start only when a field has text.
        if (CommonUtils2.isNotEmpty(et_work_position.getText().toString())) {
            et_work_position.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_work_name.getText().toString())) {
            et_work_name.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_work_content.getText().toString())) {
            et_work_content.setSelection(0);
        }
        CommonUtils2.hideSoftInput(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first press of back is handled. When the confirm dialog opens, true
            // consumes the key; when isLeave has already finished the screen, false lets the
            // default handling run.
            if (event.getRepeatCount() == 0) {
                return !isLeave();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isLeave() {
        // Unsaved means either an edited entry no longer matches the original per isSame, or a new
        // entry has any field filled. Left discards and closes; right runs saveDate, which may
        // stop at a validation toast and leave the screen open.
        if ((oldDate != null && !oldDate.isSame(getNewDate())) || (oldDate == null && editDate())) {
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
            // False tells onKeyDown that the screen stays open while the dialog decides.
            return false;
        } else {
            finish();
            return true;
        }
    }

    private boolean editDate() {
        // Any one of the five fields having text counts as user input for a new entry.
        if (CommonUtils2.isNotEmpty(tv_work_time_left.getText().toString())) return true;
        if (CommonUtils2.isNotEmpty(tv_work_time_right.getText().toString())) return true;
        if (CommonUtils2.isNotEmpty(et_work_name.getText().toString())) return true;
        if (CommonUtils2.isNotEmpty(et_work_position.getText().toString())) return true;
        if (CommonUtils2.isNotEmpty(et_work_content.getText().toString())) return true;
        return false;
    }

}

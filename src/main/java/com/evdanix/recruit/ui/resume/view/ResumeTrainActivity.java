/*
 * Edits one training-experience entry of a resume. An existing entry arrives as a serialized extra
 * and fills the form; no extra means a new entry. Start and end months come from a wheel picker
 * whose callback writes them back into two text views, while the three text fields are typed
 * directly. On save the form is rebuilt into a bean, validated and handed to the presenter, and a
 * hideWait call with no error closes the page and posts a refresh event. Leaving with unsaved
 * changes asks for confirmation, and a non-zero mark on the incoming entry makes the whole form
 * read-only.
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
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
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

import session.UserSession;

/**
 * @Description: 编写简历-培训经历
 */
public class ResumeTrainActivity extends DActivity implements IResumeItemContract.View, WheelDialogCallBack {

    private EditText et_train_content;
    private EditText et_train_institution;
    private EditText et_train_name;
    private TitleView title_view;
    private TextView tv_content_num;
    private TextView tv_train_time_left;
    private TextView tv_train_time_right;
    private View tv_save;
    ResumeItemPresenter presenter;
    private ProgressDialog dialog;
    /**
     * Entry passed in for editing, or null when creating a new one. Its identity fields are copied
     * into every rebuilt bean, and it is the baseline for detecting unsaved changes.
     */
    private ResumeTrainExperienceBean oldDate;
    /**
     * Character limit for the description, used both by the live counter and by save validation.
     */
    private final int MAX_NUM = 1500;
    /**
     * 是否可以编辑
     */
    private boolean ableSave = true;

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        et_train_content = (EditText) FBIA(R.id.et_train_content);
        et_train_name = (EditText) FBIA(R.id.et_train_name);
        et_train_institution = (EditText) FBIA(R.id.et_train_institution);
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_content_num = (TextView) FBIA(R.id.tv_content_num);
        tv_train_time_left = (TextView) FBIA(R.id.tv_train_time_left);
        tv_train_time_right = (TextView) FBIA(R.id.tv_train_time_right);
        tv_save = FBIA(R.id.tv_save);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_train;
    }

    @Override
    public void getDialogDate(@Nullable String time, int tag) {
        // The tag values match those clickTime passes, so the picker result lands in the text view
        // that opened it. An empty or null time clears that view.
        switch (tag) {
            case 16145:
                if (CommonUtils2.isNotEmpty(time)) {
                    tv_train_time_left.setText(time);
                } else {
                    tv_train_time_left.setText("");
                }
                break;
            case 16146:
                if (CommonUtils2.isNotEmpty(time)) {
                    tv_train_time_right.setText(time);
                } else {
                    tv_train_time_right.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideWait(String errorMsg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty message counts as success: the page closes and an EventRefreshBean is posted so
        // listening screens can reload. Otherwise the error is shown and the form stays open.
        if (CommonUtils2.isNotEmpty(errorMsg)) {
            ToastHelper.showToast(errorMsg);
        }else{
            finish();
            EventBusHelper.post(new EventRefreshBean(4));
        }
    }

    @Override
    public void initDataAfterView() {
        if (oldDate != null) {
            // Stored dates are millis shown as yyyy-MM, the same pattern getNewDate parses back
            // and clickTime splits on the hyphen.
            tv_train_time_left.setText(DateUtils2.formatMillis(oldDate.getStartDate(), "yyyy-MM"));
            tv_train_time_right.setText(DateUtils2.formatMillis(oldDate.getEndDate(), "yyyy-MM"));
            if (CommonUtils2.isNotEmpty(oldDate.getTitle())) {
                et_train_name.setText(oldDate.getTitle());
            }
            if (CommonUtils2.isNotEmpty(oldDate.getOrgan())) {
                et_train_institution.setText(oldDate.getOrgan());
            }
            // Stored content uses br tags for line breaks, and converting them to newlines here
            // reverses what getNewDate does on save. The counter is set from the converted length,
            // and the early return skips the zero reset below.
            String content = ResumeUtils.replaceBrToN(oldDate.getContent());
            if (CommonUtils2.isNotEmpty(content)) {
                et_train_content.setText(content);
                tv_content_num.setText(content.length() + "/" + MAX_NUM);
                return;
            }

        }
        tv_content_num.setText("0/1500");
    }

    @Override
    public void initDataBeforeView() {
        // The presenter is bound to this view, and the picker's remembered index is reset before
        // any dialog can open.
        presenter = new ResumeItemPresenter(this, 5);
        WheelDialogHelper.resetIndex();
        // A missing extra leaves oldDate null, which means a new entry that stays editable.
        oldDate = (ResumeTrainExperienceBean) getIntent().getSerializableExtra("date");
        if (oldDate != null) {
            // Only a mark of zero keeps the form editable.
            ableSave = oldDate.getMark() == 0;
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(tv_train_time_left, this);
        ViewClickHelper.setClickListener(tv_train_time_right, this);
        ViewClickHelper.setClickListener(tv_save, this);
        // Each text field gets an EditInputFilter, and setFilters replaces any filters declared in
        // the layout.
        et_train_content.setFilters(new InputFilter[]{new EditInputFilter()});
        et_train_name.setFilters(new InputFilter[]{new EditInputFilter()});
        et_train_institution.setFilters(new InputFilter[]{new EditInputFilter()});
        // Lets the multi-line description scroll inside a scrolling parent; see touchListener.
        et_train_content.setOnTouchListener(touchListener);
        et_train_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content != null) {
                    int length = content.length();
                    // Over the limit the count is drawn in red followed by a grey suffix, so 1501
                    // characters shows a red 1501 then a grey /1500. At or under the limit plain
                    // text such as 120/1500 is used. Typing past the limit is still allowed, and
                    // saveDate rejects it.
                    tv_content_num.setText(length > MAX_NUM ? Html.fromHtml("<font color='#F85959'>" + length + "</font><font color='#cccccc'>/" + MAX_NUM + "</font>") : length
                            + "/" + MAX_NUM);
                } else {
                    tv_content_num.setText("0/1500");
                }
            }
        });
        // In read-only mode the non-focusable fields get click listeners so that a tap reaches
        // onClick and shows the not-editable toast.
        if (!ableSave) {
            ViewClickHelper.setClickListener(et_train_content, this);
            ViewClickHelper.setClickListener(et_train_institution, this);
            ViewClickHelper.setClickListener(et_train_name, this);
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                isLeave();
            }
        }).setMiddleTitle(getString(R.string.resume_train), 18, R.color.cl_333333);
        // The delete icon appears only for an existing entry. Confirming with the dialog's right
        // button passes oldDate to the presenter.
        if (oldDate != null) {
            title_view.setRightImageView(R.drawable.recruit_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View v) {
                    TwoBtTitleDialog.getInstance(true, true, Gravity.CENTER).setTitleTv(getString(R.string.resume_del_tip))
                            .setActionLeftTv(getString(R.string.resume_del_left))
                            .setActionRightTv(getString(R.string.resume_del_right))
                            .setOnRightClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.delDate(oldDate);
                                }
                            }).show(getSupportFragmentManager(), null);
                }
            });
        }
        // Read-only mode blocks typing by removing focusability and hides the save button.
        if (!ableSave) {
            et_train_name.setFocusable(false);
            et_train_content.setFocusable(false);
            et_train_institution.setFocusable(false);
            tv_save.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Focus and the soft keyboard are dropped before any action, so the keyboard does not stay
        // open over a picker or toast.
        removeFocus();
        // In read-only mode every click, including one on a time view, stops at this toast.
        if (!ableSave) {
            ToastHelper.showToast("导入的培训经历不支持编辑");
            return;
        }
        if (id == R.id.tv_train_time_left) {
            clickTime(tv_train_time_left, "", 16145);
        } else if (id == R.id.tv_train_time_right) {
            clickTime(tv_train_time_right, "", 16146);
        } else if (id == R.id.tv_save) {
            saveDate();
        }


    }

    /**
     * When the view already shows a month, its year-month text splits into split[0] as the year
     * and split[1] as the month to preselect the picker. An empty view opens the picker with
     * nothing preselected. The tag comes back in getDialogDate.
     */
    private void clickTime(TextView text, String tipTime, int tag) {
        String text_time = text.getText().toString();
        if (CommonUtils2.isNotEmpty(text_time)) {
            String[] split = text_time.split("-");
            WheelDialogHelper.getInstance().showTimeNowDialog(this, split[0], split[1], tipTime, tag, this);
        } else {
            WheelDialogHelper.getInstance().showTimeNowDialog(this, null, null, tipTime, tag, this);
        }
    }

    @Override
    public void showWait(String msg) {
        // The progress dialog is created once and reused, and its title is set only when it is
        // created.
        if (dialog == null) {
            dialog = new ProgressDialog();
            if (CommonUtils2.isNotEmpty(msg)) {
                dialog.setTitleText(msg);
            } else {
                dialog.setTitleText("");
            }
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    private ResumeTrainExperienceBean getNewDate() {
        ResumeTrainExperienceBean trainBean = new ResumeTrainExperienceBean();
        // Identity and status fields are copied from oldDate so that saving updates the same
        // record. A new entry gets zeros, a false check flag and the logged-in user's id narrowed
        // to int.
        trainBean.setId(oldDate == null ? 0 : oldDate.getId());
        trainBean.setType(oldDate == null ? 0 : oldDate.getType());
        trainBean.setMark(oldDate == null ? 0 : oldDate.getMark());
        trainBean.setClassId(oldDate == null ? 0 : oldDate.getClassId());
        trainBean.setUserId(oldDate == null ? (int) UserSession.getUserId() : oldDate.getUserId());
        trainBean.setCheck(oldDate != null && oldDate.getCheck());

        // An empty month view leaves the bean's date unset instead of parsing an empty string.
        String left_date = tv_train_time_left.getText().toString();
        if (CommonUtils2.isNotEmpty(left_date)) {
            trainBean.setStartDate(DateUtils2.parseToMillis(left_date, "yyyy-MM"));
        }
        String right_date = tv_train_time_right.getText().toString();
        if (CommonUtils2.isNotEmpty(right_date)) {
            trainBean.setEndDate(DateUtils2.parseToMillis(right_date, "yyyy-MM"));
        }
        // Text fields are trimmed, and newlines in the content become br tags for storage.
        trainBean.setTitle(et_train_name.getText().toString().trim());
        trainBean.setOrgan(et_train_institution.getText().toString().trim());
        trainBean.setContent(ResumeUtils.replaceNToBr(et_train_content.getText().toString().trim()));
        return trainBean;
    }

    private void removeFocus() {
        et_train_content.clearFocus();
        et_train_name.clearFocus();
        et_train_institution.clearFocus();
        // After focus is cleared, the caret of each non-empty field is put back at its start.
        if (CommonUtils2.isNotEmpty(et_train_name.getText().toString())) {
            et_train_name.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_train_institution.getText().toString())) {
            et_train_institution.setSelection(0);
        }
        if (CommonUtils2.isNotEmpty(et_train_content.getText().toString())) {
            et_train_content.setSelection(0);
        }
        CommonUtils2.hideSoftInput(this);
    }

    /**
     * 校验输入后提交保存
     */
    private void saveDate() {
        // Checks run in order and stop at the first failure with a toast. Both months must be
        // present, start must not be after end, the name must be present and at most 20
        // characters, the institution present and at most 30, and the content at most MAX_NUM.
        // Equal months pass because both parse to the same millis. Lengths are measured after
        // trimming.
        ResumeTrainExperienceBean newDate = getNewDate();
        String left_date = tv_train_time_left.getText().toString();
        if (!CommonUtils2.isNotEmpty(left_date)) {
            ToastHelper.showToast("请选择培训开始时间");
            return;
        }
        String right_date = tv_train_time_right.getText().toString();
        if (!CommonUtils2.isNotEmpty(right_date)) {
            ToastHelper.showToast("");
            return;
        }
        if (newDate.getStartDate() > newDate.getEndDate()) {
            ToastHelper.showToast("结束时间需晚于开始时间");
            return;
        }
        String title = newDate.getTitle();
        if (!CommonUtils2.isNotEmpty(title)) {
            ToastHelper.showToast("");
            return;
        }
        if (title.length() > 20) {
            ToastHelper.showToast("培训名称不能超过20个字");
            return;
        }
        String organ = newDate.getOrgan();
        if (!CommonUtils2.isNotEmpty(organ)) {
            ToastHelper.showToast("");
            return;
        }
        if (organ.length() > 30) {
            ToastHelper.showToast("培训机构不能超过30个字");
            return;
        }
        String content = newDate.getContent();
        if (CommonUtils2.isNotEmpty(content) && content.length() > MAX_NUM) {
            ToastHelper.showToast("");
            return;
        }

        presenter.saveDate(newDate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so holding the key does not re-trigger it. The
        // key is consumed when isLeave shows the confirmation instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return !isLeave();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 有未保存的修改时弹窗确认，否则直接关闭页面
     *
     * @return 是否已关闭页面
     */
    private boolean isLeave() {
        // Read-only pages close at once. An existing entry counts as changed when isSame rejects
        // the rebuilt bean, and a new one counts as changed when any field holds text. In the
        // dialog the left button discards and closes, and the right button runs the same
        // validation and save as the save button.
        if (ableSave) {
            if ((oldDate != null && !oldDate.isSame(getNewDate())) || (oldDate == null && editDate())) {
                TwoBtTitleDialog.getInstance(true, true, Gravity.CENTER).setTitleTv(getString(R.string.resume_leave_tip))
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
                        }).show(getSupportFragmentManager(), null);
                return false;
            }
        }
        finish();
        return true;
    }

    /**
     * Returns true as soon as any month view or text field is non-empty. The text is checked
     * untrimmed, so whitespace alone counts as a change.
     */
    private boolean editDate() {
        if (CommonUtils2.isNotEmpty(tv_train_time_left.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(tv_train_time_right.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(et_train_name.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(et_train_institution.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(et_train_content.getText().toString()))
            return true;
        else return false;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // While a finger is down or moving, the parent is told not to intercept, so the
            // description box scrolls itself. Lifting the finger hands interception back, and
            // returning false lets the EditText still handle the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };
}

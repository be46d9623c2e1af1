/*
 * Edits the free-text self-introduction of a resume, saved or deleted through ResumeItemPresenter
 * with item type 7 and limited to 500 characters. The existing bean comes from the "date" extra.
 * When there is none, the "resumeId" extra becomes the id of the new bean. Text is converted from
 * br markup to newlines for display and back on save through ResumeUtils. A counter follows every
 * edit, and leaving compares a rebuilt bean with oldDate. A successful save or delete finishes the
 * screen and posts EventRefreshBean(6).
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.entity.ResumeIntroduceBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.presenter.ResumeItemPresenter;
import com.evdanix.recruit.ui.resume.utils.ResumeUtils;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;

public class ResumeSelfActivity extends DActivity implements IResumeItemContract.View {

    private ResumeIntroduceBean oldDate;

    /**
     * The counter uses this limit; saveDate checks the same 500 as a literal.
     */
    private final int MAX_NUM = 500;
    private ProgressDialog dialog;

    private EditText et_self_content;
    private TitleView title_view;
    private View tv_save;
    private TextView tv_content_num;
    /**
     * Defaults to 0 when the extra is absent, and is used only when there is no oldDate.
     */
    private int resumeId;
    private ResumeItemPresenter presenter;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_self;
    }

    @Override
    public void findView(View inflateView, Bundle savedInstanceState) {
        et_self_content = (EditText) FBIA(R.id.et_self_content);
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_save = FBIA(R.id.tv_save);
        tv_content_num = (TextView) FBIA(R.id.tv_content_num);
    }

    @Override
    public void initDataBeforeView() {
        presenter = new ResumeItemPresenter(this, 7);
        Intent intent = getIntent();
        oldDate = (ResumeIntroduceBean) intent.getSerializableExtra("date");
        resumeId = intent.getIntExtra("resumeId", 0);
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                isLeave();
            }
        }).setMiddleTitle(getString(R.string.resume_self), 18, R.color.cl_333333);
        // Delete is offered only for an introduction that already exists; delDate gets the bean as
        // loaded, not the edited text.
        if (oldDate != null)
            title_view.setRightImageView(R.drawable.recruit_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View view) {
                    TwoBtTitleDialog
                            .getInstance(true, true, 17)
                            .setTitleTv(getString(R.string.resume_del_tip))
                            .setActionLeftTv(getString(R.string.resume_del_left))
                            .setActionRightTv(getString(R.string.resume_del_right))
                            .setOnRightClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.delDate(oldDate);
                                }
                            })
                            .show(getSupportFragmentManager(), null);
                }
            });
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(tv_save, this);
        et_self_content.setFilters(new InputFilter[]{new EditInputFilter()});
        et_self_content.setOnTouchListener(touchListener);
        et_self_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null) {
                    int len = text.length();
                    // Under the limit the counter reads, for example, "120/500". At 520
                    // characters, Html.fromHtml renders "520" in red followed by a grey "/500".
                    tv_content_num.setText(len > MAX_NUM ? Html.fromHtml("<font color='#F85959'>" + len + "</font><font color='#cccccc'>/" + MAX_NUM + "</font>") : len + "/" + MAX_NUM);
                } else
                    tv_content_num.setText("0/" + MAX_NUM);
            }
        });
    }

    /**
     * Returning false leaves the EditText's own touch handling in place; the listener only toggles
     * whether the parent may take the gesture, blocking it from down until up.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                //此处通知父容器不拦截该控件的触摸事件
                //即主动从父容器前消耗
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // 如果是ACTION_UP事件代表手指松开,不再处理
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    @Override
    public void initDataAfterView() {
        if (oldDate != null && CommonUtils2.isNotEmpty(oldDate.getContent())) {
            // The counter is set from the converted text, matching what the watcher counts after
            // setText.
            String showContent = ResumeUtils.replaceBrToN(oldDate.getContent());
            et_self_content.setText(showContent);
            tv_content_num.setText(showContent.length() + "/" + MAX_NUM);
        } else {
            tv_content_num.setText("0/" + MAX_NUM);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Focus and keyboard are cleared before the click is handled, so a save starts with the
        // keyboard hidden.
        removeFocus();
        if (vid == R.id.tv_save) {
            saveDate();
        }
    }

    private boolean editDate() {
        if (CommonUtils2.isNotEmpty(et_self_content.getText().toString()))
            return true;
        return false;
    }

    /***
     * @return 由当前输入组成的新数据
     */
    private ResumeIntroduceBean getNewDate() {
        ResumeIntroduceBean newBean = new ResumeIntroduceBean();
        // The id comes from the loaded bean, or from resumeId for a first entry.
        newBean.setId(oldDate == null ? resumeId : oldDate.getId());
        newBean.setType(oldDate == null ? 0 : oldDate.getType());
        // The text is trimmed and newlines are turned into br markup. saveDate measures this
        // converted string, not the raw field text the counter shows.
        newBean.setContent(ResumeUtils.replaceNToBr(et_self_content.getText().toString().trim()));
        return newBean;
    }

    private boolean isLeave() {
        // Same rule as the other resume editors: prompt on a changed bean or on any new input, and
        // return true only when finishing at once.
        if ((oldDate != null && !oldDate.isSame(getNewDate())) || (oldDate == null && editDate()))
            TwoBtTitleDialog
                    .getInstance(true, true, 17)
                    .setTitleTv(getString(R.string.resume_leave_tip))
                    .setActionLeftTv(getString(R.string.resume_leave_left))
                    .setActionRightTv(getString(R.string.resume_leave_right))
                    .setOnLeftClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setOnRightClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveDate();
                        }
                    })
                    .show(getSupportFragmentManager(), null);
        else {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat; the press is consumed while the leave prompt is
        // shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return !isLeave();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void removeFocus() {
        et_self_content.clearFocus();
        // The cursor is moved to the start only when there is text, then the soft keyboard is
        // hidden.
        if (CommonUtils2.isNotEmpty(et_self_content.getText().toString()))
            et_self_content.setSelection(0);
        CommonUtils2.hideSoftInput(this);
    }

    private void saveDate() {
        ResumeIntroduceBean newDate = getNewDate();
        String relContent = newDate.getContent();
        // Empty after trimming is rejected before the length check, so only one message is shown.
        if (!CommonUtils2.isNotEmpty(relContent)) {
            ToastHelper.show("请输入个人介绍");
        } else if (relContent.length() > 500) {
            ToastHelper.show("个人介绍最多输入500字");
        } else
            presenter.saveDate(newDate);
    }

    @Override
    public void showWait(String error) {
        // The dialog is built once and its title is set only then; later calls reuse it.
        if (dialog == null) {
            dialog = new ProgressDialog();
            if (CommonUtils2.isNotEmpty(error)) {
                dialog.setTitleText(error);
            } else {
                dialog.setTitleText("");
            }
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideWait(String error) {
        if (dialog != null)
            dialog.dismiss();
        // An error keeps the screen open; success finishes and posts EventRefreshBean(6) on every
        // save or delete.
        if (CommonUtils2.isNotEmpty(error))
            ToastHelper.show(error);
        else {
            finish();
            EventBusHelper.post(new EventRefreshBean(6));
        }
    }
}

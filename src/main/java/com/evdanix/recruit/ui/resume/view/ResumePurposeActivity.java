/*
 * Edits the job-intention part of a resume (target job, city and salary), with each value picked
 * in a wheel dialog and saved or deleted through ResumeItemPresenter. initDataBeforeView takes the
 * existing bean from the "date" extra. Unless "wherefrom" is "resume", it also fetches the bean
 * over the network, and that fetch refills the fields by calling initDataAfterView again. Dialog
 * results come back through getDialogDate into the TextViews and jobIds. getNewDate rebuilds a
 * bean from them, which isLeave compares with oldDate and saveDate validates. The presenter
 * answers through showWait and hideWait, and an empty error in hideWait means success and closes
 * the screen.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.api.WheelDialogCallBack;
import com.evdanix.recruit.dialog.TwoBtTitleDialog;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.ui.resume.contract.IResumeItemContract;
import com.evdanix.recruit.ui.resume.other.EventRefreshBean;
import com.evdanix.recruit.ui.resume.presenter.ResumeItemPresenter;
import com.evdanix.recruit.utils.JobListHelper;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.recruit.utils.WheelDialogHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;

import session.UserSession;

public class ResumePurposeActivity extends DActivity implements IResumeItemContract.View, WheelDialogCallBack {

    private TextView tv_purpose_job_content;
    private TextView tv_purpose_city_content;
    private TextView tv_purpose_money_content;
    private View v_replace_city;
    private View v_replace_money;
    private View tv_recruit_tip;
    private TextView tv_save;
    /**
     * Bean as received from the intent or the network; null means nothing was saved yet, which
     * hides the delete icon and switches isLeave to the "any field filled" test.
     */
    private ResumeJobIntensionBean oldDate;
    /**
     * Category id at index 0 and station id at index 1 of the chosen job, {0, 0} until a job is
     * loaded or picked.
     */
    private int[] jobIds = new int[]{0, 0};

    private TitleView title_view;

    ResumeItemPresenter presenter;

    private ProgressDialog dialog;

    /**
     * True only when "wherefrom" equals "resume"; in that mode nothing is fetched, the tip is
     * hidden, delete is offered and a refresh event follows a successful save.
     */
    private boolean isFrowResume;

    private View v_replace_job;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_purpose;
    }

    @Override
    public void findView(View inflateView, @Nullable Bundle savedInstanceState) {
        tv_purpose_job_content = (TextView) FBIA(R.id.tv_purpose_job_content);
        v_replace_job = FBIA(R.id.v_replace_job);
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_purpose_city_content = (TextView) FBIA(R.id.tv_purpose_city_content);
        tv_purpose_money_content = (TextView) FBIA(R.id.tv_purpose_money_content);
        v_replace_city = FBIA(R.id.v_replace_city);
        v_replace_money = FBIA(R.id.v_replace_money);
        tv_save = (TextView) FBIA(R.id.tv_save);
        tv_recruit_tip = FBIA(R.id.tv_recruit_tip);
    }

    @Override
    public void initDataBeforeView() {
        // The 2 is the same item type that getResumePurposeByNet passes to getResumeInfo.
        presenter = new ResumeItemPresenter(this, 2);
        WheelDialogHelper.resetIndex();
        Intent intent = getIntent();
        oldDate = (ResumeJobIntensionBean) intent.getSerializableExtra("date");
        String from = intent.getStringExtra("wherefrom");
        // isNotEmpty is checked first so that equals is never called on a null extra.
        if (CommonUtils2.isNotEmpty(from) && from.equals("resume")) //判断是否是从简历填写进来
            isFrowResume = true;
        // The fetch is asynchronous, so the fields are first filled from the intent bean and may
        // be overwritten when the response arrives.
        if (!isFrowResume)
            getResumePurposeByNet();
    }

    @Override
    public void initView(View inflateView, @Nullable Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                isLeave();
            }
        }).setMiddleTitle(getString(R.string.resume_purpose), 18, R.color.cl_333333);
        if (isFrowResume) {
            tv_recruit_tip.setVisibility(View.GONE);
            // The delete icon is added only here, in resume mode, and that mode never fetches; a
            // bean loaded from the network therefore never gets a delete icon.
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
                                        // The original bean is passed, so the item is deleted as
                                        // it was loaded, whatever has been edited since; the
                                        // outcome arrives through hideWait.
                                        presenter.delDate(oldDate);
                                    }
                                })
                                .show(getSupportFragmentManager(), null);
                    }
                });
            tv_save.setText("");
        } else {
            tv_recruit_tip.setVisibility(View.VISIBLE);
            tv_save.setText("");
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(v_replace_city, this);
        ViewClickHelper.setOnClickListener(v_replace_money, this);
        ViewClickHelper.setOnClickListener(tv_save, this);
        ViewClickHelper.setOnClickListener(v_replace_job, this);
    }

    @Override
    public void initDataAfterView() {
        // A job is shown only when both ids are non-zero. For example, cateId 3 and stationId 15
        // give jobIds {3, 15}, and the text becomes the station name jobNames[1].
        if (oldDate != null) {
            if (oldDate.getCateId() != 0 && oldDate.getSationId() != 0) {
                String[] jobNames = JobListHelper.getInstance().getDateById(oldDate.getCateId(), oldDate.getSationId());
                jobIds[0] = oldDate.getCateId();
                jobIds[1] = oldDate.getSationId();
                if (jobNames != null)
                    tv_purpose_job_content.setText(jobNames[1]);
            }
            if (CommonUtils2.isNotEmpty(oldDate.getProvince()) && CommonUtils2.isNotEmpty(oldDate.getCity()))
                tv_purpose_city_content.setText(oldDate.getProvince() + " " + oldDate.getCity());
            // getNewDate passes the displayed text back through the same call with the same code
            // 12034 to get the salary value it saves.
            tv_purpose_money_content.setText(MapJsonHelper.getInstance().getDate(oldDate.getSalary(), 12034));
        }
    }

    @Override
    public void onClick(View v) {
        // Every listener set in initListener points here, so the view id decides which dialog
        // opens; each dialog returns its choice through getDialogDate.
        int vid = v.getId();
        if (vid == R.id.v_replace_city) {
            String city = tv_purpose_city_content.getText().toString();
            WheelDialogHelper.getInstance().showCityDialog(this, city, this);
        } else if (vid == R.id.v_replace_job) {
            WheelDialogHelper.getInstance().showJobDialog(this, jobIds, this, tv_purpose_job_content.getText().toString());
        } else if (vid == R.id.v_replace_money) {
            String money = tv_purpose_money_content.getText().toString();
            WheelDialogHelper.getInstance().showMoneyDialog(this, money, this);
        } else if (vid == R.id.tv_save) {
            saveDate();
        }
    }

    /**
     * Used only when there is no oldDate; any non-empty field counts as unsaved input.
     */
    private boolean editDate() {
        if (CommonUtils2.isNotEmpty(tv_purpose_job_content.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(tv_purpose_city_content.getText().toString()))
            return true;
        if (CommonUtils2.isNotEmpty(tv_purpose_money_content.getText().toString()))
            return true;
        return false;
    }

    /***
     * @return 由当前输入组成的新数据
     */
    private ResumeJobIntensionBean getNewDate() {
        ResumeJobIntensionBean newBean = new ResumeJobIntensionBean();
        // Carries over oldDate's id and type so the new bean refers to the same record; both are 0
        // for a first entry.
        newBean.setId(oldDate == null ? 0 : oldDate.getId());
        newBean.setType(oldDate == null ? 0 : oldDate.getType());
        String job = tv_purpose_job_content.getText().toString().trim();
        // The job ids are copied only together with the job text, so a cleared job leaves the bean
        // with neither name nor ids.
        if (CommonUtils2.isNotEmpty(job)) {
            newBean.setJob(job);
            newBean.setCateId(jobIds[0]);
            newBean.setSationId(jobIds[1]);
        }
        String money = tv_purpose_money_content.getText().toString();
        if (CommonUtils2.isNotEmpty(money))
            newBean.setSalary(MapJsonHelper.getInstance().getDate(money, 12034));
        String add = tv_purpose_city_content.getText().toString();
        if (CommonUtils2.isNotEmpty(add)) {
            // Relies on the "province city" form that initDataAfterView writes and the city dialog
            // returns. For example, "A B" gives province "A" and city "B".
            String[] split = add.split(" ");
            newBean.setProvince(split[0]);
            newBean.setCity(split[1]);
        }

        return newBean;
    }

    private boolean isLeave() {
        // The prompt appears when a loaded bean differs from the fields, or when a new entry has
        // any input. Its left button discards and finishes, and its right button tries to save.
        // The method returns true only when it finished at once.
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
        // A repeat count of 0 ignores auto-repeat from a held key. The press is consumed (true)
        // while the prompt is shown, and false is returned after a direct finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            return !isLeave();
        else
            return super.onKeyDown(keyCode, event);
    }

    private void saveDate() {
        ResumeJobIntensionBean newDate = getNewDate();
        // The checks run in order job, city, salary, so only the first missing field is reported
        // and nothing is sent.
        if (!CommonUtils2.isNotEmpty(newDate.getJob())) {
            ToastHelper.show("");
        } else if (!CommonUtils2.isNotEmpty(tv_purpose_city_content.getText().toString())) {
            ToastHelper.show("请选择所在地区");
        } else if (!CommonUtils2.isNotEmpty(tv_purpose_money_content.getText().toString())) {
            ToastHelper.show("");
        } else {
            // Province and city ids are looked up by name; if the lookup returns null, pid and cid
            // stay unset and the bean is saved without them.
            String[] city = WheelDialogHelper.getCityIdDate(newDate.getProvince(), newDate.getCity());
            if (city != null) {
                newDate.setPid(city[0]);
                newDate.setCid(city[1]);
            }
            presenter.saveDate(newDate);
        }
    }

    @Override
    public void getDialogDate(@Nullable String result, int type) {
        String[] job;
        // 12034 fills the salary, 12048 the city and 12051 the job; an empty result clears the
        // matching field.
        switch (type) {
            case 12034:
                if (CommonUtils2.isNotEmpty(result))
                    tv_purpose_money_content.setText(result);
                else
                    tv_purpose_money_content.setText("");
                break;
            case 12048:
                if (CommonUtils2.isNotEmpty(result))
                    tv_purpose_city_content.setText(result);
                else
                    tv_purpose_city_content.setText("");
                break;
            case 12051:
                if (CommonUtils2.isNotEmpty(result)) {
                    // The result is "category-station": "A-B" sets jobIds to getId("A", "B") and
                    // shows only "B".
                    job = result.split("-");
                    jobIds = JobListHelper.getInstance().getId(job[0], job[1]);
                    tv_purpose_job_content.setText(job[1]);
                } else {
                    tv_purpose_job_content.setText("");
                }
                break;
        }
    }

    public void getResumePurposeByNet() {
        // Loads the type-2 item for the current user on the schedulers from RxSchedulers; a
        // non-null result replaces oldDate and refills the fields.
        ServiceGenerator.getCustomService(ApiDomains.getRecruitHost(), RestRecruitApi.class).getResumeInfo(UserSession.getUserId(), 2).compose(RxSchedulers.compose()).subscribe(new BaseObserver<ResumeJobIntensionBean>() {
            @Override
            protected void onSuccess(ResumeJobIntensionBean resumeJobIntensionBean) {
                if (resumeJobIntensionBean != null) {
                    oldDate = resumeJobIntensionBean;
                    initDataAfterView();
                }
            }

            @Override
            protected void onException(BaseModel baseModel) {
                super.onException(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void showWait(String error) {
        // The dialog is built once and its title is set only then; later calls reuse it with the
        // first title.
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
        // A non-empty error is shown and the screen stays open; an empty one finishes, and in
        // resume mode it posts EventRefreshBean(1).
        if (CommonUtils2.isNotEmpty(error))
            ToastHelper.show(error);
        else {
            finish();
            if (isFrowResume)
                EventBusHelper.post(new EventRefreshBean(1));
        }
    }
}

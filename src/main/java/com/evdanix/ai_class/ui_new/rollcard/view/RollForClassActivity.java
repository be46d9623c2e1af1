/*
 * Roll-card registration screen that collects a name, a level, a recommendation choice and, in one
 * branch, a job intention of position, city and salary, then submits them. After initDataAfterView
 * asks the presenter to load, fields are prefilled through the ResumeRollView callbacks. Tapping a
 * row opens a WheelDialogHelper picker, whose result returns through getDialogDate with a type
 * code naming the field. jobIds carries the chosen category and station ids from prefill or picker
 * to save. saveDate validates, hands a SchoolInfoBean to the presenter and may post the job
 * intention to the resume service; hideWait ends with an error toast or a success close.
 */
package com.evdanix.ai_class.ui_new.rollcard.view;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.recruit.api.WheelDialogCallBack;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.utils.JobListHelper;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.recruit.utils.WheelDialogHelper;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.gyf.immersionbar.ImmersionBar;

import network.NetworkUtils2;
import session.UserSession;

import rollview.ResumeRollView;

import rollpresenter.RollForClassPresenter;

/**
 * 功能: 入班卡登记
 */
public class RollForClassActivity extends DActivity implements ResumeRollView, WheelDialogCallBack {

    private ScrollView scr_roll_class;
    private View iv_back;

    private EditText et_name;
    private TextView et_basics, et_recommend, et_purpose_job, et_purpose_money, et_purpose_city;
    private View bg_basics, bg_recommend, cl_resume_purpose, bg_purpose_job, bg_purpose_money, bg_purpose_city;
    private TextView tv_save;

    private ProgressDialog progressDialog;
    private RollForClassPresenter presenter;
    /**
     * Starts with zero length. showJobIntension grows it to two slots, the position picker
     * replaces it, and saveDate reads slots 0 and 1, so one of those must have run before a job
     * intention is sent.
     */
    private int[] jobIds = {}; // 求职意向职位 对应的cateId 和 sationId

    private TextView tv_student_num;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_roll_class;
    }


    /**
     * The recommendation value is routed through getDialogDate with the picker's own type code, so
     * prefilling shows or hides the job-intention block by the same rule as a manual pick. A null
     * bean leaves every field untouched. A level that fails isNotEmpty resets the level text and
     * runs the same path with a blank value.
     */
    @Override
    public void showSchoolInfo(SchoolInfoBean schoolInfoBean) {
        if (schoolInfoBean == null)
            return;
        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(schoolInfoBean.getLevel())) {
            et_basics.setText(schoolInfoBean.getLevel());
            String recommend = "";
            if (schoolInfoBean.getRecommendWork() == 0) {
                recommend = "";
            } else if (schoolInfoBean.getRecommendWork() == 1) {
                recommend = "";
            }
            getDialogDate(recommend, 12052);
        } else {
            et_basics.setText("");
            getDialogDate("", 12052);
        }
    }


    /**
     * Each part is applied only when its ids or names are present, so missing parts keep what the
     * fields already show. Salary is the exception: it is always overwritten with the lookup
     * result.
     */
    @Override
    public void showJobIntension(ResumeJobIntensionBean purposeBean) {
        if (purposeBean != null) {

            // 回显求职意向职位
            if (purposeBean.getCateId() != 0 && purposeBean.getSationId() != 0) {
                String[] job = JobListHelper.getInstance().getDateById(purposeBean.getCateId(), purposeBean.getSationId());
                // jobIds starts with zero length, so it is grown to two slots before the ids are
                // stored. A null lookup still records the ids but leaves the position text
                // unchanged.
                if (jobIds == null || jobIds.length < 2)
                    jobIds = new int[2];
                jobIds[0] = purposeBean.getCateId();
                jobIds[1] = purposeBean.getSationId();
                if (job != null)
                    et_purpose_job.setText(job[1]);
            }
            // 回显求职意向工作地点
            if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(purposeBean.getProvince()) && com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(purposeBean.getCity())) {
                // Joined with one space because saveDate splits the city text on a space to
                // recover province and city.
                String city = purposeBean.getProvince() + " " + purposeBean.getCity();
                et_purpose_city.setText(city);
            }
            // 回显求职意向待遇
            String money = MapJsonHelper.getInstance().getDate(purposeBean.getSalary(), 12034);
            et_purpose_money.setText(money);
        }
    }

    @Override
    public void showStudentNumber(String sid) {

        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(UserSession.getUserName())) {
            et_name.setText(UserSession.getUserName());
            et_name.clearFocus();
        }

        tv_student_num.setText(sid);
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        scr_roll_class = (ScrollView) FBIA(R.id.scr_roll_class);
        iv_back = FBIA(R.id.iv_back);
        bg_basics = FBIA(R.id.bg_basics);
        bg_recommend = FBIA(R.id.bg_recommend);
        cl_resume_purpose = FBIA(R.id.cl_resume_purpose);
        bg_purpose_job = FBIA(R.id.bg_purpose_job);
        bg_purpose_money = FBIA(R.id.bg_purpose_money);
        bg_purpose_city = FBIA(R.id.bg_purpose_city);

        et_name = (EditText) FBIA(R.id.et_name);
        et_basics = (TextView) FBIA(R.id.et_basics);
        et_recommend = (TextView) FBIA(R.id.et_recommend);
        et_purpose_job = (TextView) FBIA(R.id.et_purpose_job);
        et_purpose_money = (TextView) FBIA(R.id.et_purpose_money);
        et_purpose_city = (TextView) FBIA(R.id.et_purpose_city);

        tv_student_num = (TextView) FBIA(R.id.tv_student_num);

        tv_save = (TextView) FBIA(R.id.tv_save);

    }

    /**
     * One callback serves every picker that is passed this activity: the type code picks the
     * target field, and unknown codes are ignored. The city picker uses its own callback instead.
     */
    @Override
    public void getDialogDate(@Nullable String data, int type) {
        switch (type) {
            // For the recommendation code, the value is written. In the branch selected by the
            // string comparison, the job-intention block is shown and the scroll view jumps to the
            // bottom 300 ms later, after the newly visible block can be laid out. Every other
            // outcome falls to the GONE below.
            case 12052:
                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(data)) {
                    et_recommend.setText(data);
                    if ("".equals(data)) {
                        cl_resume_purpose.setVisibility(View.VISIBLE);
                        cl_resume_purpose.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scr_roll_class.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 300);
                        return;
                    }
                } else {
                    et_recommend.setText("");
                }
                cl_resume_purpose.setVisibility(View.GONE);
                break;
            case 12040:
                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(data)) {
                    et_basics.setText(data);
                } else {
                    et_basics.setText("");
                }
                break;
            case 12034:
                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(data)) {
                    et_purpose_money.setText(data);
                } else {
                    et_purpose_money.setText("");
                }
                break;
            // Unlike showJobIntension, this replaces the whole jobIds array with what
            // JobListHelper.getId returns for the split selection.
            case 12051:
                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(data)) {
                    String[] job = data.split("");
                    jobIds = JobListHelper.getInstance().getId(job[0], job[1]);
                    et_purpose_job.setText(job[1]);
                } else {
                    et_purpose_job.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initDataAfterView() {
        presenter.loadSchoolInfo();
        presenter.loadJobIntension(UserSession.getUserId());
    }

    @Override
    public void initDataBeforeView() {
        presenter = new RollForClassPresenter(this);
        WheelDialogHelper.resetIndex();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(bg_basics, this);
        ViewClickHelper.bindClick(bg_recommend, this);
        ViewClickHelper.bindClick(bg_purpose_city, this);
        ViewClickHelper.bindClick(bg_purpose_job, this);
        ViewClickHelper.bindClick(bg_purpose_money, this);
        ViewClickHelper.bindClick(iv_back, this);
        ViewClickHelper.bindClick(tv_save, this);
        ViewClickHelper.bindClick(et_name, this);
    }

    /**
     * The name field hides its cursor until it is tapped; the et_name branch of onClick turns it
     * back on. Typeface.createFromAsset throws if the font cannot be loaded, so the asset must be
     * bundled.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        et_name.setCursorVisible(false);

        AssetManager mgr = this.getAssets();
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/DINPro-Regular.otf");
        tv_student_num.setTypeface(tf);
    }

    /**
     * Every branch except the name field first clears focus from et_name, so editing ends before a
     * picker opens or the screen closes. Each picker is handed its field's current text, and the
     * position picker also gets jobIds.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.bg_basics) {
            et_name.clearFocus();
            String basics = et_basics.getText().toString();
            WheelDialogHelper.getInstance().showBasicsDialog(this, basics, this);

        } else if (id == R.id.et_name) {
            et_name.setCursorVisible(true);
            et_name.requestFocus();


        } else if (id == R.id.bg_recommend) {
            et_name.clearFocus();
            String recommend = et_recommend.getText().toString();
            WheelDialogHelper.getInstance().showRecommendDialog(this, recommend, this);

        } else if (id == R.id.bg_purpose_city) {
            et_name.clearFocus();
            String city = et_purpose_city.getText().toString();
            WheelDialogHelper.getInstance().showCityDialog(this, city, new WheelDialogCallBack() {
                @Override
                public void getDialogDate(@Nullable String data, int type) {
                    if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(data)) {
                        et_purpose_city.setText(data);
                    } else {
                        et_purpose_city.setText("");
                    }
                }
            });

        } else if (id == R.id.bg_purpose_job) {
            et_name.clearFocus();
            WheelDialogHelper.getInstance().showJobDialog(this, jobIds, this, et_purpose_job.getText().toString());

        } else if (id == R.id.bg_purpose_money) {
            et_name.clearFocus();
            String money = et_purpose_money.getText().toString();
            WheelDialogHelper.getInstance().showMoneyDialog(this, money, this);

        } else if (id == R.id.iv_back) {
            et_name.clearFocus();
            finish();

        } else if (id == R.id.tv_save) {
            et_name.clearFocus();
            // When offline, hideWait receives the network-error text, so it only dismisses a
            // visible progress dialog and toasts. saveDate is not reached.
            if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                hideWait(AppContextHelper.getContext().getString(R.string.str_duia_tc_net_error_tip));
            } else {
                saveDate();
            }
        }
    }

    /**
     * The keyboard is hidden after super.finish, and any exception is swallowed so a failure there
     * cannot stop the screen from closing.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            CommonUtils2.hideSoftInput(this);
        } catch (Exception e) {
        }
    }

    /**
     * The dialog and its title are set up only while progressDialog is null. Example:
     * showWait("A") followed by showWait("B") shows title A both times.
     */
    @Override
    public void showWait(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(msg)) {
                progressDialog.setTitleText(msg);
            } else {
                progressDialog.setTitleText("");
            }
        }
        progressDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Serves both outcomes. A message that passes isNotEmpty is only toasted, and the screen stays
     * open. Otherwise the success path publishes the trimmed name to AiClassFrameHelper, marks the
     * roll card filled through setIsRollFill(1) and closes the screen.
     */
    @Override
    public void hideWait(String msg) {
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(msg)) {
            ToastHelper.showToast(msg);
        } else {
            AiClassFrameHelper.getInstance().updateUserName(et_name.getText().toString().trim());
            ToastHelper.showToast("");
            ClassListFiltHelper.getInstance().setIsRollFill(1);
            finish();
        }
    }


    /**
     * 提交校招信息
     */
    private void saveDate() {
        // Checks run in order: name, level, recommendation, then the job-intention fields, and any
        // failed check ends in a toast without calling the presenter. The name passes outright
        // when the session has a user name. Otherwise the trimmed typed name must be 2 to 15
        // characters and pass isValidName; for example, " Li " trims to 2 characters and can pass,
        // while a single letter fails.
        SchoolInfoBean schoolInfoBean = buildSchoolInfo();
        String msg = "";
        // 提交的姓名
        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(UserSession.getUserName()) || (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(schoolInfoBean.getName())
                && schoolInfoBean.getName().length() >= 2 && schoolInfoBean.getName().length() <= 15 && com.evdanix.tool_core.utils.CommonUtils2.isValidName(schoolInfoBean.getName()))) {
            // 提交的等级
            if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(et_basics.getText().toString())) {
                String recommend = "";
                // 拿推优信息
                recommend = et_recommend.getText().toString();
                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(recommend)) {
                    // 拿求职意向信息
                    String jobIntention = et_purpose_job.getText().toString(); // 求职意向职位
                    String jobCity = et_purpose_city.getText().toString(); // 求职意向工作地点
                    String jobMoney = et_purpose_money.getText().toString(); // 求职意向待遇
                    // In the branch selected by this comparison, position, city and salary must
                    // all pass isNotEmpty before anything is saved.
                    if ("".equals(recommend)) {
                        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(jobIntention)) {
                            if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(jobCity)) {
                                if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(jobMoney)) {
                                } else {
                                    ToastHelper.showToast(msg);
                                    return;
                                }
                            } else {
                                ToastHelper.showToast(msg);
                                return;
                            }
                        } else {
                            ToastHelper.showToast(msg);
                            return;
                        }
                    }
                    // 提交学校信息
                    presenter.saveSchoolInfo(schoolInfoBean);

                    // 校招 保存求职意向信息 (新接口)
                    if ("".equals(recommend)) {
                        // Expects a province and a city separated by one space, as
                        // showJobIntension builds it. Text without a space leaves cityArr with one
                        // element, and cityArr[1] throws. If getCityIdDate returns null, the codes
                        // stay at their initial blank values while the names are still sent.
                        String[] cityArr = jobCity.split(" ");
                        String provice = "";
                        String city = "";
                        String[] backAddressNo = WheelDialogHelper.getCityIdDate(cityArr[0], cityArr[1]);
                        if (backAddressNo != null) {
                            provice = backAddressNo[0]; // 工作城市 省份
                            city = backAddressNo[1]; // 工作城市
                        }
                        // 城市 省份编码
                        AiClassApi resumeService = ServiceGenerator.getResumeService(AiClassApi.class);
                        // Salary text goes through MapJsonHelper.getDate with the salary type
                        // code, and jobIds slots 0 and 1 supply the category and station ids.
                        // onSuccess is empty, so this screen neither waits for nor reports the
                        // outcome of this request.
                        resumeService.saveJobPurposeNew(UserSession.getUserId(), jobIntention, MapJsonHelper.getInstance().getDate(jobMoney, 12034), cityArr[0],
                                provice, cityArr[1], city, jobIds[0], jobIds[1]).compose(RxSchedulers.compose()).subscribe(new BaseObserver<Object>() {
                            @Override
                            protected void onSuccess(Object s) {

                            }
                        });
                    }
                    // Returning here skips the failure toast at the end, which every failed check
                    // falls through to.
                    return;
                }
            }
        }
        ToastHelper.showToast(msg);
    }

    /**
     * 拿提交学校信息的对象
     */
    private SchoolInfoBean buildSchoolInfo() {
        // Built from the current field text. Level, level id and the recommendation flag are set
        // only when their fields pass isNotEmpty; otherwise they keep the bean's defaults.
        SchoolInfoBean schoolInfoBean = new SchoolInfoBean();
        schoolInfoBean.setId(UserSession.getSchoolInfoId()); // 学校信息内容id
        schoolInfoBean.setName(et_name.getText().toString().trim()); // 姓名
        String basics = et_basics.getText().toString();
        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(basics)) {
            int basicsId = MapJsonHelper.getInstance().getDate(basics, 12040);
            schoolInfoBean.setLevelId(basicsId); // 基础
            schoolInfoBean.setLevel(basics); // 基础文本
        }
        // 不在校内推优 接口里的值
        String recommend = et_recommend.getText().toString();
        if (com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(recommend)) {
            int noRecommend = "".equals(recommend) ? 1 : 0;
            schoolInfoBean.setRecommendWork(noRecommend); // 是否推荐就业
        }
        schoolInfoBean.setSid(UserSession.getSid());
        return schoolInfoBean;
    }
}

/*
 * Fills in a resume-editing screen from resume data. The constructor looks up every view once and
 * attaches one shared click listener. initResume then hands each part of a ResumeDetailBean to a
 * per-section method: base info, job intention, work, education, training, certificates and
 * introduction. Each list section clears its container, inflates one row per bean through an item
 * method that adds the row itself, and appends a footer built from the empty-info layout; a null
 * or empty list gets that layout as a placeholder instead. Rows carry their bean, or a
 * ClickTagEntity, as a view tag so the shared listener can tell what was tapped.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.ResumeDetailBean;
import com.evdanix.recruit.entity.ResumeEduExperienceBean;
import com.evdanix.recruit.entity.ResumeInfoBean;
import com.evdanix.recruit.entity.ResumeIntroduceBean;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.recruit.entity.ResumeQualiCertBean;
import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.recruit.entity.ResumeWorkExperienceBean;
import com.evdanix.recruit.ui.resume.other.ClickTagEntity;
import com.evdanix.recruit.ui.resume.utils.ResumeUtils;
import com.evdanix.recruit.utils.Bimp;
import com.evdanix.recruit.utils.JobListHelper;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.StorageConstants;
import com.evdanix.tool_core.view.PromptView;
import com.facebook.drawee.view.SimpleDraweeView;

import session.UserSession;

import java.io.File;
import java.util.List;

/**
 * Keeps no resume data of its own: its state is the bound views plus the context and listener.
 * List sections are rebuilt from scratch on each call, because their containers are cleared first.
 */
public class ViewInitUtil {

    /**
     * Used to inflate section rows and footers and to resolve the send-button colours; the
     * constructor sets it before initAllView runs.
     */
    private Context context;

    /**
     * Kept as a field because rows inflated later by the item methods need the same listener that
     * initAllView attaches to the static views.
     */
    private BaseClickListener clickListener;

    /**
     * Gender icon and the gender-plus-age text; initResumeBaseInfo hides both when the resume has
     * no gender value.
     */
    ImageView iv_sex;
    TextView tv_sex;
    /**
     * Avatar image and the hint laid over it while no photo is set; each base-info refresh dims
     * the hint to 30% opacity.
     */
    SimpleDraweeView sdv_touxiang;
    TextView tv_touxiang_tishi;

    /**
     * Name text, the prompt shown in its place while the name is empty, and the required-field
     * marker that appears together with that prompt.
     */
    TextView tv_name;
    TextView tv_name_tip;
    ImageView iv_bitian_1;
    TextView tv_city;
    RelativeLayout rl_preview;//预览区域
    TextView tv_send_resume;//发送简历
    TextView tv_resume_percent;//简历完成度百分比

    TextView tv_email;
    TextView tv_phone;

    RelativeLayout rl_baseinfo;
    ProgressBar progress_resume_degree;//完善度进度条

    PromptView pv_notice;//通知

    LinearLayout ll_job_intention;//求职意向
    LinearLayout ll_work_experience;//工作经历
    LinearLayout ll_edu_experience;//教育经历
    LinearLayout ll_train_experience;//培训经历
    LinearLayout ll_certificate;//资格证书
    LinearLayout ll_introduction;//个人介绍

    RelativeLayout rl_free_tips;//提示区域

    TextView tv_import_train;//导入按钮

    TextView tv_name_dot;//名字后...


    /**
     * Context and listener are stored before initAllView runs, so every init method can be called
     * as soon as the object exists. The view must contain every ID looked up in initAllView.
     */
    public ViewInitUtil(View view, BaseClickListener clickListener, Context context) {
        this.context = context;
        this.clickListener = clickListener;
        initAllView(view, clickListener);
    }

    /**
     * Switches the send button between two states. When sending is allowed it reads 发送简历 (send
     * resume) on the core colour; otherwise it reads 已发送 (sent) on grey.
     */
    public void changeSendStatus(boolean isCanSend) {
        if (isCanSend){
            tv_send_resume.setText("发送简历");
            tv_send_resume.setBackgroundColor(ContextCompat.getColor(context, R.color.recruit_cl_core));
        }else {
            tv_send_resume.setText("已发送");
            tv_send_resume.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_999999));
        }
    }

    /**
     * Dismisses the notice banner. It relies on initAllView having bound pv_notice.
     */
    public void hidePomptView() {
        pv_notice.dismiss();
    }

    /**
     * Binds every field by ID and wires the fixed clickable areas to the listener. The casts must
     * match the widget types in the layout, or a ClassCastException is thrown here. Called from
     * the constructor; calling it again rebinds the fields to a different view.
     */
    public void initAllView(View view, BaseClickListener clickListener) {
        iv_sex = (ImageView) view.findViewById(R.id.iv_sex);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        sdv_touxiang = (SimpleDraweeView) view.findViewById(R.id.sdv_touxiang);
        tv_touxiang_tishi = (TextView) view.findViewById(R.id.tv_touxiang_tishi);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name_tip = (TextView) view.findViewById(R.id.tv_name_tip);
        iv_bitian_1 = (ImageView) view.findViewById(R.id.iv_bitian_1);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        rl_preview = (RelativeLayout) view.findViewById(R.id.rl_preview);
        tv_send_resume = (TextView) view.findViewById(R.id.tv_send_resume);
        tv_resume_percent = (TextView) view.findViewById(R.id.tv_resume_percent);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        rl_baseinfo = (RelativeLayout) view.findViewById(R.id.rl_baseinfo);
        progress_resume_degree = (ProgressBar) view.findViewById(R.id.progress_resume_degree);
        pv_notice = (PromptView) view.findViewById(R.id.pv_notice);
        ll_job_intention = (LinearLayout) view.findViewById(R.id.ll_job_intention);
        ll_work_experience = (LinearLayout) view.findViewById(R.id.ll_work_experience);
        ll_edu_experience = (LinearLayout) view.findViewById(R.id.ll_edu_experience);
        ll_train_experience = (LinearLayout) view.findViewById(R.id.ll_train_experience);
        ll_certificate = (LinearLayout) view.findViewById(R.id.ll_certificate);
        ll_introduction = (LinearLayout) view.findViewById(R.id.ll_introduction);
        rl_free_tips = (RelativeLayout) view.findViewById(R.id.rl_free_tips);
        tv_import_train = (TextView) view.findViewById(R.id.tv_import_train);
        tv_name_dot = (TextView) view.findViewById(R.id.tv_name_dot);

        // The ellipsis marker starts hidden. initResumeBaseInfo shows it only for names longer
        // than four characters.
        tv_name_dot.setVisibility(View.GONE);

        // A maximum of 100 matches the 0..100 clamp in initResumeBaseInfo, so the bar and the
        // percent text stay in step.
        progress_resume_degree.setMax(100);
        // Only the static views are wired here. Rows built later are wired one by one in the item
        // methods with the same listener.
        ViewClickHelper.setClickListener(sdv_touxiang,clickListener);
        ViewClickHelper.setClickListener(rl_preview,clickListener);
        ViewClickHelper.setClickListener(tv_send_resume,clickListener);
        ViewClickHelper.setClickListener(rl_baseinfo,clickListener);
        ViewClickHelper.setClickListener(tv_import_train,clickListener);
        ViewClickHelper.setClickListener(ll_job_intention,clickListener);
        ViewClickHelper.setClickListener(ll_work_experience,clickListener);
        ViewClickHelper.setClickListener(ll_edu_experience,clickListener);
        ViewClickHelper.setClickListener(ll_train_experience,clickListener);
        ViewClickHelper.setClickListener(ll_certificate,clickListener);
        ViewClickHelper.setClickListener(ll_introduction,clickListener);
    }

    /**
     * Turns an empty-info layout into the "add another" footer that follows a non-empty list. The
     * subtitle is hidden and the top divider is shown, so it reads as a plain title row under the
     * last item.
     */
    public void initBottomAddView(View view, int postion) {
        TextView tv_empty_info_title = (TextView) view.findViewById(R.id.tv_empty_info_title);
        TextView tv_empty_info_content = (TextView) view.findViewById(R.id.tv_empty_info_content);
        tv_empty_info_content.setVisibility(View.GONE);
        view.findViewById(R.id.view_top_line).setVisibility(View.VISIBLE);
        String titleStr = "";
        // Centred title with 12dp above and below, replacing whatever layout params the inflated
        // title had.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtils2.dp2px(12f), 0, CommonUtils2.dp2px(12f));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tv_empty_info_title.setLayoutParams(layoutParams);
        // Codes 1 to 4 match the list-section codes of initEmptyView: education, work, training,
        // certificates. Any other code leaves the title empty; codes 0 and 5 belong to the
        // single-block sections, which have no footer.
        switch (postion) {
            case 1:
                titleStr = "添加教育经历";
                break;
            case 2:
                titleStr = "添加工作经历";
                break;
            case 3:
                titleStr = "添加培训经历";
                break;
            case 4:
                titleStr = "添加资格证书";
                break;
            default:
                break;
        }
        tv_empty_info_title.setText(titleStr);
    }


    /**
     * Builds one certificate row and appends it to ll_certificate. The caller must clear the
     * container first, as initQualiCert does, or rows pile up.
     */
    public void initCertificateItemView(View view, final ResumeQualiCertBean qualiCertBean, boolean isEnd) {
        TextView tv_certificate = (TextView) view.findViewById(R.id.tv_certificate);
        tv_certificate.setText(CommonUtils2.isNotEmpty(qualiCertBean.getTitle()) ? qualiCertBean.getTitle() : "");
        RelativeLayout rl_certificate_1 = (RelativeLayout) view.findViewById(R.id.rl_certificate);
        // The raw bean is the tag here, not a ClickTagEntity, so the listener can recognise a
        // certificate tap by the tag's type.
        rl_certificate_1.setTag(qualiCertBean);
        ViewClickHelper.setClickListener(rl_certificate_1,clickListener);
        // Only the last row drops its bottom divider. The footer that follows draws its own top
        // line.
        view.findViewById(R.id.view_bottom_line).setVisibility(isEnd ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_certificate.addView(view, layoutParams);
    }

    /**
     * Rebuilds the education section. With no data it shows one placeholder (code 1). Otherwise it
     * adds one row per bean, then the footer. Example: three beans give four children, three rows
     * plus the footer, and only the row at index 2 hides its divider.
     */
    public void initEduExperience(List<ResumeEduExperienceBean> eduExperience) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated against the container without attaching, so it gets parameters of the
        // container's type. It is added last in both branches below.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_edu_experience, false);
        // Clearing here drops rows from an earlier call; without it each refresh would append a
        // second copy of the list.
        ll_edu_experience.removeAllViews();
        if (!CommonUtils2.hasData(eduExperience)) {
            initEmptyView(emptyView, 1);
        } else {
            for (int i = 0; i < eduExperience.size(); i++) {
                View eduExperienceView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_edu_experience_layout, ll_edu_experience, false);
                ResumeEduExperienceBean eduExperienceBean = eduExperience.get(i);
                // The item method adds the row itself, so this loop only inflates and hands over
                // the bean plus an is-last flag.
                initEduExperienceItemView(eduExperienceView, eduExperienceBean, i == eduExperience.size() - 1);
            }
            initBottomAddView(emptyView, 1);
        }
        ll_edu_experience.addView(emptyView, layoutParams);

    }


    /**
     * Builds one education row: graduation date as yyyy/MM, school, and a "profession | education"
     * line. The row is tagged with the raw bean and appended to ll_education.
     */
    public void initEduExperienceItemView(View view, final ResumeEduExperienceBean resumeEduExperienceBean, boolean isEnd) {
        TextView tv_graduation = (TextView) view.findViewById(R.id.tv_graduation);
        TextView tv_school = (TextView) view.findViewById(R.id.tv_school);
        TextView tv_professional = (TextView) view.findViewById(R.id.tv_professional);
        tv_graduation.setText(DateUtils2.formatDate(resumeEduExperienceBean.getGraduDate(), "yyyy/MM"));
        tv_school.setText(CommonUtils2.isNotEmpty(resumeEduExperienceBean.getSchool()) ? resumeEduExperienceBean.getSchool() : "");
        String professionStr = "";
        // The separator and education label are always appended. Example: profession "Math" gives
        // "Math | <label>"; an empty profession gives " | <label>".
        professionStr = (CommonUtils2.isNotEmpty(resumeEduExperienceBean.getProfession()) ? professionStr + resumeEduExperienceBean.getProfession() : professionStr);
        // The education value is resolved to display text by MapJsonHelper under the key 12033.
        professionStr = (professionStr += " | " + MapJsonHelper.getInstance().getDate(resumeEduExperienceBean.getEdu(), 12033));

        tv_professional.setText(professionStr);
        RelativeLayout rl_edu_experience = (RelativeLayout) view.findViewById(R.id.rl_edu_experience);
        rl_edu_experience.setTag(resumeEduExperienceBean);
        ViewClickHelper.setClickListener(rl_edu_experience,clickListener);
        view.findViewById(R.id.view_bottom_line).setVisibility(isEnd ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_edu_experience.addView(view, layoutParams);
    }

    /**
     * Turns an empty-info layout into a placeholder for a section with no data. It shows both a
     * title and a guidance line and hides the top divider.
     */
    public void initEmptyView(View view, int position) {
        TextView tv_empty_info_title = (TextView) view.findViewById(R.id.tv_empty_info_title);
        TextView tv_empty_info_content = (TextView) view.findViewById(R.id.tv_empty_info_content);
        tv_empty_info_content.setVisibility(View.VISIBLE);
        View view_top_line = view.findViewById(R.id.view_top_line);
        view_top_line.setAlpha(0.5f);
        view_top_line.setVisibility(View.GONE);
        String titleStr = "";
        String contentStr = "";
        // Section codes: 0 job intention, 1 education, 2 work, 3 training, 4 certificates, 5
        // introduction. Any other value leaves both texts empty.
        switch (position) {
            case 0:
                titleStr = "添加求职意向";
                contentStr = "请根据实际情况和经历填写意向";
                break;
            case 1:
                titleStr = "添加教育经历";
                contentStr = "请从你的最高学历说起";
                break;
            case 2:
                titleStr = "添加工作经历";
                contentStr = "应届毕业生可填实习经历或校内活动经历";
                break;
            case 3:
                titleStr = "添加培训经历";
                contentStr = "请从最近的一份培训经历说起";
                break;
            case 4:
                titleStr = "添加资格证书";
                contentStr = "请填写和求职意向相关的证书";
                break;
            case 5:
                titleStr = "添加个人介绍";
                contentStr = "请详细描述一下你自己的经历和优势";
                break;
            default:
                break;
        }
        tv_empty_info_title.setText(titleStr);
        tv_empty_info_content.setText(contentStr);
    }

    /**
     * Rebuilds the introduction section as a single block. It uses a placeholder (code 5) when the
     * bean is null or its content is empty; otherwise it uses one text block tagged with the raw
     * bean. Unlike the list sections, it adds no footer.
     */
    public void initIntroduce(ResumeIntroduceBean resumeIntroduceBean) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_introduction.removeAllViews();
        if (resumeIntroduceBean == null || !CommonUtils2.isNotEmpty(resumeIntroduceBean.getContent())) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_introduction, false);
            initEmptyView(emptyView, 5);
            ll_introduction.addView(emptyView, layoutParams);
        } else {
            View introduceView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_introduce_layout, ll_introduction, false);
            TextView tv_content = (TextView) introduceView.findViewById(R.id.tv_content);
            // Content is passed through ResumeUtils.replaceBrToN before display, so stored markup
            // line breaks show as real line breaks.
            tv_content.setText(CommonUtils2.isNotEmpty(resumeIntroduceBean.getContent()) ? ResumeUtils.replaceBrToN(resumeIntroduceBean.getContent()) : "");
            RelativeLayout rl_introduce_layout = (RelativeLayout) introduceView.findViewById(R.id.rl_introduce_layout);
            rl_introduce_layout.setTag(resumeIntroduceBean);
            ViewClickHelper.setClickListener(rl_introduce_layout,clickListener);
            ll_introduction.addView(introduceView, layoutParams);
        }
    }

    /**
     * Rebuilds the job-intention section as a single block. A null bean or an empty job text gives
     * the placeholder (code 0). Otherwise it fills position, salary and city and tags the block
     * with the raw bean.
     */
    public void initJobIntention(ResumeJobIntensionBean resumeJobIntensionBean) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_job_intention.removeAllViews();
        if (resumeJobIntensionBean == null || !CommonUtils2.isNotEmpty(resumeJobIntensionBean.getJob())) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_job_intention, false);
            initEmptyView(emptyView, 0);
            ll_job_intention.addView(emptyView, layoutParams);
        } else {
            View jobIntentionView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_job_intention_layout, ll_job_intention, false);
            TextView tv_expect_position = (TextView) jobIntentionView.findViewById(R.id.tv_expect_position);
            TextView tv_expect_salary = (TextView) jobIntentionView.findViewById(R.id.tv_expect_salary);
            TextView tv_expect_city = (TextView) jobIntentionView.findViewById(R.id.tv_expect_city);
            RelativeLayout rl_job_intention = (RelativeLayout) jobIntentionView.findViewById(R.id.rl_job_intention);
            rl_job_intention.setTag(resumeJobIntensionBean);

            ViewClickHelper.setClickListener(rl_job_intention,clickListener);
            // When both category and station IDs are set, the position name comes from
            // JobListHelper's lookup, using element 1 of the returned array. If the lookup returns
            // null, the position text is left as it is in the layout.
            if (resumeJobIntensionBean.getCateId() != 0 && resumeJobIntensionBean.getSationId() != 0) {
                String[] jobStrArr = JobListHelper.getInstance().getDateById(resumeJobIntensionBean.getCateId(), resumeJobIntensionBean.getSationId());
                if (jobStrArr != null) {
                    String jobName = jobStrArr[1];
                    tv_expect_position.setText(jobName);
                }
            } else {
                if (CommonUtils2.isNotEmpty(resumeJobIntensionBean.getJob())) {
                    tv_expect_position.setText(resumeJobIntensionBean.getJob());
                }
            }
            // Salary display text comes from MapJsonHelper under the key 12034.
            tv_expect_salary.setText(MapJsonHelper.getInstance().getDate(resumeJobIntensionBean.getSalary(), 12034));
            String cityStr = "";
            // Province and city are joined with two spaces. Example: "Guangdong" and "Shenzhen"
            // give "Guangdong  Shenzhen"; a city alone gives just "Shenzhen".
            cityStr = CommonUtils2.isNotEmpty(resumeJobIntensionBean.getProvince()) ? cityStr + resumeJobIntensionBean.getProvince() + "  " : cityStr;
            cityStr = CommonUtils2.isNotEmpty(resumeJobIntensionBean.getCity()) ? cityStr + resumeJobIntensionBean.getCity() : cityStr;

            tv_expect_city.setText(cityStr);
            ll_job_intention.addView(jobIntentionView, layoutParams);
        }
    }

    /**
     * Puts every section into its no-data state: name prompt, default avatar, 0% progress, and a
     * placeholder in each block.
     */
    public void initNull() {
        initResumeBaseInfo(null, 0);
        initJobIntention(null);
        initWorkExperience(null);
        initEduExperience(null);
        initTrainExperience(null);
        initQualiCert(null);
        initIntroduce(null);
    }

    /**
     * Rebuilds the certificate section the same way initEduExperience rebuilds education: a
     * placeholder (code 4) when empty, otherwise rows followed by the footer.
     */
    public void initQualiCert(List<ResumeQualiCertBean> qualiCert) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_certificate, false);
        ll_certificate.removeAllViews();
        if (!CommonUtils2.hasData(qualiCert)) {
            initEmptyView(emptyView, 4);
        } else {
            for (int i = 0; i < qualiCert.size(); i++) {
                View eduExperienceView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_qualicert_layout, ll_certificate, false);
                ResumeQualiCertBean resumeQualiCertBean = qualiCert.get(i);
                initCertificateItemView(eduExperienceView, resumeQualiCertBean, i == qualiCert.size() - 1);
            }
            initBottomAddView(emptyView, 4);
        }
        ll_certificate.addView(emptyView, layoutParams);
    }

    /**
     * Entry point for a full refresh. A null detail falls back to initNull. Otherwise each
     * getter's result goes to its section method, and each of those methods handles a null part on
     * its own.
     */
    public void initResume(ResumeDetailBean resumeDetailBean, int pobtptValue) {
        if (resumeDetailBean == null) {
            initNull();
        } else {
            initResumeBaseInfo(resumeDetailBean.getResumeInfo(), pobtptValue);

            initJobIntention(resumeDetailBean.getResumeJobIntension());

            initWorkExperience(resumeDetailBean.getResumeWorkExperience());

            initEduExperience(resumeDetailBean.getResumeEduExperience());

            initTrainExperience(resumeDetailBean.getResumeTrainExperience());

            initQualiCert(resumeDetailBean.getResumeQualiCert());

            initIntroduce(resumeDetailBean.getResumeIntroduce());

        }
    }

    /**
     * Fills the header card: name, city, phone, email, completion bar, avatar, and gender with
     * age. pobtptValue is the completion percentage and is clamped before display.
     */
    public void initResumeBaseInfo(ResumeInfoBean resumeInfo, int pobtptValue) {
        // A missing bean or an empty username shows the prompt and required marker. The name view
        // is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (resumeInfo == null || !CommonUtils2.isNotEmpty(resumeInfo.getUsername())) {
            tv_name_tip.setVisibility(View.VISIBLE);
            iv_bitian_1.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_dot.setVisibility(View.GONE);
        } else {
            tv_name_tip.setVisibility(View.GONE);
            iv_bitian_1.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(resumeInfo.getUsername());
            // Names over four characters show the ellipsis marker. Example: a five-character name
            // shows it; a four-character one does not.
            if (resumeInfo.getUsername().length() > 4){
                tv_name_dot.setVisibility(View.VISIBLE);
            }else {
                tv_name_dot.setVisibility(View.GONE);
            }
        }
        // When the city is known it is shown in dark text. Otherwise the 所在城市 (current city) hint
        // is shown in grey.
        if (resumeInfo != null && (CommonUtils2.isNotEmpty(resumeInfo.getProvince()) || CommonUtils2.isNotEmpty(resumeInfo.getCity()))) {
            String cityStr = "";
            cityStr = CommonUtils2.isNotEmpty(resumeInfo.getProvince()) ? cityStr + resumeInfo.getProvince() + "  " : cityStr;
            cityStr = CommonUtils2.isNotEmpty(resumeInfo.getCity()) ? cityStr + resumeInfo.getCity() : cityStr;

            tv_city.setText(cityStr);
            tv_city.setTextColor(CommonUtils2.getColor(R.color.cl_333333));

        } else {
            tv_city.setText("所在城市");
            tv_city.setTextColor(CommonUtils2.getColor(R.color.cl_999999));
        }
        // With no mobile on the resume, the number from UserSession is shown instead.
        if (resumeInfo != null && CommonUtils2.isNotEmpty(resumeInfo.getMobile())) {
            tv_phone.setText(resumeInfo.getMobile());
            tv_phone.setTextColor(CommonUtils2.getColor(R.color.cl_999999));
        } else {
            tv_phone.setText(UserSession.getMobile());
            tv_phone.setTextColor(CommonUtils2.getColor(R.color.cl_333333));
        }
        // An empty email shows 暂无 (none yet).
        if (resumeInfo != null && CommonUtils2.isNotEmpty(resumeInfo.getEmail())) {
            tv_email.setText(resumeInfo.getEmail());
        } else {
            tv_email.setText("暂无");

        }

        // Clamps to 0..100 to match the bar's maximum. Example: -5 gives 0, 130 gives 100, 65
        // gives "65%".
        int progress = 0;
        if (pobtptValue < 0) {
            progress = 0;
        } else if (pobtptValue > 100) {
            progress = 100;
        } else {
            progress = pobtptValue;
        }
        progress_resume_degree.setProgress(progress);

        tv_resume_percent.setText(progress + "%");



        // The hint's opacity is reset on every call, whichever avatar branch runs below.
        tv_touxiang_tishi.setAlpha(0.3f);
        if (resumeInfo != null ) {
            // Avatar priority: remote picture URL first, then a local resume_photo.png under
            // StorageConstants.BASE_DIR, then the default drawable. The hint stays visible only in
            // the default case.
            if (CommonUtils2.isNotEmpty(resumeInfo.getPicUrl())){
                // The URL built by RecruitUtils.getPicUrl has each "//r" collapsed to "/r" before
                // loading.
                setHeaderImage(RecruitUtils.getPicUrl(resumeInfo.getPicUrl()).replace("//r","/r"));
                tv_touxiang_tishi.setVisibility(View.GONE);
            }else {
                File f= new File(StorageConstants.BASE_DIR+"resume_photo.png");
                if(!f.exists()){
                    ImageHelper.loadImage(sdv_touxiang,R.drawable.recruit_v4_0_resume_mrtx);
                    tv_touxiang_tishi.setVisibility(View.VISIBLE);
                }else {
                    Bitmap bitmap = Bimp.getLoacalBitmap(StorageConstants.BASE_DIR+"resume_photo.png");
                    // The local photo is decoded and drawn into a 480 by 480 frame before it is
                    // shown.
                    bitmap = Bimp.createFramedPhoto(480, 480, bitmap, 1.0f);
                    sdv_touxiang.setImageBitmap(bitmap);
                    tv_touxiang_tishi.setVisibility(View.GONE);
                }
            }
        } else {
            // A null bean skips the local-file check and goes straight to the default avatar.
            ImageHelper.loadImage(sdv_touxiang,R.drawable.recruit_v4_0_resume_mrtx);
            tv_touxiang_tishi.setVisibility(View.VISIBLE);
        }

        // Gender 0 hides both views. Code 1 shows the male icon with 男 and code 2 the female icon
        // with 女. Age in years from the birth date is then appended. Example: code 1 and age 28
        // give "男    28岁".
        if (resumeInfo != null && resumeInfo.getSex() != 0 ) {
            iv_sex.setVisibility(View.VISIBLE);
            tv_sex.setVisibility(View.VISIBLE);
            if (resumeInfo.getSex() == 1){
                iv_sex.setImageResource(R.drawable.recruit_v4_0_resume_nan);
                tv_sex.setText("男    ");
            }else if (resumeInfo.getSex() == 2){
                iv_sex.setImageResource(R.drawable.recruit_v4_0_resume_nv);
                tv_sex.setText("女    ");
            }
            tv_sex.setText(tv_sex.getText().toString() + DateUtils2.getAge(resumeInfo.getBirthDate()) + "岁");
        } else {
            iv_sex.setVisibility(View.GONE);
            tv_sex.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the training section: a placeholder (code 3) when empty, otherwise rows followed by
     * the footer.
     */
    public void initTrainExperience(List<ResumeTrainExperienceBean> resumeTrainExperience) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_train_experience, false);
        ll_train_experience.removeAllViews();
        if (!CommonUtils2.hasData(resumeTrainExperience)) {
            initEmptyView(emptyView, 3);
        } else {
            for (int i = 0; i < resumeTrainExperience.size(); i++) {
                // Training rows reuse the work-experience row layout; the item method relabels it
                // and hides the work-type field.
                View workExperienceView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_work_experience_layout, ll_train_experience, false);
                ResumeTrainExperienceBean workExperienceBean = resumeTrainExperience.get(i);
                // First and last flags are both passed because the row's top and bottom margins
                // depend on position, not just the divider.
                initTrainExperienceItemView(workExperienceView, workExperienceBean, i == 0, i == resumeTrainExperience.size() - 1);
            }
            initBottomAddView(emptyView, 3);
        }
        ll_train_experience.addView(emptyView, layoutParams);
    }


    /**
     * Fills one training row: date range as yyyy/MM-yyyy/MM, organisation, title and content. Tags
     * it with ClickTagEntity, sets margins by position, and appends it to ll_train_experience.
     */
    public void initTrainExperienceItemView(View view, final ResumeTrainExperienceBean resumeTrainExperienceBean, boolean isFrist, boolean isEnd) {
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_date.setText(DateUtils2.formatDate(resumeTrainExperienceBean.getStartDate(), "yyyy/MM") + "-" + DateUtils2.formatDate(resumeTrainExperienceBean.getEndDate(), "yyyy/MM"));
        TextView tv_work_type = (TextView) view.findViewById(R.id.tv_work_type);
        tv_work_type.setVisibility(View.GONE);
        TextView tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_company_name.setText(CommonUtils2.isNotEmpty(resumeTrainExperienceBean.getOrgan()) ? resumeTrainExperienceBean.getOrgan() : "");
        TextView tv_job_name = (TextView) view.findViewById(R.id.tv_job_name);
        tv_job_name.setText(CommonUtils2.isNotEmpty(resumeTrainExperienceBean.getTitle()) ? resumeTrainExperienceBean.getTitle() : "");
        TextView tv_job_content = (TextView) view.findViewById(R.id.tv_job_content);
        tv_job_content.setText(CommonUtils2.isNotEmpty(resumeTrainExperienceBean.getContent()) ? ResumeUtils.replaceBrToN(resumeTrainExperienceBean.getContent()) : "");

        RelativeLayout rl_item_work_content = (RelativeLayout) view.findViewById(R.id.rl_item_work_content);
        // Type 1 with the training bean in the third slot marks a training tap. Work rows use type
        // 0 with their bean in the second slot.
        rl_item_work_content.setTag(new ClickTagEntity(1,null,resumeTrainExperienceBean));
        ViewClickHelper.setClickListener( rl_item_work_content,clickListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_bottom_line = view.findViewById(R.id.view_bottom_line);
        int marginTop = 0;
        int marginBottom = 0;
        // Margins by position: a single row gets 12.5dp on top and 18dp below; the last of several
        // gets 18dp below; the first of several gets 12.5dp on top; middle rows get none. Only
        // non-last rows show the bottom divider.
        if (isEnd && isFrist) {
            view_bottom_line.setVisibility(View.GONE);
            marginTop = CommonUtils2.dp2px(12.5f);
            marginBottom = CommonUtils2.dp2px(18f);
        } else if (isEnd) {
            view_bottom_line.setVisibility(View.GONE);
            marginBottom = CommonUtils2.dp2px(18f);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
            if (isFrist) {
                marginTop = CommonUtils2.dp2px(12.5f);
            }
        }
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        View view_middle_line = view.findViewById(R.id.view_middle_line);
        TextView tv_gznr = (TextView) view.findViewById(R.id.tv_gznr);
        tv_gznr.setText("培训内容：");
        // With empty content, the divider, label and content text are all hidden, so the row ends
        // after the title.
        if (!CommonUtils2.isNotEmpty(resumeTrainExperienceBean.getContent())){
            view_middle_line.setVisibility(View.GONE);
            tv_job_content.setVisibility(View.GONE);
            tv_gznr.setVisibility(View.GONE);
        }else {
            view_middle_line.setVisibility(View.VISIBLE);
            tv_job_content.setVisibility(View.VISIBLE);
            tv_gznr.setVisibility(View.VISIBLE);
        }
        ll_train_experience.addView(view, layoutParams);
    }

    /**
     * Rebuilds the work section: a placeholder (code 2) when empty, otherwise rows followed by the
     * footer.
     */
    public void initWorkExperience(List<ResumeWorkExperienceBean> workExperience) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_empty_info_layout, ll_work_experience, false);
        ll_work_experience.removeAllViews();
        if (!CommonUtils2.hasData(workExperience)) {
            initEmptyView(emptyView, 2);
        } else {
            for (int i = 0; i < workExperience.size(); i++) {
                View workExperienceView = LayoutInflater.from(context).inflate(R.layout.recruit_view_resume_work_experience_layout, ll_work_experience, false);
                ResumeWorkExperienceBean workExperienceBean = workExperience.get(i);
                initWorkExperienceItemView(workExperienceView, workExperienceBean, i == 0, i == workExperience.size() - 1);
            }
            initBottomAddView(emptyView, 2);
        }
        ll_work_experience.addView(emptyView, layoutParams);

    }

    /**
     * Fills one work row from the shared work layout: date range, company, position and content.
     * It is tagged with ClickTagEntity type 0 and uses the same margin rules as training rows.
     */
    public void initWorkExperienceItemView(View view, final ResumeWorkExperienceBean resumeWorkExperienceBean, boolean isFrist, boolean isEnd) {
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        // An empty end date shows 至今 (to present). Example: a start in March 2020 with no end
        // gives "2020/03-至今".
        String endStr = CommonUtils2.isNotEmpty(resumeWorkExperienceBean.getEndDate()) ? DateUtils2.formatDateString(resumeWorkExperienceBean.getEndDate(), "yyyy/MM") : "至今";
        tv_date.setText(DateUtils2.formatDate(resumeWorkExperienceBean.getStartDate(), "yyyy/MM") + "-" + endStr);
        TextView tv_work_type = (TextView) view.findViewById(R.id.tv_work_type);
        tv_work_type.setVisibility(View.GONE);
        TextView tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        tv_company_name.setText(CommonUtils2.isNotEmpty(resumeWorkExperienceBean.getCompany()) ? resumeWorkExperienceBean.getCompany() : "");
        TextView tv_job_name = (TextView) view.findViewById(R.id.tv_job_name);
        tv_job_name.setText(CommonUtils2.isNotEmpty(resumeWorkExperienceBean.getPosition()) ? resumeWorkExperienceBean.getPosition() : "");
        TextView tv_job_content = (TextView) view.findViewById(R.id.tv_job_content);
        tv_job_content.setText(CommonUtils2.isNotEmpty(resumeWorkExperienceBean.getContent()) ? ResumeUtils.replaceBrToN(resumeWorkExperienceBean.getContent()) : "");
        RelativeLayout rl_item_work_content = (RelativeLayout) view.findViewById(R.id.rl_item_work_content);
        rl_item_work_content.setTag(new ClickTagEntity(0,resumeWorkExperienceBean,null));
        ViewClickHelper.setClickListener(rl_item_work_content,clickListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_gznr = (TextView) view.findViewById(R.id.tv_gznr);
        tv_gznr.setText("工作内容：");
        View view_bottom_line = view.findViewById(R.id.view_bottom_line);
        int marginTop = 0;
        int marginBottom = 0;
        // Same position rules as training rows: a single row gets both margins, the last row gets
        // the bottom margin and no divider, and the first row gets the top margin.
        if (isEnd && isFrist) {
            view_bottom_line.setVisibility(View.GONE);
            marginTop = CommonUtils2.dp2px(12.5f);
            marginBottom = CommonUtils2.dp2px(18f);
        } else if (isEnd) {
            view_bottom_line.setVisibility(View.GONE);
            marginBottom = CommonUtils2.dp2px(18f);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
            if (isFrist) {
                marginTop = CommonUtils2.dp2px(12.5f);
            }
        }
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        ll_work_experience.addView(view, layoutParams);

    }

    /**
     * Shows a bitmap the caller already has, such as a freshly picked photo, and hides the hint.
     */
    public void setHeaderImage(Bitmap  bitmap){
        sdv_touxiang.setImageBitmap(bitmap);
        tv_touxiang_tishi.setVisibility(View.GONE);
    }

    /**
     * Loads the avatar from a URL through ImageHelper and hides the hint before the load starts.
     */
    public void setHeaderImage(String  imageUrl){
        tv_touxiang_tishi.setVisibility(View.GONE);
        ImageHelper.loadImage(sdv_touxiang,imageUrl);
    }

    /**
     * Expects a View visibility constant and applies it to both the send button and the tips area,
     * so the two are always shown or hidden together. Does nothing if the send button was not
     * found.
     */
    public void setSendVisOrGone(int visOrGONE) {
        if (tv_send_resume != null){
            tv_send_resume.setVisibility(visOrGONE);
            rl_free_tips.setVisibility(visOrGONE);
        }

    }
}

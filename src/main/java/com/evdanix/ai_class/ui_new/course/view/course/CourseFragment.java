/*
 * Shows the course list under a study-progress header, fetches learn-report figures through its
 * own LearnReportPresenter, and opens LearnReportActivity when the progress area is tapped. The
 * activity calls initAppBarListener only when the report applies. That call starts the base
 * fragment's scroll tracking and the report load, and updateLearnReport later fills in the three
 * progress numbers. onTopOffsetChanged blends the top background and fades the progress area and
 * its tip as the percent moves from 0 to 1.
 */
package com.evdanix.ai_class.ui_new.course.view.course;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ClassLearnReportBean;
import com.evdanix.ai_class.ui_new.report.view.LearnReportActivity;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseFragment;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import contract.LearnReportView;
import presenter.LearnReportPresenter;

public class CourseFragment extends ClassBaseFragment implements LearnReportView {

    private RelativeLayout topContent;
    private LinearLayout studyProgressLayout;

    private ExpectAnim expectAnim;
    // 学情信息
    private ClassLearnReportBean learnReportBean;

    private LearnReportPresenter presenter;

    @Override
    public void initDataBeforeView() {
        super.initDataBeforeView();
        presenter = new LearnReportPresenter(this);
    }

    @Override
    protected View getHeaderView() {
        // The header is inflated and its views are bound in one step, so topContent is set only
        // after the base class asks for the header.
        View view = activity.getLayoutInflater().inflate(R.layout.ai_view_course_progress_layout, null);
        initViews(view);
        return view;
    }

    @Override
    protected int getFragmentType() {
        return 1;
    }

    @Override
    protected int getHeaderHeight() {
        // A 100dp header, which is 300 px at density 3.
        return CommonUtils2.dp2px(100f);
    }

    @Override
    protected void applyOffset(float offset) {

    }

    private void initViews(View view) {
        topContent = view.findViewById(R.id.rl_top_content);
        studyProgressLayout = view.findViewById(R.id.ll_study_progress);

        ViewClickHelper.setClickListener(studyProgressLayout, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                openLearnReport();
            }
        });
    }

    @Override
    public void onTopOffsetChanged(float percent, View topLayout) {
        if (topLayout != null && topContent != null) {
            // The background goes from colorDark at percent 0 to colorWhite at percent 1.
            topLayout.setBackgroundColor((int) new ArgbEvaluator().evaluate(percent, colorDark, colorWhite));
            if (topLayout.findViewById(R.id.ll_study_progress) != null) {
                // Built once, on the first call where the progress view is present, and then
                // reused; it stays bound to the views of that topLayout.
                if (expectAnim == null)
                    expectAnim = new ExpectAnim()
                            .expect(topLayout.findViewById(R.id.ll_study_progress)).toBe(Expectations.alpha(1f), Expectations.alpha(0f))
                            .expect(topLayout.findViewById(R.id.iv_right_tip)).toBe(Expectations.alpha(1f), Expectations.alpha(0f))
                            .toAnimation();
                expectAnim.setPercent(percent);
            }
        }
    }

    @Override
    public void updateLearnReport(ClassLearnReportBean bean) {
        // Stored before the null check, so a null report is also what openLearnReport forwards.
        learnReportBean = bean;
        if (bean != null) {
            // The font is loaded from assets on each update. Teacher progress comes from
            // classBean, while the class average and the user's own rate come from the report;
            // each number is shown as plain text.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DINPro-Regular.otf");
            ((TextView) topLayout.findViewById(R.id.tv_teacher_progress)).setTypeface(typeface);
            ((TextView) topLayout.findViewById(R.id.tv_class_progress)).setTypeface(typeface);
            ((TextView) topLayout.findViewById(R.id.tv_mine_progress)).setTypeface(typeface);

            ((TextView) topLayout.findViewById(R.id.tv_teacher_progress)).setText(classBean.getProcess() + "");
            ((TextView) topLayout.findViewById(R.id.tv_class_progress)).setText(bean.getClassAvg() + "");
            ((TextView) topLayout.findViewById(R.id.tv_mine_progress)).setText(bean.getMyRateOfLearn() + "");
        }
    }

    /**
     * Set while a 2-second delay runs after a load starts. While it is non-null, further
     * initAppBarListener calls do nothing, so rapid refreshes cause at most one report load per
     * window.
     */
    Disposable disposable;

    @Override
    public void initAppBarListener() {
        if (presenter != null && classBean != null && disposable == null) {
            super.initAppBarListener();
            // The result does not come back here; it arrives later through updateLearnReport.
            presenter.loadLearnReport(classBean.getClassId(), classBean.getSkuId(), classBean.getBaseScheduleUuid(), Long.valueOf(classBean.getClassScheduleId()));
            ViewClickHelper.delay(TimeUnit.SECONDS, 2L, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable d) {
                    disposable = d;
                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    // Clearing the handle when the delay ends lets the next initAppBarListener
                    // call load again.
                    disposable = null;
                }
            });
        }
    }

    public void openLearnReport() {
        Intent intent = new Intent(activity, LearnReportActivity.class);
        // Both extras are sent as they are; learnReportBean is still null if no report has arrived
        // yet.
        intent.putExtra("classBean", classBean);
        intent.putExtra("learnReportBean", learnReportBean);
        startActivity(intent);
    }

}

/*
 * Shows the appointment-based class assignment screen for the class bean loaded by
 * ClassBaseActivity. On every resume it asks the base class to reload interview info. The
 * presenter then calls updateClassInterView, which sets the tip text and bottom button from the
 * appointment mode and the bean type, and stores that type as the button tag. A button click opens
 * the appointment list for type 1 and the appointment detail for other types, keyed by the
 * class-student id.
 */
package com.evdanix.ai_class.ui_new.course.view.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseActivity;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.view.TitleView;
import coursepresenter.ClassPresenter;

/**
 * 预约分班
 */
public class AppointmentActivity extends ClassBaseActivity {

    private TextView tipText,actionButton;
    private ClassListBean classBean2;
    /**
     * The mode comes from InterviewTagHelper; only mode 1 writes texts and shows the button when
     * interview info exists.
     */
    private int mode;

    /**
     * This second presenter is built here, but reloading interview info in refreshClassInterView
     * goes through the base presenter.
     */
    protected ClassPresenter presenter2;


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_appointment;
    }

    @Override
    public void findView(View parentView, Bundle savedInstanceState) {
        TitleView titleView = (TitleView) FBIA(R.id.title_view);
        titleView.setMiddleText("预约分班", R.color.cl_303132).setLeftImageView(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tipText = (TextView) FBIA(R.id.tv_middle);
        actionButton = (TextView) FBIA(R.id.tv_bottom);
    }

    @Override
    public void updateClassInterView(ClassInterViewBean bean) {
        // Null info or type 0 means nothing to book: the button is hidden, and only mode 1
        // explains the wait.
        if(bean == null || bean.getType() == 0){
            if (mode == 1) {
                tipText.setText("本课程需要老师开启预约分班请耐心等候");
            }else {
                tipText.setText("");
            }
            actionButton.setVisibility(View.GONE);
        }else {
            // Outside mode 1, the button's visibility and text are left as they were, but the tag
            // and listener are still set.
            if (mode == 1) {
                actionButton.setVisibility(View.VISIBLE);
                if(bean.getType() == 1){
                    tipText.setText("课程已开启预约分班请选择自己适合的课程");
                    actionButton.setText("预约分班");
                }else {
                    tipText.setText("您已预约分班");
                    actionButton.setText("查看详情");
                }
            }
            // onClick unboxes this tag, so the button must have gone through this branch before a
            // click is handled.
            actionButton.setTag(bean.getType());
            ViewClickHelper.setClickListener(actionButton,this);
        }
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initDataBeforeView() {
        // The base class reads classBean (from the scheme bundle or the intent extra) and builds its
        // presenter first; classBean2 is that bean.
        super.initDataBeforeView();
        classBean2 = classBean;
        // Finishing early skips mode and presenter2; the later refresh on resume does nothing
        // because the base class checks classBean for null.
        if(classBean2 == null){
            finish();
            return;
        }
        mode = InterviewTagHelper.getAppointmentMode(classBean2);
        presenter2 = new ClassPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClickHelper.setClickListener(actionButton,this);
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the list or detail screen shows the
        // current booking state.
        refreshClassInterView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bottom) {
            // Type 1 opens the list to choose a class; any other type reaching here (2 and up)
            // opens the existing booking's detail.
            int type = (int) view.getTag();
            if(type == 1){
                UrlHostHelper.jumpToAppointmentList(this,classBean2.getClassStudentId()+"");
            }else {
                UrlHostHelper.jumpToAppointmentDetail(this,classBean2.getClassStudentId()+"");
            }
        }
    }
}

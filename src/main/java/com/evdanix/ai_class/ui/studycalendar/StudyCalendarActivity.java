package com.evdanix.ai_class.ui.studycalendar;

import android.os.Bundle;
import android.view.View;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.view.TitleView;

/**
 * The study calendar (学习日历), opened from the class list's calendar icon. Its calendar presenter is not in the program (its adapters are): the screen shows its title with the back button.
 */
public class StudyCalendarActivity extends DActivity {
    private TitleView titleView;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_study_calendar;
    }

    @Override
    public void initDataBeforeView() {
    }

    @Override
    public void findView(View inflateView, Bundle savedInstanceState) {
        titleView = FBIA(R.id.study_calendar_tiv);
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        titleView.setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setMiddleText("学习日历", 18, R.color.cl_333333);
    }

    @Override
    public void initDataAfterView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}

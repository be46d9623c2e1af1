package com.evdanix.ai_class.ui.classaction.view;

import android.os.Bundle;
import android.view.View;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.view.TitleView;

/**
 * The class's activities (班级活动), opened from the class list's title menu. The activity list itself is not in the program: the screen shows its title with the back button.
 */
public class ActionsActivity extends DActivity {
    private TitleView titleView;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_class_actions;
    }

    @Override
    public void initDataBeforeView() {
    }

    @Override
    public void findView(View inflateView, Bundle savedInstanceState) {
        titleView = FBIA(R.id.title_action);
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        titleView.setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setMiddleText("班级活动", 18, R.color.cl_333333);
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

/*
 * Shows a prompt screen that leads into resume creation. User info for the logged-in id is loaded
 * before the views are built. The one action is the create button, which opens ResumeActivity and
 * closes this screen when a network connection is present, or shows a notice toast otherwise.
 */
package com.evdanix.recruit.ui.resume.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.TitleView;

import network.NetworkUtils2;
import session.UserSession;

/**
 * @类描述：话术界面
 */

public class TipResumeActivity extends DActivity {
    private TitleView title_view;
    private TextView tv_create_resume;

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        tv_create_resume = (TextView) FBIA(R.id.tv_create_resume);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_resume_tip_layout;
    }

    @Override
    public void initDataAfterView() {
        ViewClickHelper.setClickListener(tv_create_resume, this);
    }

    @Override
    public void initDataBeforeView() {
        UserInfoHelper.loadUserInfo(this,(int) UserSession.getUserId());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        title_view.setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setMiddleTitle("", 18, R.color.cl_333333);
        // The button background is a rounded rectangle in the core colour, built in code.
        tv_create_resume.setBackground(CommonUtils2.getRoundRectDrawable(5, R.color.recruit_cl_core));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_create_resume) {
            if (NetworkUtils2.isConnected(this)) {
                startActivity(new Intent(this, ResumeActivity.class));
                // Finishing here keeps this prompt off the back stack once the resume page is
                // open.
                finish();
            } else {
                ToastHelper.showNoticeToast("");
            }
        }
    }
}

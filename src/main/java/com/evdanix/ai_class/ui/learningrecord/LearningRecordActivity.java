/*
 * Shows a learning-record screen: a title bar with a back arrow, and a row of tabs that drives a
 * ViewPager of record pages. findView caches the indicator, pager and title views that initView
 * then configures, so findView has to run first. The tabs and pages come from TabAdapter, which
 * IndicatorViewPager joins to the pager, and initDataBeforeView initialises the shared audio
 * player.
 */
package com.evdanix.ai_class.ui.learningrecord;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evdanix.ai_class.R;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.TitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import pager.TabAdapter;
import transition.ColorTransition;

/**
 * 学习记录
 */

public class LearningRecordActivity extends DActivity{

    private ViewPager viewPager;
    private FixedIndicatorView indicatorView;
    private TitleView titleView;
    @Override
    public void findView(View v, Bundle savedInstanceState) {
        indicatorView = (FixedIndicatorView) FBIA(R.id.view_indicator);
        viewPager = (ViewPager) FBIA(R.id.viewPager);
        titleView = (TitleView) FBIA(R.id.title_view);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_learning_record;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        titleView
                .setBgColor(R.color.white)
                .setMiddleTitle(getString(R.string.learning_record_title), R.color.cl_333333)
                .setLeftImage(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow closes this screen.
                        finish();
                    }
                });
        int colorYellow = CommonUtils2.getColor(R.color.cl_e1bb69);
        int colorGray = CommonUtils2.getColor(R.color.cl_999999);
        // The tab text colour shifts between the yellow and gray colours as the pager moves.
        indicatorView.setOnTransitionListener(new ColorTransition().setColor(colorYellow, colorGray));
        // The underline bar under the current tab is 2dp thick and 28dp wide.
        ColorBar scrollBar = new ColorBar(getApplicationContext(), CommonUtils2.getColor(R.color.cl_e1bb69), CommonUtils2.dpToPx(2));
        scrollBar.setWidth(CommonUtils2.dpToPx(28));
        //缓存
        viewPager.setOffscreenPageLimit(6);
        indicatorView.setScrollBar(scrollBar);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // IndicatorViewPager keeps tab taps and pager swipes in step; the adapter works through
        // this activity's fragment manager.
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initDataBeforeView() {
        AiClassFrameHelper.getInstance().initAudioPlayer();
    }

    @Override
    public void initDataAfterView() {

    }


    @Override
    public void onClick(View v) {

    }

}

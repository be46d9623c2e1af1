/*
 * Builds and drives a panel of paged tabs for other classes. The constructor wires an indicator
 * bar and a ViewPager, fed by OtherClassPagerAdapter from the given ClassListBean and jumpType,
 * and makes the cancel text and the shadow view call dismiss(). show() and dismiss() each wait 200
 * ms and then slide parentView by its own height over 200 ms. The panel and the shadow change
 * visibility together. isShow() only reads parentView's visibility, so it reflects the last
 * visibility change and not an animation still running.
 */
package com.evdanix.ai_class.ui_new.course_home.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.ai_class.R;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import pager.OtherClassPagerAdapter;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 其他课程切换
 */
public class OtherClassLayoutManager {
    /**
     * Root of the panel: every child view is looked up inside it, and it is the view that is
     * animated and hidden.
     */
    private RelativeLayout parentView;
    /**
     * Dim layer shown and hidden together with the panel; tapping it closes the panel.
     */
    private View v_other_shadow;
    /**
     * Couples the indicator with the pager so that tab taps and swipes stay in sync; built once in
     * init().
     */
    IndicatorViewPager indicatorViewPager;
    FragmentManager fragmentManager;
    private ClassListBean classListBean;
    /**
     * Passed unchanged to the pager adapter.
     */
    private int jumpType;


    /**
     * All three views must be non-null, because init() calls methods on them right away.
     */
    public OtherClassLayoutManager(FragmentManager fragmentManager,
                                   View v_other_shadow,
                                   RelativeLayout parentView,
                                   ClassListBean classListBean, int jumpType) {
        this.fragmentManager = fragmentManager;
        this.parentView = parentView;
        this.v_other_shadow = v_other_shadow;
        this.classListBean = classListBean;
        this.jumpType = jumpType;
        init();
    }

    private void init() {
        // Passing null still marks the view clickable in Android's View, so taps on the panel's
        // empty area stop there and do not reach the shadow behind it.
        parentView.setOnClickListener(null);
        parentView.setBackground(CommonUtils2.createRoundDrawable(20, 0, R.color.cl_ffffff, R.color.cl_ffffff));
        FixedIndicatorView view_indicator = parentView.findViewById(R.id.view_indicator);
        int textColorNormal = CommonUtils2.getColor(R.color.cl_e1bb69);
        int textColorSelect = CommonUtils2.getColor(R.color.cl_666666);
        // Tab text colors blend between the two colors as the pager scrolls between pages.
        view_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(textColorNormal, textColorSelect));
        // Underline bar in the accent color, 2 dp thick and 31 dp wide, floating at the bottom of
        // the selected tab.
        ColorBar colorBar = new ColorBar(AppContextHelper.getContext(), CommonUtils2.getColor(R.color.cl_e1bb69), CommonUtils2.dp2px(2f));
        colorBar.setWidth(CommonUtils2.dp2px(31f));
        colorBar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
        view_indicator.setScrollBar(colorBar);
        ViewPager viewPager_middle = parentView.findViewById(R.id.viewPager_middle);
        // Keeps up to two pages on each side of the current one alive, so they are not rebuilt on
        // nearby swipes.
        viewPager_middle.setOffscreenPageLimit(2);
        viewPager_middle.setCurrentItem(0);
        // The adapter is set through the IndicatorViewPager rather than on the ViewPager directly,
        // so the indicator gets its tab views from the same adapter.
        indicatorViewPager = new IndicatorViewPager(view_indicator, viewPager_middle);
        indicatorViewPager.setAdapter(new OtherClassPagerAdapter(fragmentManager, classListBean, jumpType));
        TextView tv_cancel = parentView.findViewById(R.id.tv_cancel);
        ViewClickHelper.setClickListener(tv_cancel, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewClickHelper.setClickListener(v_other_shadow, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Y goes from 0 to 1.0 of the panel's own height, so the panel slides down out of place;
        // for example, a 600 px panel ends 600 px lower.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);//+1.0f移动自身高度
        ctrlAnimation.setDuration(200L);
        // Both views change visibility only when the slide ends after the 200 ms delay, so isShow()
        // still returns true until then.
        ctrlAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both views are hidden only after the slide finishes, so the panel stays visible
                // while it moves out.
                v_other_shadow.setVisibility(View.GONE);
                parentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (parentView != null)
            parentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    parentView.startAnimation(ctrlAnimation);

                }
            }, 200);

    }

    /**
     * 显示
     */
    public void show() {
        // The reverse of dismiss(): Y goes from one full panel height below its place back to 0,
        // so the panel slides up into view.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);//+1.0f移动自身高度
        ctrlAnimation.setDuration(200L);
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Visibility is set before the animation starts so the panel is drawn while it
                // slides. Because this runs after the 200 ms delay, isShow() stays false until
                // then.
                v_other_shadow.setVisibility(View.VISIBLE);
                parentView.setVisibility(View.VISIBLE);
                parentView.startAnimation(ctrlAnimation);

            }
        }, 200);
    }

    /**
     * 判断是否显示
     */
    public boolean isShow() {
        return parentView != null && parentView.getVisibility() == View.VISIBLE;
    }

}

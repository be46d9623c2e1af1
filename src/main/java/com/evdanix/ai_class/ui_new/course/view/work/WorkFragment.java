/*
 * Work section fragment that supplies a header with two entries opening QbankListActivity, and
 * adapts the toolbar to a share-lock state. Each header entry passes learnParam along with a mold
 * tag, "CT" or "SC". A ShareSaleLockViewEvent handled on the main thread stores the class info and
 * shows or hides the share views, switching the toolbar between 106 and 46. setAppBarExpanded
 * later reads that stored info to collapse only down to the taller toolbar. Scroll offsets fade
 * the header's work block and blend the top view's background.
 */
package com.evdanix.ai_class.ui_new.course.view.work;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.event.ShareSaleLockViewEvent;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseFragment;
import com.evdanix.ai_class.ui_new.list.QbankListActivity;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 作业
 */
public class WorkFragment extends ClassBaseFragment {
    /**
     * Built lazily on the first offset change that finds the work block, then reused.
     */
    private ExpectAnim expectAnim;
    /**
     * Null until the first event arrives, and until then setAppBarExpanded uses the base
     * behaviour.
     */
    ClassShortInfo classInfo;
    private View shareLockView;

    @Override
    protected View getHeaderView() {
        // The header is inflated with no parent, so its own root layout params are not applied
        // until the base class adds it.
        View headerView = activity.getLayoutInflater().inflate(R.layout.ai_view_work_top_layout, null);
        shareLockView = headerView.findViewById(R.id.view_share_lock);

        // Both entries start the same list screen and differ only in the mold extra, "CT" here and
        // "SC" below.
        ViewClickHelper.setOnClickListener(headerView.findViewById(R.id.rl_wdct), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QbankListActivity.class);
                intent.putExtra("learnParam", learnParam);
                intent.putExtra("mold", "CT");
                startActivity(intent);
            }
        });
        ViewClickHelper.setOnClickListener(headerView.findViewById(R.id.rl_wdsc), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QbankListActivity.class);
                intent.putExtra("learnParam", learnParam);
                intent.putExtra("mold", "SC");
                startActivity(intent);
            }
        });
        return headerView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShareSaleLockView(ShareSaleLockViewEvent event) {
        // Events with no class info are ignored and leave the current layout unchanged.
        if (event != null && event.getClassDateInfo() != null) {
            classInfo = event.getClassDateInfo();
            // Only course type 8 with userShare 0 shows the share views and the taller toolbar;
            // any other pair restores the short toolbar and hides them.
            if (classInfo.getClassCourseType() == 8 && classInfo.getUserShare() == 0) {
                toolBar.getLayoutParams().height = CommonUtils2.dp2px(106f);
                shareTopLayout.setVisibility(View.VISIBLE);
                shareLockView.setVisibility(View.VISIBLE);
            } else {
                toolBar.getLayoutParams().height = CommonUtils2.dp2px(46f);
                shareTopLayout.setVisibility(View.GONE);
                shareLockView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getFragmentType() {
        return 2;
    }

    @Override
    protected void applyOffset(float percent) {
    }

    @Override
    public void onTopOffsetChanged(float percent, View topView) {
        if (topView != null) {
            // Blends from colorDark at percent 0 to colorWhite at percent 1.
            topView.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(percent, colorDark, colorWhite));
            if (topView.findViewById(R.id.ll_work_top_layout) != null) {
                // The animation targets the work block found in the first topView seen, fading it
                // from fully opaque at percent 0 to invisible at percent 1.
                if (expectAnim == null) {
                    expectAnim = new ExpectAnim()
                            .expect(topView.findViewById(R.id.ll_work_top_layout))
                            .toBe(Expectations.alpha(1f), Expectations.alpha(0f))
                            .toAnimation();
                }
                expectAnim.setPercent(percent);
            }
        }
    }

    @Override
    protected int getHeaderHeight() {
        return CommonUtils2.dp2px(100f);
    }

    @Override
    public void setAppBarExpanded(boolean expanded) {

        // When share views are shown, collapsing stops with 106 of the app bar still visible. For
        // example, an app bar 618 tall with dp2px(106f) = 318 gets offset -300, and expanding sets
        // 0.
        if (null != classInfo && classInfo.getClassCourseType() == 8 && classInfo.getUserShare() == 0) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) topAppBar.getLayoutParams()).getBehavior();
            // Only the stock AppBarLayout behaviour accepts the offset; any other behaviour leaves
            // the bar where it is.
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(expanded ? 0
                        : -(topAppBar.getHeight() - CommonUtils2.dp2px(106f)));
            }
        } else {
            super.setAppBarExpanded(expanded);
        }
    }
}

/*
 * Hosts two pages of cached content in a pager. Edit mode locks both swiping and tab clicks, so
 * the page being edited cannot change mid-edit. The title bar's right label toggles edit mode, and
 * the bottom bar's select-all and delete buttons post commands too. Each command is posted on
 * EventBus with a state of 2 for enter, 1 for exit, 3 for select all or 4 for delete, as a
 * FinishDownloadEventBean when page 0 is current and a DownloadingEventBean otherwise. hasData
 * comes from DownChangeTypeEvent and decides whether page 0 offers the edit label at all; losing
 * data on page 0 forces edit mode off.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapter.OfflineCachePagerAdapter;
import event.DownChangeTypeEvent;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.DownloadingEventBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.FinishDownloadEventBean;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.NoScrollViewPager;
import com.evdanix.tool_core.view.TitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缓存列表界面
 */

public class OfflineCacheActivity extends DActivity {

    private FixedIndicatorView indicator; //>> 导航栏
    private NoScrollViewPager viewPager;
    private OfflineCachePagerAdapter pagerAdapter;
    private TitleView titleView;
    /**
     * Holds the cancel text while editing and the modify text otherwise. It is shown only on page
     * 0 and only when hasData is true.
     */
    private String rightLabel = "编辑";
    private TextView selectAllText;
    private TextView deleteText;
    private LinearLayout bottomLayout;
    /**
     * Stays false until the first DownChangeTypeEvent arrives, so the right label starts empty.
     */
    private boolean hasData;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_activity_banji_offline_cache;
    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClick(selectAllText,this);
        ViewClickHelper.setOnClick(deleteText,this);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void findView(View view, Bundle bundle) {
        indicator = (FixedIndicatorView) FBIA(R.id.view_indicator);
        viewPager = (NoScrollViewPager) FBIA(R.id.viewPager);
        titleView = (TitleView) FBIA(R.id.title_view);
        bottomLayout = (LinearLayout) FBIA(R.id.ll_bottom_layout);
        selectAllText = (TextView) FBIA(R.id.tv_select_all);
        deleteText = (TextView) FBIA(R.id.tv_delete);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        this.titleView
                .setBgColor(R.color.cl_ffffff)
                .setMiddleTv(getString(R.string.offline_cache_title), R.color.cl_333333)
                .setLeftImageView(R.drawable.offline_title_back, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTv(getString(R.string.offline_cache_modify), R.color.offline_topic_cl, 14, 16, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label's current text decides which way to toggle. An empty label
                        // matches neither string, so tapping it does nothing.
                        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
                            exitEditMode();
                        } else if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_modify))) {
                            enterEditMode();
                        }
                    }
                });

        titleView.setRightTvStr(hasData ? rightLabel : "");

        //>> 顶部导航颜色
        int checkedColor = CommonUtils2.getColor(R.color.cl_333333);
        int unCheckedColor = CommonUtils2.getColor(R.color.cl_999999);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(checkedColor, unCheckedColor));
        ColorBar scrollBar = new ColorBar(getApplicationContext(), CommonUtils2.getColor(R.color.offline_indicator_cl), CommonUtils2.dp2px(2.0F));
        scrollBar.setWidth(CommonUtils2.dp2px(40.5f));
        // With two pages, a limit of 2 keeps both pages created while either one is shown.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 can show the edit label; moving to the other page clears it.
                if (position == 0) {
                    titleView.setRightTvStr(hasData ? rightLabel : "");
                } else {
                    titleView.setRightTvStr("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setScrollBar(scrollBar);
        // The pager adapter receives the two tab titles in page order, index 0 first.
        new IndicatorViewPager(indicator, viewPager)
                .setAdapter(pagerAdapter = new OfflineCachePagerAdapter(getSupportFragmentManager(),
                        new String[]{CommonUtils2.getString(R.string.offline_cache_finish), CommonUtils2.getString(R.string.offline_cache_caching)}));
        indicator.setItemClickable(true);
    }


    /**
     * Changes the text only while the bottom bar is visible, which in this class is from
     * enterEditMode until exitEditMode. Passing true shows the cancel-select-all text.
     */
    public void updateSelectAllText(boolean isSelectAll) {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            String str = isSelectAll ? "取消全选" : "全选";
            selectAllText.setText(str);
        }
    }

    @Override
    public void onBackPressed() {
        // While the label reads cancel, back leaves edit mode instead of closing the screen.
        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_select_all) {//>> 全选
            requestSelectAll();
        } else if (viewId == R.id.tv_delete) {//>> 删除
            requestDelete();
        }
    }

    /**
     * Sends state 4 to whichever page is current; edit mode locks the pager, so this is the page
     * that entered edit mode.
     */
    public void requestDelete() {
        EventBusHelper.post(viewPager.getCurrentItem() == 0 ? new FinishDownloadEventBean(4) : new DownloadingEventBean(4));
    }

    /**
     * Sends state 3 to the current page in the same way as requestDelete.
     */
    public void requestSelectAll() {
        EventBusHelper.post(viewPager.getCurrentItem() == 0 ? new FinishDownloadEventBean(3) : new DownloadingEventBean(3));
    }

    /**
     * The select-all text is reset to its starting text on each entry. Paging and tab clicks are
     * locked before state 2 is posted to the current page.
     */
    public void enterEditMode() {
        rightLabel = getString(R.string.offline_cache_cancel);
        titleView.setRightTvStr(rightLabel);

        selectAllText.setText("全选");

        bottomLayout.setVisibility(View.VISIBLE);
        viewPager.setScroll(false);
        indicator.setItemClickable(false);
        EventBusHelper.post(viewPager.getCurrentItem() == 0 ? new FinishDownloadEventBean(2) : new DownloadingEventBean(2));
    }

    /**
     * The modify label is stored but shown only when hasData is true. Unlocking paging and tabs
     * comes before state 1 is posted.
     */
    public void exitEditMode() {
        rightLabel = getString(R.string.offline_cache_modify);
        titleView.setRightTvStr(hasData ? rightLabel : "");

        bottomLayout.setVisibility(View.GONE);
        viewPager.setScroll(true);
        indicator.setItemClickable(true);
        EventBusHelper.post(viewPager.getCurrentItem() == 0 ? new FinishDownloadEventBean(1) : new DownloadingEventBean(1));
    }


    /**
     * On a page other than 0 this only stores hasData, and onPageSelected applies it on return to
     * page 0. On page 0, losing data calls exitEditMode, which posts state 1 even when edit mode
     * was not on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownChangeTypeEvent(DownChangeTypeEvent event) {
        hasData = event.hasData();
        if (viewPager.getCurrentItem() == 0) {
            titleView.setRightTvStr(hasData ? rightLabel : "");
            if (!hasData) {
                exitEditMode();
            }
        }
    }
}

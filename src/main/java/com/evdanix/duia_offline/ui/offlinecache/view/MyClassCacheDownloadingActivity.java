/*
 * Shows a tabbed screen of in-progress offline caches and relays the user's edit, select-all and
 * delete actions to its pages as DownloadingEventBean codes. initDataBeforeView reads four boolean
 * mode flags from the intent. initView uses them to pick the title, hide the tab strip in
 * single-page modes, and build the fragment list given to TabPagerAdapter. The right title text
 * toggles an edit mode that shows the bottom bar, locks paging and tab clicks, and posts codes
 * tagged with the current 1-based tab index. Incoming states 6 and 7 keep the select-all label in
 * step. initView reads fields that findView and initDataBeforeView fill, so both must run before
 * it.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.DownloadingEventBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.view.DownloadingFragment;
import com.evdanix.module_frame.offline.OfflineFrameHelper;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.NoScrollViewPager;
import com.evdanix.tool_core.view.TitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import db.TextDownQueryHelper;

import h6.PageSelectedEvent;

import m6.TabPagerAdapter;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import appinfo.AppInfo2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正在缓存
 */
public class MyClassCacheDownloadingActivity extends DActivity {
    //自定义头部
    private TitleView titleView;
    //删除和编辑模板的布局
    private LinearLayout bottomLayout;
    //全选
    private TextView selectAllView;
    //删除
    private TextView deleteView;
    /**
     * Tab strip bound to the pager in initView. It is hidden when only one content page is shown.
     */
    private FixedIndicatorView indicatorView;
    //viewpager
    private NoScrollViewPager viewPager;

    /**
     * 1-based index of the selected page. It starts at 1 to match the first page and is attached
     * as the source of every posted event.
     */
    private int tabIndex=1;
    /**
     * Set from the "isMockCWare" extra. When true, the pager holds only the courseware page.
     */
    private boolean mockCWareMode=false;
    //电子教材
    private boolean exchangePdfMode=false;
    //题库错题
    private boolean tkPdfMode=false;
    //佳课有约
    private boolean teacherPdfMode=false;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        String title;
        // The ternary chain gives mock mode priority over the electronic textbook, question-bank
        // and teacher modes. For example, if both mockCWareMode and teacherPdfMode are true, the
        // mock title is used.
        if (mockCWareMode||exchangePdfMode||tkPdfMode||teacherPdfMode){
            title= mockCWareMode?"模考大赛缓存":exchangePdfMode?"电子教材缓存":tkPdfMode?"题库错题缓存":teacherPdfMode?"佳课有约缓存":"";
        }else {
            title = getString(R.string.offline_my_class_cache_title);
        }
        // The strip and top separators are hidden only for the three single-page modes. Teacher
        // mode keeps them because it shows two pages.
        if (!teacherPdfMode && (mockCWareMode||exchangePdfMode||tkPdfMode)){
            FBIA(R.id.top_replace).setVisibility(View.GONE);
            FBIA(R.id.top_line_bottom).setVisibility(View.INVISIBLE);
            indicatorView.setVisibility(View.GONE);
        }
        FBIA(R.id.top_line).setVisibility(View.INVISIBLE);

        titleView.setBgColor(R.color.cl_ffffff)
                .setMiddleTv(title,R.color.cl_333333)
                .setLeftImageView(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTv(getString(R.string.offline_cache_modify),R.color.offline_topic_cl,14,16,new TitleView.TitleClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The right text doubles as the edit-mode state: it reads "cancel" while
                        // editing and "modify" otherwise. onBackPressed makes the same check.
                        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
                            exitEditMode();
                        } else if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_modify))) {
                            enterEditMode();
                        }
                    }
                });

        int stateColor = R.color.cl_333333;
        int normalColor = R.color.cl_999999;
        // The selected tab text is drawn in the 333 colour and the other tabs in the 999 colour
        // while a transition runs.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(CommonUtils2.getColor(stateColor),CommonUtils2.getColor(normalColor)));
        int selectorSize = CommonUtils2.dp2px(2);
        // Underline bar that is 2dp thick and 40.5dp wide, in the indicator colour.
        ColorBar scrollBar = new ColorBar(
                getApplicationContext(),
                CommonUtils2.getColor(R.color.offline_indicator_cl),
                selectorSize
        );
        scrollBar.setWidth(CommonUtils2.dp2px(40.5f));
        indicatorView.setScrollBar(scrollBar);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView,viewPager);
        //正在缓存播放记录
        //课件
        //教材
        //错题
        List<Pair<String, Fragment>> fragmentList = new ArrayList<>();
        // Every candidate page is created with its own argument bundle carrying the flag its
        // fragment reads. The branches below add only some of them.
        Fragment recordFragment = new DownloadingFragment();
        Bundle recordBundle = new Bundle();
        recordBundle.putBoolean("isTeacherPdf",teacherPdfMode);
        recordFragment.setArguments(recordBundle);
        Fragment cwareFragment = new DownloadingCwareFragment();
        Bundle cwareBundle = new Bundle();
        cwareBundle.putBoolean("isMockCWare",mockCWareMode);
        cwareFragment.setArguments(cwareBundle);
        Fragment exchangePdfFragment = new DownloadingTbookFragment();
        Bundle pdfBundle = new Bundle();
        pdfBundle.putBoolean("isExchangePdf",exchangePdfMode);
        exchangePdfFragment.setArguments(pdfBundle);
        Fragment tkPdfFragment = new DownloadingTbookFragment();
        Bundle tkPdfBundle = new Bundle();
        tkPdfBundle.putBoolean("isTkPdf",tkPdfMode);
        tkPdfFragment.setArguments(tkPdfBundle);
        Fragment questionFragment = new DownloadingTbookFragment();
        Bundle questionFragmentBundle = new Bundle();
        questionFragmentBundle.putBoolean("isWQestion",true);
        questionFragment.setArguments(questionFragmentBundle);

        //佳课有约的课件
        Fragment cwareFragmentTeacher = new DownloadingCwareFragment();
        Bundle cwareTeacherBundle = new Bundle();
        cwareTeacherBundle.putBoolean("isTeacherPdf",teacherPdfMode);
        cwareFragmentTeacher.setArguments(cwareTeacherBundle);

        // In teacher mode the recording page's arguments are replaced by the courseware bundle.
        // Both pages then share one Bundle whose isTeacherPdf is true.
        if (teacherPdfMode){
            recordFragment.setArguments(cwareTeacherBundle);
            fragmentList.add(new Pair<>("录播",recordFragment));
            fragmentList.add(new Pair<>("课件",cwareFragmentTeacher));
        }else if(mockCWareMode){
            fragmentList.add(new Pair<>("课件",cwareFragment));
        }else if (exchangePdfMode){//电子教材
            fragmentList.add(new Pair<>("教材",exchangePdfFragment));
        }else if (tkPdfMode){
            fragmentList.add(new Pair<>("教材",tkPdfFragment));
        }else {
            // In the default mode the recording page gets null arguments, so it sees no
            // isTeacherPdf flag at all.
            recordFragment.setArguments(null);
            fragmentList.add(new Pair<>("录播",recordFragment));
            fragmentList.add(new Pair<>("课件",cwareFragment));
            // Page order decides tabIndex. Recording is 1 and courseware is 2. The textbook page,
            // if the callback shows books, is 3. The wrong-question page is then 4, or 3 when
            // books are hidden. postDeleteEvent relies on this order.
            if (OfflineFrameHelper.getInstance().getCallBack().isShowBook())
                fragmentList.add(new Pair<>("教材",exchangePdfFragment));
            // The wrong-question tab is left out when AppInfo2.getAppType() returns 6, 7 or 46.
            if (!(AppInfo2.getAppType()==6||AppInfo2.getAppType() == 7||AppInfo2.getAppType()==46)){
                fragmentList.add(new Pair<>("错题",questionFragment));
            }
        }
        indicatorViewPager.setAdapter(new TabPagerAdapter(this,getSupportFragmentManager(),fragmentList));
        // An off-screen limit of 5 exceeds the four pages at most, so every page stays created and
        // keeps receiving events.
        indicatorViewPager.setPageOffscreenLimit(5);

        indicatorView.setItemClickable(true);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_activity_banji_myclass_cache;
    }

    @Override
    public void initDataBeforeView() {
        mockCWareMode = getIntent().getBooleanExtra("isMockCWare",false);
        exchangePdfMode = getIntent().getBooleanExtra("isExchangePdf",false);
        tkPdfMode = getIntent().getBooleanExtra("isTkPdf",false);
        teacherPdfMode = getIntent().getBooleanExtra("isTeacherPdf",false);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {
        ViewClickHelper.bind(selectAllView, this);
        ViewClickHelper.bind(deleteView, this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts ViewPager's 0-based position to the 1-based tabIndex. For example,
                // selecting the second page gives 2.
                tabIndex = position + 1;
                // Each page change makes TextDownQueryHelper re-notify its tasks and broadcasts a
                // PageSelectedEvent.
                TextDownQueryHelper.getInstance().notifyTasks();
                org.greenrobot.eventbus.EventBus.getDefault().post(new PageSelectedEvent());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);
        bottomLayout = (LinearLayout) FBIA(R.id.ll_bottom_layout);
        selectAllView = (TextView) FBIA(R.id.tv_select_all);
        deleteView = (TextView) FBIA(R.id.tv_delete);
        indicatorView = (FixedIndicatorView) FBIA(R.id.view_indicator);
        viewPager = (NoScrollViewPager) FBIA(R.id.viewPager);
    }

    /**
     * Changes the label only while the bottom edit bar is visible and the first tab is selected.
     * true shows "取消全选" and false shows "全选".
     */
    public void updateSelectAllText(boolean isSelect) {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
          if (tabIndex==1){
              String selectAllStr = isSelect ? "取消全选" : "全选";
              selectAllView.setText(selectAllStr);
          }
        }
    }

    /**
     * Chooses the delete code from the mode and tab. Mock mode posts 8. Teacher mode posts 4 on
     * tab 1 and 8 on tab 2. Textbook or question-bank mode posts 9. The default mode posts 4, 8,
     * then 9 for tab 3 or 4. For example, with books hidden, the wrong-question page is tab 3 and
     * posts 9.
     */
    public void postDeleteEvent() {
        DownloadingEventBean e;
        if (mockCWareMode){
            e = new DownloadingEventBean(8);
        }else if(!exchangePdfMode && !tkPdfMode && teacherPdfMode){
            if (tabIndex==1){
                e = new DownloadingEventBean(4);
            }else if (tabIndex==2){
                e = new DownloadingEventBean(8);
            }else {
                e = null;
            }
        }else if (exchangePdfMode||tkPdfMode){
            e = new DownloadingEventBean(9);
        }else {
            if (tabIndex==1){
                e = new DownloadingEventBean(4);
            }else if (tabIndex==2){
                e = new DownloadingEventBean(8);
            }else if (tabIndex==3||tabIndex==4){
                e = new DownloadingEventBean(9);
            }else {
                e = null;
            }
        }
        e.setSource(tabIndex);
        EventBusHelper.post(e);
    }

    /**
     * The label itself holds the select-all state. If it reads "全选", it switches to "取消全选" and
     * posts 3; otherwise it reverts and posts 11. enterEditMode and receiveEvent must keep the
     * label accurate for this to pick the right code.
     */
    public void toggleSelectAll() {
        DownloadingEventBean e;
        if (selectAllView.getText().toString().equals("全选")) {
            selectAllView.setText("取消全选");
            e = new DownloadingEventBean(3);
        } else {
            selectAllView.setText("全选");
            e = new DownloadingEventBean(11);
        }
        e.setSource(tabIndex);
        EventBusHelper.post(e);
    }

    /**
     * Resets the label so the first toggle posts 3. Paging and tab clicks are disabled, so
     * tabIndex cannot change while items are selected. Posts code 2.
     */
    public void enterEditMode() {
        titleView.setRightTvStr(getString(R.string.offline_cache_cancel));
        selectAllView.setText("全选");
        bottomLayout.setVisibility(View.VISIBLE);

        viewPager.setScroll(false);
        indicatorView.setItemClickable(false);

        DownloadingEventBean e = new DownloadingEventBean(2);
        e.setSource(tabIndex);
        EventBusHelper.post(e);
    }

    /**
     * Restores paging and tab clicks, hides the bottom bar and posts code 1 for the current tab.
     */
    public void exitEditMode() {
        viewPager.setScroll(true);
        indicatorView.setItemClickable(true);


        titleView.setRightTvStr(getString(R.string.offline_cache_modify));
        bottomLayout.setVisibility(View.GONE);
        DownloadingEventBean e = new DownloadingEventBean(1);
        e.setSource(tabIndex);
        EventBusHelper.post(e);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_select_all) {
            toggleSelectAll();
        } else if (i == R.id.tv_delete) {
            postDeleteEvent();
        }
    }


    @Override
    public void onBackPressed() {
        // While editing, back leaves edit mode instead of closing the screen.
        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))){
            exitEditMode();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared TextDownQueryHelper before the base class tears down.
        TextDownQueryHelper.getInstance().release();
        super.onDestroy();
    }

    /**
     * Priority 100 runs this before lower-priority main-thread subscribers. State 7 sets the label
     * to "取消全选", 6 resets it to "全选", and other states are ignored.
     */
    @Subscribe(priority = 100,
            threadMode = ThreadMode.MAIN)
    public void receiveEvent(DownloadingEventBean e) {
        switch (e.getState()) {
            case 7:
                selectAllView.setText("取消全选");
                break;
            case 6:
                selectAllView.setText("全选");
                break;
        }
    }
}

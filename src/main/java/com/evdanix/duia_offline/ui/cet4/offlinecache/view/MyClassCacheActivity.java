/*
 * Hosts the offline-cache screen for one class as a tab strip over a non-swipeable pager and runs
 * a shared edit mode for its pages. initDataBeforeView reads the launch flags and class fields
 * from the intent, and initView then uses them to choose the title and build the page list, so it
 * must run after them. The title's right button, the back key and the bottom bar drive edit mode,
 * and every action is sent to the pages as a MyClassRecordEventBean code on EventBus. Edit mode is
 * not kept in a flag: it is read from the right title text, which equals the cancel string while
 * editing.
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.duia_offline.ui.offlinecache.view.MyCwareFragment;
import com.evdanix.duia_offline.ui.offlinecache.view.MyTBookFragment;
import com.evdanix.duia_offline.ui.offlinecache.view.TkPdfFragment;
import com.evdanix.module_frame.offline.OfflineFrameHelper;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.NoScrollViewPager;
import com.evdanix.tool_core.view.TitleView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import appinfo.AppInfo2;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 班级课程视频记录
 */
public class MyClassCacheActivity extends DActivity {
    private FixedIndicatorView indicatorView;
    private NoScrollViewPager viewPager;
    private TitleView titleView;
    private LinearLayout bottomLayout;
    private TextView selectAllView;
    private TextView deleteView;
    /**
     * Launch flags from the intent. initView checks teacherPdf first, then mockCWare, then
     * exchangePdf; handleDelete checks mockCWare first.
     */
    private boolean mockCWare = false;
    private boolean exchangePdf = false;
    private boolean teacherPdf = false;
    /**
     * Holds an empty string when the intent has none; a non-empty value must be numeric, because
     * each page bundle stores it through Integer.parseInt.
     */
    private String classId;
    private int classType;
    private String classImg;
    /**
     * Pairs of tab key and page in page order; handleDelete indexes it with the pager's current
     * item, so it must match the adapter built from it.
     */
    List<Pair<String, Fragment>> fragmentList = new ArrayList<>();


    /**
     * Outside edit mode the bottom bar is gone, so the call changes nothing.
     */
    public void updateSelectAllText(boolean isSelectAll) {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            String btnText = isSelectAll ? "" : "";
            selectAllView.setText(btnText);
        }
    }

    /**
     * While the right title text is the cancel string, back only leaves edit mode; otherwise it
     * closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The current label picks which code goes out, 3 or 5; MyClassRecordFragment treats both codes
     * as the same toggle of its adapter's selection.
     */
    public void toggleSelectAll() {
        if (selectAllView.getText().toString().equals("")) {
            EventBusHelper.post(new MyClassRecordEventBean(3));
            selectAllView.setText("");
        } else {
            EventBusHelper.post(new MyClassRecordEventBean(5));
            selectAllView.setText("");
        }
    }

    /**
     * Single-purpose modes post a fixed delete code; the other modes choose the code by the key of
     * the page being shown.
     */
    public void handleDelete() {
        if (mockCWare) {
            EventBusHelper.post(new MyClassRecordEventBean(9));
        } else if (exchangePdf) {
            EventBusHelper.post(new MyClassRecordEventBean(10));
        } else if (teacherPdf) {
            // Guards against indexing an empty page list; an empty key then ends the call without
            // posting anything.
            if (viewPager != null && fragmentList != null && fragmentList.size() > 0) {
                int index = viewPager.getCurrentItem();
                String type = fragmentList.get(index).first;
                if (!CommonUtils2.isNotEmpty(type)) {
                    return;
                }
                if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(8));
                } else if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(9));
                }
            }
        } else {
            if (viewPager != null && fragmentList != null && fragmentList.size() > 0) {
                int index = viewPager.getCurrentItem();
                String type = fragmentList.get(index).first;
                if (!CommonUtils2.isNotEmpty(type)) {
                    return;
                }
                if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(8));
                } else if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(9));
                } else if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(10));
                } else if ("".equals(type)) {
                    EventBusHelper.post(new MyClassRecordEventBean(11));
                }
            }
        }
    }

    /**
     * Undoes enterEditMode step by step and resets the select-all label, so the next edit session
     * starts from the same label; code 1 tells the pages to drop their selections.
     */
    public void exitEditMode() {
        selectAllView.setText("");
        titleView.setRightTvStr(getString(R.string.offline_cache_modify));
        bottomLayout.setVisibility(View.GONE);
        viewPager.setScroll(true);
        indicatorView.setItemClickable(true);
        EventBusHelper.post(new MyClassRecordEventBean(1));
    }

    /**
     * Locks swiping and tab clicks so the page whose items are selected cannot change while the
     * bottom bar acts on it; code 2 puts the pages into selection mode.
     */
    public void enterEditMode() {
        titleView.setRightTvStr(getString(R.string.offline_cache_cancel));
        bottomLayout.setVisibility(View.VISIBLE);
        viewPager.setScroll(false);
        indicatorView.setItemClickable(false);
        EventBusHelper.post(new MyClassRecordEventBean(2));
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        // Looks up the views inside the layout given by getCreateViewLayoutId.
        indicatorView = (FixedIndicatorView) FBIA(R.id.view_indicator);
        viewPager = (NoScrollViewPager) FBIA(R.id.viewPager);
        titleView = (TitleView) FBIA(R.id.title_view);
        bottomLayout = (LinearLayout) FBIA(R.id.ll_bottom_layout);
        selectAllView = (TextView) FBIA(R.id.tv_select_all);
        deleteView = (TextView) FBIA(R.id.tv_delete);
    }

    @Override
    public void initListener() {
        // Both bottom-bar buttons are routed to this activity's onClick.
        ViewClickHelper.setOnClickListener(selectAllView, this);
        ViewClickHelper.setOnClickListener(deleteView, this);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        String title;
        // Only teacher mode keeps the tab indicator, because it is the only single-purpose mode
        // with two pages.
        if (mockCWare || exchangePdf || teacherPdf) {
            title = teacherPdf ? "佳课有约缓存" : mockCWare ? "模考大赛缓存" : "电子书教材缓存";
            if (!teacherPdf) {
                indicatorView.setVisibility(View.GONE);
                FBIA(R.id.v_offline_replace).setVisibility(View.INVISIBLE);
                FBIA(R.id.second_line).setVisibility(View.INVISIBLE);
                FBIA(R.id.v_offline_replace2).setVisibility(View.INVISIBLE);
            }
        } else {
            title = getString(R.string.offline_my_class_cache_title);
        }
        // The right button toggles edit mode by comparing its current text with the cancel and
        // modify strings.
        titleView.setBgColor(R.color.cl_ffffff).setMiddleTv(title, R.color.cl_333333)
                .setLeftImageView(R.drawable.offline_title_back, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setRightTv(getString(R.string.offline_cache_modify), R.color.offline_topic_cl, 14, 16, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
                    exitEditMode();
                } else if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_modify))) {
                    enterEditMode();
                }
            }
        });

        OnTransitionTextListener colorBar = new OnTransitionTextListener();
        // The selected tab text uses the dark color and the other tabs the lighter one.
        colorBar.setColor(CommonUtils2.getColor(R.color.cl_333333),
                CommonUtils2.getColor(R.color.cl_999999));
        indicatorView.setOnTransitionListener(colorBar);

        // The slide bar under the selected tab is 2dp high and 40.5dp wide.
        ColorBar slideBar = new ColorBar(getApplicationContext(),
                CommonUtils2.getColor(R.color.offline_indicator_cl), CommonUtils2.dp2px(2));
        slideBar.setWidth(CommonUtils2.dp2px(40.5f));
        // Keeps up to four pages on each side of the current one, which covers the largest page
        // list built below (four pages).
        viewPager.setOffscreenPageLimit(4);
        indicatorView.setScrollBar(slideBar);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);

        // Cleared so that a repeated call does not append a second set of pages.
        fragmentList.clear();
        Fragment broadcastFragment = new MyClassRecordFragment();
        // Arguments for the class record page outside teacher mode: classId is added only when
        // present, so the page falls back to 0.
        Bundle record = new Bundle();
        if (CommonUtils2.isNotEmpty(classId)) {
            record.putInt("classId", Integer.parseInt(classId));
        }
        record.putString("classImg", classImg);

        Fragment imageTextFragment = new MyCwareFragment();
        Bundle args2 = new Bundle();

        if (CommonUtils2.isNotEmpty(classId)) {
            args2.putInt("classId", Integer.parseInt(classId));
        }

        args2.putBoolean("isMockCWare", mockCWare);
        imageTextFragment.setArguments(args2);
        Fragment childBookFragment = new MyTBookFragment();
        Bundle bundle3 = new Bundle();
        if (CommonUtils2.isNotEmpty(classId)) {
            bundle3.putInt("classId", Integer.parseInt(classId));
        }
        bundle3.putInt("classType", classType);
        bundle3.putBoolean("isExchangePdf", exchangePdf);
        childBookFragment.setArguments(bundle3);
        Fragment bookPdfFragment = new TkPdfFragment();
        Bundle tkPdfArg = new Bundle();
        if (CommonUtils2.isNotEmpty(classId)) {
            tkPdfArg.putInt("only_id", Integer.parseInt(classId));
        }
        tkPdfArg.putInt("only_type", 5);
        bookPdfFragment.setArguments(tkPdfArg);
        // teacherArg is also given to broadcastFragment in teacher mode, so that page gets
        // isTeacherPdf but no classId or classImg.
        Fragment teacherFragment = new MyCwareFragment();
        Bundle teacherArg = new Bundle();
        teacherArg.putBoolean("isTeacherPdf", teacherPdf);
        teacherFragment.setArguments(teacherArg);


        // Pages per mode: teacher mode gets two pages, mock and exchange modes one each, and the
        // default mode two to four.
        if (teacherPdf) {
            broadcastFragment.setArguments(teacherArg);
            fragmentList.add(new Pair<>("", broadcastFragment));
            fragmentList.add(new Pair<>("", teacherFragment));
        } else if (mockCWare) {
            fragmentList.add(new Pair<>("", imageTextFragment));
        } else if (exchangePdf) {
            fragmentList.add(new Pair<>("", childBookFragment));
        } else {
            broadcastFragment.setArguments(record);
            fragmentList.add(new Pair<>("", broadcastFragment));
            fragmentList.add(new Pair<>("", imageTextFragment));
            // 回调允许时显示随书下载页
            if (OfflineFrameHelper.getInstance().getCallBack() != null &&
                    OfflineFrameHelper.getInstance().getCallBack().isShowBook()) {
                fragmentList.add(new Pair<>("", childBookFragment));
            }
            // The PDF page is left out for app types 6, 7 and 46.
            if (AppInfo2.getAppType() != 6 && AppInfo2.getAppType() != 7 && AppInfo2.getAppType() != 46) {
                fragmentList.add(new Pair<>("", bookPdfFragment));
            }
        }
        indicatorViewPager.setAdapter(new m6.TabPagerAdapter(this, getSupportFragmentManager(), fragmentList));
    }


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_activity_banji_offline_cache;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initDataBeforeView() {
        // A missing classType defaults to 0 and missing flags to false.
        classId = getIntent().getStringExtra("classId");
        classType = getIntent().getIntExtra("classType", 0);
        classImg = getIntent().getStringExtra("classImg");

        mockCWare = getIntent().getBooleanExtra("isMockCWare", false);
        teacherPdf = getIntent().getBooleanExtra("isTeacherPdf", false);
        exchangePdf = getIntent().getBooleanExtra("isExchangePdf", false);

        // Normalises a missing or empty id to an empty string, so the later checks can use
        // isNotEmpty alone.
        if (!CommonUtils2.isNotEmpty(classId)) {
            classId = "";
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from any other view are ignored.
        int i = v.getId();
        if (i == R.id.tv_select_all) {
            toggleSelectAll();
        } else if (i == R.id.tv_delete) {
            handleDelete();
        }
    }


    /**
     * Runs on the main thread because it touches the select-all view; states 6 and 7 set its
     * label, and other states are ignored here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(MyClassRecordEventBean messageEvent) {
        switch (messageEvent.getState()) {
            case 6:
                selectAllView.setText("");
                break;
            case 7:
                selectAllView.setText("");
                break;
            default:
                break;
        }
    }
}

/*
 * Home screen of the question bank, with one swipeable page per subject, each an
 * OlqbankSsxHomePageFragment. In the background it also checks the question database version,
 * which may bring up a download dialog. afterViews stores the skuCode in UserSession and picks one
 * of two start paths. With no stored version for that sku, isRefreshAll is set and the page is
 * only built once the dialog closes or the check fails; otherwise it is built at once and checked
 * afterwards. init runs initData, which fills skuSubjectlist, and then initView, which wires the
 * adapter and tab strip. Tab changes write the selected subject code into UserSession and reload
 * that page through fragmentMap.
 */
package com.evdanix.ssxqbank.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.bean.OnlineGetDBVersionBean;
import com.evdanix.online_qbank.view.DownloadDialog;
import com.evdanix.online_qbank.view.PagerSlidingTabStrip;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssxqbank.bean.EventDailyPractice;
import com.evdanix.ssxqbank.ui.fragment.OlqbankSsxHomePageFragment;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.db.SkuSubjectDao;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.example.duia.olqbank.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OlqbankSsxHomeActivity extends BaseActivity {
    public Context mContext = this;
    @ViewById
    ViewPager online_home_viewPager;
    @ViewById
    PagerSlidingTabStrip online_home_taps;
    @ViewById
    SimpleDraweeView online_bar_back;
    @ViewById
    TextView qbank_ssx_tv_paihang;
    /**
     * 传过来的科目 code
     */
    private List<Integer> subjectCode;
    /**
     * 应获取的科目 list
     */
    private List<SkuSubject> skuSubjectlist;
    /**
     * 传过来的 groupId
     */
    private int groupId;
    /**
     * 传过来的 是否显示章节 题库
     */
    private boolean isShowChapter;
    private int skuCode;

    /**
     * Maps a page position, as a string, to its fragment. It is filled in instantiateItem and read
     * on tab change and on dialog dismissal to reload one page; a position not yet created has no
     * entry.
     */
    private HashMap<String, OlqbankSsxHomePageFragment> fragmentMap = new HashMap<>();
    private HomePagerAdapter qbankHomeAdapter;
    /**
     * 是否刷新所有页面
     */
    private boolean isRefreshAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olqbank_ssx_home);
    }

    @AfterViews
    public void afterViews() {
        // This must run before the prefs lookup, because the version key is "DBVersion" plus the
        // session skuCode; a missing extra gives 0, so the key becomes "DBVersion0".
        UserSession.getInstance().setSkuCode(this.getIntent().getIntExtra("skuCode", 0));
        String dbVersion = PrefsUtil.getString(mContext, "DBVersion" + UserSession.getInstance().getSkuCode(), "");
        // On first entry the views are not built until the download dialog closes or the version
        // check fails; otherwise the page opens at once and the version is checked in the
        // background.
        if (TextUtils.isEmpty(dbVersion)) {//为空，默认下载题库
            isRefreshAll = true;
            getDBVersion();
        } else {//直接进页面，在检测版本
            init();
            getDBVersion();
        }
    }

    public void init() {
        initData();
        // An empty or null subject list ends the activity here, because HomePagerAdapter.getCount
        // and the tab listener index skuSubjectlist directly.
        if (skuSubjectlist == null || skuSubjectlist.size() == 0) {
            Toast toast = Toast.makeText(mContext, "初始化失败", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
            finish();
            return;
        }
        initView();
    }

    /**
     * 1.获取传递过来的 skuCode 和subject_code
     * 2.根据科目code获取科目   需要的字段有 1.科目name 2.科目code 3.skuCode
     * 3.将sku和科目存起来
     */
    private void initData() {
        skuCode = this.getIntent().getIntExtra("skuCode", 0);
        subjectCode = this.getIntent().getIntegerArrayListExtra("subjectCode");
        groupId = this.getIntent().getIntExtra("groupId", 0);
        isShowChapter = this.getIntent().getBooleanExtra("isShowChapter", true);
        String city = this.getIntent().getStringExtra("city");

        if (TextUtils.isEmpty(city)) {
            PrefsUtil.remove(mContext, "city");
        }
        PrefsUtil.putString(mContext, "city", city);
        UserSession.getInstance().setSkuCode(skuCode);
        // Each passed code is looked up on its own, and codes with no matching row are dropped:
        // codes [3, 5] with only 5 found give a single page. With no codes passed, every subject
        // from the DAO is used.
        if (subjectCode != null && subjectCode.size() > 0) {
            skuSubjectlist = new ArrayList<>();
            for (Integer i : subjectCode) {
                SkuSubject SkuSubject = new SkuSubjectDao(mContext).getSkuSubjectBySubjectId(i);
                if (SkuSubject != null) {
                    skuSubjectlist.add(SkuSubject);
                }
            }
        } else {
            skuSubjectlist = new SkuSubjectDao(mContext).getSkuSubjectlist();
        }
        // Returning early leaves the session subject code unchanged; init then sees the empty list
        // and finishes the activity.
        if (skuSubjectlist == null || skuSubjectlist.size() == 0) {
            return;
        }
        // The ViewPager opens on page 0, so the first subject becomes the session's current
        // subject.
        UserSession.getInstance().setSubjectCode(skuSubjectlist.get(0).getSubject_code());

    }

    private void initView() {
        // The ranking button is shown only for groupIds 1, 2, 7, 8, 9, 17, 18 and 19.
        if (groupId == 1 || groupId == 2 || groupId == 7 || groupId == 8 || groupId == 9
                || groupId == 17 || groupId == 18 || groupId == 19) {
            qbank_ssx_tv_paihang.setVisibility(View.VISIBLE);
        } else {
            qbank_ssx_tv_paihang.setVisibility(View.GONE);
        }
        qbankHomeAdapter = new HomePagerAdapter(getSupportFragmentManager());
        online_home_viewPager.setAdapter(qbankHomeAdapter);
        // The tabs are hidden only when exactly one code came through the intent; a single subject
        // loaded from the DAO still shows its tab.
        if (subjectCode != null && subjectCode.size() == 1) {
            online_home_taps.setVisibility(View.GONE);
        }
        // With more than 3 subjects the tabs keep their natural width and can scroll; with 3 or
        // fewer they are stretched to fill the strip.
        if (skuSubjectlist.size() > 3) {
            online_home_taps.setShouldExpand(false);
        } else {
            online_home_taps.setShouldExpand(true);
        }
        online_home_taps.setTabPaddingLeftRight(40);
        online_home_taps.setUnderlineHeight(CommonUtils.dp2px(this, 1));
        online_home_taps.setdividerPadding1(CommonUtils.dp2px(this, 14));
        online_home_taps.setIndicatorHeight(CommonUtils.dp2px(this, 2));
        online_home_taps.setTextSize(CommonUtils.dp2px(this, 15));
        online_home_taps.setIndicatorColor(getResources().getColor(R.color.color1));
        online_home_taps.setDividerColor(getResources().getColor(R.color.color15));
        online_home_taps.setTextColor(getResources().getColor(R.color.color6));
        online_home_taps.setUnderlineColor(getResources().getColor(R.color.color15));
        online_home_taps.setBackgroundColor(getResources().getColor(R.color.online_white));
        online_home_taps.setViewPager(online_home_viewPager);
        online_home_taps.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                // Page index i maps straight to skuSubjectlist index i, because the adapter builds
                // one page per list entry in order.
                MobclickAgent.onEvent(mContext, "questions_subject", skuSubjectlist.get(i).getSubject_name());
                UserSession.getInstance().setSubjectCode(skuSubjectlist.get(i).getSubject_code());
                OlqbankSsxHomePageFragment fragment = fragmentMap.get(i + "");
                if (fragment != null) {
                    fragment.initData();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Reflection swaps the ViewPager's private mScroller for a DurationScroller, so a page
        // change animates over 300 ms. Any failure is swallowed, and the default scroller then
        // stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller scroller = new DurationScroller(online_home_viewPager.getContext(), new AccelerateInterpolator());
            field.set(online_home_viewPager, scroller);
            scroller.setDuration(300);
        } catch (Exception e) {
        }
    }

    @Background
    public void getDBVersion() {
        try {
            OnlineGetDBVersionBean bean = QbankApiFactory.getApi().getDBVersion(UserSession.getInstance().getSkuCode()).execute().body();
            // An update is offered only for state 0 with a non-empty data path. Any other answer
            // on first entry goes to NetWorkAnomaly so the page still opens; otherwise it is
            // ignored.
            if (bean != null && bean.getState() == 0 && !TextUtils.isEmpty(bean.getResInfo().getData_path())) {
                upDataDB(bean.getResInfo());
            } else if (isRefreshAll) {
                NetWorkAnomaly();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions always show the network toast, but init runs from there only when
            // isRefreshAll is set.
            NetWorkAnomaly();
        }
    }

    @UiThread
    public void upDataDB(OnlineGetDBVersionBean.ResInfoEntity bean) {
        // The activity may have closed while the background request was running, so no dialog is
        // shown then.
        if (isFinishing()) return;
        String dbVersion = PrefsUtil.getString(this, "DBVersion" + UserSession.getInstance().getSkuCode(), "");
        // If the server version equals the stored one, the method returns before any dialog is
        // shown.
        if (dbVersion.equals(bean.getVersion())) return;
        MobclickAgent.onEvent(OlqbankSsxHomeActivity.this, "questions_download", "首页-智能题库-题库下载弹出框");
        DownloadDialog downloadDialog = new DownloadDialog(this, isRefreshAll, bean);
        downloadDialog.show();
        // On first entry, closing the dialog builds the whole page through init; otherwise only
        // the fragment at the current pager position reloads its data.
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isRefreshAll) {
                    init();
                } else {
                    OlqbankSsxHomePageFragment fragment = fragmentMap.get(online_home_viewPager.getCurrentItem() + "");
                    if (fragment != null) {
                        fragment.initData();
                    }
                }
            }
        });
    }

    @Click
    public void online_bar_back() {
        finish();
    }

    @Click
    public void qbank_ssx_tv_paihang() {
        EventBus.getDefault().post(new EventDailyPractice("排行榜"));
    }

    /**
     * One page per skuSubjectlist entry, titled with the subject name; the list must be filled
     * before the adapter is set.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment that the FragmentManager already holds,
            // without calling getItem, so the map is filled here to cover both new and reused
            // fragments.
            OlqbankSsxHomePageFragment fragment = (OlqbankSsxHomePageFragment) super.instantiateItem(container, position);
            fragmentMap.put(position + "", fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int i) {
            OlqbankSsxHomePageFragment fragment = new OlqbankSsxHomePageFragment();
            Bundle bundle = new Bundle();
            // Each page receives its subject plus the activity's groupId and isShowChapter values
            // as arguments.
            bundle.putSerializable("subject", (Serializable) skuSubjectlist.get(i));
            bundle.putInt("groupId", groupId);
            bundle.putBoolean("isShowChapter", isShowChapter);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return skuSubjectlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return skuSubjectlist.get(position).getSubject_name();
        }
    }

    @UiThread
    public void NetWorkAnomaly() {
        Toast toast = Toast.makeText(this, "网络异常,数据更新失败", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
        // On first entry a failed check still opens the page with the local data, unless the
        // activity is already finishing.
        if (isRefreshAll && !isFinishing()) {
            init();
        }
    }

    /**
     * 固定 ViewPager 翻页滚动时长的 Scroller
     */
    public class DurationScroller extends Scroller {
        /**
         * The default of 1500 ms is replaced by 300 in initView.
         */
        private int duration = 1500;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * The caller's duration is ignored and the stored one is used, so every ViewPager scroll
         * gets the same length.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}

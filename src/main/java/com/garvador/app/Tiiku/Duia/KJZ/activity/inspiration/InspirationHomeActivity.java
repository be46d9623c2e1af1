/*
 * Shows picture categories for the current sku as swipeable tabs, one InspirationFragment per
 * category. getPictureCategories fetches the category list with Retrofit. A usable response
 * replaces the cached PicCategories rows in the xUtils database and is shown through logic(); a
 * failure falls back to whatever rows are cached. The arrayList field feeds both the cache path
 * and MyPagerAdapter, so it must be filled before logic() builds the adapter. If neither the
 * network nor the cache yields categories, the tabs and pager are hidden and a tap-to-retry tile
 * is shown. On a mobile connection, a confirm/cancel prompt gates the download.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.evdanix.video.utils.PreferenceUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.base.InspirationBaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategories;
import com.garvador.app.Tiiku.Duia.KJZ.db.xutilsDB.DB;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.example.duia_customerService.utils.DensityUtil;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 灵感一览
 *
 */
@NBSInstrumented
public class InspirationHomeActivity extends InspirationBaseActivity implements TraceFieldInterface {

    // 主分类显示
    private PagerSlidingTabStrip tabs;

    private ViewPager pager;

    // 标题栏
    private TextView bar_title;

    private LinearLayout action_bar_back;

    private LinearLayout layout_main_head;

    // 取消，确定按钮
    private TextView popConcelTv, popConfirmTv, popTitle, pop_title_content;

    /**
     * Replaced with a new instance on every logic() call.
     */
    private MyPagerAdapter adapter;

    private Context ctx;

    private View view_gengeLIne;

    // 分类
    private ArrayList<PicCategories> arrayList;


    private ImageView iv_bar_right;
    /**
     * Tap-to-retry tile shown when neither the network nor the cache gives categories; the tabs,
     * divider and pager are hidden while it shows.
     */
    private FrameLayout img_nonet_home;
    /**
     * Prompt shown on a mobile connection; its confirm button starts the download and its cancel
     * button closes the screen.
     */
    private FrameLayout framlayout_insp_net;
    /**
     * Read in initResources from the "ssx_sku" preference, defaulting to 7; sent as a string with
     * the categories request and used to choose the title.
     */
    private int skuId;

    /**
     * Latest categories request; kept so a newer request or onDestroy can cancel it, and its
     * cancelled state tells onFailure to leave the views alone.
     */
    private Call<BaseModle<List<PicCategories>>> pictureCategoriesCall;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_inspiration);

    }

    @Override
    public void initResources() {
        ctx = this;
        skuId = PreferenceUtils.getInt(getApplicationContext(), "ssx_sku", 7);
    }

    @Override
    public void initView() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.inspiration_tabs);
        view_gengeLIne = findViewById(R.id.view_gengeLIne);
        pager = (ViewPager) findViewById(R.id.inspiration_pager);

        img_nonet_home = (FrameLayout) findViewById(R.id.img_nonet_home);

        framlayout_insp_net = (FrameLayout) findViewById(R.id.framlayout_insp_net);

        iv_bar_right = (ImageView) findViewById(R.id.iv_bar_right);
        bar_title = (TextView) findViewById(R.id.bar_title);
        action_bar_back = (LinearLayout) findViewById(R.id.action_bar_back);
        layout_main_head = (LinearLayout) findViewById(R.id.layout_main_head_insp);
        popConfirmTv = (TextView) findViewById(R.id.pop_confirm_tv);
        popTitle = (TextView) findViewById(R.id.pop_title_tv);
        pop_title_content = (TextView) findViewById(R.id.pop_title_content);
        popConcelTv = (TextView) findViewById(R.id.pop_concel_tv);
        popTitle.setText(R.string.allow234_warn3);
        pop_title_content.setVisibility(View.GONE);
        popConfirmTv.setText(R.string.again_load);
        iv_bar_right.setVisibility(View.GONE);
        // Default title; only sku 351 replaces it, so any sku other than 7 or 351 keeps this text.
        bar_title.setText(R.string.findlg);
        if (7 == skuId) {
            bar_title.setText(R.string.findlg);
        } else if (351 == skuId) {
            bar_title.setText(R.string.findsn);
        }
        img_nonet_home.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                // Connectivity is checked at tap time; the request runs asynchronously, so the
                // progress dialog shown next is dismissed later by logic() or onFailure.
                if (AppUtils.isNetworkAvailable(ctx)) {
                    getPictureCategories();
                    showProgressDialog();
                } else {
                    showToast(R.string.no_net);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling here makes onFailure return early, so no toast or view change runs against
        // the finishing activity.
        if (null != pictureCategoriesCall) {
            pictureCategoriesCall.cancel();
        }
        super.onDestroy();
    }

    public void getPictureCategories() {
        // Keeps only one request live: an earlier call still running is cancelled before the field
        // is overwritten, and its callback then takes the early return in onFailure.
        if (null != pictureCategoriesCall && !pictureCategoriesCall.isCanceled()) {
            pictureCategoriesCall.cancel();
        }
        pictureCategoriesCall = RxRetrofitClients.getApiService().getPictureCategories(String.valueOf(skuId));
        pictureCategoriesCall.enqueue(new Callback<BaseModle<List<PicCategories>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<PicCategories>>> call, Response<BaseModle<List<PicCategories>>> baseModleResponse) {
                // Only a non-null body with state 0 and a non-empty list is used; any other
                // response is handled as a failure, showing the cached list or the retry tile.
                if (baseModleResponse.body() != null && baseModleResponse.body().getState() == 0
                        && baseModleResponse.body().getResInfo() != null && baseModleResponse.body().getResInfo().size() > 0) {
                    arrayList = (ArrayList<PicCategories>) baseModleResponse.body().getResInfo();

                    try {
                        // Refreshes the cache by replacing every stored category with the new
                        // list, so the offline paths later show these same tabs. A DbException is
                        // swallowed and the fresh list is still displayed.
                        DB.getDB(ctx).createTableIfNotExist(PicCategories.class);
                        DB.getDB(ctx).deleteAll(PicCategories.class);
                        DB.getDB(ctx).saveAll(arrayList);
                        // Reads the table back only to log it.
                        List<PicCategories> arrdataphto = DB.getDB(ctx).findAll(
                                Selector.from(PicCategories.class));
                        if (arrdataphto != null) {
                            Log.e("数据库title", arrdataphto.toString());
                        }
                    } catch (DbException e) {

                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        logic();
                    }
                } else {
                    // Routes an unusable body through the same fallback as a network error; the
                    // call is not cancelled, so the toast and cache fallback run.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<BaseModle<List<PicCategories>>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(ctx, "失败", Toast.LENGTH_SHORT);
                dismissProgressDialog();
                try {
                    // Falls back to cached categories; e.g. if the last good response saved three
                    // rows, three tabs appear even though this request failed.
                    arrayList = (ArrayList<PicCategories>) DB.getDB(ctx).findAll(PicCategories.class);
                    if (arrayList != null && arrayList.size() > 0) {

                        // 初始化界面数据
                        logic();
                    } else {
                        dismissProgressDialog();
                        img_nonet_home.setVisibility(View.VISIBLE);
                        tabs.setVisibility(View.GONE);
                        view_gengeLIne.setVisibility(View.GONE);
                        pager.setVisibility(View.GONE);
                    }

                } catch (DbException e1) {
                }
            }
        });

    }

    @Override
    public void initOpration() {

    }

    /**
     * Builds a new adapter over the current arrayList, attaches it, styles the tab strip, then
     * swaps the retry tile for the tabs and pager. Callers must fill arrayList first because
     * MyPagerAdapter reads it on demand.
     */
    public void logic() {
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Applying 0 in pixel units yields 0, so pages sit edge to edge.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 0, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setUnderlineHeight(0);
        // Links the strip to a pager that already has its adapter, so tab titles come from
        // getPageTitle.
        tabs.setViewPager(pager);
        tabs.setShouldExpand(false);
        tabs.setTabPaddingLeftRight(0);
        // This call overrides the one above, giving 24dp, converted to pixels, on each side of a
        // tab.
        tabs.setTabPaddingLeftRight(DensityUtil.dip2px(ctx, 24.0F));
        tabs.setIndicatorColor(getResources().getColor(R.color.black_ll));
        tabs.setIndicatorHeight(DensityUtil.dip2px(ctx, 3.0F));
        // The strip receives the pixel count converted from 14dp as its text size.
        tabs.setTextSize(DensityUtil.dip2px(ctx, 14.0F));

        dismissProgressDialog();
        img_nonet_home.setVisibility(View.GONE);
        tabs.setVisibility(View.VISIBLE);
        view_gengeLIne.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

        // The activity handles these clicks itself in onClick, which switches on the view id.
        action_bar_back.setOnClickListener(this);

        bar_title.setOnClickListener(this);
        popConfirmTv.setOnClickListener(this);
        popConcelTv.setOnClickListener(this);
        // 数据加载

        if (AppUtils.isNetworkAvailable(ctx)) {
            // On a non-mobile connection the download starts at once; on a mobile connection only
            // the prompt is shown, and nothing is fetched until its confirm button is tapped.
            if (!AppUtils.isMobileConnected(ctx)) {

                getPictureCategories();
                showProgressDialog();

            } else {
                framlayout_insp_net.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline, no request is made; the screen is built from cached categories or, with
            // none cached, shows the retry tile.
            showToast(R.string.no_net);

            initView();

            try {
                arrayList = (ArrayList<PicCategories>) DB.getDB(ctx).findAll(
                        PicCategories.class);

                if (arrayList != null && arrayList.size() > 0) {
                    logic();
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                    img_nonet_home.setVisibility(View.VISIBLE);
                    tabs.setVisibility(View.GONE);
                    view_gengeLIne.setVisibility(View.GONE);
                    pager.setVisibility(View.GONE);
                }
            } catch (DbException e1) {
            }

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.action_bar_back:
                // 退出的this.finish()再调
                System.gc();
                finish();
                break;
            case R.id.pop_concel_tv:
                framlayout_insp_net.setVisibility(View.GONE);
                // Declining the mobile-data download closes the screen rather than leaving it
                // empty.
                finish();
                break;
            case R.id.pop_confirm_tv:
                framlayout_insp_net.setVisibility(View.GONE);
                getPictureCategories();
                showProgressDialog();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Derives pages from arrayList at the moment the pager asks, so each logic() call pairs a
     * fresh adapter with the current list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager mgr) {
            super(mgr);
        }

        @Override
        public CharSequence getPageTitle(int pos) {

            // A null or empty list gives an empty title instead of an index error.
            return (arrayList != null && arrayList.size() > 0) ? arrayList.get(pos).getCategoryName() : "";
        }

        @Override
        public int getCount() {

            // Zero pages when the list is null or empty, so the pager shows nothing.
            return (arrayList != null && arrayList.size() > 0) ? arrayList.size() : 0;
        }

        @Override
        public Fragment getItem(int pos) {
            new InspirationFragment();
            // Each page gets the id of the category at its position; FragmentPagerAdapter calls
            // this only when it holds no fragment for that position yet.
            return InspirationFragment.newInstance(arrayList.get(pos)
                    .getCategoryId());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook below reports the simple class name to the performance-monitoring
        // agent before delegating to the superclass.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
}

/*
 * Shows a list of other study apps and opens the app store page for the one the user taps.
 * initResources builds apps from four parallel arrays and skips the entry whose package name
 * equals this app's own. Both ProductAdapter and the item click handler read apps by position, so
 * a row index always matches an apps index. initResources must fill apps before the list first
 * asks the adapter for its count, or getCount fails on a null list. The lifecycle overrides report
 * page start and end to Umeng analytics and report activity events to the NetworkBench trace
 * agent.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.DuiaApp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ProductActivity
 * @Description: 精品应用推荐列表
 *
 */
@NBSInstrumented
public class ProductActivity extends BaseActivity implements TraceFieldInterface{

    private LinearLayout backLayout;
    private TextView titleView;
    private ImageView rightIcon;
    private ListView productList;
    private List<DuiaApp> apps;
    private ProductAdapter adapter;
    /**
     * icons, names, introductions and packageNames are read with the same index, so entry i of
     * each array describes one app. Each array holds 23 entries, and adding or removing an app
     * means editing all four at the same position.
     */
    private int[] icons = {R.drawable.ssx_kjbicon,R.drawable.ssx_teaicon,R.drawable.ssx_jszgzssx,
            R.drawable.ssx_zcicon,R.drawable.ssx_fouricon,R.drawable.ssx_sixicon,R.drawable.ssx_tiku,
            R.drawable.olqbank_zhicheng,R.drawable.olqbank_zaizhi_tiku,R.drawable.ssx_duiaapp,
            R.drawable.zkicon,R.drawable.ssj_icon,R.drawable.zq_icon,R.drawable.ssx_zjicon,
            R.drawable.kjssx_icon,R.drawable.zqssx_icon,R.drawable.jjssx_icon,R.drawable.yhssx_icon,
            R.drawable.gwyssx_icon,R.drawable.xfssx_icon,R.drawable.yhcytk_icon,R.drawable.jjcytk_icon1,
            R.drawable.gktk_icon};
    private String[] names = {"会计帮","教师帮","教师资格证随身学","职称随身学","英语四级君","英语六级君","会计从业对题库",
            "教师资格证对题库","会计职称对题库","知行课堂","注册会计师随身学","设计君","证券从业资格对题库","建造师随身学",
            "会计随身学","证券从业随身学","基金从业随身学","银行从业随身学","公务员考试随身学","消防工程师随身学",
            "银行从业对题库","基金从业对题库","公考对题库"};
    private String[] introductions = {"方便考生学习会计证，通过会计考试的神器","提问答疑，经验分享，做题晒证，职业沟通的交流平台",
            "教师资格证、招聘分分钟通过，直播，视频，题库，答疑全程免费。","想一次通过会计初级中级职称考试？那就快点下载啊","业界名师权威教学，轻松通过英语四级考试!",
            "海量课程，核心单词，即时互动;学六级，从此不再花钱!","零流量、永久免费的会计从业考试题库","零流量，新教材，为您全面解析真题考点、章节练习",
            "零流量的真题密卷，新大纲，全题型，快来下载吧","知行网唯一官方直播上课平台","注册会计师CPA会计2017考试题库、视频、论坛","免费学设计-UI\\平面\\视觉\\网页",
            "免费、离线、智能题库，证券从业资格考试必备利器！","建造师资格证考试，免费视频，免费真题，赶快下载吧","会计随身学，随时随地学会计!","证券从业资格证考试，免费，离线视频，可视化离线题库。",
            "基金从业考试，教、学，练，问，一套最完整、最佳的免费学习解决方案。","2017全新内容，视频、题库，真人在线解答问题。","行测、申论、面试，全新真题深度解析，专业教师面对面辅导","消防考试轻松飘过，精准消防习题，互动教学辅导，考消防，用知行就对了",
            "银行从业历年真题模拟题一题不落，只需刷刷题，考试快速通过","零流量，最新最多最全面，为您打造最全的基金题库练习",
            "2017最新行测申论大纲来袭，对题库带你轻松上岸。"};
    private String[] packageNames = {"com.evdanix.duiba","com.evdanix.duiba.teacherCard","com.evdanix.jsssx","com.garvador.app.Tiiku.Duia.KJZC",
                    "com.evdanix.cet4","com.evdanix.cet6","com.evdanix.offlineqbank","com.evdanix.offline_tc_qbank",
                    "com.evdanix.offline_zc_qbank","com.evdanix.duiaapp","com.garvador.app.Tiiku.Duia.ZKSSX","duia.com.shejijun","com.evdanix.offline_zq_qbank",
                    "com.garvador.app.Tiiku.Duia.JZSSX","com.garvador.app.Tiiku.Duia.KJZ","com.garvador.app.Tiiku.Duia.ZQSSX","com.garvador.app.Tiiku.Duia.JJSSX",
                    "com.garvador.app.Tiiku.Duia.YHSSX","com.garvador.app.Tiiku.Duia.GWYSSX","com.garvador.app.Tiiku.Duia.XFSSX","com.evdanix.offline_yh_qbank",
                    "com.evdanix.offline_jijin_qbank","com.evdanix.offline_gk_qbank"};

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_product);
    }

    @Override
    public void initResources() {
        // A new list is built on each call, so calling this again does not keep rows from an
        // earlier call.
        apps = new ArrayList<DuiaApp>();
        String packageName = getPackageName();
        // The loop is bounded by names.length, so each of the other three arrays needs at least
        // that many entries or indexing throws.
        for (int i = 0; i < names.length; i++) {
            // If getPackageName returns null, no entry is added and the list stays empty. When the
            // running package is com.garvador.app.Tiiku.Duia.KJZ, index 14 is skipped and 22 rows
            // remain. A package listed twice would drop both of its rows.
            if(null != packageName && !packageName.equals(packageNames[i])){
                apps.add(new DuiaApp(packageNames[i],icons[i], names[i], introductions[i]));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name must match the one passed to onPageEnd in onPause so Umeng pairs the
        // start and end of the same page.
        MobclickAgent.onPageStart("知行产品");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("知行产品");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.bar_title);
        rightIcon = (ImageView) findViewById(R.id.iv_bar_right);
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        productList = (ListView) findViewById(R.id.product_lv);
        // The adapter is only created here; initOpration attaches it to productList.
        adapter = new ProductAdapter();
    }

    @Override
    public void initOpration() {
        titleView.setText("知行精品推荐");
        // INVISIBLE hides the right icon but keeps its space, so the title's position does not
        // change.
        rightIcon.setVisibility(View.INVISIBLE);
        productList.setAdapter(adapter);
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    try{
                        // position indexes apps directly, because the adapter shows apps in the
                        // same order. The market scheme asks an installed store app to open the
                        // details page for that package.
                        Uri uri = Uri.parse("market://details?id=" +apps.get(position).getAppPackageName());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK starts the store in its own task rather than on top of this
                        // activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The exit call comes after the try/catch, so it runs on both the success path
                    // and the failure path.
                    NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, and onClick decides what to do by the id of the
        // clicked view.
        backLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back layout is registered here, so any other id falls through to the default
        // case and does nothing.
        switch (v.getId()) {
            case R.id.action_bar_back:
                finish();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows apps, so a package that matches this app reduces it by one.
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler uses position rather than getItem or getItemId, so these
            // placeholder values are never read in this activity.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates its views once and stores them in a ViewHolder tag. A recycled
            // row reuses that holder, so findViewById is not called again for it.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ProductActivity.this, R.layout.product_lv_item, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.introduce = (TextView) convertView.findViewById(R.id.tv_introduce);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DuiaApp app = apps.get(position);
            // The icon is set as the view's background, not its image source, so the ImageView's
            // scale type does not apply to it.
            holder.icon.setBackgroundResource(app.getAppIcon());
            holder.name.setText(app.getAppName());
            holder.introduce.setText(app.getAppIntroduce());
            return convertView;
        }
    }

    /**
     * @ClassName: ViewHolder
     * @Description: 列表项视图缓存
     *
     */
    private static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView introduce;

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The trace event is recorded before the superclass call, so it is logged before the base
        // post-create work runs.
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
        // The start is reported to NetworkBench under the simple class name, paired with
        // activityStopped in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
}

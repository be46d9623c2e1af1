/*
 * Lets the user pick an exam type (sku) from a list fetched from the server, then saves that
 * choice and opens the home screen. After the views are bound, init shows a progress dialog and
 * calls loadSkus, which checks the network, enqueues the request and, on a non-empty result, sorts
 * it, caches it and hands it to SkuSelectAdapter; the no-network image doubles as a retry button
 * bound to loadSkus. A row click writes the chosen sku's fields to preferences, increments a
 * per-sku counter, initializes the session helpers, updates push tags from the saved sku and
 * finishes. The pending call and the progress dialog are released in onDestroy.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evdanix.config.AppChannel;
import com.evdanix.onlineconfig.a.ParamManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.SkuSelectAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选课页面
 */
@EActivity(R.layout.activity_select_sku)
public class TeacherSelectSkuActivity extends Activity {

    @ViewById(R.id.bar_back)
    ImageView backImage;
    @ViewById(R.id.bar_title)
    TextView titleView;
    @ViewById(R.id.list_select_sku)
    ListView skuListView;
    @ViewById(R.id.select_sku_nonet_iv)
    ImageView noNetImage;
    @ViewById
    RelativeLayout contentLayout;

    /**
     * The in-flight main-page request, kept so onDestroy can cancel it.
     */
    private Call<BaseModle<List<BigMainBean>>> call;
    private SkuSelectAdapter adapter;
    /**
     * Set only by a successful, non-empty response and already sorted; item clicks index into it,
     * so it must keep the same order as the list given to the adapter.
     */
    private List<BigMainBean> skuList;
    private ProgressDialog progressDialog;

    @AfterViews
    public void init() {
        adapter = new SkuSelectAdapter(this);
        skuListView.setAdapter(adapter);

        // The back arrow is hidden, so the bar offers no way out of this screen.
        backImage.setVisibility(View.GONE);
        titleView.setText("选择考试类型");

        // The dialog is shown before loadSkus so that every branch of loadSkus can dismiss it
        // through hideLoading.
        showLoading();
        loadSkus();
    }

    /**
     * Also bound as the click handler of the no-network image, so tapping it retries; a retry does
     * not show the loading dialog again.
     */
    @Click(R.id.select_sku_nonet_iv)
    public void loadSkus() {
        if (!AppUtils.isNetworkAvailable((Context) this)) {//网络为空
            UiToastUtils.showToastOnUiThread(this, "请确认网络连接！");
            noNetImage.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            // Refreshes the online parameters each time the sku list is requested.
            ParamManager.getInstance().fetch(this);//重新拉取

            // The request is keyed by AppChannel.appType and stored in call so it can be
            // cancelled.
            call = RxRetrofitClients.getApiService().getMainPage(AppChannel.appType);

            call.enqueue(new Callback<BaseModle<List<BigMainBean>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<BigMainBean>>> call, Response<BaseModle<List<BigMainBean>>> response) {
                    hideLoading();

                    // A null body, a null list and an empty list all count as failure and show the
                    // retry image instead of the list.
                    if (response.body() != null && response.body().getResInfo() != null && response.body().getResInfo().size() > 0) {
                        noNetImage.setVisibility(View.GONE);
                        skuListView.setVisibility(View.VISIBLE);

                        List<BigMainBean> skuList = response.body().getResInfo();
                        TeacherSelectSkuActivity.this.skuList = skuList;
                        // Sorting comes before caching and before the adapter gets the list, so
                        // the cache, the rows on screen and the click positions share one order.
                        sortSkuList(TeacherSelectSkuActivity.this.skuList);
                        MainDataCache.saveMainList(TeacherSelectSkuActivity.this, TeacherSelectSkuActivity.this.skuList);
                        adapter.setSkus(TeacherSelectSkuActivity.this.skuList);
                    } else {
                        noNetImage.setVisibility(View.VISIBLE);
                        skuListView.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<BaseModle<List<BigMainBean>>> call, Throwable t) {
                    // A failed request shows the retry image in place of the list.
                    hideLoading();
                    noNetImage.setVisibility(View.VISIBLE);
                    skuListView.setVisibility(View.GONE);
                }
            });

        }
    }

    @ItemClick(R.id.list_select_sku)
    public void onSkuItemClick(int position) {
        // saveSku must run first, because the counter below reads the sku back through loadSku to
        // build its key.
        MainDataCache.saveSku(skuList.get(position), this);
        ConfigPrefs.setInt(this, "ssx_visku", skuList.get(position).getVirtualSkuId());
        // updateJPushTags reads "ssx_sku" from preferences, so this write must come before that
        // call.
        ConfigPrefs.setInt(this, "ssx_sku", skuList.get(position).getSkuId());
        ConfigPrefs.setString(this, "ssx_skuName", skuList.get(position).getSkuName());
        ConfigPrefs.setString(this, "ssx_xiaoneng", skuList.get(position).getXiaoneng());
        ConfigPrefs.setInt(this, "ssx_groupId", skuList.get(position).getGroupId());
        ConfigPrefs.setInt(this, "ssx_topic", skuList.get(position).getTopic());
        // 当前 sku 的 xn_ 计数加一
        int count = ConfigPrefs.getInt(this, "xn_" + MainDataCache.loadSku(this).getSkuId(), 0);
        // With sku id 5 and a stored "xn_5" of 2, the value becomes 3; a missing key starts from 0
        // and becomes 1.
        ConfigPrefs.setInt(this, "xn_" + MainDataCache.loadSku(this).getSkuId(), count + 1);

        UserSessionUtils.initLive();
        UserSessionUtils.initKjbLib(this);
        updateJPushTags();
        ConfigPrefs.setBoolean(this, "ssx_initdata", true);
        // Finishing after starting home removes this screen from the back stack, so Back from home
        // does not return here.
        startActivity(new Intent(this, HomeActivity_.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A pending request is cancelled when the screen is destroyed, and the loading dialog is
        // dismissed before super.onDestroy.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("教师选择Sku页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("教师选择Sku页面");
    }

    /**
     * 按 categoryTeacher、subjectOrder 升序排序
     */
    private void sortSkuList(List<BigMainBean> list) {
        // Orders by categoryTeacher, then subjectOrder, both ascending; e.g. (1,3), (2,1), (1,1)
        // sorts to (1,1), (1,3), (2,1). Collections.sort is stable, so beans equal on both keys
        // keep their server order.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                BigMainBean bean1 = (BigMainBean) obj1;
                BigMainBean bean2 = (BigMainBean) obj2;
                return compareBeans(bean1, bean2);
            }

            // 排序，优先显示 categoryTeacher(升序) 再显示 subjectOrder(升序)
            public int compareBeans(BigMainBean bean1, BigMainBean bean2) {
                if (bean1.getCategoryTeacher() > bean2.getCategoryTeacher()) {// 1.categoryTeacher比较
                    return 1;
                }
                if (bean1.getCategoryTeacher() < bean2.getCategoryTeacher()) {
                    return -1;
                }
                if (bean1.getSubjectOrder() > bean2.getSubjectOrder()) {// 2.subjectOrder比较
                    return 1;
                }
                if (bean1.getSubjectOrder() < bean2.getSubjectOrder()) {
                    return -1;
                }
                return 0;
            }
        });
    }

    public void showLoading() {
        // A dialog still on screen is dismissed first, so at most one loading dialog shows at a
        // time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        // show can throw BadTokenException when the activity's window is no longer valid; it is
        // caught and logged so the load still proceeds.
        try {
            ProgressDialog p = progressDialog;
            if (p instanceof ProgressDialog) {
                VdsAgent.showDialog(p);
            } else {
                p.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    public void hideLoading() {
        // When no dialog is showing this does nothing, so loadSkus, its callbacks and onDestroy
        // can all call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // 更新推送 tags
    public void updateJPushTags() {
        // A non-VIP user on sku 5 gets the tags SYSMSG, SYSMSG_VIP0_5, SYSMSG_VIP0 and
        // OPEN_LIVE_5; a VIP on sku 5 gets SYSMSG, SYSMSG_VIP_5, SYSMSG_VIP and OPEN_LIVE_5.
        Set<String> tagSet = new HashSet<String>();// 需要更新的tags
        tagSet.add("SYSMSG");// 系统消息
        if ("release".equals("test")) {
            tagSet.add("dev");// 测试消息
            tagSet.add("SYSMSG_dev");// 测试消息
        }

        // VIP status and sku are read from preferences through the application context, so they
        // reflect the values just written in onSkuItemClick.
        boolean isVip = ConfigPrefs.getBoolean(SSXApplicationLike.ssxApplication, "isvip", false);
        int skuId = ConfigPrefs.getInt(SSXApplicationLike.ssxApplication, "ssx_sku", 1);
        if (isVip) {// 是VIP用户
            tagSet.add("SYSMSG_VIP_" + skuId);
            tagSet.add("SYSMSG_VIP");
            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP_" + skuId + "_dev");
                tagSet.add("SYSMSG_VIP_dev");// 测试消息
                tagSet.add("OPEN_LIVE_" + skuId + "_dev");
            } else {
                tagSet.add("OPEN_LIVE_" + skuId);
            }
        } else {// 非VIP用户
            tagSet.add("SYSMSG_VIP0_" + skuId);
            tagSet.add("SYSMSG_VIP0");
            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP0_" + skuId + "_dev");
                tagSet.add("SYSMSG_VIP0_dev");// 测试消息
                tagSet.add("OPEN_LIVE_" + skuId + "_dev");
            } else {
                tagSet.add("OPEN_LIVE_" + skuId);
            }
        }

        // setTags replaces the device's whole tag set with this one, which drops tags tied to a
        // previously chosen sku.
        JPushInterface.setTags(SSXApplicationLike.ssxApplication, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }
}

/*
 * Shows a paged list of job search results filtered by city, company type (coms) and salary (sal),
 * with search_key as the keyword. The presenter is created in initDataBeforeView and the views are
 * bound in findView. initView and initDataAfterView then use both, and initDataAfterView starts
 * the first load through changeChoose. Every request goes to presenter.getListByNet with the
 * shared fields cityId, coms, sal, page and search_key. The presenter answers through resetList or
 * noData. Any filter change resets page to 1, and each delivered page advances it, so load-more
 * continues from where the last result stopped.
 */
package com.evdanix.recruit.ui.result.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.OnItemClickListener;
import com.evdanix.recruit.entity.RecruitJobEntity;
import com.evdanix.recruit.entity.SearchFinishEvent;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.recruit.ui.address.AddressSelectorActivity;
import com.evdanix.recruit.ui.demand.DemandSelectorPopupWindow;
import com.evdanix.recruit.ui.demand.adapter.OnSelectListener;
import com.evdanix.recruit.ui.home.adapter.RecruitAdapter;
import com.evdanix.recruit.ui.result.presenter.SearchResultPresenter;
import com.evdanix.recruit.ui.search.SearchRecruitActivity;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends DActivity implements ISearchView, OnItemClickListener {

    /**
     * Request code for the address selector; onActivityResult only acts when this code comes back.
     */
    private static final int CODE_REQUEST_ADDRESS = 10;   //地址页请求码
    private SearchResultPresenter presenter;
    SmartRefreshLayout smart_refresh;
    RecyclerView rlv_recruit;
    TextView tv_search_key;
    TextView tv_city, tv_ask;
    ImageView iv_city_down, iv_ask_down;
    View view_top_bg;
    private ProgressDialog progressDialog;  //加载框
    private List<Object> jobList;
    private RecruitAdapter adapter;
    View view_top_line;
    /**
     * Filter values sent with every request; -1 is stored when no city is given or nothing is
     * selected in the demand selector.
     */
    private int cityId = -1;  //当前城市ID
    private int coms = -1;  //公司类型
    private int sal = -1;   //公司薪资
    private String search_key = "";  //搜索关键字
    /**
     * Page number of the next request; changeChoose sets it to 1, and resetList adds one after
     * each delivered page.
     */
    private int page = 1;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_search_result_layout;
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClick(FBIA(R.id.iv_back), this);
        ViewClickHelper.setOnClick(FBIA(R.id.rl_choose_city), this);
        ViewClickHelper.setOnClick(FBIA(R.id.rl_choose_ask), this);
        ViewClickHelper.setOnClick(view_top_bg, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rlv_recruit.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rlv_recruit.setLayoutManager(new LinearLayoutManager(this));

        // view_top_bg is bound here rather than in findView, and is then given a rounded grey
        // background.
        view_top_bg = FBIA(R.id.view_top_bg);
        view_top_bg.setBackground(CommonUtils2.createShapeDrawable(16, 0, R.color.cl_f6f6f6, R.color.cl_f6f6f6));
        jobList = new ArrayList<>();
        // resetList changes jobList in place and then notifies the adapter, so this list object
        // must not be replaced.
        adapter = new RecruitAdapter(this, jobList, this, null);
        rlv_recruit.setAdapter(adapter);

        // Load-more sends no dialog and does not reset page, so it asks for whatever page
        // resetList last advanced to. For example, after page 1 arrives, page is 2.
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The two fixed -1 arguments are sent on every request from this screen.
                presenter.getListByNet(cityId, -1, -1, coms, sal, page, search_key);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_choose_city) {   //选择城市
            // The address selector is only opened with a network connection; otherwise a toast is
            // shown and nothing else changes.
            if (CommonUtils2.isNetworkAvailable()) {
                Intent intent = new Intent(this, AddressSelectorActivity.class);
                intent.putExtra("lastCityId", cityId);
                startActivityForResult(intent, CODE_REQUEST_ADDRESS);
            } else {
                ToastHelper.showMessage(getString(R.string.recruit_net_error_tip));
            }
        } else if (id == R.id.rl_choose_ask) {    //选择要求
            // The presenter loads the demand options and calls showDemandSelector with them.
            presenter.getDemandList();
        } else if (id == R.id.view_top_bg) {    //搜索条件
            // Opens the search page, passing the current city id, the shown city name and the
            // keyword.
            Intent intent = new Intent(this, SearchRecruitActivity.class);
            intent.putExtra("citiyId", cityId);
            intent.putExtra("cityName", tv_city.getText().toString().trim());
            intent.putExtra("search_key", search_key);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, so the city stays unchanged. A returned Intent
        // without address_id sets cityId to 0, not -1.
        if (requestCode == CODE_REQUEST_ADDRESS && data != null) {
            cityId = data.getIntExtra("address_id", 0);
            tv_city.setText(data.getStringExtra("address_name"));
            // A new city reloads the list from page 1.
            changeChoose();
        }
    }

    @Override
    public void initDataBeforeView() {
        presenter = new SearchResultPresenter(this);
        progressDialog = new ProgressDialog();
    }

    /**
     * 请求刷新列表时，重置页码
     */
    private void changeChoose() {
        // The dialog is created again if it is missing, so every filter change shows a loading
        // dialog.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "");
        // Page must be reset before the request so that resetList clears the old results instead
        // of appending to them.
        page = 1;
        presenter.getListByNet(cityId, -1, -1, coms, sal, page, search_key);
    }

    @Override
    public void initDataAfterView() {
        // search_key is null if the extra is absent, and it is sent to the presenter as it is.
        search_key = getIntent().getStringExtra("searchKey");
        if (CommonUtils2.isNotEmpty(search_key)) {
            tv_search_key.setText(search_key);
        }
        int address = getIntent().getIntExtra("addressId", -1);
        String address_name = getIntent().getStringExtra("addressName");
        // The address id is used only when a non-empty name comes with it. For example, addressId
        // 5 with no name gives cityId -1 and an empty city label.
        if (CommonUtils2.isNotEmpty(address_name)) {
            cityId = address;
        } else {
            cityId = -1;
            address_name = "";
        }
        tv_city.setText(address_name);
        changeChoose();
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        smart_refresh = (SmartRefreshLayout) FBIA(R.id.smart_refresh);
        rlv_recruit = (RecyclerView) FBIA(R.id.rlv_recruit);
        tv_search_key = (TextView) FBIA(R.id.tv_search_key);

        tv_city = (TextView) FBIA(R.id.tv_city);
        tv_ask = (TextView) FBIA(R.id.tv_ask);
        iv_city_down = (ImageView) FBIA(R.id.iv_city_down);
        iv_ask_down = (ImageView) FBIA(R.id.iv_ask_down);

        view_top_line = FBIA(R.id.view_top_line);
        initLoadingView(R.id.loading_layout);
    }


    @Override
    public void OnItemClick(int type, Object obj, int itemtype) {
        // 16716034: job item
        if (itemtype == 16716034) {
            // The cast relies on this item type carrying a RecruitJobEntity.
            RecruitJobEntity entity = (RecruitJobEntity)obj;
            Intent intent = new Intent(this, WebViewActivity.class);
            // The detail page is a web view whose URL is built from the job's saId.
            intent.putExtra("url", RecruitUtils.jumpToJobDetail(entity.getSaId()));
            startActivity(intent);
        }
    }

    @Override
    public void resetList(List<RecruitJobEntity> list) {
        // Both the first-load path (dialog) and the load-more path (footer) are closed here,
        // whichever one started the request.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        smart_refresh.finishLoadMore();
        setLoadingLayoutState(1);
        // Only the first page replaces the list; later pages are appended below the existing
        // items.
        if (page == 1) {
            jobList.clear();
        }
        // Page advances for any delivered list, including an empty one.
        page++;
        jobList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        smart_refresh.finishLoadMore();
        // On page 1 the loading layout switches to its empty state. On later pages only a toast is
        // shown and the loaded jobs stay visible.
        if (page == 1) {
            ToastHelper.showMessage("\u6682\u65f6\u6ca1\u6709\u7b26\u5408\u8be5\u641c\u7d22\u6761\u4ef6\u7684\u804c\u4f4d");
            setLoadingLayoutState(2);
        } else {
            ToastHelper.showMessage("\u6ca1\u6709\u66f4\u591a\u7b26\u5408\u8be5\u641c\u7d22\u6761\u4ef6\u7684\u804c\u4f4d");
        }
    }

    @Override
    public void showDemandSelector(List<SelectorDemandEntity> demandList, List<SelectorDemandEntity> askList) {
        DemandSelectorPopupWindow window = new DemandSelectorPopupWindow(this);
        // The popup receives both option lists and the current coms and sal, and drops down below
        // view_top_line.
        window.setData(demandList, askList).setLastSelect(coms, sal).build().showAsDropDown(view_top_line);
        // The ask label and arrow stay highlighted while the popup is open; onDismiss restores the
        // grey styling.
        tv_ask.setTextColor(ContextCompat.getColor(this, R.color.recruit_cl_core));
        iv_ask_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_green);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_ask.setTextColor(ContextCompat.getColor(SearchResultActivity.this, R.color.cl_333333));
                iv_ask_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_grey);
            }
        });
        window.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(SelectorDemandEntity de, SelectorDemandEntity ae) {
                // A null selection becomes -1, which clears that filter. For example, de with id 3
                // and ae null gives coms 3 and sal -1.
                int d = -1, a = -1;
                if (null != de) d = de.getId();
                if (null != ae) a = ae.getId();
                coms = d;
                sal = a;
                // Any selection reloads the list from page 1 with the new filters.
                changeChoose();
                Log.i(tag, de + ":" + d + "---------" + ae + ":" + a);
            }
        });
    }

    /**
     * Closes this page when a SearchFinishEvent is delivered; delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchFinishEvent(SearchFinishEvent event) {
        finish();
    }

}

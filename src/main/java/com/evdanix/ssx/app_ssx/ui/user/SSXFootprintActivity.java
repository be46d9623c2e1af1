/*
 * Shows the user's browsing footprint: a vertical list of visited commodities, grouped under
 * sticky date headers, inside a state layout that switches between the list, an empty view and a
 * network-error view. initView builds the title bar, refresh layout and state views, then calls
 * initData, which observes the footprint list from FootPrintVM. Each emitted list replaces
 * footprints and is handed to the adapter, so the adapter and the header decoration index the same
 * list. A null emission leads to showFailureState, which picks a toast, a tip or a state view from
 * the current state and the data on screen.
 */
package com.evdanix.ssx.app_ssx.ui.user;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.viewmodel.FootPrintVM;
import com.evdanix.ssx.lib_common.ssx.bean.CommodityInnerVo;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import network.NetworkUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import statelayout.StateLayoutManager;
import statelayout.StateView;
import statelayout.StateViewHolder;

/**
 * Routed screen that also serves as the click listener, the retry listener of the network-error
 * view and the state listener of the state layout.
 */
@Route(path = "/ssx/user/SSXFootprintActivity")
public class SSXFootprintActivity extends BaseActivity implements View.OnClickListener, StateView.OnRetryListener, StateLayoutManager.OnStateListener {

    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsFooter footer;
    private FrameLayout contentLayout;

    private StateLayoutManager stateLayout;
    private SSXFootprintAdapter adapter;

    private RecyclerView recyclerView;
    private FootPrintVM viewModel;
    /**
     * Replaced, never mutated, by each successful emission; the header callbacks read it by
     * adapter position, so it must stay the list the adapter holds.
     */
    private List<CommodityInnerVo> footprints = new ArrayList<>();

    /**
     * Set by onNetErrorRetry; once set, a later failure while the empty or error view is up shows
     * the network tip.
     */
    private boolean pendingRetry = false;

    // State 0 shows the list, 1 the empty view, 2 the network error view.
    private void showSuccessState() {
        refreshLayout.finishRefresh();
        if (stateLayout.getState() != 0) {
            stateLayout.showState(0);
        }

        // Runs after state 0 is set, so an empty result ends on the empty view rather than a blank
        // list.
        if (adapter.getItemCount() == 0) {
            stateLayout.showState(1);
        }
    }

    private void showFailureState() {
        refreshLayout.finishRefresh();
        // Already on the empty or error view: the view stays, and only a retry the user asked for
        // gets the network tip.
        if ((2 == stateLayout.getState() || 1 == stateLayout.getState())) {
            if (pendingRetry) {
                NetworkUtils2.showNetworkTip(this);
            }
        } else if (adapter.getItemCount() > 0) {
            Toast.makeText(this, "数据刷新失败", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing loaded: with a network the failure is shown as empty (1), without one as the
            // network error (2).
            if (NetworkUtils2.isNetworkAvailable(this)) {
                stateLayout.showState(1);
            } else {
                stateLayout.showState(2);
            }
        }
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(FootPrintVM.class);
        // The callback uses refreshLayout and stateLayout, so it is registered only after initView
        // has built them.
        viewModel.getFootprints().observe(SSXFootprintActivity.this, new Observer<List<CommodityInnerVo>>() {
            @Override
            public void onChanged(@Nullable List<CommodityInnerVo> commodityInnerVos) {
                // A null list means the load failed; the list already shown is kept.
                if (commodityInnerVos == null) {
                    showFailureState();
                } else {
                    footprints = commodityInnerVos;
                    adapter.setItems(footprints);
                    showSuccessState();
                }
            }
        });
    }

    @Override
    public void onNetErrorRetry(int type) {
        // Only records the request and stops the refresh spinner; no reload is started here.
        pendingRetry = true;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadCancel() {

    }

    @Override
    public void initRecyclerView() {
        recyclerView = findViewById(R.id.ssx_rv_footprint);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SSXFootprintAdapter();
        recyclerView.setAdapter(adapter);
        // Rows with equal dayTime share one header, because getGroupId returns that value as the
        // group key.
        recyclerView.addItemDecoration(new StickyDecoration(this, new StickyDecoration.GroupInfoProvider() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public String getGroupTitle(int group) {
                String format = "MM月dd日";
                // format accepts the number as epoch milliseconds; a footprint from the current
                // year shows as "MM月dd日", one from any other year also gets its year, e.g.
                // "2019年05月03日" when that year is not the current one.
                if (Calendar.getInstance().get(Calendar.YEAR) != Integer.parseInt(new SimpleDateFormat("yyyy").format(footprints.get(group).dayTime))) {
                    format = "yyyy年MM月dd日";
                }
                return new SimpleDateFormat(format).format(footprints.get(group).dayTime);
            }

            @Override
            public long getGroupId(int position) {
                return footprints.get(position).dayTime;
            }
        }));
        // Only the commodity id is used; the first argument carries the row position from the
        // adapter.
        adapter.setOnItemActionListener(new SSXFootprintAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(int type, int id) {
                viewModel.addToCart(id, SSXFootprintActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_footprint;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.ssx_white);
        findViewById(R.id.ssx_bar_back).setOnClickListener(this);
        titleView = findViewById(R.id.ss_bar_title);
        titleView.setText("我的足迹");
        refreshLayout = findViewById(R.id.ssx_foot_print);
        // Pull-to-refresh is off, and the footer is fixed in its no-more-data state, so the list
        // is loaded once per observation.
        refreshLayout.setEnableRefresh(false);
        footer = (ClassicsFooter) findViewById(R.id.ssx_footer);
        footer.setNoMoreData(true);
        footer.setTextSizeTitle(10.0F);
        contentLayout = (FrameLayout) findViewById(R.id.ssx_fl_content);

        // The RecyclerView id marks the content view the state layout shows in state 0.
        stateLayout = new StateLayoutManager(contentLayout, R.id.ssx_rv_footprint);

        View netErrorView = LayoutInflater.from(this).inflate(R.layout.ssx_load_net_error_view, null, false);
        stateLayout.setNetErrorView(new StateViewHolder(netErrorView, R.id.ssx_net_error_msg, R.id.ssx_net_error_img, this));

        View emptyView = LayoutInflater.from(this).inflate(R.layout.ssx_load_nothing_view, null, false);
        ImageView nothingImaView = (ImageView) emptyView.findViewById(R.id.ssx_nothing_img);
        TextView nothingMessage = (TextView) emptyView.findViewById(R.id.ssx_nothing_msg);
        nothingImaView.setImageResource(R.drawable.ssx_ic_footprint_empty_big);
        nothingMessage.setText("暂无足迹");
        stateLayout.setEmptyView(new StateViewHolder(emptyView, R.id.ssx_nothing_msg, R.id.ssx_nothing_img, this));

        stateLayout.setOnStateListener(this);
        // Starts on the list; the observer later moves to the empty or error view as results
        // arrive.
        stateLayout.showState(0);

        initData();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered here, so any other id is ignored.
        if (R.id.ssx_bar_back == v.getId()) {
            onBackPressed();
        }
    }
}

/*
 * Shows the user's messages in a paged ListView, with a delete-all action in the title bar and a
 * mark-all-read button. MyNewsPresenter loads pages and calls back onNewsLoaded, which appends to
 * newsList and advances page. The SmartRefreshLayout load-more listener requests the next page
 * with the same counters. Deleting goes through MyNewsDialog and an EventBus event handled in
 * confirmDel, ending in clearNews, and marking all read ends in onMarkAllRead. Opening a row
 * starts NewsDetailActivity and flips that row's read flag locally, and updateMarkAllState
 * recomputes the button after each change and on resume.
 */
package com.evdanix.ai_class.ui.mynews.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.MyNewsDialog;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.ai_class.event.EventMyNewsDialog;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import newsadapter.MyNewsAdapter;
import newspresenter.MyNewsPresenter;
import newsview.MyNewsView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import session.UserSession;

public class MyNewsActivity extends DActivity implements MyNewsView {
    private TitleView titleView;
    private ListView listView;
    private TextView markAllView;
    private SmartRefreshLayout refreshLayout;
    private MyNewsAdapter adapter;
    private List<MyNewsBean> newsList;
    private MyNewsDialog dialog;
    private MyNewsPresenter presenter;
    /**
     * Set in initDataBeforeView from the session, cast to int, and passed to every presenter call.
     */
    private int userId=0;
    /**
     * Number of the next page to request. initDataAfterView sets it to 1, and each non-empty
     * result adds one.
     */
    private int page=0;


    /**
     * 更新【全部标为已读】的状态
     */
    private void updateMarkAllState() {
        // Lazy lookup, so the method can run even if the field has not been bound yet.
        if (markAllView == null) markAllView = (TextView) FBIA(R.id.tv_mark_all);
        boolean visible = false;
        // With rows present the button is shown, and it is enabled only if some row has readSign
        // 0. For example, flags 1,0,1 stop the loop at the second row and enable it.
        if (CommonUtils2.isNotEmpty(newsList)) {
            markAllView.setVisibility(View.VISIBLE);
            for (MyNewsBean myNews : newsList) {
                if (myNews.getReadSign() == 0) {
                    visible = true;
                    break;
                }
            }
        } else
            markAllView.setVisibility(View.GONE);
        // When enabled it gets the gold background and this activity as click listener, which
        // routes taps to onClick. Otherwise it turns grey with no listener, so tapping it on a
        // fully read list does nothing.
        if (visible) {
            markAllView.setBackground(CommonUtils2.createBackgroundDrawable(0, 0, R.color.cl_e3be77, R.color.cl_e3be77));
            ViewClickHelper.setOnClickListener(markAllView, this);
        } else {
            markAllView.setBackground(CommonUtils2.createBackgroundDrawable(0, 0, R.color.cl_d0d0d0, R.color.cl_d0d0d0));
            ViewClickHelper.setOnClickListener(markAllView, null);
        }
    }

    /**
     * 显示清空的dialog
     */
    public void showClearDialog() {
        // A new dialog is created each time and kept in the field so confirmDel can dismiss it.
        // With no rows, only a toast is shown.
        if (CommonUtils2.isNotEmpty(newsList)) {
            dialog = MyNewsDialog.newInstance();
            dialog.show(getSupportFragmentManager(), null);
        } else ToastHelper.showToast("暂无数据可清除~");
    }

    public void openDetail(MyNewsBean news) {
        Intent it = new Intent(this, NewsDetailActivity.class);
        // This key must match the one NewsDetailActivity reads with getSerializableExtra.
        it.putExtra("MyNewsBean", news);
        startActivity(it);
    }

    @Override
    public void RequestInterfaceAgain() {
        presenter.loadNews(page,userId);
    }

    /**
     * Receives the dialog's confirm event on the main thread. It dismisses the dialog first, then
     * asks the presenter to delete all messages for this user.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void confirmDel(EventMyNewsDialog event) {
        if (dialog != null) dialog.dismiss();
        presenter.deleteAllNews(userId);
    }

    @Override
    public void clearNews() {
        // Empties the list in place because the adapter was given this same list instance. It then
        // shows the empty state, and updateMarkAllState hides the button.
        newsList.clear();
        adapter.notifyDataSetChanged();
        setLoadingLayoutState(2);
        updateMarkAllState();
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);
        listView = (ListView) FBIA(R.id.lv_my_news);
        markAllView = (TextView) FBIA(R.id.tv_mark_all);
        refreshLayout = (SmartRefreshLayout) FBIA(R.id.refresh_my_news);
        initLoadingView(R.id.loading_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_mynews;
    }

    @Override
    public void initDataAfterView() {
        // Paging restarts at 1, and state 0 is set before the first request.
        page=1;
        setLoadingLayoutState(0);
        presenter.loadNews(page,userId);
    }

    @Override
    public void initDataBeforeView() {
        presenter = new MyNewsPresenter(this);
        userId= (int) UserSession.getUserId();
    }

    @Override
    public void initListener() {
        // The button starts without a listener; updateMarkAllState attaches one only when an
        // unread row exists.
        ViewClickHelper.setOnClickListener(markAllView, null);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        titleView.setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        })
                .setMiddleText(getString(R.string.news_title), 18, R.color.cl_333333)
                .setRightIconWithSize(R.drawable.ai_v3_0_mynews_del, 19, 19, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        showClearDialog();
                    }
                });
        // Starts with the grey background, matching the disabled state.
        markAllView.setBackground(CommonUtils2.createBackgroundDrawable(0, 0, R.color.cl_d0d0d0, R.color.cl_d0d0d0));
        newsList = new ArrayList<>();
        adapter = new MyNewsAdapter(newsList);
        listView.setAdapter(adapter);
        dialog = MyNewsDialog.newInstance();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MyNewsBean bean = (MyNewsBean) adapterView.getItemAtPosition(position);
                if (bean != null) {
                    openDetail(bean);
                    //设置已读
                    newsList.get(position).setReadSign(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, which already points past the last page loaded.
                presenter.loadNews(MyNewsActivity.this.page,MyNewsActivity.this.userId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only reachable after updateMarkAllState has attached this listener, which happens only
        // when some row was unread.
        if (v.getId() == R.id.tv_mark_all)
            presenter.markAllRead(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter lets go of this view.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button on return from NewsDetailActivity, where a row may have been
        // marked read.
        updateMarkAllState();
    }

    @Override
    public void onMarkAllRead() {
        // Sets all flags locally after the presenter reports the call, then updateMarkAllState
        // disables the button.
        if (CommonUtils2.isNotEmpty(newsList)) {
            for (MyNewsBean myNewsBean : newsList) {
                myNewsBean.setReadSign(1);
            }
            adapter.notifyDataSetChanged();
        }
        updateMarkAllState();
    }

    @Override
    public void onNewsLoaded(List<MyNewsBean> list) {
        // Example: a first reply of 10 rows moves page from 1 to 2 and shows the content. An empty
        // reply to page 2 leaves page at 2 and only shows the no-more toast. An empty first reply
        // shows the empty state.
        if (CommonUtils2.isNotEmpty(list)) {
            page++;
            setLoadingLayoutState(1);
            newsList.addAll(list);
            updateMarkAllState();
        } else {
            if (page == 1) {
                setLoadingLayoutState(2);
            } else if (page > 1) {
                ToastHelper.showToast(getString(R.string.ai_str_duia_d_no_more_tip));
            }
        }
        // Refreshes in both branches so the list always matches newsList.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Stops the load-more indicator started by the SmartRefreshLayout listener; the null check
        // covers calls made before the view is bound.
        if (refreshLayout != null) refreshLayout.finishLoadMore();
    }

    @Override
    public void setLoadingLayoutState(int type) {
        // The DActivity handling runs first so the empty page set below replaces it.
        // loading_layout is the view bound by initLoadingView in findView.
        super.setLoadingLayoutState(type);
        if (type == 2) {
            markAllView.setVisibility(View.GONE);
            loading_layout.showEmpty(R.drawable.ai_v510_ic_def_empty, "暂无消息", "", null);
        } else if (type == 1) {
            markAllView.setVisibility(View.VISIBLE);
        }
    }
}

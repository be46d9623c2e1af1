/*
 * Shows the user's delivery records in a RecyclerView, with load-more paging and pull-to-refresh
 * turned off. The first request is sent once the views are set up, and each later page is
 * requested with the id of the last record held, so mList is both the adapter's data and the
 * paging cursor. Presenter results arrive through showData, showEmpty and showError, which either
 * append rows or swap the state frame. Tapping a row marks it read locally and through the
 * presenter, then opens its detail page in WebViewActivity.
 */
package com.evdanix.recruit.ui.records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SendRecordsEntity;
import com.evdanix.recruit.ui.records.adapter.OnItemClickListener;
import com.evdanix.recruit.ui.records.adapter.SendRecordsAdapter;
import com.evdanix.recruit.ui.records.presenter.SendRecordsPresenter;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.recruit.view.RefreshFooter;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class SendRecordsActivity extends DActivity implements ISendRecordsView {


    private TitleView title_view;
    private ProgressFrameLayout state_layout;

    /**
     * 刷新
     */
    private SmartRefreshLayout refresh_recruit_sendrecords;
    private RecyclerView rv_recruit_sendrecords;
    private RefreshFooter footer_recruit_sendrecords;

    private SendRecordsAdapter adapter;
    private SendRecordsPresenter mPresenter;
    /**
     * Every record loaded so far, in order; shared with the adapter and read for the paging
     * cursor.
     */
    private List<SendRecordsEntity> mList;
    private static final int PAGE_SIZE = 10;
    /**
     * Current user id, read once and reused for every page request.
     */
    private long uid;

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        state_layout = (ProgressFrameLayout) FBIA(R.id.state_layout);

        refresh_recruit_sendrecords = (SmartRefreshLayout) FBIA(R.id.refresh_recruit_sendrecords);
        rv_recruit_sendrecords = (RecyclerView) FBIA(R.id.rv_recruit_sendrecords);
        footer_recruit_sendrecords = (RefreshFooter) FBIA(R.id.footer_recruit_sendrecords);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_recruit_sendrecords;
    }

    @Override
    public void initDataAfterView() {
        mPresenter = new SendRecordsPresenter(this);
        adapter = new SendRecordsAdapter(this, mList);

        rv_recruit_sendrecords.setLayoutManager(new LinearLayoutManager(this));
        rv_recruit_sendrecords.setAdapter(adapter);

        refresh_recruit_sendrecords.setEnableLoadMore(true);
        refresh_recruit_sendrecords.setEnableRefresh(false);

        //请求列表
        mPresenter.getRecordsByNet(uid, 0, PAGE_SIZE, 0);
    }

    @Override
    public void initDataBeforeView() {
        // mList and uid are prepared here for initDataAfterView, which passes mList to the adapter
        // and uid to the first request.
        mList = new ArrayList<>();
        uid = UserSession.getUserId();
    }

    @Override
    public void initListener() {
        //底部上拉加载更多
        refresh_recruit_sendrecords.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nothing loaded yet there is no last id to page from, so the load-more
                // indicator is only stopped.
                if (mList != null && !mList.isEmpty()) {
                    SendRecordsEntity lastEntity = mList.get(mList.size() - 1);
                    // The record id is cast from long to int for the request.
                    mPresenter.getRecordsByNet(uid, 0, PAGE_SIZE, (int) lastEntity.getId());
                } else {
                    refresh_recruit_sendrecords.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SendRecordsEntity item = mList.get(position);
                if (item != null) {
                    // Only unread rows (flag 0) send the status update, so repeat taps do not send
                    // it again; the flag is set locally first so the redrawn row shows as read
                    // right away.
                    if (item.getIsReadKnow() == 0) {
                        item.setIsReadKnow(1L);
                        //修改点击状态
                        mPresenter.updateStatus(item.getId());
                        //刷新数据
                        adapter.notifyItemChanged(position);
                    }

                    //跳转H5 详情页
                    String url = RecruitUtils.jumpToJobDetail(String.valueOf(item.getSaId()));
                    // The detail address is built from the record's getSaId value and passed to
                    // WebViewActivity under the "url" extra.
                    Intent intent = new Intent(SendRecordsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title_view.setLeftButton(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setMiddleText("投递记录", 18, R.color.cl_333333);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showData(List<SendRecordsEntity> data) {
        // Stops the load-more indicator whatever the batch holds, so it does not keep spinning
        // after an empty page.
        refresh_recruit_sendrecords.finishLoadMore();

        state_layout.showContent();

        if (data != null && !data.isEmpty()) {
            // Batches are always appended to the earlier rows, since load-more is the only way
            // this screen requests data.
            mList.addAll(data);
            adapter.setData(mList);
            adapter.notifyDataSetChanged();

            mList.size();
        }
    }

    @Override
    public void showEmpty() {
        // The empty frame is shown only when nothing was loaded before; an empty later page just
        // ends the load-more.
        if (mList == null || mList.isEmpty()) {
            state_layout.showEmpty();
        }

        refresh_recruit_sendrecords.finishLoadMore();
    }

    @Override
    public void showError() {
        refresh_recruit_sendrecords.finishLoadMore();

        // Likewise, a failed later page keeps the rows already shown instead of covering them with
        // the error frame.
        if (mList == null || mList.isEmpty()) {
            state_layout.showError();
        }
    }




}

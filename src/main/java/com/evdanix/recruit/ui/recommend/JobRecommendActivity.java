/*
 * Shows a pull-to-refresh, paged list of recommended jobs and connects it to JobRecommendPresenter
 * through the IJobRecommendContract.View methods. The lifecycle builds things in order: the
 * presenter comes first, the adapter in initView, and the listeners in initListener. The first
 * onResume calls start(true) and later resumes call start(false). Refresh and load-more gestures
 * are forwarded to the presenter. The contract methods update the adapter, end the refresh
 * animations and switch the progress container between its frames. Row taps open the job detail
 * page, and a sticky feedback event updates one row's feedback status.
 */
package com.evdanix.recruit.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.JobRecommendEntity;
import com.evdanix.recruit.event.JobRecommendFeedbackEvent;
import com.evdanix.recruit.ui.recommend.adapter.JobRecommendAdapter;
import com.evdanix.recruit.ui.recommend.contract.IJobRecommendContract;
import com.evdanix.recruit.ui.recommend.presenter.JobRecommendPresenter;
import com.evdanix.recruit.ui.resume.view.ResumePurposeActivity;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制推荐列表
 */
public class JobRecommendActivity extends DActivity implements IJobRecommendContract.View {
    /**
     * Created in initDataBeforeView and released in onDestroy.
     */
    JobRecommendPresenter mPresenter;

    TitleView mTitleView;
    RecyclerView mJobRecommendRv;
    ProgressFrameLayout mProgressFl;
    SmartRefreshLayout mRefreshLayout;

    JobRecommendAdapter mAdapter;
    /**
     * Stays false until the first onResume, which makes that call the only one passing true to
     * start.
     */
    boolean isFirst;

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        mTitleView = (TitleView) FBIA(R.id.tv_title);
        mJobRecommendRv = (RecyclerView) FBIA(R.id.rv_job_recommend);
        mProgressFl = (ProgressFrameLayout) FBIA(R.id.fl_progress);
        mRefreshLayout = (SmartRefreshLayout) FBIA(R.id.srl_job_recommend);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_job_recommend;
    }

    @Override
    public void initDataBeforeView() {
        // Must exist before initListener and onResume, both of which call into it.
        mPresenter = new JobRecommendPresenter(this);
    }

    @Override
    public void initDataAfterView() {
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mTitleView.setBgColor(R.color.cl_ffffff)
                .setMiddleTv(getString(R.string.job_recommend_title),R.color.cl_333333)
                .setLeftImageView(R.drawable.recruit_v3_0_title_back_img_black,
                        new TitleView.TitleClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                .setRightTv(getString(R.string.job_intention_title),R.color.recruit_cl_core,14, 15,
                        new TitleView.TitleClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(JobRecommendActivity.this, ResumePurposeActivity.class));
                            }
                        });

        // Built here, before initListener attaches its click callbacks to it.
        mAdapter = new JobRecommendAdapter(this);
        mJobRecommendRv.setLayoutManager(new LinearLayoutManager(this));
        mJobRecommendRv.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh(true);
            }
        });

        mAdapter.setOnJobRecommendClickListener(new JobRecommendAdapter.OnJobRecommendClickListener() {
            @Override
            public void onItemClick(JobRecommendEntity.DataBean.JobMsgBean jobMsgBean) {
                Intent intent = new Intent(JobRecommendActivity.this, WebViewActivity.class);
                // The station id is turned into a string and handed to RecruitUtils, which builds
                // the detail address passed as the "url" extra.
                intent.putExtra("url", RecruitUtils.jumpToJobDetail(String.valueOf(jobMsgBean.getStationId())));
                startActivity(intent);
            }

            @Override
            public void onFeedbackClick(JobRecommendEntity.DataBean.JobMsgBean jobMsg, int position) {
                // Passes both the feedback id and the job message id to the feedback screen.
                RecruitUtils.jumpToPositionPush(JobRecommendActivity.this,jobMsg.getFeedbackId(),jobMsg.getId());
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips cleanup when the presenter was never created.
        if(mPresenter!=null)
            mPresenter.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //监听职位反馈事件 按传入的id 刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void feedbackEvent(JobRecommendFeedbackEvent event){
        // If the event arrives before initView builds the adapter, the status update is skipped,
        // but the event is still removed below.
        if(mAdapter!=null){
            mAdapter.setJobFeedbackStatus(event.getMsgId(),event.getFeedbackId());
        }
        // Sticky events stay stored and are delivered again to later subscribers, so removing it
        // stops the same feedback from being applied twice.
        EventBusHelper.removeStickyEvent(JobRecommendFeedbackEvent.class);
    }

    @Override
    public void addJobList(List<JobRecommendEntity.DataBean> data) {
        mAdapter.addData(data);
        // Load-more turns off once the adapter holds 100 items or more. For example, a count of
        // 110 after adding disables it, a count of 0 shows the empty frame, and any count in
        // between changes nothing.
        if(mAdapter.getItemCount()>=100)
            mRefreshLayout.setEnableLoadMore(false);
        else if(mAdapter.getItemCount() == 0)
            showEmptyFrame();
    }

    @Override
    public void refreshJobList(List<JobRecommendEntity.DataBean> dataBeans) {
        mAdapter.setData(dataBeans);
        // Only the empty case switches the frame here.
        if(mAdapter.getItemCount() == 0)
            showEmptyFrame();
    }

    @Override
    public void stopRefresh(boolean noMore) {
        // Passes the flag straight to SmartRefreshLayout to end the refresh animation.
        mRefreshLayout.finishRefresh(noMore);
    }

    @Override
    public void stopLoading(boolean noMore) {
        // Passes the flag straight to SmartRefreshLayout to end the load-more animation.
        mRefreshLayout.finishLoadMore(noMore);
    }

    @Override
    public int getListCount() {
        // Exposes the adapter's current item count through the view contract.
        return mAdapter.getItemCount();
    }

    @Override
    public void showLoadingFrame() {
        mProgressFl.showLoading();
    }

    @Override
    public void showContentFrame() {
        mProgressFl.showContent();
    }

    @Override
    public void showErrorFrame() {
        // The retry tap calls start(true), the same call the first onResume makes.
        mProgressFl.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start(true);
            }
        });
    }

    @Override
    public void showEmptyFrame() {
        // Shows the empty state with a fixed message and a retry tap that also calls start(true).
        mProgressFl.showEmpty("还没有任何职位推荐消息哦", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start(true);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume calls start(true). Later resumes call start(false), for example when
        // returning from ResumePurposeActivity or the job detail page.
        if(!isFirst){
            mPresenter.start(true);
            isFirst = true;
        }else {
              mPresenter.start(false);
        }
    }
}

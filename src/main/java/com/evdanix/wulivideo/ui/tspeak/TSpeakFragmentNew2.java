/*
 * Shows a paged, vertically scrolling list of short videos and serves as the TSpeakView that
 * TSpeakPresenter reports back to through refreshData, addEntities, showContent and the other view
 * callbacks. The first load waits until the fragment is both visible and resumed. Adapter actions
 * for praise, collect, comments, share and video taps go to the presenter, a single reusable
 * remark bottom sheet, the share manager, or a full-screen video view. When a search pack is
 * passed in the arguments, every state change keeps refresh and load-more disabled.
 */
package com.evdanix.wulivideo.ui.tspeak;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.library.share.ShareManager;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.module_frame.wulivideo.IFullScreenVideoViewGet;
import com.evdanix.module_frame.wulivideo.TSpeakExportHelper;
import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.wulivideo.core.utils.CommentCache;
import com.evdanix.wulivideo.core.utils.PraiseCache;
import com.evdanix.wulivideo.core.utils.VideoPlayManager;
import com.evdanix.wulivideo.core.view.CustomLinearLayoutManager;
import com.evdanix.wulivideo.core.view.EasyTransitionOptions4View;
import com.evdanix.wulivideo.core.view.FullScreenVideoView;
import com.evdanix.wulivideo.core.view.ShortVideoView;
import com.evdanix.wulivideo.core.view.TransitionHelper;
import com.evdanix.wulivideo.core.view.VideoControlRecyclerView;
import com.evdanix.wulivideo.dialog.ReceiveSuccessDialog;
import com.evdanix.wulivideo.dialog.RemarkBottomSheetDialogFragment;
import com.evdanix.wulivideo.dialog.TwoBtTitleDialog;
import com.evdanix.wulivideo.entity.CategoryEntity;
import com.evdanix.wulivideo.entity.ShiShouCollectRefresh;
import com.evdanix.wulivideo.entity.TSpeakEntity;
import com.evdanix.wulivideo.entity.TSpeakEntityPack;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.EventTracker;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.ui.tspeak.adapter.NTspeakHomeCommentAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakRemarkAdapter;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import duia.duiaapp.wulivideo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import event.ShareEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.TSpeakView;
import contract.VideoPlayCallback;

public class TSpeakFragmentNew2 extends DFragment implements TSpeakView, TSpeakAdapter.ActionListener {
    private TSpeakAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    private TSpeakPresenter presenter;
    private VideoControlRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ProgressFrameLayout progressLayout;
    private FullScreenVideoView fullScreenView;
    /**
     * One instance is created in initDataAfterView and reused for every comment sheet. Its
     * publish, reply and like callbacks are registered once in initListener.
     */
    RemarkBottomSheetDialogFragment remarkDialog;
    TwoBtTitleDialog twoBtDialog;
    private List<TSpeakEntity> entities;
    /**
     * The comment adapter of the row whose sheet was opened last. The dialog callbacks read it, so
     * onReply or onCommentAction must run before any of them fires.
     */
    NTspeakHomeCommentAdapter commentAdapter;
    /**
     * Key into CommentCache for the video whose sheet is open. onPublished reads the newest cached
     * comment under this id.
     */
    String remarkId;
    /**
     * Adapter position of the video row whose sheet is open. It is used to find that row's holder
     * when the comment count or comment views change.
     */
    int commentPosition;
    /**
     * Set from the "searchList" argument. A non-null value selects pack mode, in which the list is
     * fixed and refresh and load-more stay off.
     */
    TSpeakEntityPack entityPack;
    VideoPlayCallback videoPlayCallback;

    /**
     * Used by the error view; refresh(true) restarts loading after a failed load.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TSpeakFragmentNew2.this.presenter.refresh(true);
        }
    };
    /**
     * Set once the first loadData has run, so the load happens only once per fragment instance.
     */
    private boolean lazyLoaded = false;
    private boolean userVisible = false;
    private boolean resumed = false;
    private boolean refreshAfterCollect = false;
    /**
     * Reports only single-tap-up as handled. Every other gesture callback declines the event.
     */
    GestureDetector gestureDetector = new GestureDetector(AppContextHelper.getContext(),
            new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent first, MotionEvent second, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    });

    public void setVideoPlayCallback(VideoPlayCallback callback) {
        this.videoPlayCallback = callback;
    }

    /**
     * All three flags are needed. onResume and setUserVisibleHint both call this, so whichever of
     * them completes the pair second starts the load. For example, a visible hint before resume
     * does nothing, and the later onResume then loads.
     */
    private void lazyLoad() {
        if (!this.lazyLoaded && this.userVisible && this.resumed) {
            this.lazyLoaded = true;
            this.presenter.loadData();
        }
    }

    /**
     * index 1 means praise (as the adapter sends it) and any other value means cancel. The local cache is only written when
     * logged out, but the server call is always made. The id must parse as an int, or parseInt
     * throws.
     */
    @Override
    public void onPraise(TSpeakEntity tspeakEntity, int index) {
        if (!LoginHelper.getInstance().isLogin()) {
            if (index == 1) {
                PraiseCache.getInstance().praiseVideo(getContext(), tspeakEntity.getId());
            } else {
                PraiseCache.getInstance().cancelPraiseVideo(getContext(), tspeakEntity.getId());
            }
        }
        // The server call is made whether or not the user is logged in. Only logged-out users get
        // the local cache update above.
        this.presenter.praiseVideo(Integer.parseInt(tspeakEntity.getId()), index);
    }

    public void stopVideoControl() {
        this.recyclerView.getVideoControlHelper().stop();
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void onReply(TSpeakEntity tspeakEntity, int position, NTspeakHomeCommentAdapter commentAdapter, boolean isClick) {
        // A direct reply tap from a logged-out user is only tracked and opens nothing. Non-click
        // calls open the sheet for anyone.
        if (isClick && !LoginHelper.getInstance().isLogin()) {
            EventTracker.track("other", "r_dspplzc_otherregister");
            return;
        }
        this.commentAdapter = commentAdapter;
        this.commentPosition = position;
        this.remarkId = "" + tspeakEntity.getId();
        // The sheet is shown before it is configured, and the reply-share option is turned on only
        // when the video's state is 1.
        this.remarkDialog.show(getFragmentManager(), "remark");
        this.remarkDialog.setShowReplyShare(1 == tspeakEntity.getReplyShareState());
        // A click opens the sheet in reply mode for this video with empty user fields. Otherwise,
        // the sheet just binds the video so its comments are listed.
        if (isClick) {
            this.remarkDialog.replyToUser("" + tspeakEntity.getId(), "", "", 0);
            return;
        }
        this.remarkDialog.bindVideo("" + tspeakEntity.getId());
    }

    @Override
    public void onCommentAction(TSpeakEntity tspeakEntity, TSpeakRemarkEntity.CommentsBean comment, int position, RecyclerView rv, NTspeakHomeCommentAdapter commentAdapter, int commentPosition) {
        this.commentAdapter = commentAdapter;
        // The row position comes from the position argument, so the later count updates hit the
        // video row.
        this.commentPosition = position;
        // The cache key and bound video come from the comment's own video id, not from the entity.
        this.remarkId = "" + comment.getVideoId();
        this.remarkDialog.show(getFragmentManager(), "remark");
        this.remarkDialog.setShowReplyShare(1 == tspeakEntity.getReplyShareState());
        this.remarkDialog.bindVideo("" + comment.getVideoId());
    }

    public void resumeVideoList() {
        TSpeakPresenter tSpeakPresenter = this.presenter;
        // Playback resumes only when the view exists and the presenter is not in the middle of a
        // load.
        if (tSpeakPresenter != null && !tSpeakPresenter.isLoading() && this.recyclerView != null) {
            Log.e(this.tag, "onResume rv");
            this.recyclerView.resumePlayback();
        }
    }

    public void updateCommentCount(int delta, int position) {
        // A row that is off-screen has no holder, so its text is left alone. The count text must
        // already hold an integer. For example, "12" with delta -1 becomes "11".
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && (holder instanceof TSpeakAdapter.ViewHolder)) {
            TSpeakAdapter.ViewHolder viewHolder = (TSpeakAdapter.ViewHolder) holder;
            viewHolder.commentText.setText("" + (Integer.parseInt(viewHolder.commentText.getText().toString()) + delta));
        }
    }

    /**
     * entityPosition is -1 when the call comes from a share event, and commentId is null for a
     * plain video share. These two values decide whether the presenter is told about the share.
     */
    public void share(final TSpeakEntity tspeakEntity, final int entityPosition, final String commentId) {
        // With no network, the share sheet never opens.
        if (!network.NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
            ToastHelper.showToast(getString(R.string.tspeak_net_error_tip));
            return;
        }
        // The title and host come from remote config, and a built-in default is used when a key is
        // missing or blank.
        String title = config.ConfigManager.getInstance().getString(this.activity.getApplicationContext(), "smallvideo_v458_share_content");
        if (!CommonUtils2.hasText(title)) {
            title = "颜值高的示例老师有话对你说，快来看看吧！";
        }
        String host = config.ConfigManager.getInstance().getString(this.activity.getApplicationContext(), "smallvideo_v458_share_host");
        if (!CommonUtils2.hasText(host)) {
            host = "https://share.example/";
        }
        List<ShareItem> platforms = new ArrayList<>();
        // Only the two platforms listed here are offered in the share sheet.
        platforms.add(new ShareItem("微信好友", SharePlatformIds.WECHAT_FRIEND, Wechat.NAME, null));
        platforms.add(new ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null));
        final String shareTitle = title;
        String image = null;
        // The image is the first non-empty of the share image, the second-line image and the
        // first-line image, and otherwise a string resource.
        if (!TextUtils.isEmpty(tspeakEntity.getShareImage())) {
            image = tspeakEntity.getShareImage();
        } else if (!TextUtils.isEmpty(tspeakEntity.getLineTwoImage())) {
            image = tspeakEntity.getLineTwoImage();
        } else if (!TextUtils.isEmpty(tspeakEntity.getLineOneImage())) {
            image = tspeakEntity.getLineOneImage();
        } else {
            image = this.getActivity().getString(R.string.tspeak_share_picurl);
        }
        String shareUrl = LoginHelper.getInstance().buildShareUrl(host, tspeakEntity.getId(), commentId);
        ShareBuilder shareBuilder = new ShareBuilder()
                .setContent(tspeakEntity.getContent())
                .setTitle(shareTitle)
                .setImageUrl(image)
                .setUrl(shareUrl)
                .setPlatforms(platforms)
                .setIcon(R.drawable.tc_ic_launcher)
                .setCallback(new ShareCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams shareParams) {
                        // This task call runs on every completed share, including comment and
                        // event-driven shares, before any of the checks below.
                        ReuseCoreApi.completeTasks(session.UserSession.getUserId(), 4, -1);
                        if (TextUtils.isEmpty(commentId)) {
                            // Only video shares with a real list position reach the presenter.
                            // Shares started by shareEvent pass -1, so they skip this block.
                            if (entityPosition >= 0 && entityPosition < TSpeakFragmentNew2.this.entities.size()) {
                                TSpeakFragmentNew2.this.presenter.shareVideo(tspeakEntity.getId(), LoginHelper.getInstance().getUserId(), entityPosition);
                                // A background thread repeats the same task call after 3 seconds.
                                // If the sleep is interrupted, it makes the call at once instead.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            Thread.sleep(3000L);
                                            ReuseCoreApi.completeTasks(session.UserSession.getUserId(), 4, -1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            ReuseCoreApi.completeTasks(session.UserSession.getUserId(), 4, -1);
                                        }
                                    }
                                }.start();
                                // For the moments platform, the share params are overwritten so
                                // that both title and text use the chosen share title.
                                if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                    shareParams.setTitle(shareTitle);
                                    shareParams.setText(shareTitle);
                                }
                            }
                        }
                    }
                });
        ShareManager.share(getActivity(), shareBuilder);
    }

    /**
     * The server call runs first. type 1 praises in the local cache and any other value cancels.
     */
    @Override
    public void onCommentPraise(int position, TSpeakRemarkEntity.CommentsBean comments, int type) {
        // Unlike onPraise, the local praise cache is updated here for logged-in users as well.
        this.presenter.praiseComment("" + comments.getId(), "" + LoginHelper.getInstance().getUserIdText(), type);
        if (type == 1) {
            PraiseCache.getInstance().praiseComment(getContext(), "" + comments.getId());
        } else {
            PraiseCache.getInstance().cancelPraiseComment(getContext(), "" + comments.getId());
        }
    }

    public void showReceiveSuccessDialog() {
        ReceiveSuccessDialog.newInstance().show(getChildFragmentManager(), null);
    }

    public void pauseVideoPlayback() {
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            videoControlRecyclerView.getVideoControlHelper().pause();
        }
    }

    public void resumeVideoPlayback() {
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            videoControlRecyclerView.getVideoControlHelper().play();
        }
    }

    @Override
    @Deprecated
    public void categoryData(List<CategoryEntity> category) {
    }

    @Override
    public boolean isUserVisible() {
        // Returns the fragment's visibility hint, which setUserVisibleHint also keeps in
        // userVisible.
        return getUserVisibleHint();
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        this.progressLayout = (ProgressFrameLayout) FBIF(R.id.tspeak_pfl);
        this.recyclerView = (VideoControlRecyclerView) FBIF(R.id.tspeak_rv);
        this.refreshLayout = (SmartRefreshLayout) FBIF(R.id.tspeak_refresh_srl);
        Log.e("TSpeakFragmentNew2", ">>>getClassName>>>>>>" + getContext().getClass().getName());
        // The full-screen player comes from a shared helper and starts hidden. Its visibility
        // later tells onVideoClick whether a tap means enter or back.
        this.fullScreenView = (FullScreenVideoView) TSpeakExportHelper.getInstance().getFullScreenVideoView(getContext());
        this.fullScreenView.setActivity(getActivity());
        this.fullScreenView.setVisibility(View.GONE);
    }

    @Override
    public void onCollect(TSpeakEntity tspeakEntity, int index) {
        // Collect needs a login. Logged-out taps are tracked and dropped, and the id must parse as
        // an int.
        if (!LoginHelper.getInstance().isLogin()) {
            EventTracker.track("other", "r_dspplzc_otherregister");
            return;
        }
        this.presenter.collectVideo(Integer.parseInt(tspeakEntity.getId()), index);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.tp_fragment_tspeak_new2;
    }

    @Override
    public void initDataAfterView() {
        this.remarkDialog = new RemarkBottomSheetDialogFragment();
        this.twoBtDialog = TwoBtTitleDialog.newInstance(true, false, 17);
        // The adapter needs the presenter, so initDataBeforeView must already have run.
        this.adapter = new TSpeakAdapter(this.activity, this.recyclerView.getVideoControlHelper(), this.presenter, getFragmentManager());
        // entities points to the adapter's own list, so shareEvent searches whatever the adapter
        // holds at that moment.
        this.entities = this.adapter.getData();
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.onIdle();
        // The hint is copied over because setUserVisibleHint may have run before the recycler view
        // existed.
        this.recyclerView.setUserVisibleHint(getUserVisibleHint());
        // In pack mode, the presenter loads the passed pack instead of paging. A pack with at
        // least one video switches the adapter to list mode 1, and the pack's video list must not
        // be null.
        if (this.presenter.entityPack != null) {
            this.presenter.loadEntityPack();
            TSpeakEntityPack tSpeakEntityPack = this.entityPack;
            if (tSpeakEntityPack != null && tSpeakEntityPack.getVideos().size() > 0) {
                this.adapter.setListMode(1);
            }
        }
    }

    @Override
    public void initDataBeforeView() {
        // getArguments must be non-null. A missing "id" falls back to category 0, and a missing
        // "searchList" leaves list mode on.
        this.entityPack = (TSpeakEntityPack) getArguments().getSerializable("searchList");
        int categoryId = getArguments().getInt("id", 0);
        this.presenter = new TSpeakPresenter(this, this.activity);
        this.presenter.categoryId = categoryId;
        this.presenter.entityPack = this.entityPack;
        this.layoutManager = new CustomLinearLayoutManager(this.activity);
    }

    @Override
    @RequiresApi(api = 23)
    public void initListener() {
        // In pack mode the refresh layout's setEnableLoadMore and setEnableRefresh are both called with false. showContent and
        // the full-screen exit restore that same state.
        if (this.entityPack != null) {
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.setEnableRefresh(false);
        }
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                TSpeakFragmentNew2.this.presenter.loadMore();
            }
        });
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                TSpeakFragmentNew2.this.presenter.refresh(false);
            }
        });
        this.adapter.setListener(this);
        this.remarkDialog.setPublishCallback(new RemarkBottomSheetDialogFragment.PublishCallback() {
            @Override
            public void onPublished(int entityPosition, TSpeakRemarkAdapter adapter) {
                // If the row already has comments, the newest cached comment (index 0) goes to the
                // top. Otherwise, a one-item list is built and the row's hidden comment views are
                // shown. This branch expects a cache entry for remarkId.
                if (TSpeakFragmentNew2.this.commentAdapter.getData() != null && CommentCache.getInstance().get(TSpeakFragmentNew2.this.remarkId) != null) {
                    TSpeakFragmentNew2.this.commentAdapter.getData().add(0, (TSpeakRemarkEntity.CommentsBean)CommentCache.getInstance().get(TSpeakFragmentNew2.this.remarkId).get(0));
                } else {
                    ArrayList<TSpeakRemarkEntity.CommentsBean> commentsBeans = new ArrayList<>();
                    commentsBeans.add((TSpeakRemarkEntity.CommentsBean) CommentCache.getInstance().get(TSpeakFragmentNew2.this.remarkId).get(0));
                    TSpeakFragmentNew2.this.commentAdapter.setData(commentsBeans);
                    RecyclerView.ViewHolder holder = TSpeakFragmentNew2.this.recyclerView.findViewHolderForAdapterPosition(TSpeakFragmentNew2.this.commentPosition);
                    if (holder != null && (holder instanceof TSpeakAdapter.ViewHolder)) {
                        TSpeakAdapter.ViewHolder viewHolder = (TSpeakAdapter.ViewHolder) holder;
                        viewHolder.commentList.setVisibility(View.VISIBLE);
                        viewHolder.commentLayout.setVisibility(View.VISIBLE);
                    }
                }
                TSpeakFragmentNew2.this.commentAdapter.notifyDataSetChanged();
                TSpeakFragmentNew2.this.commentAdapter.addFooterIfAbsent();
                // Every publish adds one to the row's visible comment count, in whichever branch
                // ran above.
                TSpeakFragmentNew2.this.updateCommentCount(1, TSpeakFragmentNew2.this.commentPosition);
            }
        });
        this.remarkDialog.setReplyCallback(new RemarkBottomSheetDialogFragment.ReplyCallback() {
            @Override
            public void onReply(String content, String id, TSpeakRemarkEntity.CommentsBean comments, int entityPosition, TSpeakRemarkAdapter adapter) {
                ArrayList<TSpeakRemarkEntity.CommentsBean> items = TSpeakFragmentNew2.this.commentAdapter.getData();
                if (items != null) {
                    int targetPos = -1;
                    // The loop does not stop at a match, so the last comment with the given id is
                    // the one removed.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getId().equals(id)) {
                            targetPos = i;
                        }
                    }
                    if (targetPos != -1) {
                        TSpeakFragmentNew2.this.commentAdapter.removeComment(targetPos);
                        // If removal leaves the list empty, or with only the "footer" item, the
                        // passed comment is added back so the row still has a comment to show. For
                        // example, [a, footer] with a removed leaves [footer], and comments is
                        // added.
                        if (TSpeakFragmentNew2.this.commentAdapter.getItemCount() == 0 || (TSpeakFragmentNew2.this.commentAdapter.getItemCount() == 1 && "footer".equals(TSpeakFragmentNew2.this.commentAdapter.getData().get(0).getId()))) {
                            TSpeakFragmentNew2.this.commentAdapter.addComment(comments);
                        }
                        TSpeakFragmentNew2.this.commentAdapter.notifyDataSetChanged();
                    }
                }
                // The count drops by one even when no comment matched or the list was null.
                TSpeakFragmentNew2.this.updateCommentCount(-1, TSpeakFragmentNew2.this.commentPosition);
            }
        });
        this.remarkDialog.setLikeCallback(new RemarkBottomSheetDialogFragment.LikeCallback() {
            @Override
            public void onLikeChanged(String status, String id, int entityPosition) {
                ArrayList<TSpeakRemarkEntity.CommentsBean> items = TSpeakFragmentNew2.this.commentAdapter.getData();
                // The list must not be null here. The status string is not read. entityPosition
                // serves as the new praise status: 1 adds one to the count and any other value
                // subtracts one, so 5 becomes 6 or 4.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(id)) {
                        items.get(i).setPraiseStatus(entityPosition);
                        TSpeakRemarkEntity.CommentsBean commentsBean = items.get(i);
                        int iIncrease = items.get(i).getPraiseNum();
                        commentsBean.setPraiseNum(entityPosition == 1 ? iIncrease + 1 : iIncrease - 1);
                        TSpeakFragmentNew2.this.commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Each call adds a new ScrollListener to the recycler view.
        this.recyclerView.addOnScrollListener(new ScrollListener(this));
        this.progressLayout.showContent();
    }

    @Override
    public void updateShareCount(String videoId, int price, int position) {
        // The adapter gets the price, but the visible share text always goes up by exactly one.
        // For example, "7" becomes "8", and only when the row is on-screen.
        this.adapter.incrementShare(videoId, price);
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && (holder instanceof TSpeakAdapter.ViewHolder)) {
            TSpeakAdapter.ViewHolder viewHolder = (TSpeakAdapter.ViewHolder) holder;
            viewHolder.shareText.setText("" + (Integer.parseInt(viewHolder.shareText.getText().toString()) + 1));
        }
    }

    @Override
    public void onShare(TSpeakEntity tspeakEntity, int position) {
        share(tspeakEntity, position, null);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSpeakPresenter tSpeakPresenter = this.presenter;
        if (tSpeakPresenter != null) {
            // The presenter is released only if initDataBeforeView created it.
            tSpeakPresenter.release();
        }
        Log.e(this.tag, "onDestroy");
    }

    @Subscribe
    public void onEvent(ShiShouCollectRefresh shiShouCollectRefresh) {
        if (shiShouCollectRefresh.isRefresh() && this.presenter != null) {
            // The flag tells the next refreshData to skip its scrollBy call for this refresh.
            this.refreshAfterCollect = true;
            this.presenter.refresh(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            videoControlRecyclerView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, the globally tracked current video is resumed, and the first load may start.
        if (VideoPlayManager.getInstance().getCurrentVideo() != null) {
            VideoPlayManager.getInstance().resumeCurrent();
        }
        this.resumed = true;
        lazyLoad();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            // Autoplay is on between onStart and onStop, and playback is also paused in onPause.
            videoControlRecyclerView.enableAutoPlay();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(TSpeakViewControlEvent viewControlEvent) {
        int action = viewControlEvent.action;
        // "Notify list" scrolls to the top and starts an automatic refresh after 500 ms. "Show
        // login success" opens the receive dialog.
        if (action == TSpeakViewControlEvent.TSPEAK_ACTION_NOTIFY_LIST) {
            this.recyclerView.smoothScrollToPosition(0);
            this.refreshLayout.autoRefresh(500);
        } else if (action == TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_LOGIN_SUCCESS_DIALOG) {
            showReceiveSuccessDialog();
        } else {
            // An unhandled action returns before the sticky event is removed, so it stays posted
            // for other subscribers.
            return;
        }
        // Removing the sticky event stops EventBus from delivering it again when a subscriber
        // registers later.
        EventBusHelper.removeStickyEvent(TSpeakViewControlEvent.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            videoControlRecyclerView.disableAutoPlay();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Playback stops before the data is replaced. scrollBy(0,0) triggers a scroll callback for
     * non-collect refreshes. A collect refresh clears refreshAfterCollect, so later refreshes
     * make the scrollBy call again. Playback only restarts when the list is non-empty.
     */
    @Override
    public void refreshData(List<TSpeakEntity> tspeakEntities) {
        this.recyclerView.getVideoControlHelper().stop();
        this.adapter.setData(tspeakEntities);
        if (!this.refreshAfterCollect) {
            this.recyclerView.scrollBy(0, 0);
        } else {
            this.refreshAfterCollect = false;
        }
        if (CommonUtils2.hasItems(tspeakEntities)) {
            this.recyclerView.scheduleStart();
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.refreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * This can run before onCreateView, so the view and presenter fields may still be null.
     * FLAG_KEEP_SCREEN_ON is set while visible and cleared when hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before lazyLoad so that a visible hint after onResume starts the
        // first load.
        this.userVisible = isVisibleToUser;
        lazyLoad();
        VideoControlRecyclerView videoControlRecyclerView = this.recyclerView;
        if (videoControlRecyclerView != null) {
            videoControlRecyclerView.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {
            Activity activity = this.activity;
            if (activity != null) {
                // The screen stays on only while the fragment is visible. The else path clears the
                // flag when it is hidden.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            TSpeakPresenter tSpeakPresenter = this.presenter;
            if (tSpeakPresenter != null) {
                // Each time the fragment becomes visible, the presenter gets the current user id,
                // which picks up logins made elsewhere.
                tSpeakPresenter.setUserId(LoginHelper.getInstance().getUserId());
                this.presenter.isLoading();
                return;
            }
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            activity2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getVideoId())) {
            TSpeakEntity tspeakEntity = null;
            // A linear search finds the first entity in the adapter's list whose id matches the
            // event's video id. If none matches, nothing is shared.
            Iterator<TSpeakEntity> it = this.entities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TSpeakEntity entity = it.next();
                if (event.getVideoId().equals(entity.getId())) {
                    tspeakEntity = entity;
                    break;
                }
            }
            if (tspeakEntity != null) {
                // Passing -1 as the position means this share never calls presenter.shareVideo.
                share(tspeakEntity, -1, event.getCommentId());
            }
        }
    }

    @Override
    public void showEmptyView() {
        // The empty and error states both disable load-more, so a later showContent must turn it
        // back on.
        this.progressLayout.showEmpty();
        this.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoadFailView() {
        // The error view's retry calls refresh(true) through retryClickListener.
        this.progressLayout.showError(this.retryClickListener);
        this.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoadingView() {
        this.progressLayout.showLoading();
    }

    @Override
    public void stopRefresh(boolean refresh) {
        this.refreshLayout.finishRefresh(refresh);
    }

    @Override
    public int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override
    public void showContent() {
        this.progressLayout.showContent();
        if (this.entityPack != null) {
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.setEnableRefresh(false);
        } else {
            // In list mode, only load-more is turned back on. Refresh is left as it was.
            this.refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        this.refreshLayout.finishLoadMore(loadingMore);
    }

    @Override
    public void addEntities(List<TSpeakEntity> tspeakEntities) {
        this.adapter.addData(tspeakEntities);
    }

    /**
     * A second call while the full-screen view is VISIBLE acts as back. The list is frozen and
     * refresh is disabled until the transition-end listener restores both. The decor view is laid
     * out full screen, with the status bar hidden.
     */
    @Override
    public void onVideoClick(final TSpeakAdapter.ViewHolder holder, final String MediaURL, final ShortVideoView curShortVideoView, final RelativeLayout rootView) {
        if (this.fullScreenView.getVisibility() == View.VISIBLE) {
            VideoPlayCallback videoPlayCallback = this.videoPlayCallback;
            if (videoPlayCallback != null) {
                videoPlayCallback.show(false);
            }
            this.fullScreenView.handleBackClick();
            return;
        }
        VideoPlayCallback videoPlayCallback2 = this.videoPlayCallback;
        if (videoPlayCallback2 != null) {
            videoPlayCallback2.show(true);
        }
        // Other videos in the app are paused for the full-screen session. The end listener resumes
        // them.
        popup.AppManager.getInstance().pauseVideos();
        // The list is frozen and its listener attached to the tapped holder so the row stays put
        // while its video view is in the full-screen container.
        this.recyclerView.setLayoutFrozen(true);
        this.recyclerView.attachListener(holder);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(false);
        if (getActivity() != null && (getActivity() instanceof IFullScreenVideoViewGet)) {
            ((IFullScreenVideoViewGet) getActivity()).hidenStatusBar();
        }
        // The decor view is laid out behind the status bar with the status bar hidden, which lets
        // the video cover the whole window.
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        this.fullScreenView.setShortVideoView(curShortVideoView);
        // The transition starts from the row's placeholder view, so the animation grows out of the
        // tapped cell.
        EasyTransitionOptions4View options = EasyTransitionOptions4View.create(null, holder.videoContainer.findViewById(R.id.tp_view_stance));
        TransitionHelper.startTransition(this.fullScreenView, options);
        TransitionHelper.setTransitionEndListener(new TransitionHelper.EndListener() {
            @Override
            public void onTransitionEnd() {
                if (TSpeakFragmentNew2.this.videoPlayCallback != null) {
                    TSpeakFragmentNew2.this.videoPlayCallback.show(false);
                }
                // The video view is first taken out of the full-screen container because an
                // Android view can have only one parent, and addView below would fail otherwise.
                TSpeakFragmentNew2.this.fullScreenView.removeVideoView();
                // The video view's transforms are reset before it is put back into the row's
                // rootView.
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The translation and scale left by the transition are reset, and rounded corners
                // and the non-fullscreen state come back, so the view fits its row again.
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setTranslationX(0.0f);
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setTranslationY(0.0f);
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setScaleX(1.0f);
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setScaleY(1.0f);
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setShortVideoViewCorners(5);
                TSpeakFragmentNew2.this.fullScreenView.getShortVieoView().setFullscreenstate(false);
                rootView.addView(TSpeakFragmentNew2.this.fullScreenView.getShortVieoView(), param);
                TransitionHelper.finishTransition();
                TSpeakFragmentNew2.this.recyclerView.getVideoControlHelper().resume();
                TSpeakFragmentNew2.this.recyclerView.getVideoControlHelper().pause();
                if (TSpeakFragmentNew2.this.getActivity() != null && (TSpeakFragmentNew2.this.getActivity() instanceof IFullScreenVideoViewGet)) {
                    ((IFullScreenVideoViewGet) TSpeakFragmentNew2.this.getActivity()).showStatusBar();
                }
                // The holder listener is detached before the list is unfrozen, the reverse of the
                // setup order above.
                TSpeakFragmentNew2.this.recyclerView.detachListener(holder);
                // Pack mode keeps both refresh and load-more off. List mode re-enables both,
                // unlike showContent, which re-enables only load-more.
                if (TSpeakFragmentNew2.this.entityPack != null) {
                    TSpeakFragmentNew2.this.refreshLayout.setEnableLoadMore(false);
                    TSpeakFragmentNew2.this.refreshLayout.setEnableRefresh(false);
                } else {
                    TSpeakFragmentNew2.this.refreshLayout.setEnableLoadMore(true);
                    TSpeakFragmentNew2.this.refreshLayout.setEnableRefresh(true);
                }
                TSpeakFragmentNew2.this.recyclerView.setLayoutFrozen(false);
                popup.AppManager.getInstance().resumeVideos();
            }
        });
    }
}

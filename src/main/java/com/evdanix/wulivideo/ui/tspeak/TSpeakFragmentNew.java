/*
 * Runs a vertical short-video feed with a horizontal category strip, pull-to-refresh and
 * load-more, and acts as the view for TSpeakPresenter. The presenter pushes lists and load states
 * in through refreshData, appendEntities, categoryData and the show/stop methods. Adapter
 * callbacks send praise, favorite, share, comment and full-screen actions back to the presenter or
 * into dialogs. One shared remark dialog reports back through callbacks that edit whichever
 * comment adapter and item were stored last, so showRemarkDialog or showCommentReply must run
 * first. Network broadcasts and EventBus events pause playback behind a non-wifi prompt, reload
 * the feed, or reopen sharing.
 */
package com.evdanix.wulivideo.ui.tspeak;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.library.share.ShareHelper;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.module_frame.wulivideo.IFullScreenVideoViewGet;
import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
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
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.BridgingHelper;
import com.evdanix.wulivideo.helper.EventTracker;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.helper.StatusBarHelper;
import com.evdanix.wulivideo.ui.tspeak.adapter.NTspeakHomeCommentAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakGroupAdapter;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakRemarkAdapter;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import duia.duiaapp.wulivideo.R;

import network.NetworkUtils2;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import config.ConfigManager;

import event.ShareEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.TSpeakView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import popup.AppManager;

/**
 * Setup needs a fixed order. initDataBeforeView creates the presenter. initDataAfterView builds
 * the adapter and remark dialog from it. initListener then wires both, so it must run after them.
 */
public class TSpeakFragmentNew extends DFragment implements TSpeakView, TSpeakAdapter.ActionListener {

    /**
     * The list's getVideoControlHelper() is the single handle used here to start, pause, resume
     * and stop the playing item.
     */
    public VideoControlRecyclerView videoRecyclerView;
    private ProgressFrameLayout progressLayout;
    private SmartRefreshLayout refreshLayout;
    private TSpeakAdapter entityAdapter;
    private CustomLinearLayoutManager layoutManager;
    private TwoBtTitleDialog wifiDialog;
    private TSpeakPresenter presenter;
    private BroadcastReceiver networkReceiver;
    private View statusBarView;
    /**
     * Shared with other screens through BridgingHelper rather than created here. findView binds it
     * to this fragment's activity and hides it.
     */
    private FullScreenVideoView fullScreenView;
    //评论弹窗
    RemarkBottomSheetDialogFragment remarkDialog;
    /**
     * Created in initDataAfterView alongside the remark dialog.
     */
    TwoBtTitleDialog confirmDialog;

    /**
     * Taken once from the adapter in initDataAfterView. shareEntity uses it to bounds-check
     * positions, and shareEvent uses it to look up entities by id.
     */
    private List<TSpeakEntity> entities;
    /**
     * Together with remarkTargetId and remarkPosition, this is the target of the remark dialog
     * callbacks in initListener. It is overwritten every time a comment dialog is opened.
     */
    NTspeakHomeCommentAdapter remarkAdapter;
    String remarkTargetId;

    int remarkPosition;

    RecyclerView groupRecyclerView;//分组的recyclerview
    /**
     * Starts with a single local "全部" entry from initView. It is replaced through
     * groupAdapter.updateData once categoryData arrives.
     */
    List<CategoryEntity> categories;
    TSpeakGroupAdapter groupAdapter;

    private final String noWifiDialogTag = "NO_WIFI_DIALOG";
    /**
     * Set in initView to 50dp converted to pixels.
     */
    int topOffset = 0;
    /**
     * Shown on the error view. It asks the presenter to load again with true as the argument,
     * where the category reload in categoryData passes false.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.loadData(true);
        }
    };
    /**
     * Set only by the ShiShouCollectRefresh event and cleared by the next refreshData, which then
     * skips its zero-distance scroll once.
     */
    private boolean pendingRefresh = false;

    private boolean isFullScreenVisible() {
        return fullScreenView.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs on every connectivity broadcast. It returns early once the user has accepted mobile
     * data (a static flag shared by all ShortVideoView users) or while the fragment is hidden. It
     * pauses and prompts only when the device is off wifi but still has a network, so a fully
     * offline device is never prompted.
     */
    private void checkWifiState() {
        if (ShortVideoView.allowPlayWithoutWifi) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        //非wifi但网络可用时暂停播放并提示
        if (!NetworkUtils2.isWifi(AppContextHelper.getContext())) {
            if (NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                videoRecyclerView.getVideoControlHelper().pause();
                showAutoPlayWifiDialog();
            }
        }
    }

    /**
     * For a guest, the second argument picks the local cache direction: 0 adds the id to
     * PraiseCache and any other value removes it. The presenter call runs for guests and logged-in
     * users alike. Integer.parseInt throws NumberFormatException if the id is not numeric.
     */
    @Override
    public void onPraiseClick(TSpeakEntity entity, int position) {
        //点赞逻辑

        boolean isLogin = LoginHelper.getInstance().isLogin();
        if (!isLogin) {
            if (position == 0) {
                PraiseCache.getInstance().addPraise(getContext(), entity.getId());
            } else {
                PraiseCache.getInstance().removePraise(getContext(), entity.getId());
            }
        }

        presenter.praiseEntity(Integer.parseInt(entity.getId()), position);

    }

    @Override
    public void stopVideo() {
        videoRecyclerView.getVideoControlHelper().stop();
    }

    @Override
    public void setRefreshEnabled(boolean isRefresh) {
        refreshLayout.setEnableRefresh(isRefresh);
    }

    // 显示评论对话框

    @Override
    public void showRemarkDialog(TSpeakEntity entity, int position, NTspeakHomeCommentAdapter
            remarkAdapter, boolean isReply) {
        if (isReply) {//点击回复
            if (!LoginHelper.getInstance().isLogin()) {
                EventTracker.trackEvent("other", "r_dspplzc_otherregister");
                return;
            }
        }
        this.remarkAdapter = remarkAdapter;//评论框的adapter
        this.remarkPosition = position;
        this.remarkTargetId = entity.getId() + "";
        remarkDialog.show(getFragmentManager(), "remark");
        //是否展示回复的分享按钮
        remarkDialog.setShowReplyShare(entity.getReplyShareState() == 1);
        if (isReply) {
            // Opens the dialog in reply mode with empty name fields and 0 for the last argument,
            // keyed by the video id.
            remarkDialog.replyToUser(entity.getId() + "", "", "", 0);
        } else {
            remarkDialog.bindVideo(entity.getId() + "");
        }

    }

    @Override
    public void appendEntities(List<TSpeakEntity> entities) {
        entityAdapter.addData(entities);
    }

    /**
     * Targets the video that owns the comment, not the comment itself, and opens the dialog in
     * plain comment mode. The stored position comes from the position argument; the last argument
     * is not read here.
     */
    @Override
    public void showCommentReply(TSpeakEntity entity, TSpeakRemarkEntity.CommentsBean commentsBean,
                                 int position, RecyclerView rv, NTspeakHomeCommentAdapter
                                         remarkAdapter, int remarkPosition) {
        //回复
        this.remarkAdapter = remarkAdapter;
        this.remarkPosition = position;
        this.remarkTargetId = commentsBean.getVideoId() + "";
        remarkDialog.show(getFragmentManager(), "remark");
        remarkDialog.setShowReplyShare(entity.getReplyShareState() == 1);
        remarkDialog.bindVideo(commentsBean.getVideoId() + "");

    }

    /**
     * Edits only an item holder that is currently laid out; off-screen items are left alone. The
     * new value is the number shown in goodText plus am, so "12" with am = 1 becomes "13", and am
     * = -1 gives "11". Text that is not an integer makes parseInt throw.
     */
    public void updateCommentCount(int am, int position) {
        RecyclerView.ViewHolder vh = videoRecyclerView.findViewHolderForAdapterPosition(position);
        if (vh != null && vh instanceof TSpeakAdapter.ViewHolder) {
            TSpeakAdapter.ViewHolder tvh = (TSpeakAdapter.ViewHolder) vh;
            tvh.goodText.setText((Integer.parseInt(tvh.goodText.getText().toString()) + am) + "");
        }
    }

    /**
     * The receiver object is created on the first call and reused afterwards. Registration happens
     * on every call and is skipped entirely while activity is null.
     */
    public void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        checkWifiState();
                    }
                }

            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (activity != null) {
            activity.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * The server request is sent before the local cache changes. praiseType 0 adds the comment id
     * to the cache, and any other value removes it.
     */
    @Override
    public void onCommentPraise(final int position, TSpeakRemarkEntity.CommentsBean commentsBean,
                                int praiseType) {
        //点赞逻辑
        presenter.praiseComment(commentsBean.getId() + "", LoginHelper.getInstance().getUserIdString() + "",
                praiseType);
        if (praiseType == 0) {
            PraiseCache.getInstance().addCommentPraise(getContext(), commentsBean.getId() + "");
        } else {
            PraiseCache.getInstance().removeCommentPraise(getContext(), commentsBean.getId() + "");
        }
    }

    /**
     * Shared by the share button (commentId null, real position) and by shareEvent (comment id,
     * position -1). With no network the user gets a toast and no share sheet appears.
     */
    public void shareEntity(final TSpeakEntity entity, final int position, final String commentId) {
        if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
            ToastHelper.showToast(getString(R.string.tspeak_net_error_tip));
            return;
        }
        //点击分享按钮

        String shareContent = ConfigManager.getInstance().getString(activity.getApplicationContext(), "smallvideo_v458_share_content");
        // The config value is used only when CommonUtils2 reports it non-empty; otherwise the
        // built-in title is used. The URL host below follows the same rule.
        final String title = !CommonUtils2.isNotEmpty(shareContent)
                ? "颜值高的示例老师有话对你说，快来看看吧！"
                : shareContent;
        String shareHost = ConfigManager.getInstance().getString(activity.getApplicationContext(), "smallvideo_v458_share_host");
        String shareUrl = !CommonUtils2.isNotEmpty(shareHost) ? "https://share.example/" : shareHost;
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem("微信好友", SharePlatformIds.WECHAT, Wechat.NAME, null));
        shareItems.add(new ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null));
        // Picks the first non-empty image in this order: share image, line-two image, line-one
        // image, then the app's default share picture resource.
        String image = TextUtils.isEmpty(entity.getShareImage()) ?
                (TextUtils.isEmpty(entity.getLineTwoImage())
                        ? (TextUtils.isEmpty(entity.getLineOneImage())
                        ? getActivity().getString(R.string.tspeak_share_picurl)
                        : entity.getLineOneImage())
                        : entity.getLineTwoImage())
                : entity.getShareImage();

        ShareHelper.share(getActivity(), new ShareBuilder().setContent(entity.getContent()).
                setTitle(title)
                .setImageUrl(image)
                .setUrl(LoginHelper.getInstance().buildShareUrl(shareUrl, entity.getId(), commentId))
                .setShareItems(shareItems)
                .setIconRes(R.drawable.tc_ic_launcher)
                .setCallback(new ShareCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams shareParams) {
                        // The task call (type 4) runs for every completed share, including comment
                        // shares, which then stop at the next check.
                        ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                        if (!TextUtils.isEmpty(commentId)) {
                            return;
                        }
                        // Position -1 from shareEvent, or a position past the list end, fails this
                        // check, so no share is recorded and no delayed task call is made.
                        if (position >= 0 && position < entities.size()) {
                            presenter.recordShare(entity.getId(), LoginHelper.getInstance().getUserId(), position);
                            // Repeats the task call after about 3 seconds on a background thread.
                            // The call still happens if the sleep is interrupted.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(3000);
                                        ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                    }
                                }
                            }.start();

                            // Only the moments platform gets its title and text replaced by the
                            // share title. Friend shares keep the content set in the builder.
                            if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                shareParams.setTitle(title);
                                shareParams.setText(title);
                            }
                        }
                    }
                })

        );
    }

    /**
     * pendingRefresh must be set before loadData so that the resulting refreshData skips its
     * scroll nudge. Nothing happens before the presenter exists.
     */
    @Subscribe
    public void onEvent(ShiShouCollectRefresh state) {
        if (state.isRefresh()) {
            if (presenter != null) {
                pendingRefresh = true;
                presenter.loadData(false);
            }
        }
    }

    /**
     * 显示登陆成功获取奖励dialog
     */
    public void showLoginSuccessDialog() {
        final ReceiveSuccessDialog successDialog = ReceiveSuccessDialog.newInstance();
        successDialog.show(getChildFragmentManager(), null);
    }

    /**
     * The field is not cleared, so a later registerNetworkReceiver reuses the same receiver
     * object.
     */
    public void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            if (activity != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        }

    }

    /**
     * Keeps the selected category only if one of the returned entries has the same id; otherwise
     * it falls back to id 1. For example, categoryId 5 with returned ids {0, 1, 2} becomes 1. The
     * feed then reloads and the strip highlights that id. A null list only stops the refresh
     * spinner, and no load is started.
     */
    @Override
    public void categoryData(List<CategoryEntity> data) {
        if (data != null) {
            boolean flag = false;
            for (CategoryEntity entity : data) {
                if (entity.getId() == presenter.categoryId) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                presenter.categoryId = 1;
            }
            presenter.loadData(false);
            groupAdapter.updateData(data, presenter.categoryId);
        } else {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    /**
     * The full-screen view is shared, so it is rebound to the current activity and hidden each
     * time the view is built.
     */
    @Override
    public void findView(View view, Bundle savedInstanceState) {
        progressLayout = (ProgressFrameLayout) FBIF(R.id.tspeak_pfl);
        groupRecyclerView = (RecyclerView) FBIF(R.id.tspeak_group_rv);
        videoRecyclerView = (VideoControlRecyclerView) FBIF(R.id.tspeak_rv);
        refreshLayout = (SmartRefreshLayout) FBIF(R.id.tspeak_refresh_srl);
        statusBarView = (View) FBIF(R.id.v_t_bar);
        //全屏播放的场景
        fullScreenView = BridgingHelper.fullScreenVideoViewMain;
        fullScreenView.setActivity(getActivity());

        fullScreenView.setVisibility(View.GONE);

    }

    @Override
    public void onFavoriteToggle(TSpeakEntity entity, int favoriteCaseId) {
        // Guests are tracked and stopped; only logged-in users reach the presenter. A non-numeric
        // id makes parseInt throw.
        if (!LoginHelper.getInstance().isLogin()) {
            EventTracker.trackEvent("other", "r_dspplzc_otherregister");
            return;
        }
        presenter.favoriteEntity(Integer.parseInt(entity.getId()), favoriteCaseId);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.tp_fragment_tspeak_new;
    }

    /**
     * The adapter needs the presenter from initDataBeforeView and the list's control helper. The
     * list learns the current visibility hint before presenter.init starts loading. The network
     * receiver is registered last.
     */
    @Override
    public void initDataAfterView() {
        StatusBarHelper.setupStatusBar(statusBarView);

        remarkDialog = new RemarkBottomSheetDialogFragment();
        confirmDialog = TwoBtTitleDialog.newInstance(true, false, Gravity.CENTER);
        entityAdapter = new TSpeakAdapter(activity, videoRecyclerView.getVideoControlHelper(),
                presenter, getFragmentManager());
        entities = entityAdapter.getData();
        videoRecyclerView.setAdapter(entityAdapter);
        videoRecyclerView.onIdle();
        videoRecyclerView.setUserVisibleHint(getUserVisibleHint());
        presenter.init();
        registerNetworkReceiver();
    }


    @Override
    public void initDataBeforeView() {
        presenter = new TSpeakPresenter(this, activity);
        layoutManager = new CustomLinearLayoutManager(activity);
    }

    /**
     * Every listener here uses entityAdapter or remarkDialog, so this method depends on
     * initDataAfterView having created them.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        entityAdapter.setActionListener(this);
        remarkDialog.setPublishCallback(new RemarkBottomSheetDialogFragment.PublishCallback() {
            @Override
            public void onPublished(int position, TSpeakRemarkAdapter adapter) {
                // Both branches read the first cached comment for remarkTargetId. When the cache
                // holds no list for that id, only the count is updated.
                // The new comment is always put at index 0 of the list.
                if (CommentCache.getInstance().get(remarkTargetId) == null) {
                    updateCommentCount(1, remarkPosition);
                    return;
                }
                // No list yet means this item showed no comments, so a one-element list is created
                // and the item's comment views are made visible if its holder is on screen.
                if (remarkAdapter.getData() == null) {
                    ArrayList<TSpeakRemarkEntity.CommentsBean> entities = new ArrayList<>();
                    entities.add(CommentCache.getInstance().get(remarkTargetId).get(0));
                    remarkAdapter.setData(entities);
                    //更新底部视图
                    RecyclerView.ViewHolder vh = videoRecyclerView.findViewHolderForAdapterPosition(remarkPosition);
                    if (vh != null && vh instanceof TSpeakAdapter.ViewHolder) {
                        TSpeakAdapter.ViewHolder tvh = (TSpeakAdapter.ViewHolder) vh;
                        tvh.commentList.setVisibility(View.VISIBLE);
                        tvh.commentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Otherwise the newest comment goes to the top of the existing list.
                    remarkAdapter.getData().add(0, CommentCache.getInstance().get(remarkTargetId).get(0));
                }
                remarkAdapter.notifyDataSetChanged();
                // The footer is added after the data change so that a newly created list also gets
                // one.
                remarkAdapter.addFooterIfAbsent();
                updateCommentCount(1, remarkPosition);
            }
        });
        remarkDialog.setReplyCallback(new RemarkBottomSheetDialogFragment.ReplyCallback() {
            @Override
            public void onReply(String className, String targetId, TSpeakRemarkEntity.CommentsBean entity, int position, TSpeakRemarkAdapter adapter) {
                //删除评论后，从评论列表中移除对应的评论
                ArrayList<TSpeakRemarkEntity.CommentsBean> commentList = remarkAdapter.getData();
                if (commentList != null) {
                    // The loop does not stop at a match, so if ids repeat, the last matching
                    // comment is the one removed.
                    int delIndex = -1;
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getId().equals(targetId)) {
                            delIndex = i;
                        }
                    }
                    if (delIndex != -1) {
                        remarkAdapter.removeComment(delIndex);//删除评论
                        /**
                         * 删除没有评论的时候再加入网络回调的评论
                         */
                        if (remarkAdapter.getItemCount() == 0 || (remarkAdapter.getItemCount() == 1 && "footer".equals(remarkAdapter.getData().get(0).getId()))) {//当评论没有的时候加入网络评论
                            remarkAdapter.addComment(entity);
                        }
                        remarkAdapter.notifyDataSetChanged();
                    }
                }
                // The counter drops by one even when no comment with targetId was found in the
                // list.
                updateCommentCount(-1, remarkPosition);
            }
        });
        remarkDialog.setLikeCallback(new RemarkBottomSheetDialogFragment.LikeCallback() {
            @Override
            public void onLikeChanged(String className, String targetId, int status) {
                // Status 1 adds one to the count and any other status subtracts one. For example,
                // praiseNum 3 becomes 4 with status 1, or 2 otherwise. Only entries whose id
                // equals targetId change.
                ArrayList<TSpeakRemarkEntity.CommentsBean> commentList = remarkAdapter.getData();
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentList.get(i).getId().equals(targetId)) {
                        commentList.get(i).setPraiseStatus(status);
                        commentList.get(i).setPraiseNum(status == 1 ? commentList.get(i).getPraiseNum() + 1 : commentList.get(i).getPraiseNum() - 1);
                        remarkAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // dpToPx returns a float that is cast to int here, so fractional pixels are dropped.
        topOffset = (int) CommonUtils2.dpToPx(50.0F);

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categories = new ArrayList<>();
        CategoryEntity e = new CategoryEntity();
        e.setName("全部");
        e.setId(0);
        categories.add(e);
        groupAdapter = new TSpeakGroupAdapter(categories);
        groupRecyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemSelectedListener(new TSpeakGroupAdapter.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(int position) {
                // The tapped adapter position is stored as the category id before the refresh,
                // whereas categoryData matches entity ids against the same field.
                presenter.categoryId = position;
                presenter.refresh();
            }
        });
        videoRecyclerView.setLayoutManager(layoutManager);
        progressLayout.showContent();


    }

    /**
     * The adapter's share count for targetId grows by num. The visible holder's share label always
     * grows by exactly 1 and must hold an integer for parseInt.
     */
    @Override
    public void onCommentAdded(String targetId, int num, int position) {
        entityAdapter.incrementShare(targetId, num);
        RecyclerView.ViewHolder vh = videoRecyclerView.findViewHolderForAdapterPosition(position);
        if (vh != null && vh instanceof TSpeakAdapter.ViewHolder) {
            TSpeakAdapter.ViewHolder tvh = (TSpeakAdapter.ViewHolder) vh;
            tvh.shareText.setText((Integer.parseInt(tvh.shareText.getText().toString()) + 1) + "");
        }
    }

    /**
     * Built with the application context when the fragment is constructed. Only single taps are
     * reported as handled; every other gesture returns false or does nothing.
     */
    GestureDetector gestureDetector = new GestureDetector(AppContextHelper.getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onShareClick(TSpeakEntity entity, int position) {
        // A null comment id makes the share callback take the list path: record the share and
        // adjust the moments text.
        shareEntity(entity, position, null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the presenter is released. Both steps tolerate the
        // case where setup never ran.
        unregisterNetworkReceiver();
        if (presenter != null) {
            presenter.release();
        }
        Log.e(tag, "onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSpeakViewControlEvent event) {
        // Posted events with any other action are ignored by this handler.
        if (event.action == TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_NO_WIFI_DIALOG) {
            showAutoPlayWifiDialog();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (videoRecyclerView != null) {
            videoRecyclerView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayManager manager = VideoPlayManager.getInstance();
        // The manager's current video resumes whenever one exists. The list's own playback resumes
        // only when presenter.hasData() returns false.
        if (manager.getCurrent() != null) {
            VideoPlayManager.getInstance().resume();
        }

        if (!presenter.hasData()) {
            if (videoRecyclerView != null) {
                Log.e(tag, "onResume rv");
                videoRecyclerView.resumePlayback();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoRecyclerView != null) {
            // Auto-play is on between onStart and onStop; onStop turns it back off.
            videoRecyclerView.enableAutoPlay();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(TSpeakViewControlEvent event) {
        // Scrolls to the top and starts a refresh after a 500 ms delay.
        if (event.action == TSpeakViewControlEvent.TSPEAK_ACTION_NOTIFY_LIST) {
            videoRecyclerView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh(500);
        } else if (event.action == TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_LOGIN_SUCCESS_DIALOG) {
            showLoginSuccessDialog();
        } else {
            // Actions not handled here return early, so their sticky event stays for other
            // subscribers.
            return;
        }
        //每次显示之后再移除
        EventBusHelper.removeStickyEvent(TSpeakViewControlEvent.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoRecyclerView != null) {
            videoRecyclerView.disableAutoPlay();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void refreshData(List<TSpeakEntity> data) {
        // The playing item is stopped before its data is replaced, so no player keeps running on a
        // row that no longer exists.
        videoRecyclerView.getVideoControlHelper().stop();
        entityAdapter.setData(data);
        if (!pendingRefresh) {
            // A zero-distance scroll is issued after a normal refresh. A refresh started by
            // ShiShouCollectRefresh skips it once and clears the flag.
            videoRecyclerView.scrollBy(0, 0);
        } else {
            pendingRefresh = false;

        }
        // Playback is scheduled only when the new list has items; an empty result leaves the
        // player stopped.
        if (CommonUtils2.hasItems(data)) {
            videoRecyclerView.scheduleStart();
        }
    }

    @Override
    public void setNoMoreData(boolean hasMoreData) {
        // The flag is passed on as given to SmartRefreshLayout's setNoMoreData.
        refreshLayout.setNoMoreData(hasMoreData);
    }

    /**
     * Can be called before the views exist, so each view access is null-checked. While visible,
     * the window is kept on and the presenter is told the current user id. Hiding the fragment
     * clears the keep-screen-on flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (videoRecyclerView != null) {
            videoRecyclerView.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {

            if (activity != null) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (presenter != null) {
                presenter.onVisible(LoginHelper.getInstance().getUserId());
                // The boolean returned by hasData is not used here.
                presenter.hasData();
            }
        } else {
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * 分享成功之后的回调事件，统计分享成功数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        if (event == null || TextUtils.isEmpty(event.getEntityId())) {
            return;
        }
        // Entities are matched by id against the adapter's list. An id not in the list results in
        // no share.
        TSpeakEntity entity = null;
        for (TSpeakEntity entry : entities) {
            if (event.getEntityId().equals(entry.getId())) {
                entity = entry;
                break;
            }
        }
        if (entity != null) {
            // Position -1 makes the share callback skip recording and stop after the first task
            // call.
            shareEntity(entity, -1, event.getCommentId());
        }

    }

    public void showAutoPlayWifiDialog() {
        // Any dialog already open is dismissed first, so only one non-wifi prompt is shown at a
        // time.
        if (wifiDialog != null) {
            wifiDialog.dismiss();
            wifiDialog = null;
        }
        wifiDialog = TwoBtTitleDialog.newInstance(false, false, Gravity.CENTER)
                .setLineCount(3)
                .setTitle("当前为非wifi环境，继续播放会消耗手机浏量")
                .setRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isfullscreen = isFullScreenVisible();
                        // Setting this static flag makes checkWifiState return early from then on.
                        // Playback then restarts in the full-screen player if it is showing, or
                        // else in the list.
                        ShortVideoView.allowPlayWithoutWifi = true;
                        if (isfullscreen) {
                            fullScreenView.getShortVieoView().startPlayback();
                        } else {
                            videoRecyclerView.getVideoControlHelper().start();
                        }
                    }
                });
        if (!wifiDialog.isAdded()) {
            wifiDialog.show(getChildFragmentManager(), noWifiDialogTag);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty and error states both turn off load-more; showContent turns it back on.
        progressLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoadFailView() {
        progressLayout.showError(retryClickListener);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoadingView() {
        progressLayout.showLoading();
    }

    @Override
    public void stopRefresh(boolean hasDoneThis) {
        // The flag is passed on as SmartRefreshLayout's finishRefresh success argument.
        refreshLayout.finishRefresh(hasDoneThis);
    }

    @Override
    public int getEntityCount() {
        return entityAdapter.getItemCount();
    }

    @Override
    public void showContent() {
        progressLayout.showContent();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        // The flag is passed on as finishLoadMore's success argument; it does not toggle whether
        // load-more is allowed.
        refreshLayout.finishLoadMore(isLoadMoreEnabled);
    }


    /**
     * A tap while the full-screen view is showing acts as its back button. Otherwise the item's
     * player moves into the full-screen view with a transition starting from the item's
     * placeholder view. While it is shown, the list is frozen, refresh and load-more are off, and
     * the orientation is locked.
     */
    @Override
    public void expandToFullScreen(final TSpeakAdapter.ViewHolder vh, String id, ShortVideoView svv, final RelativeLayout container) {

        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.handleBackClick();
        } else {

            //全屏播放
            AppManager.getInstance().lockOrientation();
            // Freezing the layout stops the list from scrolling or recycling the item whose holder
            // is attached as a listener while it is full screen.
            videoRecyclerView.setLayoutFrozen(true);
            videoRecyclerView.attachListener(vh);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            ((IFullScreenVideoViewGet) getActivity()).hidenStatusBar();
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            fullScreenView.setShortVideoView(svv);
            EasyTransitionOptions4View view = EasyTransitionOptions4View.create(null, vh.itemView.findViewById(R.id.tp_view_stance));

            TransitionHelper.startTransition(fullScreenView, view);
            TransitionHelper.setTransitionCallback(new TransitionHelper.TransitionCallback() {
                @Override
                public void onTransitionEnd() {
                    // When TransitionHelper reports the end, the player is moved back into the
                    // item's container. Its translation and scale are reset to identity so it
                    // fills the container again. Then each setting changed before the transition
                    // is restored: playback, status bar, listener, refresh, load-more, layout and
                    // orientation.
                    fullScreenView.removeVideoView();
                    RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fullScreenView.getShortVieoView().setTranslationX(0);
                    fullScreenView.getShortVieoView().setTranslationY(0);
                    fullScreenView.getShortVieoView().setScaleX(1);
                    fullScreenView.getShortVieoView().setScaleY(1);
                    fullScreenView.getShortVieoView().setShortVideoViewCorners(5);
                    fullScreenView.getShortVieoView().setFullscreenstate(false);
                    container.addView(fullScreenView.getShortVieoView(), rp);
                    TransitionHelper.endTransition();

                    videoRecyclerView.getVideoControlHelper().resume();
                    videoRecyclerView.getVideoControlHelper().start();

                    ((IFullScreenVideoViewGet) getActivity()).showStatusBar();
                    videoRecyclerView.detachListener(vh);

                    //reopen
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    videoRecyclerView.setLayoutFrozen(false);
                    AppManager.getInstance().unlockOrientation();
                }
            });
        }
    }
}

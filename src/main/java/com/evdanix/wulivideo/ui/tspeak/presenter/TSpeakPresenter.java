/*
 * Loads pages of a category's videos from the speak service into a TSpeakView. The user's like,
 * collect, share, progress and trade-click actions go to the same service. When a pack has been
 * handed in, it is the whole list and no page request is made. Page requests keep a loading flag
 * and the last loaded page index, which together gate loadMore. Page and action subscriptions are
 * added to one CompositeDisposable, which release clears.
 */
package com.evdanix.wulivideo.ui.tspeak.presenter;

import android.app.Activity;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.wulivideo.core.view.ShortVideoView;
import com.evdanix.wulivideo.entity.TSpeakEntity;
import com.evdanix.wulivideo.entity.TSpeakEntityPack;
import com.evdanix.wulivideo.helper.LoginHelper;

import java.util.List;

import api.SpeakService;
import contract.TSpeakView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import network.NetworkUtils2;
import sku.SkuHelper2;
import state.CollectFlagHolder;

/**
 * The teacher-says videos of a category (or of a search result pack) page by page, and what the
 * user does to a video: like, collect, share, watch progress.
 */
public class TSpeakPresenter {
    /**
     * Sent with every page request, so it must be set before loadData.
     */
    public int categoryId;
    /**
     * When non-null, loadData shows these videos as the whole list, and refresh only stops the
     * refresh indicator.
     */
    public TSpeakEntityPack entityPack;

    private final TSpeakView view;
    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once at construction and replaced when onVisible sees another user. It is sent with
     * page, like, collect and progress requests.
     */
    private int userId = LoginHelper.getInstance().getUserId();
    /**
     * The last page that loaded successfully; loadMore asks for this value plus one.
     */
    private int pageIndex = 1;
    /**
     * Set when a request starts and cleared on success or failure. A page refused for lack of
     * network only clears it.
     */
    private boolean loading;

    public TSpeakPresenter(TSpeakView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    private SpeakService service() {
        return ServiceGenerator.getService(SpeakService.class);
    }

    private int skuId() {
        return (int) SkuHelper2.getSkuId(activity);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The first page, shown with the loading page until it arrives. */
    public void loadData() {
        if (entityPack != null) {
            loadEntityPack();
            return;
        }
        view.showLoadingView();
        loadPage(1);
    }

    /** The first page: with the loading page, or quietly (a category or the collects changed). */
    public void loadData(boolean showLoading) {
        if (showLoading) {
            loadData();
        } else {
            // Without the loading page the call goes through refresh. A handed-in pack therefore
            // only stops the refresh indicator and is not shown again.
            refresh(false);
        }
    }

    /** The page is set up: its first page. */
    public void init() {
        loadData();
    }

    public boolean hasData() {
        return view.getItemCount() > 0;
    }

    /** The page shows again: another user than the one the list was loaded for reloads it. */
    public void onVisible(int userId) {
        // Only a changed user id reloads page 1. The same user showing the page again keeps the
        // current list.
        if (userId != this.userId) {
            setUserId(userId);
            refresh(false);
        }
    }

    /** The pack handed in (a search result) is the whole list. */
    public void loadEntityPack() {
        view.showContent();
        view.refreshData(entityPack.getVideos());
        // No-more-data is set at once, because a pack has no further pages to fetch.
        view.setNoMoreData(true);
    }

    public void refresh(boolean auto) {
        if (entityPack != null) {
            view.stopRefresh(true);
            return;
        }
        loadPage(1);
    }

    public void refresh() {
        refresh(false);
    }

    public void loadMore() {
        // While any request is in flight, first page or later, loadMore does nothing, so scrolling
        // cannot ask for the same page twice.
        if (loading) return;
        loadPage(pageIndex + 1);
    }

    private void loadPage(final int page) {
        // Without a connection the page ends at once as a failure, through the same path a failed
        // request takes.
        if (activity != null && !NetworkUtils2.isConnected(activity)) {
            pageDone(page, false);
            return;
        }
        loading = true;
        service().videoList(skuId(), userId, categoryId, page)
                .compose(RxSchedulers.<TSpeakEntityPack>compose())
                .subscribe(new BaseObserver<TSpeakEntityPack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the request in disposables so release can cancel it.
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(TSpeakEntityPack pack) {
                        loading = false;
                        List<TSpeakEntity> videos = pack == null ? null : pack.getVideos();
                        // Page 1 replaces the list. An empty first page shows the empty view and
                        // returns before pageIndex and the no-more flag are updated.
                        if (page == 1) {
                            view.stopRefresh(true);
                            if (videos == null || videos.isEmpty()) {
                                view.showEmptyView();
                                return;
                            }
                            view.showContent();
                            view.refreshData(videos);
                        } else {
                            // A later page ends the load-more indicator as a success and appends
                            // its videos, unless the list is null.
                            view.setLoadingMore(true);
                            if (videos != null) view.addEntities(videos);
                        }
                        pageIndex = page;
                        // Loading stops once the shown count reaches the server's total, or when
                        // the pack is null. Example: with a total of 25 and 20 shown, more is
                        // still allowed; after the next page adds 5, 25 >= 25 ends it.
                        view.setNoMoreData(pack == null || view.getItemCount() >= pack.getTotal());
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        pageDone(page, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageDone(page, false);
                    }
                });
    }

    private void pageDone(int page, boolean success) {
        loading = false;
        if (page == 1) {
            view.stopRefresh(success);
            // A failed first page shows the failure page only when the list is empty, so a failed
            // refresh keeps the videos already shown.
            if (view.getItemCount() == 0) view.showLoadFailView();
        } else {
            view.setLoadingMore(success);
        }
    }

    /** status 1: like, 0: take back (the list page). */
    public void praiseVideo(int videoId, int status) {
        savePraise(videoId, status);
    }

    /** position 0: like, else take back (the older list page). */
    public void praiseEntity(int videoId, int position) {
        praiseVideo(videoId, position == 0 ? 1 : 0);
    }

    public void favoriteEntity(int videoId, int status) {
        collectVideo(videoId, status);
    }

    public void recordShare(String videoId, int userId, int position) {
        shareVideo(videoId, userId, position);
    }

    /** status 1: collect, 0: take back (the list page). */
    public void collectVideo(int videoId, int status) {
        saveCollect(videoId, status);
    }

    /** type 1: like, 0: take back; the page gets the video's new like count. */
    public void savePraise(int videoId, int type) {
        service().praise(videoId, userId, type)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new Result<Integer>() {
                    @Override
                    protected void onSuccess(Integer count) {
                        // The page gets a fixed first argument of 0 and the new count, with a null
                        // count treated as 0.
                        view.updatePraiseState(0, count == null ? 0 : count);
                    }
                });
    }

    /** type 1: collect, 0: take back. */
    public void saveCollect(int videoId, int type) {
        service().collect(videoId, userId, type)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new Result<Integer>() {
                    @Override
                    protected void onSuccess(Integer status) {
                        // Sets the shared CollectFlagHolder flag, so state outside this presenter
                        // can see that the collects changed.
                        CollectFlagHolder.getInstance().collectChanged = true;
                        view.updateCollectState(0);
                    }
                });
    }

    /** A share done: the server counts it and the page shows the new count. */
    public void shareVideo(final String videoId, int userId, final int position) {
        service().share(videoId, userId)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new Result<Integer>() {
                    @Override
                    protected void onSuccess(Integer count) {
                        int shares = count == null ? 0 : count;
                        // A negative position skips the row update, while the count update always
                        // runs. The row gets an increment of 1, not the server's count.
                        if (position >= 0) {
                            view.updateShareCount(videoId, 1, position);
                        }
                        view.updateShareCount(shares);
                    }
                });
    }

    /** Percent of the video watched. */
    public void saveProgress(String videoId, int progress) {
        // Sends 0 in the slot where recordPlayTime sends the play position.
        service().saveProgress(videoId, userId, progress, 0L)
                .compose(RxSchedulers.<Object>compose())
                .subscribe(new Result<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    public void reportPlayProgress(String videoId, int progress) {
        saveProgress(videoId, progress);
    }

    /** The time a row's video played, reported when it stops. */
    public void recordPlayTime(ShortVideoView videoView) {
        if (videoView == null || videoView.getVideoId() == null) return;
        long position = videoView.getVideoView().getCurrentPosition();
        long duration = videoView.getVideoView().getDuration();
        // Nothing is sent before playback has a position and a known duration. This also keeps the
        // next line from dividing by zero.
        if (position <= 0 || duration <= 0) return;
        // The percent is computed in long before the cast. Example: 45000 ms of 60000 ms gives
        // 4500000 / 60000 = 75.
        service().saveProgress(videoView.getVideoId(), userId, (int) (position * 100 / duration), position)
                .compose(RxSchedulers.<Object>compose())
                .subscribe(new Result<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    public void praiseComment(String commentId, String userId, int type) {
        service().praiseComment(commentId, userId, type)
                .compose(RxSchedulers.<Object>compose())
                .subscribe(new Result<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    public void onTradeClick(String videoId) {
        service().tradeClick(videoId, userId)
                .compose(RxSchedulers.<Object>compose())
                .subscribe(new Result<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    public void release() {
        // Cancels every tracked request but keeps the container usable, so the presenter can load
        // again after release.
        disposables.clear();
    }

    /** A request of a user action: a failure is told to the page. */
    private abstract class Result<T> extends BaseObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            // Tracked like the page requests, so release also cancels an action still in flight.
            disposables.add(d);
        }

        @Override
        protected void onException(BaseModel model) {
            super.onException(model);
            // A server-side refusal shows the model's state info. A transport error shows a fixed
            // network message instead.
            view.showError(model.getStateInfo());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast("网络不给力，请检查网络设置");
        }
    }
}

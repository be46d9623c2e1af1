/*
 * Holds one video's remarks in a list that getComments hands out by reference, together with a
 * running total. Each request goes through the speak service and is bound to a fragment's
 * lifecycle. On success it first edits the list and the total, then tells the BannerApi view.
 * Published and deleted remarks are also mirrored into CommentCache under the video id.
 */
package com.evdanix.wulivideo.ui.tspeak.presenter;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.wulivideo.core.utils.CommentCache;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import api.SpeakService;
import pb.BannerApi;

/**
 * The remarks (comments) of one video, page by page, and what the user does to them: write,
 * reply, like, delete. The list is the one the sheet's adapter shows.
 */
public class TSpeakRemarkPresenter {
    private final BannerApi view;
    private final LifecycleProvider<FragmentEvent> lifecycle;
    /**
     * getComments returns this same list object, so every change made here is seen by whoever
     * holds it. It is cleared only when page 1 loads.
     */
    private final ArrayList<TSpeakRemarkEntity.CommentsBean> comments = new ArrayList<>();
    private TSpeakRemarkEntity.CommentsBean lastComment;
    /**
     * The video's remark total: taken from page 1, raised by each publish and lowered by each
     * delete, but never below 0.
     */
    private int count;

    public TSpeakRemarkPresenter(BannerApi view, LifecycleProvider<FragmentEvent> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    private SpeakService service() {
        return ServiceGenerator.getService(SpeakService.class);
    }

    public ArrayList<TSpeakRemarkEntity.CommentsBean> getComments() {
        return comments;
    }

    /** The newest remark left after a delete (null when none is left). */
    public TSpeakRemarkEntity.CommentsBean getLastComment() {
        return lastComment;
    }

    public void getRemarks(String videoId, String userId, final int pageIndex) {
        service().comments(videoId, userId, pageIndex)
                .compose(RxSchedulers.<TSpeakRemarkEntity>compose())
                .compose(lifecycle.<BaseModel<TSpeakRemarkEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<TSpeakRemarkEntity>() {
                    @Override
                    protected void onSuccess(TSpeakRemarkEntity entity) {
                        if (pageIndex == 1) {
                            // Page 1 clears the list before appending, so a reload replaces it;
                            // later pages only append.
                            comments.clear();
                        }
                        int size = 0;
                        if (entity != null && entity.getComments() != null) {
                            comments.addAll(entity.getComments());
                            size = entity.getComments().size();
                        }
                        if (pageIndex == 1) {
                            // Only page 1 resets the total and reports it, with a null entity
                            // counting as 0.
                            count = entity == null ? 0 : entity.getCount();
                            view.onLoadSuccess(count);
                        }
                        // Every page reports how many remarks it added, 0 when the entity or its
                        // list is null.
                        view.onRemarksLoaded(size);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        view.showLoadError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadError();
                    }
                });
    }

    /** A new remark, or a reply (replyType 1) to the remark replyId by replyName. */
    public void publishRemark(final String videoId, String content, String replyId, String replyName, int flagNew,
                              int replyType, String remarkName, String headerImg) {
        // The reply id is sent only for replyType 1; any other type sends an empty string, while
        // replyName is always sent as given. The author is the logged-in user, or 0 when nobody is
        // logged in.
        service().addComment(videoId, LoginHelper.getInstance().getUserId(), content, replyType == 1 ? replyId : "", replyName)
                .compose(RxSchedulers.<TSpeakRemarkEntity.CommentsBean>compose())
                .compose(lifecycle.<BaseModel<TSpeakRemarkEntity.CommentsBean>>bindToLifecycle())
                .subscribe(new BaseObserver<TSpeakRemarkEntity.CommentsBean>() {
                    @Override
                    protected void onSuccess(TSpeakRemarkEntity.CommentsBean comment) {
                        if (comment == null) return;
                        // The new remark goes to the top of the list. A null body returns before
                        // the total changes.
                        comments.add(0, comment);
                        CommentCache.getInstance().add(videoId, comment);
                        count++;
                        view.onRemarkPublished(count);
                    }
                });
    }

    public void deleteRemark(final String videoId, String userId, final String remarkId) {
        service().deleteComment(videoId, userId, remarkId)
                .compose(RxSchedulers.<Object>compose())
                .compose(lifecycle.<BaseModel<Object>>bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        int position = -1;
                        // The loop runs to the end, so if ids repeat, the last match is removed.
                        // When nothing matches, position stays -1 and the list is left as is. The
                        // cache removal and the lowered total still happen in that case.
                        for (int i = 0; i < comments.size(); i++) {
                            if (remarkId.equals(comments.get(i).getId())) {
                                position = i;
                            }
                        }
                        if (position >= 0) {
                            comments.remove(position);
                        }
                        CommentCache.getInstance().remove(videoId, remarkId);
                        lastComment = comments.isEmpty() ? null : comments.get(0);
                        count = Math.max(0, count - 1);
                        // The view gets position -1 when the remark was not found in the list.
                        view.onRemarkAdded(position, videoId, remarkId, count);
                    }
                });
    }

    /** flag 1: like, 0: take back. */
    public void praiseRemark(final String remarkId, String userId, final int flag, final int position) {
        service().praiseComment(remarkId, userId, flag)
                .compose(RxSchedulers.<Object>compose())
                .compose(lifecycle.<BaseModel<Object>>bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Only the position and flag passed in are sent back to the view; the list
                        // entry itself is not changed here.
                        view.onRemarkLiked(position, remarkId, flag);
                    }
                });
    }
}

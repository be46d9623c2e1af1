/*
 * Shows a video's remarks in a bottom sheet: a paged list with a count header, an input bar that
 * opens one shared input dialog for new remarks and replies, and a confirm dialog for deletes.
 * bindVideo creates the presenter, passing it this sheet, and sets the video. View setup wires the
 * adapter to the presenter's own comment list and asks for page one. The overridden result methods
 * refresh the adapter, count text and empty view, and forward results to the optional reply,
 * publish and like callbacks. pageIndex is shared by loading, paging and error handling, and
 * fragment lifecycle events are pushed into a subject so Rx streams can be bound to this sheet.
 */
package com.evdanix.wulivideo.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.wulivideo.core.utils.PraiseCache;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.EventTracker;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakRemarkAdapter;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakRemarkPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import duia.duiaapp.wulivideo.R;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import pb.BannerApi;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Implements BannerApi, whose methods below handle load, like, add and publish results, and
 * LifecycleProvider, backed by lifecycleSubject.
 */
public class RemarkBottomSheetDialogFragment extends BottomSheetDialogFragment implements BannerApi, LifecycleProvider<FragmentEvent> {

    /**
     * Optional listeners, each null until its setter runs; every place that uses one checks for
     * null first.
     */
    private RemarkBottomSheetDialogFragment.ReplyCallback replyCallback;
    private RemarkBottomSheetDialogFragment.PublishCallback publishCallback;
    private RemarkBottomSheetDialogFragment.LikeCallback likeCallback;
    /**
     * Set in onActivityCreated from the sheet container, the view's parent; stays null if there
     * was no view at that point.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView recyclerView;
    private TextView countText;
    private TextView noRemarkText;
    private ImageView closeIcon;
    private TextView inputRemarkText;
    private ProgressFrameLayout progressLayout;
    private TSpeakRemarkAdapter adapter;
    /**
     * Next page to request, starting at 1; it rises only after a load that returned items, and
     * resetRemarks puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * A load returning fewer items than this is treated in onRemarksLoaded as the last page.
     */
    private int pageSize = 10;
    /**
     * Kept so an adapter built later, or a sheet recreated from saved state, gets the same share
     * flag.
     */
    private boolean showReplyShare = false;
    private String videoId;
    private TSpeakRemarkPresenter presenter;
    /**
     * Receives every lifecycle event below; being a BehaviorSubject it replays the latest one to
     * new subscribers, so a binding made mid-life knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * This instance is created together with the fragment and reused for every new remark and
     * reply; each show sets its reply info (none for a new remark).
     */
    private InputRemarkDialog inputDialog = InputRemarkDialog.newInstance();
    /**
     * Written by the adapter's delete callback just before the confirm dialog opens, and read when
     * that dialog's right button is pressed.
     */
    private String remarkIdToDelete;

    /**
     * Clears the list in place rather than replacing it, since the adapter holds this same list
     * object.
     */
    private void resetRemarks() {
        pageIndex = 1;
        presenter.getComments().clear();
    }

    /**
     * Asks for page pageIndex of videoId, with the logged-in user's id passed as a string.
     */
    private void loadRemarks() {
        presenter.getRemarks(videoId, String.valueOf(LoginHelper.getInstance().getUserId()), pageIndex);
    }

    /**
     * Runs from onCreateView before the view is returned, so getView() is still null: a bindVideo
     * here only resets state and creates the presenter, and the first-page request is the one at
     * the end of this method. The adapter below reads presenter.getComments(), so a presenter must
     * exist by then, from this bindVideo or an earlier call.
     */
    private void initDataAfterView() {
        if (!TextUtils.isEmpty(videoId)) {
            bindVideo(videoId);
        }
        // Built once and reused for every delete; back press cancels it, an outside touch does
        // not, and it sits centred.
        final TwoBtTitleDialog dialog = TwoBtTitleDialog.newInstance(true, false, Gravity.CENTER);
        dialog.setLeftText("取消");
        dialog.setRightText("删除");
        dialog.setTitle("是否删除评论?");
        dialog.setLeftClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses the id stored by onDeleteClicked; the dialog closes itself after this listener
        // returns.
        dialog.setRightClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteRemark(videoId, String.valueOf(LoginHelper.getInstance().getUserId()), remarkIdToDelete);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is given the presenter's list; a later bindVideo keeps the presenter and
        // clears that list in place.
        adapter = new TSpeakRemarkAdapter(getContext(), presenter.getComments());
        recyclerView.setAdapter(adapter);
        // Applies a share flag that may have been set before the adapter existed.
        adapter.setShowShare(showReplyShare);
        adapter.notifyDataSetChanged();
        adapter.setRemarkActionListener(new TSpeakRemarkAdapter.RemarkActionListener() {

            @Override
            public void onPraiseChanged(String remarkId, int flagNew, int position) {
                presenter.praiseRemark(remarkId, String.valueOf(LoginHelper.getInstance().getUserId()), flagNew, position);
            }

            @Override
            public void onReplyClicked(String remarkId, String replayRemarkId, String name, int falgNew, String remarkName, String headerImg) {
                // Logged-out users only produce a tracking event; no input opens.
                if (!LoginHelper.getInstance().isLogin()) {
                    EventTracker.trackEvent("other", "r_dspplzc_otherregister");
                } else {
                    // Loads the reply target into the shared input dialog before showing it in
                    // this sheet's child manager.
                    inputDialog.setReplyInfo(name, replayRemarkId, falgNew, remarkName, headerImg);
                    inputDialog.show(getChildFragmentManager(), "INPUT_REMARK_DIALOG");
                }
            }

            @Override
            public void onDeleteClicked(String remarkId) {
                remarkIdToDelete = remarkId;
                // Shown through getFragmentManager, not the child manager used for the input
                // dialog.
                dialog.show(getFragmentManager(), "TAG_REMARK_DELETE_DIALOG");
            }
        });
        inputDialog.setSendListener(new InputRemarkDialog.SendListener() {
            @Override
            public void onSend(String remark, String name, String replayRemarkId, int flag_new, String remarkName, String headerImg) {
                // Clears the bar and drops the reply target while keeping remarkName and
                // headerImg; the flag passed to publishRemark is 0 when name is empty, as after
                // the input bar's click, and 1 when a reply set a name.
                inputRemarkText.setText("");
                inputDialog.setReplyInfo("", "", 0, remarkName, headerImg);
                presenter.publishRemark(videoId, remark, replayRemarkId, name, flag_new, TextUtils.isEmpty(name) ? 0 : 1, remarkName, headerImg);
            }
        });
        inputDialog.setDismissListener(new InputRemarkDialog.DismissListener() {
            @Override
            public void onDismiss(String text) {
                // Copies the text left in the input dialog back into the bar when that dialog
                // closes.
                inputRemarkText.setText(text);
            }
        });
        ViewClickHelper.bindClick(inputRemarkText, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.getInstance().isLogin()) {
                    EventTracker.trackEvent("other", "r_dspplzc_otherregister");
                } else {
                    // A new remark: a reply target left by a reply input closed unsent is cleared.
                    inputDialog.setReplyInfo("", "", 0, "", "");
                    inputDialog.show(getChildFragmentManager(), "INPUT_REMARK_DIALOG");
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only when scrolling comes to rest with the adapter's last position visible is
                // the footer set to Loading and page pageIndex requested. This happens every time
                // scrolling stops at the bottom, whatever the footer shows, so after LoadFinish
                // the current index is requested again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // 判断是否滚动到底部
                    if (lastVisibleItem == (adapter.getItemCount() - 1) && adapter.getItemCount() > 0) {
                        //加载更多功能的代码
                        adapter.setFooterState(RefreshState.Loading);
                        adapter.setShowFooter(true);
                        loadRemarks();
                    }
                }
            }
        });
        // Shows 0 until a load reports the real count.
        countText.setText(getString(R.string.tspeak_remarks_count, 0));
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the close icon a quarter turn over 200 ms and dismisses the sheet only
                // from onAnimationEnd.
                ObjectAnimator listener = ObjectAnimator.ofFloat(closeIcon, "rotation", 0, 90);
                AnimatorSet set = new AnimatorSet();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        RemarkBottomSheetDialogFragment.this.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                set.setDuration(200);
                set.play(listener);
                set.start();
            }
        });
        // The first-page request, made only after every listener above is in place.
        presenter.getRemarks(videoId, String.valueOf(LoginHelper.getInstance().getUserId()), pageIndex);
    }

    private void initView(final View view) {
        recyclerView = view.findViewById(R.id.rv_remarks);
        countText = view.findViewById(R.id.tv_remarks_count);
        noRemarkText = view.findViewById(R.id.tv_no_remark);
        closeIcon = view.findViewById(R.id.iv_close_remark_dialog);
        inputRemarkText = view.findViewById(R.id.tv_input_remark);
        progressLayout = view.findViewById(R.id.pfl_remark);
        // Loading stays visible until onLoadSuccess hides the layout or showLoadError swaps in the
        // error view.
        progressLayout.showLoading();
        initDataAfterView();
    }


    @Override
    public void showLoadError() {
        if (pageIndex == 1) {
            progressLayout.showError("评论加载失败,点击重试!", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressLayout.showLoading();
                    presenter.getRemarks(videoId, String.valueOf(LoginHelper.getInstance().getUserId()), pageIndex);
                }
            });
        } else {
            ToastHelper.show("加载评论失败,请重试!");
        }
    }

    @Override
    public void onLoadSuccess(int teachPlanId) {
        progressLayout.setVisibility(View.INVISIBLE);
        countText.setText(getString(R.string.tspeak_remarks_count, teachPlanId));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemarksLoaded(int pageSize) {
        //获取的评论为空,设置评论空界面
        if (presenter.getComments().size() == 0 && pageIndex == 1) {
            recyclerView.setVisibility(View.GONE);
            noRemarkText.setVisibility(View.VISIBLE);
            countText.setText(getString(R.string.tspeak_remarks_count, 0));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noRemarkText.setVisibility(View.GONE);
            if (pageSize < this.pageSize) {
                adapter.setShowFooter(true);
                adapter.setFooterState(RefreshState.LoadFinish);
            } else {
                adapter.setShowFooter(true);
                adapter.setFooterState(RefreshState.PullUpToLoad);
            }
            adapter.notifyDataSetChanged();
        }
        //本次获取到评论,pageIndex 增加
        if (pageSize > 0) {
            pageIndex++;
        }
    }

    /**
     * The input dialog is shown after a 500 ms delay on the main thread, only while this sheet is
     * still added. The dialog is shown through getFragmentManager here, not the child manager.
     */
    public void replyToUser(final String videoId, final String name, final String remarkId, final int flag_new) {
        // Binding first empties the list and, when the view exists, reloads page 1 of this video
        // before the reply input opens.
        bindVideo(videoId);
        if (inputDialog != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (inputDialog != null && isAdded()) {
                        Log.e("RemarkBottom", "(onRelyUser:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> setReply2User 3");
                        inputDialog.setReplyInfo(name, remarkId, flag_new, "", "");
                        inputDialog.show(getFragmentManager(), "INPUT_REMARK_DIALOG");
                    }
                }
            }, 500);
        }
    }

    public void setReplyCallback(RemarkBottomSheetDialogFragment.ReplyCallback callback) {
        this.replyCallback = callback;
    }

    public void setLikeCallback(RemarkBottomSheetDialogFragment.LikeCallback callback) {
        this.likeCallback = callback;
    }

    public void setPublishCallback(RemarkBottomSheetDialogFragment.PublishCallback callback) {
        this.publishCallback = callback;
    }

    /**
     * Takes effect at once when the adapter exists; otherwise initDataAfterView applies it.
     */
    public void setShowReplyShare(boolean show) {
        this.showReplyShare = show;
        if (adapter != null) {
            adapter.setShowShare(show);
        }
    }

    /**
     * Creates the presenter once and clears its list, the one the adapter shows. Called while the
     * view exists, the list shown is emptied and the video's first page is loaded into it.
     */
    public void bindVideo(String videoId) {
        if (presenter == null) {
            presenter = new TSpeakRemarkPresenter(this, this);
        }
        resetRemarks();
        // Set after the reset, so loadRemarks below reads the new id.
        this.videoId = videoId;
        if (getView() != null) {
            adapter.notifyDataSetChanged();
            loadRemarks();
        }
    }

    public interface LikeCallback {
        void onLikeChanged(String id, String teachPlanId, int flag);
    }

    public interface PublishCallback {
        void onPublished(int count, TSpeakRemarkAdapter adapter);
    }

    public interface ReplyCallback {
        void onReply(String id, String name, TSpeakRemarkEntity.CommentsBean lastReplyBean, int count, TSpeakRemarkAdapter adapter);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The stream ends at the event paired with the latest one seen, for instance a
        // subscription made after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() hands out a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // Peek height matches the 450 dp view height set in onCreateView, 900 px at density
            // 2.0.
            bottomSheetBehavior = BottomSheetBehavior.from((View) getView().getParent());
            bottomSheetBehavior.setPeekHeight((int) (450 * getContext().getResources().getDisplayMetrics().density));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Opening events are emitted after super and closing ones before super, so bound streams
        // stop before the fragment leaves that stage.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tp_dialog_bottom_sheet_remark, container, false);
        // Restores what onSaveInstanceState wrote; a bundle without those keys sets videoId to
        // null and the share flag to false.
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("videoId");
            showReplyShare = savedInstanceState.getBoolean("isShowReplyShare", false);
        }
        // Fixes the content at 450 dp high; the cast truncates, so density 2.625 gives 1181 px.
        view.setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                (int) (450 * getContext().getResources().getDisplayMetrics().density)));
        // Both the activity window and the sheet's own dialog window are told not to resize or pan
        // for the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Runs view setup, and with it the first page request, before the view is returned.
        initView(view);
        return view;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without a video id, so the share flag is only kept alongside one.
        if (!TextUtils.isEmpty(videoId)) {
            outState.putString("videoId", videoId);
            outState.putBoolean("isShowReplyShare", showReplyShare);
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
     }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Runs queued transactions first so an add committed just before under this tag can be
        // found; a call while this sheet is added, or while any fragment holds the tag, does
        // nothing.
        manager.executePendingTransactions();
        if (!this.isAdded() && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        }
    }

    @Override
    public void onRemarkAdded(int position, String id, String name, int count) {
        // Refreshes the whole list, updates the count and hands the presenter's last comment to
        // the reply callback; a count of 0 switches to the empty view.
        adapter.notifyDataSetChanged();
        countText.setText(getString(R.string.tspeak_remarks_count, count));
        if (replyCallback != null) {
            replyCallback.onReply(id, name, presenter.getLastComment(), count, adapter);
        }
        if (count == 0) {
            noRemarkText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemarkLiked(int position, String remarkId, int flag) {
        // For logged-out users the praise state is also kept in PraiseCache: flag 1 stores it,
        // flag 0 removes it, any other flag stores nothing. Only the changed row is rebound.
        if (!LoginHelper.getInstance().isLogin()) {
            if (flag == 1) {
                PraiseCache.getInstance().praise(getContext(), remarkId);
            } else if (flag == 0) {
                PraiseCache.getInstance().cancelPraise(getContext(), remarkId + "");
            }
        }
        adapter.notifyItemChanged(position);
        if (likeCallback != null) {
            likeCallback.onLikeChanged(videoId, remarkId, flag);
        }
    }

    @Override
    public void onRemarkPublished(int count) {
        // The publish callback runs before the view updates; then the list is shown at the top and
        // rows 0 to count-1 are rebound, so count 3 rebinds positions 0, 1 and 2.
        if (publishCallback != null) {
            publishCallback.onPublished(count, adapter);
        }
        recyclerView.setVisibility(View.VISIBLE);
        noRemarkText.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
        countText.setText(getString(R.string.tspeak_remarks_count, count));
        adapter.notifyItemRangeChanged(0, count);
        Toast.makeText(getContext(), "发表评论成功", Toast.LENGTH_SHORT).show();
    }
}

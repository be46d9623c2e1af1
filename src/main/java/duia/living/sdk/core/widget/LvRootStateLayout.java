/*
 * Switches a frame between a spinner, a failure layout whose message changes with the status, and
 * neither of these, in which case the content beneath shows. The spinner and the failure layout
 * are each created on first use, and viewStatus records which state is current. Every show method
 * first hides both state views, so at most one of them is visible. The content underneath is only
 * covered by them, never hidden. A retry tap on the failure layout returns to loading before
 * calling the reload listener, and a back tap calls the close listener.
 */
package duia.living.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import duia.living.sdk.R;

/**
 * The room's whole-screen state over its content: loading, a failure (no network, a bad network,
 * no class now) with reload and close, or the content itself.
 */
public class LvRootStateLayout extends FrameLayout {

    /**
     * Status codes stored in viewStatus. The failure codes share one layout and differ only in the
     * text shown.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NET_ERROR = 2;
    public static final int STATUS_NET_BAD = 3;
    public static final int STATUS_NOT_COURSE = 4;
    public static final int STATUS_RECORD_CREATE = 5;

    public interface IShowContentListener {
        void showContentListener();
    }

    public interface IReloadListener {
        void reloadListener();
    }

    public interface ICloseRootViewListener {
        void closeRootViewListener();
    }

    /**
     * Starts as loading even though no spinner exists until showLoading is first called.
     */
    private int viewStatus = STATUS_LOADING;
    private View loadingView;
    private View failureView;
    private IShowContentListener showContentListener;
    private IReloadListener reloadListener;
    private ICloseRootViewListener closeRootViewListener;

    public LvRootStateLayout(Context context) {
        super(context);
    }

    public LvRootStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowContentListener(IShowContentListener listener) {
        showContentListener = listener;
    }

    public void setReloadListener(IReloadListener listener) {
        reloadListener = listener;
    }

    public void setCloseRootViewListener(ICloseRootViewListener listener) {
        closeRootViewListener = listener;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showLoading() {
        hideStates();
        // The spinner is created on first use and reused afterwards. It stays a child of the frame
        // and only has its visibility toggled.
        if (loadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            loadingView = bar;
            addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(VISIBLE);
        viewStatus = STATUS_LOADING;
    }

    public void showNetError() {
        showFailure(STATUS_NET_ERROR, "网络连接失败，点击重试");
    }

    public void showNetBad() {
        showFailure(STATUS_NET_BAD, "网络不佳，点击重试");
    }

    public void showNotCourse() {
        showFailure(STATUS_NOT_COURSE, "当前没有直播课程");
    }

    /** The replay is still being made from the live class. */
    public void showRecordCreate() {
        showFailure(STATUS_RECORD_CREATE, "回放生成中，请稍后再来观看");
    }

    /**
     * Adds no view of its own: hiding the state views uncovers the content beneath them, and then
     * the listener is told.
     */
    public void showContent() {
        hideStates();
        viewStatus = STATUS_CONTENT;
        if (showContentListener != null) {
            showContentListener.showContentListener();
        }
    }

    private void showFailure(int status, String text) {
        hideStates();
        if (failureView == null) {
            // Inflated with attachToRoot false so its layout params come from this frame, then
            // added explicitly. Its click listeners are wired only once, here.
            failureView = LayoutInflater.from(getContext()).inflate(R.layout.lv_state_net_failure_layout, this, false);
            addView(failureView);
            failureView.findViewById(R.id.tv_net_failure).setOnClickListener(v -> {
                // Without a reload listener a retry tap does nothing, and the failure stays shown.
                if (reloadListener != null) {
                    showLoading();
                    reloadListener.reloadListener();
                }
            });
            failureView.findViewById(R.id.iv_net_failure_back).setOnClickListener(v -> {
                if (closeRootViewListener != null) closeRootViewListener.closeRootViewListener();
            });
        }
        ((TextView) failureView.findViewById(R.id.tv_net_failure)).setText(text);
        failureView.setVisibility(VISIBLE);
        viewStatus = status;
    }

    private void hideStates() {
        if (loadingView != null) loadingView.setVisibility(GONE);
        if (failureView != null) failureView.setVisibility(GONE);
    }
}

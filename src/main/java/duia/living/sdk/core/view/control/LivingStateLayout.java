/*
 * Shows at most one state screen at a time over the layout's content, taking the screens from the
 * RecordStateView set on it. Each show call hides the previous screen, moves the new one into this
 * layout on first use, and records the state both on the layout and in the shared static field.
 * showContent hides the current screen again.
 */
package duia.living.sdk.core.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import duia.living.sdk.core.view.control.record.RecordStateView;

/**
 * The control layer's root: its own children are the content; the status view's state screens
 * (loading, no network, end, speed list) are laid over them one at a time.
 */
public class LivingStateLayout extends FrameLayout {
    public static final int CONTENT = 0;
    public static final int LOADING = 1;
    public static final int NET_FAILURE = 2;
    public static final int END = 3;
    public static final int BEISU = 4;
    /** The state last shown by any state layout (the replay's gestures read it). */
    public static int CURRENT_STATE_VIEW = CONTENT;

    private RecordStateView statusView;
    /**
     * The overlay now visible, or null while the content shows.
     */
    private View shownState;
    private int currentStateView = CONTENT;

    public LivingStateLayout(Context context) {
        super(context);
    }

    public LivingStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatusView(RecordStateView statusView) {
        this.statusView = statusView;
    }

    public int getCurrentStateView() {
        return currentStateView;
    }

    private void setState(int state) {
        currentStateView = state;
        // The static copy follows whichever layout changed state last.
        CURRENT_STATE_VIEW = state;
    }

    private void showState(View view, int state) {
        // Hides the previous screen, for example loading when net failure replaces it; showing the
        // same view again leaves it visible.
        if (shownState != null && shownState != view) {
            shownState.setVisibility(GONE);
        }
        shownState = view;
        // A null screen from the status view falls back to the content state.
        setState(view == null ? CONTENT : state);
        if (view == null) {
            return;
        }
        // A view can have only one parent, so it is first detached from any other; addView would
        // throw otherwise.
        if (view.getParent() != this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(VISIBLE);
        // Keeps the screen above the content children that were added earlier.
        view.bringToFront();
    }

    public void showContent() {
        if (shownState != null) {
            shownState.setVisibility(GONE);
            shownState = null;
        }
        setState(CONTENT);
    }

    public void showLivingLoading() {
        // Does nothing until setStatusView is called.
        if (statusView != null) showState(statusView.getLoadingView(), LOADING);
    }

    public void showLivingNetFailure() {
        if (statusView != null) showState(statusView.getNetFailureView(), NET_FAILURE);
    }

    public void showLivingEnd() {
        if (statusView != null) showState(statusView.getLivingEndView(), END);
    }

    public void showRecordLoading() {
        // The replay reuses the live loading and net failure screens.
        showLivingLoading();
    }

    public void showRecordNetFailure() {
        showLivingNetFailure();
    }

    public void showRecordPlayEnd() {
        if (statusView != null) showState(statusView.getRecordPlayEndView(), END);
    }

    public void showRecordBeisu() {
        if (statusView != null) showState(statusView.getRecordBeisuView(), BEISU);
    }
}

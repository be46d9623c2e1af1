package com.evdanix.wulivideo.core.view;

/**
 * A list video going full screen: the row's placeholder is measured, the full-screen view shows
 * and expands; when it has collapsed again the end listener puts the video back in its row.
 */
public class TransitionHelper {

    public interface EndListener {
        void onTransitionEnd();
    }

    /** The end listener under the older page's name. */
    public interface TransitionCallback extends EndListener {
    }

    private static EndListener endListener;

    public static void startTransition(FullScreenVideoView view, EasyTransitionOptions4View options) {
        options.captureViewAttrs();
        view.setEasyTransitionOptionsAttrs(options.getViewAttrsList());
        view.setVisibility(android.view.View.VISIBLE);
        view.runExpandAnimation();
    }

    public static void setTransitionEndListener(EndListener listener) {
        endListener = listener;
    }

    /** The full-screen view has collapsed: the listener runs once. */
    static void notifyEnd() {
        EndListener listener = endListener;
        if (listener != null) {
            listener.onTransitionEnd();
        }
    }

    public static void setTransitionCallback(TransitionCallback callback) {
        setTransitionEndListener(callback);
    }

    public static void endTransition() {
        finishTransition();
    }

    public static void finishTransition() {
        endListener = null;
    }
}

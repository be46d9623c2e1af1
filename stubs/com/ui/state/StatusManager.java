/*
 * Stand-in for the status-layout library's StatusManager (com.ui.state, not served): a FrameLayout
 * root that holds the content view and lays the empty-data or network-error layout over it (moved
 * down by setTransY; the content stays beneath, so what such a layout leaves open, such as the
 * screen's title bar, still shows and takes taps); a click on the retry view of those layouts
 * reaches the OnRetryListener.
 */
package com.ui.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StatusManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;
        private View contentView;
        private int emptyDataLayout;
        private int netWorkErrorLayout;
        private int retryViewId;
        private OnRetryListener onRetryListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            this.emptyDataLayout = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            this.netWorkErrorLayout = layoutId;
            return this;
        }

        public Builder retryViewId(int id) {
            this.retryViewId = id;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            this.onRetryListener = listener;
            return this;
        }

        public StatusManager build() {
            return new StatusManager(this);
        }
    }

    private final Builder builder;
    private final FrameLayout rootLayout;
    private View emptyDataView;
    private View netWorkErrorView;
    private float transY;

    private StatusManager(Builder builder) {
        this.builder = builder;
        this.rootLayout = new FrameLayout(builder.context);
        if (builder.contentView != null) {
            rootLayout.addView(builder.contentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public float getTransY() {
        return transY;
    }

    /** Moves the empty and error layouts down by this many pixels. */
    public void setTransY(float transY) {
        this.transY = transY;
        if (emptyDataView != null) {
            emptyDataView.setTranslationY(transY);
        }
        if (netWorkErrorView != null) {
            netWorkErrorView.setTranslationY(transY);
        }
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(builder.context).inflate(layoutId, rootLayout, false);
        view.setTranslationY(transY);
        View retry = builder.retryViewId == 0 ? null : view.findViewById(builder.retryViewId);
        if (retry != null) {
            retry.setOnClickListener(v -> {
                if (builder.onRetryListener != null) {
                    builder.onRetryListener.onRetry();
                }
            });
        }
        rootLayout.addView(view);
        return view;
    }

    private void show(View shown) {
        if (builder.contentView != null) {
            builder.contentView.setVisibility(View.VISIBLE);
        }
        if (emptyDataView != null) {
            emptyDataView.setVisibility(shown == emptyDataView ? View.VISIBLE : View.GONE);
        }
        if (netWorkErrorView != null) {
            netWorkErrorView.setVisibility(shown == netWorkErrorView ? View.VISIBLE : View.GONE);
        }
    }

    public void showContent() {
        show(builder.contentView);
    }

    public void showEmptyData() {
        if (emptyDataView == null && builder.emptyDataLayout != 0) {
            emptyDataView = inflate(builder.emptyDataLayout);
        }
        show(emptyDataView);
    }

    public void showNetWorkError() {
        if (netWorkErrorView == null && builder.netWorkErrorLayout != 0) {
            netWorkErrorView = inflate(builder.netWorkErrorLayout);
        }
        show(netWorkErrorView);
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
 * serves: a vertical layout around the content that keeps the refresh state. A pull down at the top of the
 * content (or autoRefresh) starts a refresh; scrolling a RecyclerView content to its end (or autoLoadMore)
 * starts a load-more; the header/footer children show only while they are in use. No drag animation.
 * The over-scroll, nested-scroll, drag-rate and auto-load-more settings are kept only.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Extends LinearLayout and stacks header, content and footer one after another, while the real
 * layout is a ViewGroup that places the header above the content and slides it into view.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData;
    private boolean enableOverScrollDrag = true;
    private boolean enableOverScrollBounce = true;
    private boolean enableNestedScroll;
    private float headerMaxDragRate = 2.5f;
    private RefreshState state = RefreshState.None;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private float downY;
    private boolean downAtTop;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackground(RefreshComponent internal, int backgroundColor) {
            internal.getView().setBackgroundColor(backgroundColor);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        // Only these two attributes are read here; the other XML attributes the real layout
        // honours, such as the header drag rate or auto load-more, have no effect.
        enableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, enableRefresh);
        enableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, enableLoadMore);
        ta.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && header == null) {
            header = (RefreshHeader) child;
            attach(header);
        } else if (child instanceof RefreshFooter && footer == null) {
            footer = (RefreshFooter) child;
            attach(footer);
        } else if (content == null) {
            content = child;
            // Load-more on scroll is wired only when the content is a RecyclerView; the real
            // layout detects the bottom of any scrollable content.
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            // This fires even after setEnableAutoLoadMore(false), whereas the real
                            // layout starts no load by itself once that switch is off.
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    private void attach(RefreshComponent part) {
        part.getView().setVisibility(GONE);
        // Height and max drag height are passed as 0 here; the real layout passes the measured
        // header or footer height and its drag-rate limit.
        part.onInitialized(kernel, 0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtTop = content == null || !content.canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downAtTop
                && ev.getY() - downY > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A pull counts only on release, after the finger moved down more than three touch
            // slops from a press at the top; the real layout drags the header with the finger and
            // refreshes once it passes the header height.
            autoRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState == RefreshState.Loading || noMoreData ? VISIBLE : GONE);
            footer.onStateChanged(this, old, newState);
        }
    }

    // ---- state

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = null;
        if (newHeader != null) {
            header = newHeader;
            addView(newHeader.getView(), 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = null;
        if (newFooter != null) {
            footer = newFooter;
            addView(newFooter.getView());
        }
        return this;
    }

    // ---- listeners and switches

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
            footer.getView().setVisibility(state == RefreshState.Loading || noMore ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    // ---- refresh and load-more

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && state == RefreshState.None) {
                    setState(RefreshState.Refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(SmartRefreshLayout.this);
                    }
                }
            }
        }, Math.max(delayed, 0));
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private SmartRefreshLayout finish(final boolean refresh, int delayed, final boolean success, final boolean noMore) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshState active = refresh ? RefreshState.Refreshing : RefreshState.Loading;
                if (state == active) {
                    RefreshComponent part = refresh ? header : footer;
                    if (part != null) {
                        part.onFinish(SmartRefreshLayout.this, success);
                    }
                    // RefreshFinish and None follow at once here, whereas the real layout waits
                    // the duration that onFinish returns, animating the part closed, before going
                    // back to None.
                    setState(refresh ? RefreshState.RefreshFinish : RefreshState.LoadFinish);
                    setState(RefreshState.None);
                }
                if (noMore) {
                    setNoMoreData(true);
                }
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finish(true, 0, true, false);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(true, delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finish(true, 0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finish(false, 0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finish(false, delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finish(false, 0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finish(false, 0, true, true);
    }

    private boolean enableAutoLoadMore = true;

    /** Shrunk name kept (its real name is not sure); sets the same over-scroll-drag switch as setEnableOverScrollDrag. */
    public SmartRefreshLayout O(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Whether reaching the end loads more by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }
}

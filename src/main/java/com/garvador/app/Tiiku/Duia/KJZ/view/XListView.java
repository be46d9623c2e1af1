/*
 * The header and footer are plain TextViews added in the constructor as non-selectable rows. Touch
 * handling watches only press and release. On release, a downward drag with the top row visible
 * that is longer than the header's height plus 60 pixels starts a refresh. An upward drag with the
 * last row visible starts a load. refreshing and loadingMore keep each callback from firing again
 * until the caller's stopRefresh or stopLoadMore clears them.
 */
package com.garvador.app.Tiiku.Duia.KJZ.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The discussion lists' ListView with pull-to-refresh and load-more: a header row (position 0, so
 * callers subtract one from the clicked position) shows the last refresh time, pulling it down
 * from the top calls onRefresh; a footer row, shown while loading more is enabled, calls
 * onLoadMore when tapped or scrolled to.
 */
public class XListView extends ListView {

    /** Pull-to-refresh and load-more callbacks of the list. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private final TextView header;
    private final TextView footer;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 marks that no press is in progress; it is reset after each release.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        footer = new TextView(context);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public void setRefreshTime(String time) {
        header.setText(time);
    }

    private void startLoadMore() {
        // Skipped while disabled, while a load is pending, or when no listener is set. The flag is
        // set before the callback, so a call made from inside onLoadMore is ignored.
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved down since the press. Example: pressed at 100 and
                // released at 300 with a 40-pixel header gives 200 > 40 + 60, so a refresh starts
                // when the first row is visible.
                float pulled = ev.getY() - downY;
                if (getFirstVisiblePosition() == 0 && pulled > header.getHeight() + 60
                        && pullRefreshEnable && !refreshing && listener != null) {
                    refreshing = true;
                    listener.onRefresh();
                } else if (getLastVisiblePosition() == getCount() - 1 && pulled < 0) {
                    startLoadMore();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}

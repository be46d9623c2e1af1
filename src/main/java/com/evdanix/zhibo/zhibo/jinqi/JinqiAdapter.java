/*
 * Adapts the recent page's list of classes to a sticky-header list. Rows reuse the today page's
 * item view, and headers show each class's day. The list belongs to the fragment, so the adapter
 * sees every change but redraws only on notifyDataSetChanged. The adapter is also the rows' action
 * listener, and its refresh redraws the list.
 */
package com.evdanix.zhibo.zhibo.jinqi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhibo.today.TodayAdapter;
import com.evdanix.zhibo.zhiboadapter.itemview.TodayItemView;
import com.evdanix.zhibo.zhiboadapter.itemview.TodayItemView_;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The recent classes, in the rows of the today list, under a header of their day.
 */
public class JinqiAdapter extends BaseAdapter implements StickyListHeadersAdapter, TodayItemView.ItemActionListener {

    private final Context context;
    private final List<VedioList> videos;
    private final TodayAdapter.JumpCallback jumpCallback;

    public JinqiAdapter(Context context, List<VedioList> videos, TodayAdapter.JumpCallback jumpCallback) {
        this.context = context;
        this.videos = videos;
        this.jumpCallback = jumpCallback;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is recycled only when it is a TodayItemView. A new row gets the whole list and
        // picks its class through bind(position).
        TodayItemView row = convertView instanceof TodayItemView ? (TodayItemView) convertView
                : TodayItemView_.build(context, videos, this, jumpCallback);
        row.bind(position);
        return row;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        header.setText(videos.get(position).getRightDate());
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal rightDate strings share one header. The library starts a new header
        // whenever the id changes from the row before, so the list has to be ordered by day. A
        // null date maps to 0.
        String day = videos.get(position).getRightDate();
        return day == null ? 0 : day.hashCode();
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }
}

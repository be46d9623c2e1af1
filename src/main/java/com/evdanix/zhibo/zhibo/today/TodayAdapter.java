package com.evdanix.zhibo.zhibo.today;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhiboadapter.itemview.TodayItemView;
import com.evdanix.zhibo.zhiboadapter.itemview.TodayItemView_;

import java.util.List;

/**
 * The today list of the live tab: its rows (TodayItemView) hand a tap on a class to the host.
 */
public class TodayAdapter extends BaseAdapter {

    /** Opens a class that is live now, or the replay of one that has ended. */
    public interface JumpCallback {
        void gotoLiving(Context context, VedioList video);

        void gotoRecord(VedioList video);
    }

    private final Context context;
    private final List<VedioList> videos;
    private final TodayItemView.ItemActionListener itemActionListener;
    private final JumpCallback jumpCallback;

    public TodayAdapter(Context context, List<VedioList> videos, TodayItemView.ItemActionListener itemActionListener,
                        JumpCallback jumpCallback) {
        this.context = context;
        this.videos = videos;
        this.itemActionListener = itemActionListener;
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
        TodayItemView row = convertView instanceof TodayItemView ? (TodayItemView) convertView
                : TodayItemView_.build(context, videos, itemActionListener, jumpCallback);
        row.bind(position);
        return row;
    }
}

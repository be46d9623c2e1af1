/*
 * Feeds a RecyclerView with ClingDevice rows built from the _hor layouts: one row per device, then
 * one trailing search row or tip row. setDevices rebuilds the rows as devices followed by a search
 * row. showTipOnly keeps the current device rows, swaps the trailing row for a tip, and sets
 * isLocked so that later setDevices calls are ignored. getItemViewType passes each row's code to
 * onCreateViewHolder, which picks the layout, and getView binds data only into device rows.
 */
package com.evdanix.duiavideomiddle.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cling.ClingDevice;

import com.evdanix.duiavideomiddle.R;
import com.evdanix.tool_core.utils.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClingDeviceListLandAdapter extends BaseRecyclerAdapter<ClingDeviceListLandAdapter.ListItem,
        RecyclerView.ViewHolder> {

    /**
     * Set by showTipOnly; while it is true, setDevices returns at once, so a new device list
     * cannot replace the tip layout.
     */
    private boolean isLocked = false;

    public ClingDeviceListLandAdapter(Context context) {
        super(context);
    }

    public void setDevices(List<ClingDevice> list) {
        if (isLocked)
            return;
        ArrayList<ListItem> listItems = new ArrayList<>();
        // The device rows are rebuilt from scratch, so a device absent from list disappears. For
        // two devices the result is [device, device, search], with view types 2, 2, 0.
        cleanAll();
        for (ClingDevice device : list) {
            ListItem listItem = new ListItem(2, device);
            listItems.add(listItem);
        }

        // The search row is always last and is added even when list is empty, which gives a
        // one-row list.
        listItems.add(new ListItem(0, null));
        addData(listItems);
        notifyDataSetChanged();
    }

    public void showTipOnly() {
        isLocked = true;
        ArrayList<ListItem> listItems = new ArrayList<>();
        // Device rows are copied out of mDataList before cleanAll runs, so they carry over while
        // the old trailing row is dropped: [device, device, search] becomes [device, device, tip].
        for (ListItem item : mDataList) {
            if (item.viewType == 2) {
                listItems.add(new ListItem(2, item.device));
            }
        }
        cleanAll();
        listItems.add(new ListItem(1, null));
        addData(listItems);
        notifyDataSetChanged();
    }

    public void showSearchOnly() {
        // Adds one search row through addData without calling cleanAll, so any rows already
        // present stay in front of it.
        ArrayList<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem(0, null));
        addData(listItems);
        notifyDataSetChanged();
    }

    /**
     * viewType: 0 = search item, 1 = tip item, 2 = device item
     */
    public static class ListItem {
        public int viewType;
        public ClingDevice device;

        public ListItem(int viewType, ClingDevice device) {
            this.viewType = viewType;
            this.device = device;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).viewType;
    }

    @Override
    protected void getView(RecyclerView.ViewHolder viewHolder, int position) {
        ListItem listItem = mDataList.get(position);
        // Search and tip rows carry a null device and have nothing bound, so only device rows
        // reach getDeviceInfo().
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).textView.setText(
                    listItem.device.getDeviceInfo().getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SearchViewHolder(mLayoutInflater.inflate(R.layout.item_search_video_screen_hor,
                                                                parent, false));
        } else if (1 == viewType) {
            return new TipViewHolder(mLayoutInflater.inflate(R.layout.item_tip_video_screen_hor,
                                                             parent, false));
        } else {
            return new VideoViewHolder(mLayoutInflater.inflate(R.layout.item_video_screen_hor,
                                                               parent, false));
        }
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {
        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
        }
    }
}

/*
 * Builds the rows of a RecyclerView of ClingDevice entries the same way as
 * ClingDeviceListLandAdapter, but inflates the layouts without the _hor suffix. The rows are
 * device rows followed by one search or tip row. showTipOnly swaps the search row for a tip and
 * locks out setDevices, and only device rows get data bound.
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

public class ClingDeviceListPortraitAdapter extends BaseRecyclerAdapter<ClingDeviceListPortraitAdapter.ListItem,
        RecyclerView.ViewHolder> {

    /**
     * Once showTipOnly sets this, setDevices no longer replaces the rows.
     */
    private boolean isLocked = false;

    public ClingDeviceListPortraitAdapter(Context context) {
        super(context);
    }

    public void setDevices(List<ClingDevice> list) {
        if (isLocked)
            return;
        ArrayList<ListItem> listItems = new ArrayList<>();
        // An empty list gives a single search row; three devices give [device, device, device,
        // search].
        cleanAll();
        for (ClingDevice device : list) {
            ListItem listItem = new ListItem(2, device);
            listItems.add(listItem);
        }
        listItems.add(new ListItem(0, null));
        addData(listItems);
        notifyDataSetChanged();
    }

    public void showTipOnly() {
        isLocked = true;
        ArrayList<ListItem> listItems = new ArrayList<>();
        // Device rows are collected before cleanAll so they survive. The old trailing row is not
        // copied, and the tip row is appended after the devices.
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
        // Appends one search row behind the existing rows, since cleanAll is not called here.
        ArrayList<ListItem> listItems = new ArrayList<>();
        listItems.add(new ListItem(0, null));
        addData(listItems);
        notifyDataSetChanged();
    }

    /**
     * viewType: 0 = search item, 1 = tip item, 2 = device item
     */
    static class ListItem {
        int viewType;
        ClingDevice device;

        public ListItem(int viewType, ClingDevice device) {
            this.viewType = viewType;
            this.device = device;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's code is used directly as the view type, so onCreateViewHolder receives 0, 1 or
        // 2.
        return mDataList.get(position).viewType;
    }

    @Override
    protected void getView(RecyclerView.ViewHolder viewHolder, int position) {
        ListItem listItem = mDataList.get(position);
        // Only device rows are bound; search and tip rows hold a null device and show their layout
        // as inflated.
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).textView.setText(
                    listItem.device.getDeviceInfo().getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SearchViewHolder(mLayoutInflater.inflate(R.layout.item_search_video_screen,
                                                                parent, false));
        } else if (1 == viewType) {
            return new TipViewHolder(mLayoutInflater.inflate(R.layout.item_tip_video_screen,
                                                             parent, false));
        } else {
            return new VideoViewHolder(mLayoutInflater.inflate(R.layout.item_video_screen,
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
            // Looks up the name label once per holder; getView writes the device name into it.
            textView = itemView.findViewById(R.id.tv_text);
        }
    }

}

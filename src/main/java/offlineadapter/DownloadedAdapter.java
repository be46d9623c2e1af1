/*
 * Lists finished cache groups from CacheDownBean items and handles their checked state in edit
 * mode. The checked flag lives on each bean. clearSelection, cancelSelection and row taps change
 * the flags, then report pushes the "all checked" result to OfflineCacheActivity. setAllSelected
 * only switches whether check boxes show and what a tap does. getSelected collects the checked
 * beans for the screen's delete action.
 */
package offlineadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheDownBean;
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished caches, one row per group (name, number of files, size). In edit mode (set with
 * setAllSelected(true)) each row has a check box and a tap toggles it; cancelSelection checks all
 * rows, or unchecks them when all are checked; the screen's select-all label follows.
 */
public class DownloadedAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, CacheDownBean bean);
    }

    private final Context context;
    /**
     * Never null: setItems swaps in an empty list for null.
     */
    private List<CacheDownBean> items = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public DownloadedAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CacheDownBean> items) {
        // The list is kept by reference, and because selection is stored on the beans, checked
        // flags survive a reset that passes the same bean objects. The caller still has to call
        // notifyDataSetChanged.
        this.items = items == null ? new ArrayList<CacheDownBean>() : items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Turns edit mode on or off. */
    public void setAllSelected(boolean editMode) {
        // Only visibility and tap behaviour change here; existing checked flags are left as they
        // are.
        this.editMode = editMode;
    }

    /** Unchecks every row. */
    public void clearSelection() {
        for (CacheDownBean bean : items) {
            bean.setSelected(false);
        }
        // The screen label is refreshed after every bulk change.
        report();
    }

    /** Checks every row, or unchecks them all when they all are checked already. */
    public void cancelSelection() {
        // The test is taken once before the loop, so every row flips to the same value. With 3
        // rows and 2 checked, all is false and all 3 become checked; with 3 of 3 checked, all
        // become unchecked.
        boolean all = allSelected();
        for (CacheDownBean bean : items) {
            bean.setSelected(!all);
        }
        report();
    }

    public List<CacheDownBean> getSelected() {
        List<CacheDownBean> selected = new ArrayList<>();
        for (CacheDownBean bean : items) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    private boolean allSelected() {
        // An empty list is never "all checked", so on no rows cancelSelection changes nothing and
        // the label reports false.
        return !items.isEmpty() && getSelected().size() == items.size();
    }

    private void report() {
        // Only OfflineCacheActivity has the select-all label; another host context is left alone.
        if (context instanceof OfflineCacheActivity) {
            ((OfflineCacheActivity) context).updateSelectAllText(allSelected());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CacheDownBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every field below is set on each bind to clear the previous
        // row's values.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.offline_item_cache_row, parent, false);
        final CacheDownBean bean = items.get(position);
        ImageView check = view.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setImageResource(bean.isSelected() ? R.drawable.offline_cache_check : R.drawable.offline_cache_uncheck);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getItemName());
        ((TextView) view.findViewById(R.id.tv_info)).setText(bean.getCount() + "个文件  " + String.format("%.1fM", bean.getSize() / 1024.0 / 1024.0));
        // Finished items have no progress, so the bar shared by the row layout is hidden.
        view.findViewById(R.id.pb_progress).setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap only toggles the check and never opens the item.
                if (editMode) {
                    bean.setSelected(!bean.isSelected());
                    // The whole list is redrawn so the tapped row's check image changes.
                    notifyDataSetChanged();
                    report();
                } else if (listener != null) {
                    listener.onItemClick(v, bean);
                }
            }
        });
        return view;
    }
}

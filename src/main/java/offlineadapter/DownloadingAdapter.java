/*
 * Lists unfinished video downloads from ClassDowningBean items with a state label, size and
 * progress bar. Unlike the finished list, selection is kept here in a list of file names, so it is
 * independent of the bean objects. Row taps and the bulk methods change that set and then call
 * report, which pushes the "all checked" result to MyClassCacheDownloadingActivity. getSelected
 * maps the names back to the current items, and hasMixedStatus lets the screen decide between its
 * start-all and pause-all state.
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
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.ClassDowningBean;
import com.evdanix.duia_offline.ui.offlinecache.view.MyClassCacheDownloadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The unfinished video downloads: name, state and progress of each. In edit mode (setAllSelected
 * true) rows have check boxes and a tap toggles one; cancelSelection checks every row and
 * clearSelection unchecks them; the screen's select-all label follows.
 */
public class DownloadingAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, ClassDowningBean bean);
    }

    private final Context context;
    private List<ClassDowningBean> items = new ArrayList<>();
    /**
     * Keyed by file name, so rows sharing a file name check and uncheck together. Names of items
     * no longer in the list stay here until a bulk change, but getSelected ignores them.
     */
    private final List<String> selected = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public DownloadingAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ClassDowningBean> items) {
        // The caller still has to call notifyDataSetChanged after replacing the list.
        this.items = items == null ? new ArrayList<ClassDowningBean>() : items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Turns edit mode on or off. */
    public void setAllSelected(boolean editMode) {
        this.editMode = editMode;
    }

    /** Unchecks every row. */
    public void clearSelection() {
        // Clears every name, including names of items no longer listed.
        selected.clear();
        report();
    }

    /** Checks every row. */
    public void cancelSelection() {
        // Clearing first drops stale names, so the set then holds exactly the current file names.
        selected.clear();
        for (ClassDowningBean bean : items) {
            selected.add(bean.getFileName());
        }
        report();
    }

    public List<ClassDowningBean> getSelected() {
        List<ClassDowningBean> list = new ArrayList<>();
        for (ClassDowningBean bean : items) {
            if (selected.contains(bean.getFileName())) {
                list.add(bean);
            }
        }
        return list;
    }

    /** Whether some rows download (or wait) while others are paused or failed. */
    public boolean hasMixedStatus() {
        boolean active = false;
        boolean stopped = false;
        for (ClassDowningBean bean : items) {
            // Statuses 100 (waiting) and 200 (downloading) count as active, and any other value
            // counts as stopped. An empty list gives false. Example: one row at 200 and one at 300
            // give true.
            if (bean.getStatus() == 100 || bean.getStatus() == 200) {
                active = true;
            } else {
                stopped = true;
            }
        }
        return active && stopped;
    }

    private void report() {
        // The label is true only for a non-empty list whose every row is checked.
        if (context instanceof MyClassCacheDownloadingActivity) {
            ((MyClassCacheDownloadingActivity) context).updateSelectAllText(!items.isEmpty() && getSelected().size() == items.size());
        }
    }

    private static String stateText(int status) {
        // Any status other than 100, 200 or 300 is shown as a failed cache.
        switch (status) {
            case 100:
                return "等待中";
            case 200:
                return "缓存中";
            case 300:
                return "已暂停";
            default:
                return "缓存失败";
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ClassDowningBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.offline_item_cache_row, parent, false);
        final ClassDowningBean bean = items.get(position);
        ImageView check = view.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setImageResource(selected.contains(bean.getFileName()) ? R.drawable.offline_cache_check : R.drawable.offline_cache_uncheck);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getCourseName());
        // Sizes appear only once the total is known. Example: start 1,048,576 and end 4,194,304
        // show "  1.0M/4.0M", and the bar below is at 25.
        String size = bean.getEnd() > 0 ? String.format("  %.1fM/%.1fM", bean.getStart() / 1024.0 / 1024.0, bean.getEnd() / 1024.0 / 1024.0) : "";
        ((TextView) view.findViewById(R.id.tv_info)).setText(stateText(bean.getStatus()) + size);
        ProgressBar progress = view.findViewById(R.id.pb_progress);
        // Visibility is set on every bind because the finished list hides the bar in the same row
        // layout.
        progress.setVisibility(View.VISIBLE);
        // A total of 0 gives 0% instead of dividing by zero.
        progress.setProgress(bean.getEnd() > 0 ? (int) (bean.getStart() * 100 / bean.getEnd()) : 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // remove reports whether the name was present: if it was, the row is now
                    // unchecked; if not, it is added, which checks it.
                    if (!selected.remove(bean.getFileName())) {
                        selected.add(bean.getFileName());
                    }
                    notifyDataSetChanged();
                    report();
                } else if (listener != null) {
                    // Outside edit mode the tap is passed to the listener, if one is set.
                    listener.onItemClick(v, bean);
                }
            }
        });
        return view;
    }
}

/*
 * Lists unfinished text downloads from a task list that the caller owns and changes; the adapter
 * only reads it. A separate selected list holds the checked tasks. refreshState trims it to tasks
 * still listed, getView draws check marks from it, and taps in edit mode toggle entries and post a
 * DownloadingEventBean. Outside edit mode a tap pauses or starts every task of the tapped task's
 * download type through TextDownQueryHelper.
 */
package m6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.DownloadingEventBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import db.TextDownQueryHelper;

/**
 * The unfinished text downloads of a list (shared list instance): title, state and progress. In
 * edit mode (setStateFilter(true)) rows show check boxes and a tap toggles one;
 * clearSelection checks every row, exitEditMode unchecks them. A tap outside edit mode starts or
 * pauses that task's type.
 */
public class DownloadingAdapter extends BaseAdapter {
    private final Context context;
    private final TextDownQueryHelper manager;
    /**
     * Not copied: the caller adds and removes tasks here and then calls refreshState to redraw.
     */
    private final List<TextDownTaskInfo> tasks;
    private final List<TextDownTaskInfo> selected = new ArrayList<>();
    private boolean editMode;

    public DownloadingAdapter(Context context, TextDownQueryHelper manager, List<TextDownTaskInfo> tasks) {
        this.context = context;
        this.manager = manager;
        this.tasks = tasks;
    }

    /** Shows the rows, or the empty state when there are none. */
    public void refreshState(ProgressFrameLayout stateLayout, boolean showLoading) {
        // Drops the checks of tasks that have left the list, so a removed task is no longer
        // counted as selected.
        selected.retainAll(tasks);
        if (tasks.isEmpty()) {
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", "", null);
        } else {
            stateLayout.showContent();
        }
        notifyDataSetChanged();
    }

    public List<TextDownTaskInfo> getSelectedTasks() {
        // A copy, so callers can act on the selection while taps keep changing the live list.
        return new ArrayList<>(selected);
    }

    /** Checks every row. */
    public void clearSelection() {
        selected.clear();
        selected.addAll(tasks);
    }

    /** Unchecks every row. */
    public void exitEditMode() {
        selected.clear();
    }

    /** Turns edit mode on or off. */
    public void setStateFilter(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Any state other than downloading, paused or failed reads as waiting.
     */
    private static String stateText(int state) {
        switch (state) {
            case TextDownTaskInfo.STATE_DOWNLOADING:
                return "缓存中";
            case TextDownTaskInfo.STATE_PAUSED:
                return "已暂停";
            case TextDownTaskInfo.STATE_FAILED:
                return "缓存失败";
            default:
                return "等待中";
        }
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public TextDownTaskInfo getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.offline_item_cache_row, parent, false);
        final TextDownTaskInfo task = tasks.get(position);
        ImageView check = view.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // contains uses the task's equals, so the check mark follows the task, not the row
        // position.
        check.setImageResource(selected.contains(task) ? R.drawable.offline_cache_check : R.drawable.offline_cache_uncheck);
        ((TextView) view.findViewById(R.id.tv_name)).setText(task.getTitle() != null ? task.getTitle() : task.getTkName());
        ((TextView) view.findViewById(R.id.tv_info)).setText(stateText(task.getState()));
        ProgressBar progress = view.findViewById(R.id.pb_progress);
        progress.setVisibility(View.VISIBLE);
        // Percent done, for example 30 of 120 gives 25. A total of 0 or less shows 0 and avoids
        // dividing by zero.
        progress.setProgress(task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0);
        // The listener is set on every bind, so a recycled row acts on its current task and not on
        // the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // remove returns false when the task was not checked, so a tap toggles it
                    // either way.
                    if (!selected.remove(task)) {
                        selected.add(task);
                    }
                    // Posts 7 when every listed task is checked after this tap and 6 otherwise;
                    // for example 3 of 3 gives 7 and 2 of 3 gives 6.
                    EventBusHelper.post(new DownloadingEventBean(selected.size() == tasks.size() ? 7 : 6));
                    notifyDataSetChanged();
                } else if (task.getState() == TextDownTaskInfo.STATE_DOWNLOADING) {
                    manager.pauseAll(task.getDownType());
                } else {
                    manager.startAll(task.getDownType());
                }
            }
        });
        return view;
    }
}

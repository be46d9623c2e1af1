/*
 * Shows a class's finished downloads as rows of course name, chapter and size, with the progress
 * bar hidden. A separate selected list holds the rows checked in edit mode. In edit mode a row tap
 * toggles that row's membership and redraws the list; outside edit mode the tap goes to the click
 * listener. setData trims the selection to the beans still present, and getSelectedList hands out
 * a copy.
 */
package cacheadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.module_frame.offline.ClassDownedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished downloads of a class: course name, chapter and size. In edit mode a tap toggles a
 * row's check; switchSelectAll checks all rows, or unchecks them when all are checked.
 */
public class ClassDownedAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, ClassDownedBean downedBean);
    }

    private final Context context;
    private List<ClassDownedBean> data = new ArrayList<>();
    /**
     * Membership is tested through the beans' equals via contains, remove and retainAll, so a bean
     * equal to a checked one shows as checked.
     */
    private final List<ClassDownedBean> selected = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public ClassDownedAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassDownedBean> data) {
        this.data = data == null ? new ArrayList<ClassDownedBean>() : data;
        // Drops checked beans that are not in the new list, so switchSelectAll's size comparison
        // still means "every row is checked".
        selected.retainAll(this.data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void clearSelection() {
        selected.clear();
    }

    public void switchSelectAll() {
        // All rows count as checked when the counts match. With 3 rows and 3 checked, one call
        // clears them; with 2 checked, it checks all 3. An empty list never counts as all checked
        // and stays empty.
        if (!data.isEmpty() && selected.size() == data.size()) {
            selected.clear();
        } else {
            selected.clear();
            selected.addAll(data);
        }
    }

    public List<ClassDownedBean> getSelectedList() {
        return new ArrayList<>(selected);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ClassDownedBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.offline_item_cache_row, parent, false);
        // The info line is the chapter name followed by getSize divided by 1024 twice, shown to
        // one decimal: 5,242,880 becomes 5.0M. A null chapter leaves only the size.
        final ClassDownedBean bean = data.get(position);
        ImageView check = view.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setImageResource(selected.contains(bean) ? R.drawable.offline_cache_check : R.drawable.offline_cache_uncheck);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getCourseName());
        ((TextView) view.findViewById(R.id.tv_info)).setText((bean.getChapterName() == null ? "" : bean.getChapterName() + "  ")
                + String.format("%.1fM", bean.getSize() / 1024.0 / 1024.0));
        view.findViewById(R.id.pb_progress).setVisibility(View.GONE);
        // A new listener is set on every bind with this row's bean, because a recycled view would
        // otherwise act on the bean it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // remove returns false when the bean was not checked, and the add then checks
                    // it; notifyDataSetChanged redraws the check images.
                    if (!selected.remove(bean)) {
                        selected.add(bean);
                    }
                    notifyDataSetChanged();
                } else if (listener != null) {
                    listener.onItemClick(v, bean);
                }
            }
        });
        return view;
    }
}

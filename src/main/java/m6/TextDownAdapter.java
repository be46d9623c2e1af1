/*
 * Shows the finished courseware downloads of a class from a list the adapter keeps and changes in
 * place. Each row's check state lives in its bean, 1 for checked and 0 for not. The edit commands
 * set that state on every bean, redraw, and return the adapter's own list rather than a copy.
 * deleteSelected removes the database row and the files of every checked bean.
 */
package m6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.utils.FileHelper;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import db.AppDatabaseHelper;

/**
 * The downloaded courseware of a class (chapter heads set by the presenter): name and size, a
 * check box in edit mode (the bean's checkState). The edit commands return the list they leave.
 */
public class TextDownAdapter extends BaseAdapter {
    private List<TextDownBean> data;
    private boolean editMode;

    public TextDownAdapter(List<TextDownBean> data) {
        // A null list becomes an empty one, so the other methods never test for null.
        this.data = data == null ? new ArrayList<TextDownBean>() : data;
    }

    /**
     * Does not call notifyDataSetChanged itself; a refreshState afterwards redraws.
     */
    public void setData(List<TextDownBean> data) {
        this.data = data == null ? new ArrayList<TextDownBean>() : data;
    }

    /** Shows the rows, or the empty state when there are none. */
    public void refreshState(ProgressFrameLayout stateLayout, boolean showLoading) {
        if (data.isEmpty()) {
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", "", null);
        } else {
            stateLayout.showContent();
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    private List<TextDownBean> check(int state) {
        for (TextDownBean bean : data) {
            bean.setCheckState(state);
        }
        notifyDataSetChanged();
        return data;
    }

    /**
     * Entering and leaving edit mode both uncheck everything, so no check carries over from one
     * edit session to the next.
     */
    public List<TextDownBean> enterEditMode() {
        editMode = true;
        return check(0);
    }

    public List<TextDownBean> exitEditMode() {
        editMode = false;
        return check(0);
    }

    public List<TextDownBean> selectAll() {
        return check(1);
    }

    public List<TextDownBean> deselectAll() {
        return check(0);
    }

    /** Deletes the checked items (rows and files) and returns what is left. */
    public List<TextDownBean> deleteSelected() {
        List<TextDownBean> left = new ArrayList<>();
        for (TextDownBean bean : data) {
            if (bean.getCheckState() == 1) {
                // For each checked bean, its database row, its file and then the folder holding
                // that file are removed.
                AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().delete(bean);
                FileHelper.deleteFile(bean.getFilepath());
                FileHelper.deleteFile(FileUtils2.getFolderPath(bean.getFilepath()));
            } else {
                left.add(bean);
            }
        }
        // The list is refilled in place rather than replaced, so a caller holding the list from an
        // earlier command sees what is left. For example, three beans with only the middle one
        // checked leave the first and the third.
        data.clear();
        data.addAll(left);
        notifyDataSetChanged();
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TextDownBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item_cache_row, parent, false);
        TextDownBean bean = data.get(position);
        ImageView check = view.findViewById(R.id.iv_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setImageResource(bean.getCheckState() == 1 ? R.drawable.offline_cache_check : R.drawable.offline_cache_uncheck);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getFileName());
        // A non-empty group name is put before the size with two spaces. The size is treated as
        // bytes and shown in megabytes with one decimal, so 1572864 gives "1.5M".
        String head = bean.getGroupName() != null && !bean.getGroupName().isEmpty() ? bean.getGroupName() + "  " : "";
        ((TextView) view.findViewById(R.id.tv_info)).setText(head + String.format("%.1fM", bean.getFileSize() / 1024.0 / 1024.0));
        // The row layout is shared with the downloading list; its progress bar is hidden here.
        view.findViewById(R.id.pb_progress).setVisibility(View.GONE);
        return view;
    }
}

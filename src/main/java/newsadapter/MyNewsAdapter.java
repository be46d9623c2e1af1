/*
 * Turns a list of MyNewsBean messages into rows: the notice text as title, the creation time
 * formatted to the minute, and an unread dot driven by the read flag.
 */
package newsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.tool_core.utils.DateUtils2;

import java.util.List;

/**
 * Rows of the class messages list: title, time, and a dot while unread.
 */
public class MyNewsAdapter extends BaseAdapter {
    private final List<MyNewsBean> list;

    public MyNewsAdapter(List<MyNewsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing in the framework's count call.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by the message's own id, not by their position.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the list has no recycled view to reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_item_mynews, parent, false);
        }
        MyNewsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_news_title)).setText(bean.getNotice());
        ((TextView) convertView.findViewById(R.id.tv_news_time)).setText(DateUtils2.formatDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A read sign of 0 marks the message unread and shows the dot; INVISIBLE rather than GONE
        // keeps the dot's space, so titles line up whether read or not.
        convertView.findViewById(R.id.v_news_unread).setVisibility(bean.getReadSign() == 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

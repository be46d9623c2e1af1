package com.evdanix.teacher.activity.videolist.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.bean.VideoListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the teacher module's video list (its category in the "category" argument): the
 * videos of that category, or the empty panel when there are none. ContentFragment_ binds the
 * views.
 */
public class ContentFragment extends Fragment {

    RecyclerView rv;
    LinearLayout ll_videolist_none;

    private VideoListAdapter adapter;

    private List<VideoListItemBean> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videolist_content, container, false);
    }

    void initview() {
        adapter = new VideoListAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        show();
    }

    public int getCategory() {
        return getArguments() == null ? 0 : getArguments().getInt("category");
    }

    /** The videos of this tab; kept until the view exists. */
    public void setItems(List<VideoListItemBean> list) {
        items = list == null ? new ArrayList<VideoListItemBean>() : list;
        show();
    }

    public List<VideoListItemBean> getItems() {
        return items;
    }

    private void show() {
        if (adapter == null || rv == null) {
            return;
        }
        adapter.setItems(items);
        ll_videolist_none.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rv.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

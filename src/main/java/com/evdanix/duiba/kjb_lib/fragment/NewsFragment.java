package com.evdanix.duiba.kjb_lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evdanix.duiba.kjb_lib.adapter.TopicAdapter;
import com.evdanix.duiba.kjb_lib.db.TopicDao;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.entity.Topic;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The old forum's topic list of one category (the "category" argument, one page each in
 * LunTanVPAdapter). The tree has only what its callers use: the like listener the rows report to,
 * the page index and the refresh; the list shows the category's topics kept in the forum's store
 * (TopicDao) for the current group.
 */
public class NewsFragment extends BaseFragmentObject {

    /** A row's like, with the topic's id. */
    public interface OnZanListener {
        void onZan(int topicId);
    }

    private OnZanListener zanListener;
    private int pageIndex = 1;
    private TopicAdapter adapter;

    public void setonClickTopicListZanListnner(OnZanListener zanListener) {
        this.zanListener = zanListener;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new TopicAdapter(context, new ArrayList<Topic>(), 0, false,
                KjbHelper.getScreenWidth(context), getActivity(), zanListener);
        listView.setAdapter(adapter);
        onRefresh();
        return listView;
    }

    /** Back to the first page, the category's topics read again. */
    public void onRefresh() {
        pageIndex = 1;
        if (adapter == null || getArguments() == null) {
            return;
        }
        CategoryAppType category = (CategoryAppType) getArguments().getSerializable("category");
        adapter.clearItems();
        if (category != null) {
            List<Topic> topics = TopicDao.findTopicsByCategory(context, category.getId(), KjbHelper.getGroupId(context));
            if (topics != null) {
                adapter.addItems(topics);
            }
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows each element as a TextView with the teacher's nickname, casting every element to
 * RecommendTeacherLesson whatever T is. The listener supplies the playing index, which marks the
 * selected row. When a different row is clicked, the listener receives changeLessonPlay with that
 * row's position and course id.
 */
package com.evdanix.living_sdk.living.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.living_sdk.living.cache.RecommendTeacherLesson;
import com.evdanix.living_sdk.living.ui.vod.recommend.RecommendContract;

import java.util.List;

/**
 * The recommended teachers' lessons; the one playing is marked, a tap plays another.
 */
public class RecomentAdapter<T> extends BaseAdapter {
    private List<T> list;
    private Activity activity;
    private RecommendContract.RCDataListener listener;

    public RecomentAdapter(List<T> list, Activity activity, RecommendContract.RCDataListener listener) {
        this.list = list;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so getView is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and anything else is replaced by a new one.
        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        final RecommendTeacherLesson lesson = (RecommendTeacherLesson) list.get(position);
        item.setText(lesson.getTeacherNickName());
        // The mark is computed at bind time, so it moves only when the list is redrawn.
        item.setSelected(position == listener.getCurrentPlayIndex());
        item.setOnClickListener(v -> {
            // The playing index is read again at click time, so a tap on the row now playing does
            // nothing.
            if (position != listener.getCurrentPlayIndex()) {
                listener.changeLessonPlay(position, lesson.getCourseId());
            }
        });
        return item;
    }
}

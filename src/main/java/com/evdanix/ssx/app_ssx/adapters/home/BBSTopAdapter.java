/*
 * Binds each topic to an item with a rank label built from its position and the topic title. A tap
 * opens TopicDetailActivity for that topic id, with an empty string as the last argument. The list
 * is held by reference and may be null.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity;
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;

import java.util.List;

/**
 * The home page's top forum posts, side by side: rank label and title; a tap opens the topic.
 */
public class BBSTopAdapter extends RecyclerView.Adapter<BBSTopAdapter.TopHolder> {

    private final Context context;
    private final List<TopicGeneralTop3> topics;

    public BBSTopAdapter(Context context, List<TopicGeneralTop3> topics) {
        this.context = context;
        this.topics = topics;
    }

    @NonNull
    @Override
    public TopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopHolder(LayoutInflater.from(context).inflate(R.layout.ssx_item_tops, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopHolder holder, int position) {
        TopicGeneralTop3 topic = topics.get(position);
        // Rank is position + 1, so the first row reads TOP1 and the third TOP3; the label follows
        // list order, not any field of the topic.
        holder.label.setText("TOP" + (position + 1));
        holder.title.setText(topic.getTitle());
        // The lambda captures the topic of this bind, so a recycled holder opens the topic it
        // currently shows.
        SsxHelper.setClickListener(holder.itemView, v -> TopicDetailActivity.Companion.open(context, topic.getId(), ""));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return topics == null ? 0 : topics.size();
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView title;

        TopHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.ssx_home_tv_bbs_tops_label);
            title = itemView.findViewById(R.id.ssx_home_tv_bbs_title);
        }
    }
}

/*
 * Binds each label to an inflated item: the name text, the icon loaded with Glide from a URL built
 * by ImageUrlUtils, and a click handler. A tap opens FiltrateSearchResultActivity only when the
 * adapter's context is an Activity; with any other context the tap does nothing. The label list is
 * held by reference, so changes to it need a notify call from the owner before they show.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch;
import com.evdanix.duiba.luntan.topiclist.view.FiltrateSearchResultActivity;
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;

import java.util.List;

/**
 * The home page's forum modules: icon and name of each label; a tap lists the label's topics.
 */
public class BBSCategoryAdapter extends RecyclerView.Adapter<BBSCategoryAdapter.CategoryHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports 0 and nothing is bound.
     */
    private final List<LabelLunTanHomeSearch> labels;

    public BBSCategoryAdapter(Context context, List<LabelLunTanHomeSearch> labels) {
        this.context = context;
        this.labels = labels;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.ssx_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        LabelLunTanHomeSearch label = labels.get(position);
        holder.name.setText(label.getShowLabel());
        // Glide.with(view) ties the load to that view's lifecycle, and into() on a recycled holder
        // replaces the holder's earlier request.
        Glide.with(holder.cover).load(ImageUrlUtils.getImageUrl(label.getIcon())).into(holder.cover);
        SsxHelper.setClickListener(holder.itemView, v -> {
            // openMe needs an Activity; an application or service context falls through silently.
            if (context instanceof Activity) {
                // A null value or showLabel is passed as an empty string; type is passed as it is.
                FiltrateSearchResultActivity.Companion.openMe((Activity) context, IForumListRVView.Companion.getUSE_WHERE_HOME_PAGE_NONE(),
                        label.getType(), label.getValue() == null ? "" : label.getValue(), label.getShowLabel() == null ? "" : label.getShowLabel());
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CategoryHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_bbs_category_cover);
            name = itemView.findViewById(R.id.tv_bbs_category);
        }
    }
}

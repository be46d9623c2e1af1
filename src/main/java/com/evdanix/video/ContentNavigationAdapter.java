/*
 * Binds a list of navigation entries to rows, each showing a title and an icon. The selected entry
 * gets the selected text colour and a visible icon. RecyclerView's onCreateViewHolder and the base
 * class's bindItem forward to createItemView and bindItemView, which do the inflating and binding.
 */
package com.evdanix.video;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.bean.NavigatEntity;

public class ContentNavigationAdapter extends BaseRecyclerAdapter {
    private View currentView;
    private Context context;

    public ContentNavigationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public NavigatTitleViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML;
        // currentView keeps only the most recently inflated row.
        currentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.view_contentnavigat_item, null);
        return new NavigatTitleViewHolder(currentView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void bindItemView(NavigatTitleViewHolder holder, int position) {
        // Every item must be a NavigatEntity, or the cast throws.
        holder.title.setText(((NavigatEntity) items.get(position)).getTitle());
        // Both branches set the colour and the icon visibility, since a recycled holder keeps
        // whatever the previous row left in it.
        if (((NavigatEntity) items.get(position)).isSelect()) {
            holder.title.setTextColor(context.getResources().getColor(ResourceIds.Color2.navigat_title_sel_tv_color));
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(context.getResources().getColor(ResourceIds.Color2.navigat_title_nor_tv_color));
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItemView((NavigatTitleViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }
}

/*
 * Shows up to the first four function entries. Each row has an image loaded by ImageUtils from the
 * entry's URL, a title, and a divider that is hidden after the last visible row. The base class's
 * bindItem casts the holder and hands it to the FunctionViewHolder overload, and
 * onCreateViewHolder forwards to createItemView.
 */
package com.evdanix.video;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class FunctionMoreAdapter extends BaseRecyclerAdapter {
    private Context context;

    public FunctionMoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int itemCount = items.size();
        // Caps the row count at four: six items show 4 rows, and three items show 3.
        return itemCount <= 4 ? itemCount : 4;
    }

    protected void bindItem(FunctionViewHolder holder, int position) {
        ImageUtils.loadImageUrl(context,holder.icon,((NavigatEntity) items.get(position)).getImageUrl());
        holder.title.setText(((NavigatEntity) items.get(position)).getTitle());
        // Position 3 is the last row under the cap, and items.size() - 1 is the last row when
        // there are fewer; with three items the divider shows at 0 and 1 and is hidden at 2.
        if (position == 3 || position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    public FunctionViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_functionmore, null);
        return new FunctionViewHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast gives the argument the static type FunctionViewHolder, so Java picks the other
        // overload instead of recursing into this one.
        bindItem((FunctionViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView title;
        FrameLayout divider;

        public FunctionViewHolder(View view) {
            super(view);
            icon = (SimpleDraweeView) view.findViewById(ResourceIds.IdRes.sv_functionitem);
            title = (TextView) view.findViewById(ResourceIds.IdRes.tv_function);
            divider = (FrameLayout) view.findViewById(ResourceIds.IdRes.fl_div);
        }
    }
}

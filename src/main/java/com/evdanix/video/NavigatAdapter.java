/*
 * Shows a short row of navigation entries from BaseRecyclerAdapter's items list, capping how many
 * appear and picking one of two holder layouts from each entry's title. getItemViewType chooses
 * the type, onCreateViewHolder inflates the matching layout, and bindItem loads the entry's image
 * URL into that holder's image view.
 */
package com.evdanix.video;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.utils.ImageUtils;
import com.evdanix.video.utils.VideoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class NavigatAdapter extends BaseRecyclerAdapter<NavigatEntity, RecyclerView.ViewHolder> {

    /**
     * Kept for the app-type lookup, layout inflation and image loading; it is the same context
     * passed to super.
     */
    private Context context;

    public NavigatAdapter(Context ctx) {
        super(ctx);
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // At most 3 entries are shown, or at most 2 when getAppType returns 24; shorter lists show
        // in full. Example: 5 items give 2 with app type 24 and 3 with any other type, while 1
        // item gives 1 either way.
        int itemCount = items.size();
        int maxItemCount = 3;
        int appType = VideoUtils.getInstance().getAppType(context);
        if (appType == 24) {
            maxItemCount = 2;
            if (itemCount > maxItemCount) {
                return maxItemCount;
            }
        } else {
            if (itemCount > maxItemCount) {
                return maxItemCount;
            }
        }
        return itemCount;
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        // Entries whose content equals typeCode103 or typeCode104 get no image loaded here. All
        // others load getImageUrl into the holder's image, cast by holder class because the two
        // holder types are unrelated classes with the same field.
        if (!items.get(position).getContent().equals(VideoConstants.typeCode103) && !items.get(position).getContent().equals(VideoConstants.typeCode104)) {
            if (holder instanceof TucaoItemViewHolder) {
                ImageUtils.loadImageUrl(context, ((TucaoItemViewHolder) holder).image, items.get(position).getImageUrl());
            } else {
                ImageUtils.loadImageUrl(context, ((NavigatItemViewHolder) holder).image, items.get(position).getImageUrl());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //根据标题 区分
        if (items.get(position).getTitle().equals("吐槽")) {
            // Type 1 only for the exact title "吐槽", matched case-sensitively; every other title is
            // type 0.
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses the navigation layout; type 1 and any unexpected type fall back to the tucao
        // layout, so bindItem's two-way instanceof check covers every holder created here.
        switch (viewType) {
            case 0:
                return new NavigatItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_functionnavigation, null));
            case 1:
                return new TucaoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_functiontucao, null));
            default:
                return new TucaoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_functiontucao, null));
        }
    }

    /**
     * Both holders look up the same sv_function id in their own layouts; they differ only in which
     * layout was inflated.
     */
    class NavigatItemViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;

        public NavigatItemViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.sv_function);
        }
    }

    class TucaoItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public TucaoItemViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.sv_function);
        }
    }
}

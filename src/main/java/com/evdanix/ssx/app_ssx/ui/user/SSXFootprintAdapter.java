/*
 * Binds footprint commodities to rows with a cover image, name, description and prices, striking
 * through the original price when it differs from the cost price. A tap on a row opens a detail
 * screen chosen by comType, while the cart icon, shown only for comType 4, reports the row's
 * position and id to an optional OnItemActionListener. The list is set wholesale through setItems,
 * which triggers a full rebind.
 */
package com.evdanix.ssx.app_ssx.ui.user;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.CommodityInnerVo;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import pay.clientZfb.PayChannel;

public class SSXFootprintAdapter extends RecyclerView.Adapter<SSXFootprintAdapter.FootprintViewHolder> {
    /**
     * Null until setItems is called; the adapter keeps the caller's list, so changes made to it
     * elsewhere show up on the next bind.
     */
    private List<CommodityInnerVo> items;

    @NonNull
    @Override
    public FootprintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FootprintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ssx_item_footprint, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final FootprintViewHolder holder, final int position) {
        final CommodityInnerVo item = items.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ssx_forum_cat_pla);
        // Memory and disk caching are both off, so the cover is fetched again on every bind; the
        // placeholder shows while it loads.
        Glide.with(holder.itemView.getContext()).load(ImageUrlUtils.getImageUrl(item.coverUrl)).skipMemoryCache(true).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.coverView);
        holder.titleView.setText(item.name);
        holder.subTitleView.setText(item.description);
        holder.priceView.setText("￥" + item.costPrice);
        // Equal prices hide the old price; e.g. cost 99 and original 129 show "￥99" and a
        // struck-through "￥129".
        if (item.costPrice == item.originalPrice) {
            holder.oldPriceView.setVisibility(View.GONE);
        } else {
            holder.oldPriceView.setVisibility(View.VISIBLE);
            holder.oldPriceView.setText("￥" + item.originalPrice);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 6 and 4 open their own commodity screens with the item id as a string; any
                // other type goes through LoginHelper with the app channel turned into a string.
                if (item.comType == 6) {
                    ConsultNavigator.openType6Commodity(holder.itemView.getContext(), String.valueOf(item.id), PayChannel.other);
                } else if (item.comType == 4) {
                    ConsultNavigator.openType4Commodity(holder.itemView.getContext(), String.valueOf(item.id), PayChannel.other);
                } else {
                    LoginHelper.openWithChannel(holder.itemView.getContext(), ChannelHelper2.getChannel(holder.itemView.getContext()) + "");
                }
            }
        });
        // Visibility is set in both branches because recycled holders keep the state of the row
        // they last showed.
        if (item.comType == 4) {
            holder.cartView.setVisibility(View.VISIBLE);
        } else {
            holder.cartView.setVisibility(View.GONE);
        }
        holder.cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the one captured at bind time; with no listener set the tap does
                    // nothing.
                    listener.onItemAction(position, item.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CommodityInnerVo> items) {
        this.items = items;
        // Every row is rebound, with no diffing between the old and new lists.
        notifyDataSetChanged();
    }

    class FootprintViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView subTitleView;
        TextView priceView;
        TextView oldPriceView;
        ImageView cartView;

        public FootprintViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ssx_iv_footprint);
            titleView = itemView.findViewById(R.id.ssx_tv_footprint_title);
            subTitleView = itemView.findViewById(R.id.ssx_tv_footprint_sub_title);
            priceView = itemView.findViewById(R.id.ssx_tv_price);
            oldPriceView = itemView.findViewById(R.id.ssx_tv_old_price);
            oldPriceView.getPaint().setAntiAlias(true);
            // setFlags replaces the paint's flags with exactly strike-through and anti-alias, done
            // once per holder rather than on each bind.
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            cartView = itemView.findViewById(R.id.ssx_iv_shopping_cart);
        }
    }

    public interface OnItemActionListener {
        /**
         * Called from the cart icon with the row position and the commodity id.
         */
        void onItemAction(int position, int id);
    }

    private OnItemActionListener listener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
